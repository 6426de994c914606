/*
 * Loads and shows a rewarded video ad and reports each ad event to Unity as a "code|type" string
 * sent to rewardVideoAdCallback. onReword creates a WMAdRewardVideo for a placement and starts
 * loading it; onShow later records the type and RewardListener and shows whichever ad was created
 * last. All state is static and shared by every call: the latest ad, the current type, the
 * RewardListener and a UnityBannerListener set through onNotificationBanner. Callbacks read type
 * when they fire, so an onAdLoad that arrives before any onShow sends "0|null".
 */
package com.talnobex.nlsxzdj.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnobex.appsdkdex.ads.WMAdRewardVideo;
import com.talnobex.common.Ilistener.XAdRewardVideoListener;
import com.talnobex.nlsxzdj.listener.UnityBannerListener;
import com.talnobex.nlsxzdj.unity.UnityConstant;
import com.talnobex.rubber.games.RewardActivity;
import com.talnobex.rubber.games.RewardListener;

public class UnityWMRewardAdHelper {
    /**
     * Written only by onShow and read by every callback when it fires, so events carry the type
     * from the latest onShow call.
     */
    private static String type;
    /**
     * Replaced on each onReword call, so onShow can only show the most recently created ad.
     */
    private static WMAdRewardVideo wmRewardVideoAd;
    private static RewardListener listener;
    /**
     * Shared by every ad created later; set by onNotificationBanner.
     */
    private static UnityBannerListener unityBannerListener;
    /**
     * needOpenReword decides what a finished load does: open RewardActivity, or only send code 0
     * to Unity. The posId is passed to the ad unchanged.
     */
    public static void onReword(final Activity activity, final String posId, final boolean needOpenReword){
        try {
            Log.d("UnityWMAd","posId: "+posId);
            // Codes sent to Unity by callback: 0 load (when not opening RewardActivity), 1
            // exposure, 2 click, 3 video complete, 4 video error or no ad, 5 close.
            wmRewardVideoAd = new WMAdRewardVideo(activity, posId, 2, new XAdRewardVideoListener() {
                @Override
                public void onAdRequest() {
                    Log.d("UnityWMAd","onAdRequest: ");
                }

                @Override
                public void onAdLoad() {
                    Log.d("UnityWMAd","onAdLoad: ");
                    // When true, no code 0 is sent; RewardActivity gets the current type in the
                    // "type" extra.
                    if(needOpenReword){
                        Intent i = new Intent(activity, RewardActivity.class);
                        i.putExtra("type",type);
                        activity.startActivity(i);
                    }else{
                        UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdCallback","0|"+type);
                    }
                }

                @Override
                public void onExposure() {
                    // On exposure both listeners hear of success before Unity receives code 1.
                    if (listener!= null){
                        listener.onAdSuccess();
                    }
                    if(unityBannerListener != null){
                        unityBannerListener.onAdSuccess();
                    }
                    Log.d("UnityWMAd","onExposure: ");
                    UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdCallback","1|"+type);
                }

                @Override
                public void onClick() {
                    Log.d("UnityWMAd","onClick: ");
                    UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdCallback","2|"+type);


                }

                @Override
                public void onAdClose() {
                    Log.d("UnityWMAd","onAdClose: ");
                    // On close Unity is told first, then both listeners.
                    UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdCallback","5|"+type);
                    if (listener!= null){
                        listener.onAdClose();
                    }
                    if(unityBannerListener != null){
                        unityBannerListener.onAdClose();
                    }

                }

                @Override
                public void onVideoComplete() {
                    Log.d("UnityWMAd","onVideoComplete: ");
                    UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdCallback","3|"+type);
                }

                @Override
                public void onRewarded(String s) {
                    // The reward string goes unchanged to two Unity methods; a null s becomes
                    // "null" through the concatenation.
                    UnityConstant.callUnity("UMeng_SDK_Tools", "rewardVideoAdVCode",""+s);
                    UnityConstant.callUnity("UMeng_SDK_Tools", "RedEnvelopeCallback",""+s);
                    Log.d("UnityWMAd","onRewarded: "+s);
                }

                @Override
                public void onVideoError(String s) {
                    // onVideoError and onNoAd behave the same: code 4 to Unity, then onAdError on
                    // both listeners.
                    Log.d("UnityWMAd","onNoAD: "+s);
                    UnityConstant.callUnity("UMeng_SDK_Tools",
                            "rewardVideoAdCallback","4|"+type);
                    if (listener!= null){
                        listener.onAdError();
                    }
                    if(unityBannerListener != null){
                        unityBannerListener.onAdError();
                    }
                }

                @Override
                public void onNoAd(String s) {
                    Log.d("UnityWMAd","onNoAD: "+s);
                    UnityConstant.callUnity("UMeng_SDK_Tools",
                            "rewardVideoAdCallback","4|"+type);
                    if (listener!= null){
                        listener.onAdError();
                    }
                    if(unityBannerListener != null){
                        unityBannerListener.onAdError();
                    }
                }
            });
            if (wmRewardVideoAd!=null){
                wmRewardVideoAd.load();
            }
        }catch (Throwable e){
            // Any Throwable from building or loading the ad is only logged, and the caller gets no
            // callback.
            Log.d("UnityWMAd","e-ddd--: "+e.toString()); }
    }

    /**
     * type is overwritten even when no ad exists, but the listener is replaced only if an ad is
     * present; with no ad nothing is shown and no callback follows.
     */
    public static void onShow(String type, Context context, RewardListener callback){
        try {
            Log.d("UnityWMAd","onShow---: ");
            UnityWMRewardAdHelper.type = type;
            if (wmRewardVideoAd!=null){
                listener = callback;
                wmRewardVideoAd.show(context);
            }
        }catch (Throwable e){
            Log.d("UnityWMAd","e---: "+e.toString()); }

    }


    /**
     * Although this is an instance method, it writes the static field, so the callback applies to
     * events from every ad.
     */
    public void onNotificationBanner(UnityBannerListener callback){
        try {
            Log.d("UnityWMAd","onNotificationBanner---: ");
            unityBannerListener = callback ;
        }catch (Throwable e){
            Log.d("UnityWMAd","e---: "+e.toString()); }
    }

}
