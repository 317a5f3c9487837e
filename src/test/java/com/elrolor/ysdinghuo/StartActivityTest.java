/*
 * Robolectric tests of the start screen's launch flow: what it shows and stores, its consent
 * dialog, the agreement links, and where it sends each kind of stored user. Each test builds
 * StartActivity, drives the dialog through press(), and moves a TestScheduler that replaces
 * RxJava's IO scheduler, so the delayed route fires only when a test advances virtual time.
 * route() gives back the intent that the start screen fired, and loadedUrl() opens that screen and
 * reads the URL its WebView loaded. tearDown restores the static Rx hooks and isManagerH5 so that
 * no test's settings leak into the next.
 */
package com.elrolor.ysdinghuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrolor.hdbaselibrary.common.UrlConstants;
import com.elrolor.ysdinghuo.auth.LoginWebActivity;
import com.elrolor.ysdinghuo.home.HomePageActivity;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity;
import com.elrolor.ysdinghuo.webapp.WebNoTitleActivity1;
import com.elrolor.yunshllibrary.storage.ShareDataManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Stored-user JSON with type_ 1, which the tests expect to go to the manage side; the buyer
     * test uses 3 instead.
     */
    private static final String MANAGER = "{\"type_\":1}";

    /**
     * Virtual clock: time moves only through advanceTimeBy, so each test decides whether the start
     * screen's delay has passed.
     */
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUp() {
        // xUtils keeps the first Application it is given; each test has an Application of its own.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", RuntimeEnvironment.getApplication());
        // All work scheduled on RxJava's IO scheduler runs on the test scheduler, so the timer
        // never fires on a real thread.
        RxJavaHooks.setOnIOScheduler(s -> scheduler);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        // Static flag set by the H5 manager test; without this reset, the order of the tests would
        // change the routing.
        UrlConstants.isManagerH5 = false;
    }

    private static AlertDialog dialog() {
        // The most recently shown dialog; the cast fails if that dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) {
        dialog().getButton(which).performClick();
        // Runs the work the click posted, such as dismissing or finishing, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the start screen with this stored user, agrees, and lets the timer fire. */
    private Intent route(String userInfo) {
        // Saved before the activity is built so that the start screen reads this user; a null
        // value removes the key, which leaves no stored user.
        ShareDataManager.getInstance().save(RuntimeEnvironment.getApplication(), "user_info", userInfo);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        press(DialogInterface.BUTTON_POSITIVE);
        // Agreeing is expected to start the timer, and one virtual second is enough for it to
        // route and finish.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        // Null when nothing was started; loadedUrl then fails on it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the intent names and gives the page its WebView loaded. */
    private static String loadedUrl(Intent intent, Class<? extends Activity> screen) {
        // Checks the target class first, so a wrong route fails here instead of loading some other
        // page.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The last address passed to loadUrl, as recorded by Robolectric's WebView shadow; no page
        // is fetched.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void startScreenShowsLogoAndSavesDeviceValues() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertTrue(YSApplication.isFirstIn);
        assertNotNull(activity.iv_bg);
        assertEquals(View.VISIBLE, activity.iv_logo.getVisibility());
        assertNotNull(activity.iv_logo.getDrawable());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("", ShareDataManager.getInstance().getPara("deviceId"));
        assertEquals("com.elrolor.zm", ShareDataManager.getInstance().getPara("scan_list11"));
        // The StatService stub counts starts on the device, so a single launch gives 1.
        assertEquals(1, activity.getSharedPreferences("mobstat", 0).getInt("starts", 0));
    }

    @Test
    public void consentDialogCannotBeCancelledAndRefusingFinishes() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertTrue(dialog().isShowing());
        assertEquals("不同意", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("同意", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Neither Back nor a touch outside may close it, so only the two buttons decide.
        assertFalse(shadowOf(dialog()).isCancelable());
        assertFalse(shadowOf(dialog()).isCancelableOnTouchOutside());

        press(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        // Refusing finishes the screen without starting any other one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksInTheAgreementOpenTheirPage() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView content = dialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Two clickable spans are expected: the first over the service-agreement title, the second
        // over the privacy-policy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Each link is expected to open WebNoTitleActivity1 with its document's address while the
        // dialog is still up.
        links[0].onClick(content);
        assertEquals("https://www.app-vendor.example/doc/client.html",
                loadedUrl(shadowOf(activity).getNextStartedActivity(), WebNoTitleActivity1.class));
        links[1].onClick(content);
        assertEquals("https://img.shop-client.example/user_Privacy_Policy_only.html",
                loadedUrl(shadowOf(activity).getNextStartedActivity(), WebNoTitleActivity1.class));
    }

    @Test
    public void noStoredUserRoutesToLogin() {
        // No stored user is expected to lead to the manage web app's login route.
        assertEquals(UrlConstants.WebURLManage + "login", loadedUrl(route(null), LoginWebActivity.class));
    }

    @Test
    public void buyerRoutesToBuyerWebAppAndIsTaggedForPush() {
        Intent intent = route("{\"type_\":3}");

        // Routing a buyer is expected to switch the static BASE_WEBAPP_URL to the buyer app, which
        // WebNoTitleActivity then loads.
        assertEquals(UrlConstants.WebURLBuyer, UrlConstants.BASE_WEBAPP_URL);
        assertEquals(UrlConstants.WebURLBuyer, loadedUrl(intent, WebNoTitleActivity.class));
        // The JPush stub keeps tags in the "jpush" preferences, so type 3 shows up there as the
        // tag "3", as setPushTag writes it.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0)
                .getStringSet("tags", null).contains("3"));
    }

    @Test
    public void managerRoutesToManageWebAppWhenH5() {
        // Set before routing, so the manager is expected to get the manage web app's "home" route;
        // tearDown clears it.
        UrlConstants.isManagerH5 = true;

        assertEquals(UrlConstants.WebURLManage + "home", loadedUrl(route(MANAGER), WebNoTitleActivity.class));
    }

    @Test
    public void managerRoutesToHomePageOtherwise() {
        Intent intent = route(MANAGER);

        // The stored JSON is expected to be passed on unchanged as the "data" extra.
        assertEquals(MANAGER, intent.getStringExtra("data"));
        assertEquals(UrlConstants.WebURLManage, loadedUrl(intent, HomePageActivity.class));
    }

    @Test
    public void consentIsRememberedOnTheNextLaunch() {
        route(null);
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Only the first launch's dialog was ever shown, so the stored consent skips the dialog on
        // the second launch.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // No press is needed here, because the timer is expected to start without a dialog.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(UrlConstants.WebURLManage + "login",
                loadedUrl(shadowOf(second).getNextStartedActivity(), LoginWebActivity.class));
    }

    @Test
    public void leavingBeforeTheTimerCancelsTheRoute() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        press(DialogInterface.BUTTON_POSITIVE);
        // Destroying the screen before the virtual second passes is expected to stop the timer, so
        // advancing time afterwards starts nothing.
        controller.pause().stop().destroy();
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
