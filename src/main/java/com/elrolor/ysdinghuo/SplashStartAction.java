/*
 * Timer callback that opens SplashActivity and finishes StartActivity, so pressing back from the
 * splash screen does not return to the start screen.
 */
package com.elrolor.ysdinghuo;

import android.content.Intent;

import com.elrolor.ysdinghuo.home.SplashActivity;

import rx.functions.Action1;

class SplashStartAction implements Action1<Long> {

    final StartActivity activity;

    SplashStartAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long aLong) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
