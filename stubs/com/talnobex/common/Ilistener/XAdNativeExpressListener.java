package com.talnobex.common.Ilistener;

/**
 * Listener of the ad SDK's plain stand-in (see com.talnobex.appsdkdex.ads.StandIn).
 */
public interface XAdNativeExpressListener {
    void onExposure();

    void onClick();

    void onAdRequest();

    void onAdClose();

    void onAdReady();

    void onNoAd(String s);

    void onADIsVideo(boolean b);
}
