package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.content.Context;

import com.talnobex.common.Ilistener.XAdRewardVideoListener;

import java.util.UUID;

/**
 * Plain stand-in (see StandIn): load() gets onAdLoad, or onNoAd for an empty position id; show()
 * plays a loaded video once through its events, with a reward code made here, and gives
 * onVideoError when nothing is loaded.
 */
public class WMAdRewardVideo {
    private final String posId;
    private final XAdRewardVideoListener listener;
    private boolean loaded;

    public WMAdRewardVideo(Activity activity, String posId, int orientation, XAdRewardVideoListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        StandIn.serve(posId, null, 0, listener::onAdRequest, listener::onNoAd, () -> {
            loaded = true;
            listener.onAdLoad();
        });
    }

    public void show(Context context) {
        StandIn.main().post(() -> {
            if (!loaded) {
                listener.onVideoError("no video loaded");
                return;
            }
            loaded = false;
            listener.onExposure();
            listener.onVideoComplete();
            listener.onRewarded(UUID.randomUUID().toString());
            listener.onAdClose();
        });
    }
}
