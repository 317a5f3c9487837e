/*
 * Launch screen that shows a consent dialog on first run and then, after a one-second delay,
 * routes the user to login, a web page or the native home screen. initViews reads the "isFirstIn"
 * flag from the "myWelcome" preferences; while it is true, a non-cancelable dialog with tappable
 * agreement and privacy links must be answered, and only its positive button reaches start().
 * start() clears the flag and schedules the routing timer, and onDestroy cancels that timer's
 * subscription. Routing reads the OAuth user, sets the push tag, writes the shared static base web
 * URL and finishes this activity.
 */
package com.elrolor.ysdinghuo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.elrolor.hdbaselibrary.common.UrlConstants;
import com.elrolor.hdbaselibrary.common.dialog.BaseDialogManager;
import com.elrolor.hdbaselibrary.common.dialog.YunBaseDialog;
import com.elrolor.hdbaselibrary.userinfo.bean.UserInfoBean;
import com.elrolor.ysdhlibrary.YSSDK;
import com.elrolor.ysdhlibrary.oauth.OAuthService;
import com.elrolor.ysdinghuo.auth.LoginWebActivity;
import com.elrolor.ysdinghuo.home.HomePageActivity;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity1;
import com.elrolor.yunshllibrary.storage.ShareDataManager;
import com.elrolor.yunshllibrary.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ContentView(R.layout.layout_activity_start)
public class StartActivity extends BaseActivity {

    @ViewInject(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Read by both timer callbacks; when it is false they skip the stored user and open login. It
     * starts as true, and nothing in this class changes it.
     */
    boolean autoLoginSuccess = true;

    @ViewInject(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    public boolean isBar() {
        return true;
    }

    @Override
    public void initViews() {
        // Static flag on the application class, separate from this activity's private isFirstIn
        // field below.
        YSApplication.isFirstIn = true;
        // Statistics start only when the active base URL equals the formal one, so no stats
        // session starts against other environments.
        if (UrlConstants.URL.equals(UrlConstants.URLFormal)) {
            //百度统计
            StatService.start(this);
        }


        findViewById(R.id.iv_logo).setVisibility(View.VISIBLE);
        iv_logo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));


        // These three shared values are overwritten on every launch before the first-run check, so
        // the dialog path and the direct path both see the same values.
        ShareDataManager.getInstance().save(this, "device", "");
        ShareDataManager.getInstance().save(this, "deviceId", "");
        ShareDataManager.getInstance().save(this, "scan_list11", BuildConfig.APPLICATION_ID);

        SharedPreferences preferences = getSharedPreferences("myWelcome", MODE_PRIVATE);
        // Defaults to true when the key is absent, so a fresh install shows the dialog; only
        // start() writes false.
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        if (isFirstIn) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_customer_price_analyze1, null);

            TextView tv_content = view.findViewById(R.id.tv_content);

