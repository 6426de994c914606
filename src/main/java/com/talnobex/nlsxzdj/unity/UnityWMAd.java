/*
 * Static entry points the game calls into Java. onShowNative and onCloseNative forward to the
 * registered native listener, and onShare forwards the share text to the share listener. onInit
 * stores a flag in preferences. Listeners are set through instance methods but kept in static
 * fields, so a registration from any instance replaces the previous listener for every caller.
 * Each entry point logs and swallows any Throwable, and does nothing beyond logging while no
 * listener is registered.
 */
package com.talnobex.nlsxzdj.unity;

import android.Manifest;
import android.util.Log;

import com.talnobex.nlsxzdj.helper.SharedPreferencesHelper;
import com.talnobex.nlsxzdj.listener.UnityNativeListener;
import com.talnobex.nlsxzdj.listener.UnityShareListener;

/**
 * The game's calls into Java. The listeners are static, so the last one registered gets the calls.
 */
public class UnityWMAd {
    /**
     * 广告所需权限
     */
    public static final String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Null until onNotificationNative is called; native show and close calls made before then are
     * dropped.
     */
    private static UnityNativeListener unityNativeListener;
    private static UnityShareListener unityShareListener;

    public void onNotificationNative(UnityNativeListener callback) {
        unityNativeListener = callback;
    }

    public void onNotificationShare(UnityShareListener callback) {
        unityShareListener = callback;
    }

    public static void onShowNative() {
        try {
            Log.d("UnityWMAd", "onShowNative---: ");
            if (unityNativeListener != null) {
                unityNativeListener.onAdNative();
            }
        } catch (Throwable e) {
            Log.d("UnityWMAd", "e---: " + e.toString()); }
    }

    public static void onCloseNative() {
        try {
            Log.d("UnityWMAd", "onCloseNative---: ");
            if (unityNativeListener != null) {
                unityNativeListener.onAdNativeClose();
            }
        } catch (Throwable e) {
            Log.d("UnityWMAd", "e---: " + e.toString()); }
    }

    public static void onShare(String shareData) {
        try {
            Log.d("UnityWMAd", "onShare---: " + shareData);
            if (unityShareListener != null) {
                unityShareListener.onAdShare(shareData);
            }
        } catch (Throwable e) {
            Log.d("UnityWMAd", "e---: " + e.toString()); }
    }

    /**
     * The game calls this once the player has agreed and the game is set up; from the next launch
     * on, start-up is reported.
     */
    public static void onInit() {
        try {
            // Stores INIT_KEY=true in the app-wide preferences through App.getInstance(), which is
            // set only once App.onCreate has run. StartUpReportTest shows the startUp report
            // posted only on launches after this call.
            SharedPreferencesHelper.getInstance(App.getInstance()).putPreferencesBoolean("INIT_KEY", true);
        } catch (Throwable e) {
            Log.d("UnityWMAd", "e---: " + e.toString()); }
    }
}
