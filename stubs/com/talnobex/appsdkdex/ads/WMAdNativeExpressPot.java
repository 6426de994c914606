package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.common.Ilistener.XAdNativeExpressListener;

/**
 * Plain stand-in (see StandIn): a purple placeholder native ad, not a video.
 */
public class WMAdNativeExpressPot {
    public WMAdNativeExpressPot(Activity activity, String posId, ViewGroup container, View closeView, XAdNativeExpressListener listener) {
        StandIn.serve(posId, container, Color.rgb(106, 27, 154), listener::onAdRequest, listener::onNoAd, () -> {
            listener.onADIsVideo(false);
            listener.onAdReady();
            listener.onExposure();
        });
    }
}
