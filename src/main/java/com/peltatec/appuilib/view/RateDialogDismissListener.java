/*
 * Stops the rate dialog's icon animation whenever the dialog is dismissed.
 */
package com.peltatec.appuilib.view;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;

class RateDialogDismissListener implements DialogInterface.OnDismissListener
{
    final RateDialog dialog;


    RateDialogDismissListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The parameter shadows the field, so the dialog that owns the icon is reached through
     * this.dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        ((AnimationDrawable) this.dialog.icon.getDrawable()).stop();
    }
}
