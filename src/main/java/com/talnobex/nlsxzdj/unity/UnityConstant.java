package com.talnobex.nlsxzdj.unity;

import com.unity3d.player.UnityPlayer;

public class UnityConstant {
    public static final String YOUR_SPLASH_POSID = "nlsxzdj_splash";
    public static final String YOUR_BANNER_POSID = "nlsxzdj_banner";
    public static final String YOUR_NATIVE_POSID = "nlsxzdj_native";
    /**
     * The game's static and data server; runs and tests point it at this machine.
     */
    public static String BASE_URL = "https://static.example/";

    /**
     * Sends message to method of the game object gameObject in the game.
     */
    public static void callUnity(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
