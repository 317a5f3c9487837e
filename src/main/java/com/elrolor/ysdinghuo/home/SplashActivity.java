/*
 * A full-screen screen that only shows its layout: every hook is empty, nothing leads on from it,
 * and getName gives null rather than a name.
 */
package com.elrolor.ysdinghuo.home;

import com.elrolor.ysdinghuo.BaseActivity;
import com.elrolor.ysdinghuo.R;

import org.xutils.view.annotation.ContentView;

/**
 * The splash screen: the start screen's background and logo, full screen.
 */
@ContentView(R.layout.layout_activity_start)
public class SplashActivity extends BaseActivity {

    @Override
    public boolean isBar() {
        return true;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void initData() {

    }
}
