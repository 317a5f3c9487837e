// Stand-in for the hdbase library's UserInfoBean: the signed-in user, as stored in "user_info" JSON.
package com.elrolor.hdbaselibrary.userinfo.bean;

public class UserInfoBean {

    /** The user's type: 3 is a buyer, any other value works on the manage side. */
    private int type_;

    public int getType_() {
        return type_;
    }
}
