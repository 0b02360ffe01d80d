/*
 * Draws the text centered in gray, then redraws the character at charIndex and its two neighbours
 * in white, so a bright three-letter band sits on the line. Each onDraw call moves the band one
 * character to the right if more than 50 ms have passed since the last move, and wraps it to the
 * start after the end. The constructor posts message 0 to a SlideTextHandler after 100 ms.
 */
package com.peltatec.lockscreenbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ISevenSlideTextView extends TextView {

	private String text = ">Slide to unlock";
	private int textColor = 0xffBEBEBE;
	private Paint paint;
	private int charIndex = 0;
	private long lastTickTime = 0;
	private int state = 0;
	Handler handler = null;
	int textLength;

	public ISevenSlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		// 字体大小
		paint.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 30, getResources()
						.getDisplayMetrics()));
		handler = new SlideTextHandler(this);
		textLength = text.length();
		// Message 0 is sent only for non-empty text, and onDraw returns early in the same case, so
		// an empty string draws nothing.
		if (textLength > 0)
			handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!(textLength > 0))
			return;
		// charIndex reaches text.length() after the last character's step. For the 16-character
		// default, index 16 resets to 0 here, before substring(16, 17) could throw.
		if (charIndex == text.length()) {
			charIndex = 0;
		}

		float width = canvas.getWidth();
		float height = canvas.getHeight();
		String currentCharacter = text.substring(charIndex, charIndex + 1);
		// 参考线X坐标
		float startX = (width - paint.measureText(text)) / 2;
		// Adds the width of the characters before charIndex to startX, so the white glyph lands
		// exactly over its gray copy.
		float currentCharacterX = startX
				+ paint.measureText(text.substring(0, charIndex));

		// 需要的参考线Y的坐标
		float startY = height
				- 3
				* (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						30, getResources().getDisplayMetrics());

		// Sits three times 30 dp above the bottom edge. At density 2 that is height − 180 px. The
		// translate below shifts it 80 px down, so the baseline ends at height − 100.
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);
		canvas.translate(0, 80);
		paint.setAlpha(255);
		// 其他文字的颜色
		paint.setColor(textColor);
		canvas.drawText(text, startX, startY, paint);

		// 当前正在移动的文字
		paint.setColor(0xffffffff);
		canvas.drawText(currentCharacter, currentCharacterX, startY, paint);

		try {
			// 当前正在移动文字前一个
			if (charIndex > 0) {
				currentCharacterX = startX
						+ paint.measureText(text.substring(0, charIndex - 1));
				canvas.drawText(text.substring(charIndex - 1, charIndex),
						currentCharacterX, startY, paint);
			}

			// 当前正在移动文字后一个
			if (charIndex < textLength - 1) {
				currentCharacterX = startX
						+ paint.measureText(text.substring(0, charIndex + 1));
				canvas.drawText(text.substring(charIndex + 1, charIndex + 2),
						currentCharacterX, startY, paint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The band moves only when a draw happens. This method requests no redraw itself.
		if (System.currentTimeMillis() - lastTickTime > 50) {
			lastTickTime = System.currentTimeMillis();
			charIndex += 1;
		}
	}
}
