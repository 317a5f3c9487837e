/*
 * Hosts one web page full screen, and subclasses reuse the whole screen by overriding only getUrl.
 * start() always launches this exact class, so a subclass that is opened with an address needs its
 * own start. The page loads in initData, after initViews has configured the WebView.
 */
package com.elrolor.ysdinghuo.webapp;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrolor.ysdinghuo.BaseActivity;
import com.elrolor.ysdinghuo.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A full-screen WebView without a title bar. It loads the url that start() hands it, with
 * JavaScript on, and keeps the links it follows inside.
 */
@ContentView(R.layout.layout_activity_web)
public class WebNoTitleActivity extends BaseActivity {

    @ViewInject(R.id.web_view)
    WebView web_view;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebNoTitleActivity.class).putExtra("url", url));
    }

    /**
     * The page to load: the "url" extra. Screens with a fixed page override it.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public boolean isBar() {
        return true;
    }

    @Override
    public void initViews() {
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public String getName() {
        // A subclass reports its own simple name here, for example "LoginWebActivity".
        return getClass().getSimpleName();
    }

    @Override
    public void initData() {
        // getUrl is overridable, so a subclass's fixed address replaces the "url" extra at this
        // point; JavaScript and the client are already set.
        web_view.loadUrl(getUrl());
    }
}
