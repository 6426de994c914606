package com.talnobex.common.Ilistener;

/**
 * Listener of the ad SDK's plain stand-in (see com.talnobex.appsdkdex.ads.StandIn).
 */
public interface XAdRewardVideoListener {
    void onAdRequest();

    void onAdLoad();

    void onExposure();

    void onClick();

    void onAdClose();

    void onVideoComplete();

    void onRewarded(String s);

    void onVideoError(String s);

    void onNoAd(String s);
}
