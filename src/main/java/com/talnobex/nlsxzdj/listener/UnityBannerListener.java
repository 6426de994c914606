/*
 * Callbacks that UnityWMRewardAdHelper invokes on ad exposure, close and error.
 */
package com.talnobex.nlsxzdj.listener;

public interface UnityBannerListener {
    void onAdSuccess();

    void onAdClose();

    void onAdError();

}
