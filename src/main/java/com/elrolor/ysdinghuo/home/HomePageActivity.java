/*
 * Reads BASE_WEBAPP_URL when the page loads, so it shows whatever that static field holds at the
 * moment the screen opens.
 */
package com.elrolor.ysdinghuo.home;

import com.elrolor.hdbaselibrary.common.UrlConstants;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity;

/**
 * The home: the web app entry that StartActivity chose, for the user in the "data" extra.
 */
public class HomePageActivity extends WebNoTitleActivity {

    @Override
    protected String getUrl() {
        return UrlConstants.BASE_WEBAPP_URL;
    }
}
