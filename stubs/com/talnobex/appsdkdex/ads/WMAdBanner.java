package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.talnobex.common.Ilistener.XAdBannerListener;

/**
 * Plain stand-in (see StandIn): a green placeholder banner.
 */
public class WMAdBanner {
    public WMAdBanner(Activity activity, String posId, ViewGroup container, XAdBannerListener listener) {
        StandIn.serve(posId, container, Color.rgb(46, 125, 50), listener::onAdRequest, listener::onNoAd, () -> {
            listener.onAdReady();
            listener.onExposure();
        });
    }
}
