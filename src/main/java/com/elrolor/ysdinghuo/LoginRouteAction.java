/*
 * Callback for the launch timer tick that decides where StartActivity goes next. When auto-login
 * is on and a user is stored, it sets the push tag for that user, writes the matching web base URL
 * into the shared static UrlConstants.BASE_WEBAPP_URL, and opens either a web page or the native
 * home screen; otherwise it sends the user to login. Every path finishes StartActivity, so the
 * start screen does not stay on the back stack.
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

class LoginRouteAction implements Action1<Long> {

    final StartActivity activity;

    LoginRouteAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long aLong) {
        LogUtils.w("StartActivity", "3秒自动跳转" + activity.autoLoginSuccess);
        if (activity.autoLoginSuccess) {
            UserInfoBean userInfoBean = YSSDK.getService(OAuthService.class).getUserInfo();
            if (userInfoBean != null) {
                LogUtils.e("StartActivity", "userInfoBean" + new Gson().toJson(userInfoBean));
                activity.setPushTag(userInfoBean);

                // User type 3 takes the buyer web address and any other type takes the manager
                // side; for example, type 1 with isManagerH5 false opens HomePageActivity.
                if (userInfoBean.getType_() != 3) {
                    if (UrlConstants.isManagerH5) {
                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage + "home";
                        WebNoTitleActivity.start(activity, UrlConstants.BASE_WEBAPP_URL);
                        activity.finish();
                    } else {
                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage;
                        Intent homeIntent = new Intent(activity, HomePageActivity.class);
                        // Passes the stored "user_info" value to the home screen under the key
                        // "data".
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
