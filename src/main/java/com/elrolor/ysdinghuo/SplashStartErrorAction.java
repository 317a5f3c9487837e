/*
 * Error path of the launch timer: even when the timer fails, it still moves on to SplashActivity
 * and finishes StartActivity, so startup never stalls here.
 */
package com.elrolor.ysdinghuo;

import android.content.Intent;

import com.elrolor.ysdinghuo.home.SplashActivity;

import rx.functions.Action1;

class SplashStartErrorAction implements Action1<Throwable> {

    final StartActivity activity;

    SplashStartErrorAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
