/*
 * This static start hides the parent's, so WebNoTitleActivity1.start opens this class; in every
 * other respect it behaves like WebNoTitleActivity.
 */
package com.elrolor.ysdinghuo.webapp;

import android.content.Context;
import android.content.Intent;

/**
 * The same web screen, opened for documents such as the service agreement.
 */
public class WebNoTitleActivity1 extends WebNoTitleActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebNoTitleActivity1.class).putExtra("url", url));
    }
}
