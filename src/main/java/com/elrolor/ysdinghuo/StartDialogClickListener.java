/*
 * Dialog button handler for the start screen: it dismisses the dialog, then runs start() with the
 * given preferences on the positive button or finishes the activity on any other button.
 */
package com.elrolor.ysdinghuo;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StartDialogClickListener implements DialogInterface.OnClickListener {

    final StartActivity activity;
    final SharedPreferences preferences;

    StartDialogClickListener(StartActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.start(preferences);
        } else {
            activity.finish();
        }
    }
}
