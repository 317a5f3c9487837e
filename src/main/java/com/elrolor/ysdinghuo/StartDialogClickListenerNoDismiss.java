/*
 * Makes the same choice as the dismissing listener, start() on the positive button and finish()
 * otherwise, but leaves the dialog open, so closing it falls to the dialog itself or to the
 * finishing activity.
 */
package com.elrolor.ysdinghuo;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StartDialogClickListenerNoDismiss implements DialogInterface.OnClickListener {

    final StartActivity activity;
    final SharedPreferences preferences;

    StartDialogClickListenerNoDismiss(StartActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.start(preferences);
        } else {
            activity.finish();
        }
    }
}