            SpannableStringBuilder spanString = new SpannableStringBuilder("请您仔细阅读并确认示例销服平台《服务协议》和《隐私政策》，我们将严格按照协议，为您提供更好的服务，如您同意，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。");
            // Offsets are end-exclusive character indexes into the text above: 15 to 21 covers the
            // first bracketed title (indexes 15 to 20, brackets included) and 22 to 28 covers the
            // second. Editing the sentence before them shifts both ranges, and the offsets here
            // must be changed to match.
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span and the click span share one range, so the tappable area is exactly
            // the coloured text.
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebNoTitleActivity1.start(StartActivity.this, "https://www.app-vendor.example/doc/client.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.bgColor = ContextCompat.getColor(StartActivity.this, R.color.white);  // 设置背景色
                }
            }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebNoTitleActivity1.start(StartActivity.this, "https://img.shop-client.example/user_Privacy_Policy_only.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.bgColor = ContextCompat.getColor(StartActivity.this, R.color.white);  // 设置背景色
                }
            }, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_content.setText(spanString);
            // Without LinkMovementMethod, the TextView does not pass taps on to the
            // ClickableSpans.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            // Cancel is turned off and outside touches are ignored, so the dialog closes only
            // through its buttons.
            BaseDialogManager.getInstance().getBuilder(this)
                    .setCancleable(false).haveTitle(true).setMessageView(view).setTitle("温馨提示").setTitleColor(ContextCompat.getColor(this, R.color.normal_name_value_name)).setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                    .setRightButtonText("同意").setLeftButtonText("不同意").setButtonType(YunBaseDialog.Builder.DialogType.TYPE_RIGHT_BLUE)
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only the positive button proceeds; any other button finishes the
                            // activity without saving the flag, so the dialog returns on the next
                            // launch.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                start(preferences);
                            } else {
                                finish();
                            }
                        }
                    }).create().showCanceledOnTouchOutside(false);
        } else {
            start(preferences);
        }

    }

    /**
     * Shadows YSApplication.isFirstIn and holds the first-run state read from preferences.
     */
    private boolean isFirstIn = false;

    /**
     * Kept so that onDestroy can cancel a pending timer.
     */
    private Subscription subscription;

    /**
     * Call once per activity: subscription holds only the latest timer, and onDestroy cancels only
     * that one.
     */
    final void start(SharedPreferences preferences) {
        // The flag is saved before the delay, so consent is remembered even if the activity closes
        // before routing runs.
        preferences.edit().putBoolean("isFirstIn", false).apply();

        // The timer emits once after 1000 ms on the io scheduler; with no observeOn, both
        // callbacks run on that background thread.
        subscription = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io()).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtils.w("StartActivity", "3秒自动跳转" + autoLoginSuccess);
                        if (autoLoginSuccess) {
                            // A null user means no stored login, which goes to login just as a
                            // disabled auto-login does.
                            UserInfoBean userInfoBean = YSSDK.getService(OAuthService.class).getUserInfo();
                            LogUtils.e("StartActivity", "userInfoBean" + new Gson().toJson(userInfoBean));
                            if (userInfoBean != null) {
                                StartActivity.this.setPushTag(userInfoBean);

                                // Type 3 selects the buyer web address and other types use the
                                // manager address; for example, type 2 with isManagerH5 true opens
                                // WebURLManage plus "home".
                                if (userInfoBean.getType_() != 3) {
                                    if (UrlConstants.isManagerH5) {
                                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage + "home";
                                        WebNoTitleActivity.start(StartActivity.this, UrlConstants.BASE_WEBAPP_URL);
                                        finish();
                                    } else {
                                        // The native branch stores the bare manager URL in the
                                        // shared static without opening a web page.
                                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage;
                                        Intent homeIntent = new Intent(StartActivity.this, HomePageActivity.class);
                                        // The stored "user_info" value goes to HomePageActivity
                                        // under the key "data".
                                        homeIntent.putExtra("data", ShareDataManager.getInstance().getPara("user_info"));

                                        startActivity(homeIntent);
                                        finish();
                                    }
                                } else {
                                    LogUtils.e("StartActivity", "BASE_WEBAPP_URL " + UrlConstants.WebURLBuyer);
                                    UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLBuyer;
                                    WebNoTitleActivity.start(StartActivity.this, UrlConstants.BASE_WEBAPP_URL);
                                    finish();
                                }
                            } else {
                                goLogin();
                            }

                        } else {
                            goLogin();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Error handler for the timer; it repeats the success routing, so a failed
                    // timer still moves the user off the start screen.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.w("StartActivity", "3秒自动跳转" + autoLoginSuccess);
                        if (autoLoginSuccess) {
                            UserInfoBean userInfoBean = YSSDK.getService(OAuthService.class).getUserInfo();
                            if (userInfoBean != null) {
                                StartActivity.this.setPushTag(userInfoBean);

                                if (userInfoBean.getType_() != 3) {
                                    if (UrlConstants.isManagerH5) {
                                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage + "home";
                                        WebNoTitleActivity.start(StartActivity.this, UrlConstants.BASE_WEBAPP_URL);
                                        finish();
                                    } else {
                                        UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLManage;
                                        Intent homeIntent = new Intent(StartActivity.this, HomePageActivity.class);
                                        homeIntent.putExtra("data", ShareDataManager.getInstance().getPara("user_info"));

                                        startActivity(homeIntent);
                                        finish();
                                    }
                                } else {
                                    UrlConstants.BASE_WEBAPP_URL = UrlConstants.WebURLBuyer;
                                    WebNoTitleActivity.start(StartActivity.this, UrlConstants.BASE_WEBAPP_URL);
                                    finish();
                                }
                            } else {
                                goLogin();
                            }
                        } else {
                            goLogin();
                        }
                    }
                });
    }


    /**
     * Opens the login screen and finishes this one, so pressing back does not return to the start
     * screen.
     */
    final void goLogin() {
        startActivity(new Intent(StartActivity.this, LoginWebActivity.class));
        finish();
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
        // Diagnostic only: logs screen size and density, and routing does not depend on either.
        LogUtils.w("SCREEN_INFO", "屏幕宽高 " + DensityUtil.getScreenWidth() + " X " + DensityUtil.getScreenHeight());
        LogUtils.w("SCREEN_INFO", "屏幕密度 " + DensityUtil.getDensity());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending timer from routing after the activity is gone; subscription
        // is still null if start() never ran, as when the dialog was never answered.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
