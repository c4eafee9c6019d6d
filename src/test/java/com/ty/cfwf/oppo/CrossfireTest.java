/*
 * Robolectric tests drive the crossfire activity through its lifecycle and its static and instance
 * entry points. They then check what reached the game's native methods, the analytics and channel
 * SDK stubs, and the screen. Each test starts from Play.launch, which sets up the activity, gives
 * it window focus and drains both the main looper and the GL view's queue. Most checks read
 * ShadowLog: the native shadow logs under ShadowCrossfire.TAG and each stub logs under its own
 * tag. Three static switches outlive each activity and are put back after every test:
 * adFreeBought, payAnswer and isAdState. Play.idle follows each call whose effect is posted or
 * delayed, so the effect has run before the assertions.
 */
package com.ty.cfwf.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCGameSdk;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The jobs of crossfire, each run as the device and the game run them (see Play). */
@RunWith(RobolectricTestRunner.class)
public class CrossfireTest {

    /**
     * Drives pause, resume and focus changes on the same instance that `activity` holds.
     */
    private ActivityController<crossfire> controller;
    private crossfire activity;

    @Before
    public void launch() throws Exception {
        // Cleared before launch, so checks see only lines logged from this launch on, including
        // launch's own lines.
        ShadowLog.clear();
        controller = Play.launch();
        activity = controller.get();
    }

    /**
     * The static switches live on past the activity; without this reset, a test that flips one
     * would change later tests, whose order is not fixed.
     */
    @After
    public void reset() {
        ShadowCrossfire.adFreeBought = false;
        UCGameSdk.defaultSdk().payAnswer = false;
        HttpUtils.isAdState = true;
    }

