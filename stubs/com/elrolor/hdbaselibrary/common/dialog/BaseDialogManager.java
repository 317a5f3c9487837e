// Stand-in for the hdbase library's BaseDialogManager: hands out YunBaseDialog builders.
package com.elrolor.hdbaselibrary.common.dialog;

import android.content.Context;

public class BaseDialogManager {

    private static final BaseDialogManager INSTANCE = new BaseDialogManager();

    public static BaseDialogManager getInstance() {
        return INSTANCE;
    }

    public YunBaseDialog.Builder getBuilder(Context context) {
        return new YunBaseDialog.Builder(context);
    }
}
