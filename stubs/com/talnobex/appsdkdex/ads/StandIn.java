package com.talnobex.appsdkdex.ads;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Plain stand-in for the ad SDK, which is not rebuilt here. Each ad answers on the main looper
 * after the call returns, as an SDK does: onAdRequest first; an empty position id gets onNoAd;
 * else a placeholder ad, a solid colour with the word AD, goes into the container given.
 */
final class StandIn {
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static void serve(String posId, ViewGroup container, int color, Runnable onAdRequest, Consumer<String> onNoAd, Runnable onShown) {
        main().post(() -> {
            onAdRequest.run();
            if (TextUtils.isEmpty(posId)) {
                onNoAd.accept("no ad for an empty position id");
                return;
            }
            if (container != null) {
                TextView ad = new TextView(container.getContext());
                ad.setText("AD");
                ad.setTextSize(24);
                ad.setTextColor(Color.WHITE);
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(color);
                container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            onShown.run();
        });
    }
}