    /**
     * Matches by prefix because the native shadow appends " on " and the thread name to every
     * line, so "smsReturn(0)" matches "smsReturn(0) on main".
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message));
    }

    private static boolean gameGot(String call) {
        return logged(ShadowCrossfire.TAG, call);
    }

    @Test
    public void startGivesTheGameItsDeviceAndInitialisesTheSdks() {
        assertTrue(activity.findViewById(android.R.id.content) instanceof ViewGroup);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // phonetype comes out as "robolectric", the model name the Robolectric device reports.
        assertTrue(gameGot("returncellphoneInfo(imei=231313&phonetype=robolectric&)"));
        assertTrue(gameGot("cmgameMusicConfig(true)"));
        assertTrue(gameGot("returnSimType(1)"));
        // The default test screen gets no userResolution call; the 480x320 test below shows a case
        // that does.
        assertFalse(gameGot("userResolution"));
        assertTrue(logged("UMGameAgent", "init com.ty.cfwf.uc"));
        // SDKParams is a HashMap, so it prints as {key=value}, and the gameParams value prints
        // through the stub ParamInfo's toString.
        assertTrue(logged("UCGameSdk", "initSdk {gameParams=gameId=651082 PORTRAIT}"));
        // The stub posts event 1 only when gameParams is set (2 otherwise), so this proves the
        // params were filled in.
        assertTrue(logged("UCGameSdk", "event 1 -> onInitSucc"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-mdpi")
    public void a480x320ScreenIsToldToTheGame() {
        assertTrue(gameGot("userResolution(1)"));
    }

    @Test
    public void analyticsFollowTheSession() {
        controller.pause();
        assertTrue(logged("UMGameAgent", "onPause crossfire"));
        // Cleared between the steps because setup() already resumed once; otherwise launch's
        // onResume line would satisfy the check below.
        ShadowLog.clear();
        controller.resume();
        assertTrue(logged("UMGameAgent", "onResume crossfire"));
    }

    @Test
    public void focusPausesAndResumesTheGame() {
        controller.windowFocusChanged(false);
        assertTrue(gameGot("menuClicked()"));
        assertTrue(gameGot("didCloseUnlock()"));
        // Visibility is cleared first, so the fullscreen check proves that regaining focus sets
        // the flag again, rather than leaving it over from launch.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        assertTrue(gameGot("didOpenUnlock()"));
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void callServiceOpensTheDialer() throws Exception {
        // callPhone takes a job code, as these tests show: 1 dials, 5 asks for a redeem code, 6
        // and 7 toast redeem results, 120 exits.
        crossfire.callPhone(1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
    }

    @Test
    public void redeemCodeTypedIsSentToTheGame() throws Exception {
        crossfire.callPhone(5);
        Play.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入你的兑换码", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText("20240531");
        // The typed text reaches the game only after OK is pressed; idle lets the resulting call
        // run before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Play.idle();
        assertTrue(gameGot("mmjhm(20240531)"));
    }

    @Test
    public void redeemResultsAreToasted() throws Exception {
        crossfire.callPhone(6);
        Play.idle();
        // An exact match: any change to the failure text breaks this check.
        assertEquals("兑换失败，无效的激活码或网络连接失败！", ShadowToast.getTextOfLatestToast());
        crossfire.callPhone(7);
        Play.idle();
        // Prefix only, since the success toast carries more text after the item.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("领取成功 黄金武器*1"));
    }

    @Test
    public void exitConfirmedClosesTheGame() throws Exception {
        // Code 120 goes through the channel SDK's exit; its stub posts event 15 at once, and
        // handling it finishes the activity, starts the home screen and kills the process.
        crossfire.callPhone(120);
        Play.idle();
        assertTrue(logged("UCGameSdk", "event 15 -> onExit"));
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void levelStatesAreRecorded() {
        // The first argument picks the state (0 start, 1 fail, 2 finish); the level name joins the
        // other two with '-', so (3, 4) gives "3-4".
        crossfire.UMGameLevel(0, 3, 4);
        crossfire.UMGameLevel(1, 3, 4);
        crossfire.UMGameLevel(2, 3, 4);
        assertTrue(logged("UMGameAgent", "startLevel 3-4"));
        assertTrue(logged("UMGameAgent", "failLevel 3-4"));
        assertTrue(logged("UMGameAgent", "finishLevel 3-4"));
        ShadowLog.clear();
        // State 3 is outside 0 to 2, so nothing is recorded at all.
        crossfire.UMGameLevel(3, 3, 4);
        assertTrue(ShadowLog.getLogsForTag("UMGameAgent").isEmpty());
    }

    @Test
    public void paymentIsRecorded() {
        // The ints are logged as doubles: 6 becomes 6.0 and 60 becomes 60.0.
        crossfire.UMGamepay(6, 60, 1);
        assertTrue(logged("UMGameAgent", "pay money=6.0 coin=60.0 source=1"));
    }

    @Test
    public void unpaidPurchaseIsRefusedToTheGame() throws Exception {
        // With payAnswer false, the billing stub posts event 8, which comes back to the game as
        // smsReturn(0).
        crossfire.mmBuyGoodsWithIndex(3);
        Play.idle();
        // get() throws when no pay line was logged, which fails the test.
        String request = ShadowLog.getLogsForTag("UCGameSdk").stream().filter(item -> item.msg.startsWith("pay ")).findFirst().get().msg;
        assertTrue(request.contains("product_name=金武10轰炸10手雷20满血1次"));
        assertTrue(request.contains("order_amount=30.00"));
        assertTrue(gameGot("smsReturn(0)"));
        assertFalse(gameGot("smsReturn(1)"));
    }

    @Test
    public void paidPurchaseUnderTheOlderNameIsGranted() throws Exception {
        // Billing answers paid (event 7) from here on; reset() turns it back off.
        UCGameSdk.defaultSdk().payAnswer = true;
        // sendSms on the instance starts a payment as well; index 11 is priced at 1.00.
        activity.sendSms(11);
        Play.idle();
        assertTrue(logged("UCGameSdk", "pay "));
        assertTrue(ShadowLog.getLogsForTag("UCGameSdk").stream().anyMatch(item -> item.msg.contains("order_amount=1.00")));
        assertTrue(gameGot("smsReturn(1)"));
        assertFalse(gameGot("smsReturn(0)"));
    }

    @Test
    public void payInfoIsHandedToTheGame() {
        // The game gets one string: a fixed prefix and the channel name, then the three arguments,
        // all joined by '-'.
        activity.returnPayInfos(2, "o1", "r9");
        assertTrue(gameGot("returnMMPayInfo(YOUR_MM_APP_ID-youku-2-o1-r9)"));
    }

    @Test
    public void callbackReachesTheGameOnItsGlThread() throws Exception {
        // The thread name in the logged line shows that the call was queued to the GL view rather
        // than made on the test thread.
        crossfire.runNativeCallback(3, "hi");
        Play.idle();
        assertTrue(gameGot("NativeCallback(3, hi) on GLThread"));
    }

    @Test
    public void bothAdEntriesShowAnInterstitialHalfASecondLater() throws Exception {
        crossfire.addchapingad();
        // At 400 ms the delayed show has not yet run; Play.idle then lets 2 s pass, well beyond
        // the 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(ShadowDialog.getLatestDialog());
        Play.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Reset so that the check below sees the dialog from addyingyongad, not the one just
        // dismissed.
        ShadowDialog.reset();
        crossfire.addyingyongad();
        Play.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noInterstitialWhenAdFreeWasBoughtOrAdsAreOff() throws Exception {
        // oppobuyAD() now answers true, so both entries skip the interstitial.
        ShadowCrossfire.adFreeBought = true;
        crossfire.addchapingad();
        crossfire.addyingyongad();
        Play.idle();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowCrossfire.adFreeBought = false;
        // Each switch alone blocks the ad: here ads are off and ad-free was not bought.
        HttpUtils.isAdState = false;
        crossfire.addchapingad();
        crossfire.addyingyongad();
        Play.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerShowsAtTheBottomAndCloses() throws Exception {
        crossfire.addbannerad();
        Play.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the GL view, so the banner is the second child of the content view.
        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        RelativeLayout container = (RelativeLayout) banner.getChildAt(0);
        // getRules() holds RelativeLayout.TRUE (-1) at ALIGN_PARENT_BOTTOM when that rule is set.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(1, container.getChildCount());
        activity.closeBannerAD();
        Play.idle();
        // Closing empties the banner group but leaves the group in the content view.
        assertEquals(0, banner.getChildCount());
    }
}
