/*
 * Robolectric tests that drive UnityPlayerActivity through launch, lifecycle, input, and the game
 * and ad calls, then check what reached the stubs by counting their ShadowLog lines under the tags
 * Unity, MiCommplatform and MiMo. The stubs answer synchronously and are steered by static
 * switches, which resetServices restores before each test. A test must change a switch before
 * launch, because setup already performs the login and ad init. Work the activity schedules for
 * later runs only when idle moves the paused main looper forward.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Kept so a test can step the lifecycle itself; both fields are set only by launch.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void resetServices() {
        // The switches are static, so a value set by one test would otherwise carry into the next.
        // The defaults give a signed-in login, an unpaid payment, an exit answer that keeps the
        // game running, and ads that load and fill.
        MiCommplatform.loginState = 0;
        MiCommplatform.payCode = MiCommplatform.UNPAID;
        MiCommplatform.exitCode = 10000;
        MiMoNewSdk.failing = false;
        MiMoNewSdk.noFill = false;
    }

    private void launch() {
        // setup runs create, start and resume and makes the activity visible, so the launch-time
        // login and ad init have already happened when this returns.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(int seconds) {
        // The main looper is paused, so delayed runnables run only here, once the clock passes
        // their time. For example, idle(2) runs everything due within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static long count(String tag, String start) {
        // This is a prefix match, so "load" counts loads of every ad kind.
        return log(tag).stream().filter(m -> m.startsWith(start)).count();
    }

    private static ViewGroup content(UnityPlayerActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void start() {
        launch();
        assertTrue(content(activity).getChildAt(0) instanceof UnityPlayer);
        assertEquals(1, count("MiCommplatform", "miLogin"));
        assertEquals(1, count("MiMo", "init"));
        // The reward load and the banner are expected only after two seconds.
        idle(2);
        assertEquals(1, count("MiMo", "load reward video"));
        assertTrue(log("MiMo").contains("banner shown"));
        // Index 1 is the banner layout, added after the player at index 0. The stub places one
        // view in its view_ad_container.
        ViewGroup banner = (ViewGroup) content(activity).getChildAt(1);
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.view_ad_container)).getChildCount());
    }

    @Test
    public void judgeChannelTellsUnityThePlatform() {
        launch();
        activity.JudgeChannel();
        assertTrue(log("Unity").contains("UnitySendMessage AndroidObj SetPlatform XIAOMI"));
    }

    @Test
    public void lifecycleReachesThePlayer() {
        launch();
        // Without the resizable-window flag, onPause pauses the player and onResume resumes it,
        // while stop and start add nothing. The counts stay at 1 and 1 here.
        controller.pause();
        assertEquals(1, count("Unity", "pause"));
        controller.stop().start();
        assertEquals(1, count("Unity", "pause"));
        assertEquals(1, count("Unity", "resume"));
        controller.resume();
        assertEquals(2, count("Unity", "resume"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // RUNNING_LOW must not reach the player. RUNNING_CRITICAL and onLowMemory each give one
        // lowMemory call, 2 in all.
        assertEquals(0, count("Unity", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(2, count("Unity", "lowMemory"));
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        // The new intent must also become the activity's own intent.
        assertEquals(intent, activity.getIntent());
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        controller.pause().stop().destroy();
        // The prefix includes false, so a focus-gained call is not counted.
        for (String call : new String[] {"newIntent", "configurationChanged", "windowFocusChanged false", "destroy"})
            assertEquals(call, 1, count("Unity", call));
    }

    @Test
    public void resizableWindowPausesOnStopAndResumesOnMultiWindowSwitch() {
        // Must run before launch so that getAllowResizableWindow reads true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.qmfyzj.mi").applicationInfo.metaData
                .putBoolean(MultiWindowSupport.RESIZABLE_WINDOW, true);
        launch();
        assertEquals(1, count("Unity", "resume"));
        controller.pause();
        // With the flag on, onPause leaves the player running, onStop pauses it, onStart resumes
        // it and onResume adds nothing. The counts go 0, 1, 2, 2.
        assertEquals(0, count("Unity", "pause"));
        controller.stop();
        assertEquals(1, count("Unity", "pause"));
        controller.start();
        assertEquals(2, count("Unity", "resume"));
        controller.resume();
        assertEquals(2, count("Unity", "resume"));
        controller.pause();
        // Entering multi-window mode while paused counts as a switch to true, so this onResume
        // resumes the player a third time.
        shadowOf(activity).setInMultiWindowMode(true);
        controller.resume();
        assertEquals(3, count("Unity", "resume"));
    }

    @Test
    public void inputReachesThePlayer() {
        launch();
        long now = SystemClock.uptimeMillis();
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
        activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        // Five input calls must give exactly four injectEvent lines, and onKeyDown for A must
        // report the key as not handled.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(4, count("Unity", "injectEvent"));
    }

    @Test
    public void unloadedMovesTaskToBack() {
        launch();
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void loginEndsOnFinalStatesAndRetriesOthers() {
        // This state must end login: there is no retry within four seconds, and no ad init
        // follows.
        MiCommplatform.loginState = -18006;
        launch();
        idle(4);
        assertEquals(1, count("MiCommplatform", "miLogin"));
        assertEquals(0, count("MiMo", "init"));
        // State 7 must be retried: LoginXM logs one login, and another follows two seconds later.
        MiCommplatform.loginState = 7;
        activity.LoginXM();
        assertEquals(2, count("MiCommplatform", "miLogin"));
        idle(2);
        assertEquals(3, count("MiCommplatform", "miLogin"));
    }

    @Test
    public void purchaseMapsPackCodesAndReportsOnlyPaidOnes() {
        launch();
        // payCode starts unpaid, so Unity must receive no success message.
        activity.OnAndroidBuy("NoobPack");
        assertEquals(0, count("Unity", "UnitySendMessage AndroidObj AdSuccessCallBack"));
        MiCommplatform.payCode = 0;
        activity.OnAndroidBuy("NoobPack");
        activity.OnAndroidBuy("BigPack");
        activity.OnAndroidBuy("Gold");
        // Launch logs the first two lines, so indices 2 to 5 hold the unpaid NoobPack buy followed
        // by the three paid buys.
        List<String> pays = log("MiCommplatform").subList(2, 6);
        // NoobPack maps to NoobPack1 and BigPack to BigPack1, while Gold stays unchanged. The
        // count is always 1.
        assertTrue(pays.get(1).matches("miUniPay order \\S+ product NoobPack1 count 1 code 0"));
        assertTrue(pays.get(2).contains(" product BigPack1 count 1 "));
        assertTrue(pays.get(3).contains(" product Gold count 1 "));
        // Word 2 is the order id, so two buys of the same pack must get different ids.
        assertNotEquals(pays.get(0).split(" ")[2], pays.get(1).split(" ")[2]);
        // Only paid buys notify Unity, and the message carries the pack name as given.
        assertEquals(List.of("UnitySendMessage AndroidObj AdSuccessCallBack NoobPack",
                        "UnitySendMessage AndroidObj AdSuccessCallBack BigPack",
                        "UnitySendMessage AndroidObj AdSuccessCallBack Gold"),
                log("Unity").subList(log("Unity").size() - 3, log("Unity").size()));
    }

    @Test
    public void backOpensExitDialogAndKeepsRunning() {
        launch();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Exit code 10000 must leave the activity running.
        assertEquals(1, count("MiCommplatform", "miAppExit"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedAdInitRetries() {
        MiMoNewSdk.failing = true;
        launch();
        // A failed init is retried two seconds later, and no ad load of any kind runs while it
        // fails.
        assertEquals(1, count("MiMo", "init"));
        idle(2);
        assertEquals(2, count("MiMo", "init"));
        assertEquals(0, count("MiMo", "load"));
    }

    @Test
    public void rewardVideoRewardsLoadedAdAndReloadsOnError() {
        launch();
        activity.GameVideo1("3");
        // Asking for a video before one has loaded starts a load and gives no reward.
        assertEquals(1, count("MiMo", "load reward video"));
        assertEquals(0, count("Unity", "UnitySendMessage AndroidObj AdSuccessCallBack"));
        idle(2);
        activity.GameVideo1("3");
        // The argument comes back as the callback's message.
        assertTrue(log("Unity").contains("UnitySendMessage AndroidObj AdSuccessCallBack 3"));
        MiMoNewSdk.failing = true;
        activity.loadVido();
        idle(2);
        // Four reward loads are expected in all.
        assertEquals(4, count("MiMo", "load reward video"));
    }

    @Test
    public void chaPingShowsOneTemplateAdAtATime() {
        launch();
        activity.ChaPing();
        ViewGroup template = (ViewGroup) content(activity).getChildAt(1);
        assertEquals(1, ((ViewGroup) template.findViewById(R.id.template_container)).getChildCount());
        // The first ChaPing shows one template and sets InChaping. A second call after the flag is
        // cleared must not load another template.
        assertTrue(activity.InChaping);
        activity.InChaping = false;
        activity.ChaPing();
        assertEquals(1, count("MiMo", "load template"));
        // With no fill, and then with a failed load, InChaping must stay true.
        MiMoNewSdk.noFill = true;
        activity.InChaping = true;
        activity.ChaPing();
        assertTrue(activity.InChaping);
        MiMoNewSdk.failing = true;
        activity.InChaping = true;
        activity.ChaPing();
        assertTrue(activity.InChaping);
    }

    @Test
    public void fullScreenInterstitialLoadsAndShows() {
        launch();
        activity.ShowFullInter();
        assertEquals(1, count("MiMo", "load full-screen interstitial"));
        // The log must name the activity itself as the one the interstitial is shown on.
        assertTrue(log("MiMo").contains("full-screen interstitial shown on com.unity3d.player.UnityPlayerActivity"));
    }

    @Test
    public void hideOpensPrivacyPolicy() {
        launch();
        activity.Hide();
        // Hide must start PrivacyPolicyActivity. Building it from that intent shows that its text
        // is privacy_policy and is visible.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        TextView text = policy.findViewById(R.id.privacy_policy_text);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
        assertTrue(text.isShown());
    }
}
