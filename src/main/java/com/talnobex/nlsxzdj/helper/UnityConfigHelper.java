/*
 * Downloads the game's config JSON from BASE_URL without blocking. When the response succeeds with
 * a non-empty body, it passes that body text to the game's UMeng_SDK_Tools object through
 * gameConfigCallback. The request runs on OkHttp's background threads, so the call into the game
 * also happens off the main thread. Build errors, network failures and non-success responses only
 * write a debug log, and the caller never learns of them.
 */
package com.talnobex.nlsxzdj.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.talnobex.nlsxzdj.unity.UnityConstant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands the game config to the game. A failure is only logged.
 */
public class UnityConfigHelper {
    public static void fetchGameConfig(Activity activity) {
        try {
            Request request = new Request.Builder()
                    .url(UnityConstant.BASE_URL + "game/xiangpirendazuozhan/config/data.json")
                    .build();
            // enqueue returns at once, and each fetch builds its own client.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("UnityConfig", "ff" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status is checked, so it is consumed whatever
                    // the outcome. A 500 with an empty body takes the else branch and logs "config
                    // 500", as StartUpReportTest expects.
                    String body = response.body().string();
                    if (response.isSuccessful() && !TextUtils.isEmpty(body)) {
                        UnityConstant.callUnity("UMeng_SDK_Tools", "gameConfigCallback", body);
                    } else {
                        Log.d("UnityConfig", "config " + response.code());
                    }
                }
            });
        } catch (Throwable e) {
            // Catches anything thrown while building or enqueuing the request, such as a malformed
            // BASE_URL, so it never reaches the caller.
            Log.d("UnityConfig", "fetchGameConfig----" + e.toString()); }
    }
}
