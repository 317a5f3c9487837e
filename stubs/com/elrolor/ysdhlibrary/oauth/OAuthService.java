// Stand-in for the ysdh library's OAuthService: reads the signed-in user that is stored on this
// device.
package com.elrolor.ysdhlibrary.oauth;

import com.elrolor.hdbaselibrary.userinfo.bean.UserInfoBean;
import com.elrolor.yunshllibrary.storage.ShareDataManager;
import com.google.gson.Gson;

public class OAuthService {

    /**
     * The user parsed from the stored "user_info" JSON, or null when none is stored.
     */
    public UserInfoBean getUserInfo() {
        return new Gson().fromJson(ShareDataManager.getInstance().getPara("user_info"), UserInfoBean.class);
    }
}
