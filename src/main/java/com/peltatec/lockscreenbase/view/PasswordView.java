/*
 * A three-column grid of number keys. Its PasswordAdapter gets a size of one fifth of the screen
 * width. The key background resource comes from the key_bg styled attribute, defaulting to
 * password_key_bg_selector. setKeyBackground draws digit keys from caller-supplied drawables when
 * there are any, and from the built-in num_button images otherwise. setKeyboardNumDrawableArr
 * swaps the drawables and tells the adapter to refresh.
 */
package com.peltatec.lockscreenbase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;

import com.peltatec.lockscreenbase.DrawableRes;
import com.peltatec.lockscreenbase.StyleableRes;

public class PasswordView extends GridView {

	private PasswordAdapter adapter;

	KeyInputListener keyInputListener;
	/**
	 * The array index equals the digit, so numberButtonIds[7] is num_button7. Callers must pass a
	 * digit from 0 to 9.
	 */
	public static int[] numberButtonIds = {DrawableRes.num_button0,
			DrawableRes.num_button1, DrawableRes.num_button2,
			DrawableRes.num_button3, DrawableRes.num_button4,
			DrawableRes.num_button5, DrawableRes.num_button6,
			DrawableRes.num_button7, DrawableRes.num_button8,
			DrawableRes.num_button9};
	private Drawable[] keyboardDrawables;
	private int keyBackgroundRes;

	public PasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableRes.PasswordViewStyleable);
		keyBackgroundRes = a.getResourceId(
				StyleableRes.PasswordViewStyleable_key_bg,
				DrawableRes.password_key_bg_selector);
		// The TypedArray is returned to the pool here and must not be read afterwards.
		a.recycle();
		int width = getResources().getDisplayMetrics().widthPixels;
		// For example, a 1080 px wide screen passes 216 to the adapter.
		adapter = new PasswordAdapter(this,width / 5);
		this.setAdapter(adapter);

		this.setNumColumns(3);
	}

	@SuppressLint("NewApi")
	final void setKeyBackground(ImageView view, int digit) {
		// Custom drawables are used only when the array is non-null and non-empty. It must then
		// hold an entry for every digit asked for, so a ten-element array covers 0 to 9 and a
		// shorter one throws ArrayIndexOutOfBoundsException.
		if (keyboardDrawables != null && keyboardDrawables.length > 0) {
			Drawable drawable = keyboardDrawables[digit];
			// setBackground exists from API 16. Older versions fall back to setBackgroundDrawable,
			// and the SuppressLint annotation silences lint for this guarded new-API call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				view.setBackground(drawable);
			else
				view.setBackgroundDrawable(drawable);
		} else {
			view.setImageResource(numberButtonIds[digit]);
		}
	}

	public void setKeyInputListener(KeyInputListener l) {
		this.keyInputListener = l;
	}

	public void setKeyboardNumDrawableArr(Drawable[] ds) {
		this.keyboardDrawables = ds;
		// Makes the grid rebind its items so the new drawables show. A null or empty array brings
		// back the built-in images.
		adapter.notifyDataSetChanged();
	}

}
