package com.talnobex.rubber.games;

/**
 * The reward video's exposure, close and error events, for the one that shows it.
 */
public interface RewardListener {
    void onAdSuccess();

    void onAdClose();

    void onAdError();
}
