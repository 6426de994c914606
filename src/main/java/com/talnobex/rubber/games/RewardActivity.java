package com.talnobex.rubber.games;

import android.app.Activity;
import android.os.Bundle;

import com.talnobex.nlsxzdj.helper.UnityWMRewardAdHelper;

/**
 * Shows the loaded reward video for the extra "type", and finishes once it closes or fails.
 */
public class RewardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityWMRewardAdHelper.onShow(getIntent().getStringExtra("type"), this, new RewardListener() {
            @Override
            public void onAdSuccess() {
            }

            @Override
            public void onAdClose() {
                finish();
            }

            @Override
            public void onAdError() {
                finish();
            }
        });
    }
}
