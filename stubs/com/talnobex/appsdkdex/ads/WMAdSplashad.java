package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.common.Ilistener.XAdSplashListener;

/**
 * Plain stand-in (see StandIn): a blue placeholder, exposed at once and dismissed 5 s later,
 * unless destroy() came first.
 */
public class WMAdSplashad {
    private boolean destroyed;

    public WMAdSplashad(Activity activity, ViewGroup container, String posId, View skipView, XAdSplashListener listener) {
        StandIn.serve(posId, container, Color.rgb(21, 101, 192), listener::onAdRequest, listener::onNoAd, () -> {
            listener.onExposure();
            StandIn.main().postDelayed(() -> {
                if (!destroyed) {
                    listener.onAdDismissed();
                }
            }, 5000);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
