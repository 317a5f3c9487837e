// Stand-in for the yunshl library's LogUtils: writes to android.util.Log.
package com.elrolor.yunshllibrary.utils;

import android.util.Log;

public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
