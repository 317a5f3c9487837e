// Stand-in for the yunshl library's ShareDataManager: keeps strings in the app's SharedPreferences.
package com.elrolor.yunshllibrary.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.xutils.x;

public class ShareDataManager {

    private static final ShareDataManager INSTANCE = new ShareDataManager();

    public static ShareDataManager getInstance() {
        return INSTANCE;
    }

    public void save(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null when none is stored.
     */
    public String getPara(String key) {
        return preferences(x.app()).getString(key, null);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }
}
