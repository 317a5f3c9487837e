/*
 * Error counterpart of the launch timer callback: when the delay fails, it still routes
 * StartActivity by the same rules, so the user is not left on the start screen. If auto-login is
 * on and a user is stored, it opens a web page or the native home screen, chosen by user type and
 * UrlConstants.isManagerH5, after first writing the static base web URL; anything else goes to
 * login. Each path finishes the activity.
 */
package com.elrolor.ysdinghuo;

import android.content.Intent;

import com.google.gson.Gson;
import com.elrolor.hdbaselibrary.common.UrlConstants;
import com.elrolor.hdbaselibrary.userinfo.bean.UserInfoBean;
import com.elrolor.ysdhlibrary.YSSDK;
import com.elrolor.ysdhlibrary.oauth.OAuthService;
import com.elrolor.ysdinghuo.home.HomePageActivity;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity;
import com.elrolor.yunshllibrary.storage.ShareDataManager;
import com.elrolor.yunshllibrary.utils.LogUtils;

import rx.functions.Action1;

class LoginRouteErrorAction implements Action1<Throwable> {

    final StartActivity activity;

    LoginRouteErrorAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtils.w("StartActivity", "3秒自动跳转" + activity.autoLoginSuccess);
        if (activity.autoLoginSuccess) {
            UserInfoBean userInfoBean = YSSDK.getService(OAuthService.class).getUserInfo();
            // Runs before the null check, so a missing user is logged as Gson's "null" text.
            LogUtils.e("StartActivity", "userInfoBean" + new Gson().toJson(userInfoBean));
            if (userInfoBean != null) {
                activity.setPushTag(userInfoBean);

                // Type 3 routes to the buyer web address; every other type uses the manager
                // address, either with the "home" path or through the native home screen.
                if (userInfoBean.getType_() != 3) {
                    if (UrlConstants.isManagerH5) {
                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage + "home";
                        WebNoTitleActivity.start(activity, UrlConstants.BASE_WEBAPP_URL);
                        activity.finish();
                    } else {
                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage;
                        Intent homeIntent = new Intent(activity, HomePageActivity.class);
                        homeIntent.putExtra("data", ShareDataManager.getInstance().getPara("user_info"));

                        activity.startActivity(homeIntent);
                        activity.finish();
                    }
                } else {
                    UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLBuyer;
                    WebNoTitleActivity.start(activity, UrlConstants.BASE_WEBAPP_URL);
                    activity.finish();
                }
            } else {
                activity.goLogin();
            }
        } else {
            activity.goLogin();
        }
    }
}
