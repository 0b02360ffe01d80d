/*
 * ImageView that toggles between an on image and an off image on each click and notifies a
 * listener of the new state. setChecked is the one path that stores the state, swaps the image and
 * calls the listener, so clicks and calls from code behave alike.
 */
package com.peltatec.appuilib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.peltatec.appuilib.R;

public class SwitchView extends ImageView implements View.OnClickListener
{

    private boolean checked = false;

    private OnSwitchCheckedListener listener;

    private int onImageRes = 0;

    private int offImageRes = 0;

    public SwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SwitchViewStyleable);
        // Missing attributes fall back to the library's switch_on and switch_off drawables.
        onImageRes = array.getResourceId(
                R.styleable.SwitchViewStyleable_backgroundOn, R.drawable.switch_on);
        offImageRes = array.getResourceId(
                R.styleable.SwitchViewStyleable_backgroundOff, R.drawable.switch_off);
        array.recycle();

        // No listener is set yet, so this first call only shows the off image.
        setChecked(checked);
        setOnClickListener(this);
    }

    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void onClick(View v)
    {
        checked = !checked;
        setChecked(checked);
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
        if (checked)
        {
            this.setImageResource(onImageRes);
        }
        else
        {
            this.setImageResource(offImageRes);
        }

        // The listener runs on every setChecked call, even when the state is unchanged.
        if (listener != null)
        {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnSwitchCheckedListener listener)
    {
        this.listener = listener;
    }


}
