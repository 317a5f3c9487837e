/*
 * Clickable text span that, when tapped, opens a fixed document page in WebNoTitleActivity1 from
 * the owning StartActivity, and draws as plain text on a white background.
 */
package com.elrolor.ysdinghuo;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity1;

class ClientDocLinkSpan extends ClickableSpan {

    final StartActivity activity;

    ClientDocLinkSpan(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebNoTitleActivity1.start(activity, "http://www.app-vendor.example/doc/partner.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called each time the text is drawn; clearing the underline drops ClickableSpan's default
        // link styling.
        ds.setUnderlineText(false);
        ds.bgColor = ContextCompat.getColor(activity, R.color.white);  // 设置背景色
    }
}
