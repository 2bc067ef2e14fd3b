/*
 * Runs the activity under Robolectric against the vivo stubs and checks startup, login, exit and
 * each of the five ads through AppActivity's static calls. Stub answers are posted to the main
 * looper, so tests idle it after each step that causes one, and they force failures through
 * VivoAdManager.failures. Callbacks are recorded in events in call order, and scripts sent to the
 * game's JS are read back from the bridge's log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Filled by the runnables from event in the order they ran; JUnit makes a new instance for
     * each test, so it always starts empty.
     */
    private final List<String> events = new ArrayList<>();

    /** Earlier tests' native interstitial loads end first, so that none takes a failure set here. */
    @Before
    public void freshSingletons() throws InterruptedException {
        joinNativeLoads();
        // These fields and the two stub settings are static, so they are reset here, or one test's
        // ads, queued failures or status would carry into the next.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_RewardVideo._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        VivoAdManager.failures = 0;
        VivoUnionSDK.realNameStatus = 0;
    }

    /**
     * setup drives the activity through create, start and resume; idling afterwards runs the SDK
     * answers that onCreate caused to be posted, such as the init result and the banner.
     */
    private static AppActivity start() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return app;
    }

    private static void idle() {
        // Runs only the tasks due now on the paused main looper; delayed ones, such as the reward
        // video's timer, stay queued until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup content(AppActivity app) {
        // Tests rely on child 1 being the banner container and child 2 the native interstitial
        // overlay once start has run.
        return app.findViewById(android.R.id.content);
    }

    private static AlertDialog dialog(String title) {
        // Only the newest alert dialog is checked, so the assertions fail if another one has
        // opened since.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets what its handler posted, such as a follow-up dialog or
        // toast, run before the next check.
        idle();
    }

    private static void closeAdIn(View ad) {
        // Every stub placeholder gives its close button android.R.id.closeButton, so this works
        // for any ad kind; the first match in the view tree is clicked.
        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
    }

    private Runnable event(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                events.add(name);
            }
        };
    }

    private static List<String> toldTheGame() {
        List<String> scripts = new ArrayList<>();
        // Relies on the bridge logging each evaluated script under its TAG, so the list holds
        // every script sent to the game, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static void joinNativeLoads() throws InterruptedException {
        // getAllStackTraces lists only live threads, and nested or anonymous Thread subclasses of
        // Ad_Native_Interst have names such as Ad_Native_Interst$1, which start with its class
        // name, so every running load is joined.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(Ad_Native_Interst.class.getName())) {
                thread.join();
            }
        }
    }

    /** Waits for the native interstitial's load threads, then runs what they posted. */
    private static void waitNativeLoads() throws InterruptedException {
        joinNativeLoads();
        idle();
    }

    @Test
    public void startsTheGame() {
        AppActivity app = start();
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.passPrivacy);
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertTrue(UMConfigure.getInitStatus());
        dialog("vivo账号登录");
        // Right after start the banner container is GONE and the native overlay INVISIBLE, so
        // nothing shows before the game asks.
        assertEquals(View.GONE, content(app).getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, content(app).getChildAt(2).getVisibility());
    }

    @Test
    public void adSdkInitIsTriedAgainAfterAFailure() {
        idle();
        ShadowLog.clear();
        // One failure: the first init's fails() spends it, so its answer calls failed; the retry
        // gets false from fails() and succeeds, giving two SDKInit logs.
        VivoAdManager.failures = 1;
        Platform.init_game_ad();
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKInit");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("failed"));
        assertEquals("suceess", logs.get(1).msg);
    }

    @Test
    public void loginRunsTheRealNameCheck() {
        AppActivity app = start();
        press(dialog("vivo账号登录"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());

        // Status 2 must make the check fail and finish the activity; 0, set in freshSingletons,
        // lets the user through.
        VivoUnionSDK.realNameStatus = 2;
        app = start();
        press(dialog("vivo账号登录"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.isFinishing());
    }

    @Test
    public void cancelledLoginAndLogoutAskToLogInAgain() {
        start();
        press(dialog("vivo账号登录"), AlertDialog.BUTTON_NEGATIVE);
        press(dialog("提示"), AlertDialog.BUTTON_POSITIVE);
        dialog("vivo账号登录");

        // accountCallback holds the registered account callback, so a logout can be fired
        // directly; it must bring back the prompt.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        dialog("提示");
    }

    @Test
    public void backKeyAsksBeforeExit() {
        AppActivity app = start();
        // The key goes through AppActivity.onKeyDown, so the exit dialog comes from
        // Platform.onExit; negative keeps the game running, positive finishes it.
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(dialog("退出游戏"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(app.isFinishing());

        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(dialog("退出游戏"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.isFinishing());
    }

    @Test
    public void bannerShowsAndHides() {
        AppActivity app = start();
        View banner = content(app).getChildAt(1);
        AppActivity.show_ad(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.close_ad(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        start();
        Ad_interst.get_interface().set_close_event(event("close"));
        AppActivity.show_ad(1);
        // Still 1 before idling, because the stub posts its load answer; idling runs that answer
        // and the ad is shown, giving 2.
        assertEquals(1, AppActivity.get_ad_state(1));
        idle();
        assertEquals(2, AppActivity.get_ad_state(1));
        // The interstitial sits in a Dialog, so its close button is looked up in that dialog
        // window's decor view.
        closeAdIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(List.of("close"), events);
        assertEquals(0, AppActivity.get_ad_state(1));
    }

    @Test
    public void interstitialFailureRunsTheFailCallbackOnce() {
        start();
        Ad_interst.get_interface().set_fail_event(event("fail"));
        // Two failures are queued for the two show_ad calls, yet only one fail may be recorded and
        // the state must end at 0.
        VivoAdManager.failures = 2;
        AppActivity.show_ad(1);
        idle();
        AppActivity.show_ad(1);
        idle();
        assertEquals(List.of("fail"), events);
        assertEquals(0, AppActivity.get_ad_state(1));
    }

    @Test
    public void nativeInterstitialShowsThePreloadedAdAndLoadsTheNext() throws InterruptedException {
        AppActivity app = start();
        View overlay = content(app).getChildAt(2);
        Ad_Native_Interst ad = Ad_Native_Interst.get_interface();
        ad.set_fail_event(event("fail"));
        AppActivity.show_ad(3);
        // Asserted without idling: before the load threads are waited for, show_ad must run the
        // fail event at once.
        assertEquals(List.of("fail"), events);

        // Joining the load threads and idling delivers the preloaded ad, so the next show uses it
        // and the state is 2 at once.
        waitNativeLoads();
        ad.set_close_event(event("close"));
        AppActivity.show_ad(3);
        assertEquals(2, AppActivity.get_ad_state(3));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        closeAdIn(overlay);
        assertEquals(List.of("fail", "close"), events);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(0, AppActivity.get_ad_state(3));

        // Closing must start the next load, so after waiting again a show succeeds with no new
        // failure.
        waitNativeLoads();
        AppActivity.show_ad(3);
        assertEquals(2, AppActivity.get_ad_state(3));
    }

    @Test
    public void nativeIconShowsTopRightAndCloses() {
        AppActivity app = start();
        int children = content(app).getChildCount();
        AppActivity.show_ad(4);
        idle();
        assertEquals(2, AppActivity.get_ad_state(4));
        View icon = content(app).getChildAt(children);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // Top right means leftMargin equals screen width minus icon width; on a 320-pixel screen
        // at density 1 the 72-pixel icon gets 248.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - at.width, at.leftMargin);
        assertEquals(0, at.topMargin);
        AppActivity.close_ad(4);
        assertEquals(children, content(app).getChildCount());
        assertEquals(0, AppActivity.get_ad_state(4));
        AppActivity.show_ad(4);
        idle();
        closeAdIn(content(app).getChildAt(children));
        assertEquals(0, AppActivity.get_ad_state(4));

        Ad_Native_icon.get_interface().set_fail_event(event("fail"));
        // One failure makes the icon's load fail, which must run the fail event and leave the
        // state at 0.
        VivoAdManager.failures = 1;
        AppActivity.show_ad(4);
        idle();
        assertEquals(List.of("fail"), events);
        assertEquals(0, AppActivity.get_ad_state(4));
    }

    @Test
    public void rewardVideoPlayedToTheRewardTellsTheGameTrueOnce() {
        start();
        AppActivity.show_ad(2);
        idle();
        // Advancing the clock by PLAY_SECONDS fires the stub's delayed reward, so the close that
        // follows reports a completed video, and only one script may reach the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(VivoVideoAd.PLAY_SECONDS));
        closeAdIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(List.of("video_end(true)"), toldTheGame());
    }

    @Test
    public void rewardVideoWithoutRewardTellsTheGameFalse() {
        start();
        AppActivity.show_ad(2);
        idle();
        closeAdIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(List.of("video_end(false)"), toldTheGame());

        VivoAdManager.failures = 1;
        AppActivity.show_ad(2);
        idle();
        // A failed load shows a toast and still sends video_end(false), so the game gets an answer
        // either way.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("video_end(false)", "video_end(false)"), toldTheGame());
    }
}
