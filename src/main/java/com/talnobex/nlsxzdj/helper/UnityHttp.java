/*
 * Posts a single form field, key=value, to the report endpoint under BASE_URL in the background
 * and logs the HTTP status or the failure. Nothing is returned to the caller or sent to the game.
 * In StartUpReportTest the start-up report arrives as the body startUp=startUpValue.
 */
package com.talnobex.nlsxzdj.helper;

import android.content.Context;
import android.util.Log;

import com.talnobex.nlsxzdj.unity.UnityConstant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports to the data server. Failures are logged, never thrown.
 */
public class UnityHttp {
    public static void dataReporting(Context context, String key, String value) {
        try {
            Request request = new Request.Builder()
                    .url(UnityConstant.BASE_URL + "game/xiangpirendazuozhan/report")
                    .post(new FormBody.Builder().add(key, value).build())
                    .build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("UnityHttp", "dataReporting ff" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Log.d("UnityHttp", "dataReporting " + response.code());
                    // The body is never read, so the response is closed here to release its
                    // connection.
                    response.close();
                }
            });
        } catch (Throwable e) {
            Log.d("UnityHttp", "dataReporting----" + e.toString()); }
    }
}
