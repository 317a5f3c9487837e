/*
 * Clickable span that opens the user agreement page in WebNoTitleActivity1 from the given
 * StartActivity.
 */
package com.elrolor.ysdinghuo;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity1;

class UserAgreementSpan extends ClickableSpan {

    final StartActivity activity;

    UserAgreementSpan(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebNoTitleActivity1.start(activity, "https://img.shop-client.example/user_Agreement.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Removes ClickableSpan's default underline; the background colour is resolved from the
        // activity's resources on each draw.
        ds.setUnderlineText(false);
        ds.bgColor = ContextCompat.getColor(activity, R.color.white);  // 设置背景色
    }
}
