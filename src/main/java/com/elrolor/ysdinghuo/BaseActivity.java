/*
 * Base for the app's screens: onCreate runs one fixed start-up sequence, and each subclass only
 * supplies the hooks it calls. setPushTag is a helper for screens that already know the signed-in
 * user.
 */
package com.elrolor.ysdinghuo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elrolor.hdbaselibrary.userinfo.bean.UserInfoBean;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import org.xutils.x;

/**
 * Base of every screen: goes full screen when isBar() is true, injects the @ContentView layout
 * and the @ViewInject views, then calls initViews, bindEvents and initData in that order.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBar()) {
            // Must come before the inject call below, which sets the content view; Android rejects
            // window features requested after that.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        x.view().inject(this);
        initViews();
        bindEvents();
        initData();
    }

    public abstract boolean isBar();

    public abstract void initViews();

    public abstract void bindEvents();

    public abstract String getName();

    public abstract void initData();

    /**
     * Tags this device for push with the user's type.
     */
    public void setPushTag(UserInfoBean userInfoBean) {
        // The only tag is the user's type as text, so type 3 gives the tag "3"; userInfoBean must
        // not be null.
        JPushInterface.setTags(this, 0, Collections.singleton(String.valueOf(userInfoBean.getType_())));
    }
}
