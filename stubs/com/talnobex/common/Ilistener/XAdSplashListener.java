package com.talnobex.common.Ilistener;

/**
 * Listener of the ad SDK's plain stand-in (see com.talnobex.appsdkdex.ads.StandIn).
 */
public interface XAdSplashListener {
    void onExposure();

    void onClick();

    void onAdRequest();

    void onAdDismissed();

    void onNoAd(String s);

    void onAdZoomOut();

    void onAdZoomOutClick();

    void onAdZoomOutDismissed();
}
