// Stand-in for Baidu's statistics service: counts the starts on this device and sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;

public class StatService {

    public static void start(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mobstat", Context.MODE_PRIVATE);
        preferences.edit().putInt("starts", preferences.getInt("starts", 0) + 1).apply();
    }
}
