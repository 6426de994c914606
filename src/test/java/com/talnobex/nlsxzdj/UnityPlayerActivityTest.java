/*
 * Robolectric tests of how the launch activity behaves as seen from outside. They cover the launch
 * cover dialog and splash container, the banner and native frames, the passing of lifecycle and
 * input events to the player, and a fresh splash after a long stay in the background. Each test
 * launches through Launch.start and moves the main looper's fake clock with idle to reach timed
 * events. Assertions read the view tree, Robolectric's dialog shadows and the lines the player
 * logs under UnityPlayer.TAG.
 */
package com.talnobex.nlsxzdj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talnobex.nlsxzdj.unity.UnityWMAd;
import com.talnobex.rubber.games.RewardsDialog;
import com.talnobex.rubber.games.WMtesViewReletive;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Runs every main-looper task due within ms of fake time and moves the clock forward; idle(0)
     * runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Searches the first child of the content frame, the player's root group, for a
     * WMtesViewReletive child; null means no splash container was added.
     */
    private static View splash(Activity activity) {
        ViewGroup player = (ViewGroup) activity.findViewById(android.R.id.content);
        player = (ViewGroup) player.getChildAt(0);
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof WMtesViewReletive) {
                return player.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void launchCoversThePlayerUntilTheSplashIsExposedAndLoadsTheBannerAt15s() throws Exception {
        Activity activity = Launch.start(true).get();
        // The latest dialog created during launch is taken to be the cover.
        Dialog cover = ShadowDialog.getLatestDialog();
        // shown, and gone with the clock still at 0: the splash's exposure took it, not the 7 s timer
        assertTrue(cover instanceof RewardsDialog && ShadowDialog.getShownDialogs().contains(cover));
        assertFalse(cover.isShowing());
        // One child in the splash container means the splash ad view is attached.
        assertEquals(1, ((ViewGroup) splash(activity)).getChildCount());

        RelativeLayout banner = activity.findViewById(R.id.layout_banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner's height is a sixth of the window width, so a 1080 px wide window gives 180
        // px.
        assertEquals(UnityPlayerActivity.getWindowWidth(activity) / 6, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        idle(14_000); // setup has run frames, so the 15 s from onCreate end within the next second
        // The banner is still empty before 15 s, and the next second adds its one child.
        assertEquals(0, banner.getChildCount());
        idle(1_000);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void withoutThePermissionsNoAdIsShownAndTheCoverGoesAt7s() throws Exception {
        // Without the permissions no splash container is added, so only the 7 s timer removes the
        // cover: it is still showing at 6 s and gone at 7 s.
        Activity activity = Launch.start(false).get();
        Dialog cover = ShadowDialog.getLatestDialog();
        assertNull(splash(activity));
        idle(6_000);
        assertTrue(cover.isShowing());
        idle(1_000);
        assertFalse(cover.isShowing());
        // Even the game asking for the native ad adds nothing, and the banner stays empty after 15
        // s.
        UnityWMAd.onShowNative();
        idle(15_000);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_banner)).getChildCount());
        assertNull(activity.findViewById(R.id.layout_native));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() throws Exception {
        ActivityController<? extends Activity> controller = Launch.start(true);
        Activity activity = controller.get();
        // Clears the launch's log lines so the assertion below sees only the calls made from here
        // on, in order.
        ShadowLog.clear();
        controller.pause().stop().restart().resume();
        Intent next = new Intent("next");
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        activity.onWindowFocusChanged(false);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.onTouchEvent(touch);
        activity.onGenericMotionEvent(touch);
        controller.pause().stop().destroy();
        // Three memory calls give two lowMemory lines, so one of them does not reach the player as
        // low memory. "configurationChanged 2" is ORIENTATION_LANDSCAPE, and each of the three key
        // events is injected.
        assertEquals(Arrays.asList("pause", "stop", "start", "resume", "windowFocusChanged false", "lowMemory", "lowMemory",
                "configurationChanged 2", "injectEvent KeyEvent", "injectEvent KeyEvent", "injectEvent KeyEvent",
                "injectEvent MotionEvent", "injectEvent MotionEvent", "pause", "stop", "destroy"), log(UnityPlayer.TAG));
    }

    @Test
    @Config(instrumentedPackages = "com.talnobex.nlsxzdj") // so that the app's System.currentTimeMillis() follows the clock
    public void overThirtySecondsInTheBackgroundBringsANewSplash() throws Exception {
        ActivityController<? extends Activity> controller = Launch.start(true);
        controller.pause().stop();
        // Exactly 30 s in the background is not enough, so only the launch's initSplash is
        // counted. After 31 s, a second initSplash is counted.
        idle(30_000);
        controller.restart().resume();
        assertEquals(1, log("UnitySpalsh").stream().filter("initSplash "::equals).count());
        controller.pause().stop();
        idle(31_000);
        controller.restart().resume();
        assertEquals(2, log("UnitySpalsh").stream().filter("initSplash "::equals).count());
        // idle(0) runs the posted splash work, so the container holds its ad view again.
        idle(0);
        assertEquals(1, ((ViewGroup) splash(controller.get())).getChildCount());
    }

    @Test
    public void nativeFrameShowsAboveTheBannerBlinksAndCloses() throws Exception {
        Activity activity = Launch.start(true).get();
        // The frame is made visible only by posted work, so it is still INVISIBLE right after this
        // call.
        UnityWMAd.onShowNative();
        RelativeLayout nativeLayout = activity.findViewById(R.id.layout_native);
        View frame = (View) nativeLayout.getParent();
        assertEquals(View.INVISIBLE, frame.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, nativeLayout.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nativeLayout.getLayoutParams();
        // The native layout sits above the banner, with a bottom margin of width / 6.4 truncated,
        // plus 30. For a 1080 px wide window that is 168 + 30 = 198.
        assertEquals((int) (UnityPlayerActivity.getWindowWidth(activity) / 6.4) + 30, params.bottomMargin);

        int one = activity.getResources().getColor(R.color.native_bg_one);
        int two = activity.getResources().getColor(R.color.native_bg_two);
        // The border starts in native_bg_one and has switched to native_bg_two by 800 ms.
        assertEquals(one, shadowOf((GradientDrawable) nativeLayout.getBackground()).getStrokeColor());
        idle(800);
        assertEquals(two, shadowOf((GradientDrawable) nativeLayout.getBackground()).getStrokeColor());
        // showNativeAdCallback 0 is not sent at 800 ms but is sent by 1.5 s.
        assertFalse(Launch.sent().contains("showNativeAdCallback 0"));
        idle(700);
        assertTrue(Launch.sent().contains("showNativeAdCallback 0"));

        // Closing removes the native layout from the window and stops the blinking: 1.6 s later,
        // two 800 ms steps on, the background is still the same object.
        UnityWMAd.onCloseNative();
        assertNull(activity.findViewById(R.id.layout_native));
        Drawable last = nativeLayout.getBackground();
        idle(1_600);
        assertSame(last, nativeLayout.getBackground());
    }
}
