// Stand-in for the hdbase library's YunBaseDialog: an AlertDialog with an optional coloured title
// bar, a message view, the left button as BUTTON_NEGATIVE and the right one as BUTTON_POSITIVE.
package com.elrolor.hdbaselibrary.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class YunBaseDialog extends AlertDialog {

    private final Builder.DialogType buttonType;

    YunBaseDialog(Context context, Builder.DialogType buttonType) {
        super(context);
        this.buttonType = buttonType;
    }

    public void showCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        show();
        if (buttonType == Builder.DialogType.TYPE_RIGHT_BLUE) {
            getButton(BUTTON_POSITIVE).setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        }
    }

    public static class Builder {

        public enum DialogType {
            TYPE_RIGHT_BLUE
        }

        private final Context context;
        private boolean cancelable = true;
        private boolean haveTitle;
        private View messageView;
        private String title;
        private int titleColor = Color.BLACK;
        private int titleBgColor = Color.WHITE;
        private String rightButtonText;
        private String leftButtonText;
        private DialogType buttonType;
        private DialogInterface.OnClickListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancleable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder haveTitle(boolean haveTitle) {
            this.haveTitle = haveTitle;
            return this;
        }

        public Builder setMessageView(View messageView) {
            this.messageView = messageView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setButtonType(DialogType buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public YunBaseDialog create() {
            YunBaseDialog dialog = new YunBaseDialog(context, buttonType);
            if (haveTitle) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(titleColor);
                titleView.setBackgroundColor(titleBgColor);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(17);
                titleView.setPadding(0, 32, 0, 32);
                dialog.setCustomTitle(titleView);
            }
            dialog.setView(messageView);
            dialog.setButton(BUTTON_NEGATIVE, leftButtonText, listener);
            dialog.setButton(BUTTON_POSITIVE, rightButtonText, listener);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
