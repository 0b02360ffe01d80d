/*
 * Callback that SwitchView runs each time setChecked applies a state.
 */
package com.peltatec.appuilib.view;

public interface OnSwitchCheckedListener
{
    public void onCheckedChanged(SwitchView view, boolean checked);

}
