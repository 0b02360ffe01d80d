/*
 * Shows a full-window rating prompt with an animated icon and yes and later buttons, each
 * forwarding to an optional click listener. The icon animation starts in the constructor and stops
 * in RateDialogDismissListener, so every dismissal ends it. The back key closes the dialog only
 * when it was built as cancelable.
 */
package com.peltatec.appuilib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.peltatec.appuilib.R;

public class RateDialog extends Dialog implements View.OnClickListener
{

    private View.OnClickListener yesListener;

    private View.OnClickListener laterListener;

    private boolean cancelable = false;

    ImageView icon;

    public RateDialog(Context ctx)
    {
        // The one-argument form cannot be closed with the back key.
        this(ctx, false);
    }

    public RateDialog(Context ctx, boolean cancelable)
    {
        super(ctx, R.style.lock_dialog_style);

        this.setContentView(R.layout.dialog_rate);

        WindowManager.LayoutParams att = getWindow().getAttributes();
        att.width = WindowManager.LayoutParams.FILL_PARENT;
        att.height = WindowManager.LayoutParams.FILL_PARENT;

        this.cancelable = cancelable;

        // The icon's drawable must be an AnimationDrawable, or the cast here and the one in the
        // dismiss listener throw.
        icon = (ImageView) findViewById(R.id.icon_poor);
        ((AnimationDrawable) icon.getDrawable()).start();

        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);

        this.setOnDismissListener(new RateDialogDismissListener(this));

    }

    public void setYesListener(View.OnClickListener yesListener)
    {
        this.yesListener = yesListener;
    }

    public void setLaterListener(View.OnClickListener laterListener)
    {
        this.laterListener = laterListener;
    }

    @Override
    public void onClick(View v)
    {
        // Dismissing first stops the icon animation before the listener runs; the listener
        // receives the clicked button view.
        this.dismiss();
        if (v.getId() == R.id.btn_yes)
        {
            if (yesListener != null)
            {
                yesListener.onClick(v);
            }
        }
        else if (v.getId() == R.id.btn_later)
        {
            if (laterListener != null)
            {
                laterListener.onClick(v);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (!cancelable)
            {
                // Returning true consumes the back key, so the dialog stays open.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
