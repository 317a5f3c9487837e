/*
 * Always opens the manage web app's login route, ignoring any "url" extra, because getUrl here is
 * fixed.
 */
package com.elrolor.ysdinghuo.auth;

import com.elrolor.hdbaselibrary.common.UrlConstants;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity;

/**
 * The sign-in page of the manage web app.
 */
public class LoginWebActivity extends WebNoTitleActivity {

    @Override
    protected String getUrl() {
        return UrlConstants.WebURLManage + "login";
    }
}
