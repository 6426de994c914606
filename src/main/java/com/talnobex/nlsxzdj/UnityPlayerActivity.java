/*
 * Hosts a UnityPlayer as the activity's content view, forwards lifecycle, focus, configuration,
 * memory and input events to it, and layers ad views on top of it. On creation it shows a
 * full-screen cover dialog, requests a splash ad into a view added to the player, schedules a
 * delayed start-up report and version check, and sizes a bottom banner container before loading a
 * banner into it. Listeners registered with UnityWMRewardAdHelper and UnityWMAd let other code ask
 * for a banner reload, a native ad, removal of the native ad or a share. Foreground and background
 * timestamps decide when the splash is requested again, and the splash, banner and native requests
 * each first check the permissions in UnityWMAd.permission.
 */
package com.talnobex.nlsxzdj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;
import com.talnobex.appsdkdex.ads.WMAdBanner;
import com.talnobex.appsdkdex.ads.WMAdNativeExpressPot;
import com.talnobex.appsdkdex.ads.WMAdSplashad;
import com.talnobex.common.Ilistener.XAdBannerListener;
import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import com.talnobex.common.Ilistener.XAdSplashListener;
import com.talnobex.nlsxzdj.helper.SharedPreferencesHelper;
import com.talnobex.nlsxzdj.helper.UnityConfigHelper;
import com.talnobex.nlsxzdj.helper.UnityHttp;
import com.talnobex.nlsxzdj.helper.UnityWMRewardAdHelper;
import com.talnobex.nlsxzdj.helper.UnityWMShareHelper;
import com.talnobex.nlsxzdj.listener.UnityBannerListener;
import com.talnobex.nlsxzdj.listener.UnityNativeListener;
import com.talnobex.nlsxzdj.listener.UnityShareListener;
import com.talnobex.nlsxzdj.unity.App;
import com.talnobex.nlsxzdj.unity.UnityConstant;
import com.talnobex.nlsxzdj.unity.UnityWMAd;
import com.talnobex.permission.WMPermission;
import com.talnobex.rubber.games.AppFrontBackHelper;
import com.talnobex.rubber.games.RewardsDialog;
import com.talnobex.rubber.games.WMtesViewGroup;
import com.talnobex.rubber.games.WMtesViewReletive;
import com.talnobex.versionupgrade.UpgradeVersionCheckOperator;

public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;
    /**
     * Current splash ad; it is destroyed before a new one is requested on return from background,
     * and by the 7 second cover timer.
     */
    private WMAdSplashad wmSplashad;
    /**
     * 是否在前台
     */
    private boolean isForeground = false;
    /**
     * 广告容器
     */
    private RewardsDialog coverDialog;
    /**
     * Set on the first pass through onCreate so the start-up block there runs once for this
     * instance.
     */
    private boolean isFirst;
    /**
     * 进入后台时间
     */
    private long backTime;
    /**
     * 回到前台时间
     */
    private long frontTime;

    /**
     * Full-screen container for the splash ad, added to mUnityPlayer by initSplash and removed on
     * splash click, dismissal or no-ad, or by updateSplash before a new one is built.
     */
    private WMtesViewReletive wMtesViewReletive;
    private UpgradeVersionCheckOperator upgradeVersionCheckOperator;
    /**
     * Set by the first updateBanner call that passes the permission check; every later call
     * returns early, so one banner load is scheduled per instance.
     */
    private boolean isUpdateBanner;
    /**
     * Bottom-aligned banner container found by setBannerViewSize; it must be set before the
     * delayed banner request reads it.
     */
    private RelativeLayout layoutBanner;
    /**
     * Set by the reward helper's success callback and checked on its close callback to decide
     * whether to call updateBanner.
     */
    private boolean isLoadVideoSuccess;
    private WMAdNativeExpressPot nativeExpressPot;
    /**
     * Together with shareMsgType, records a share request so onRequestPermissionsResult can repeat
     * it once with the same message type.
     */
    private boolean isOpenShare;
    private String shareMsgType;


    // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
    // UnityPlayerActivity calls this from 'onCreate'

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
    // Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the "unity" intent extra through the override hook and writes the result back into
        // the intent before the UnityPlayer is created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        if(!isFirst){
            isFirst= true;
            try {
                // After 8000 ms, sends the start-up report only when the "INIT_KEY" preference is
                // true, then runs the version check if an operator instance is available.
                new Handler().postDelayed(() ->{
                    if (SharedPreferencesHelper.getInstance(this).getPreferencesBoolean("INIT_KEY", false)) {
                        UnityHttp.dataReporting(UnityPlayerActivity.this, "startUp", "startUpValue");
                    }
                    upgradeVersionCheckOperator = UpgradeVersionCheckOperator.getInstance();//检查更新
                    if (upgradeVersionCheckOperator != null) {
                        upgradeVersionCheckOperator.checkVersion(this);
                    }
                }, 8000);
            }catch (Throwable throwable){}
            UnityConfigHelper.fetchGameConfig(UnityPlayerActivity.this);
            // Builds the cover: a full-size layout with the main_color background and the unity_bg
            // image, wrapped in WMtesViewGroup and shown in a dialog that back press and outside
            // touches cannot close.
            WMtesViewGroup wMtesViewGroup= new WMtesViewGroup(this);
            RelativeLayout coverLayout= new RelativeLayout(this);
            coverLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            coverLayout.setBackgroundColor(getResources().getColor(R.color.main_color));
            ImageView imageView= new ImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.unity_bg);
            coverLayout.addView(imageView);
            wMtesViewGroup.addView(coverLayout);
            coverDialog = new RewardsDialog(this, R.style.wm_rew,wMtesViewGroup);
            coverDialog.setCancelable(false);
            coverDialog.setCanceledOnTouchOutside(false);
            if (coverDialog != null) {
                coverDialog.show();
            }
            mUnityPlayer.windowFocusChanged(true);
            // Fallback that destroys the splash ad and dismisses the cover after 7000 ms, whether
            // or not the ad was shown; onExposure may already have dismissed it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wmSplashad != null) {
                        wmSplashad.destroy();
                    }
                    coverDialog.dismiss();

                }
            }, 7000);
            Log.d("UnitySpalsh", "请求广告");
            // Requests the first splash ad; if permissions are missing nothing is requested and
            // the cover stays until the 7 second timer.
            updateSplash();
        }


        AppFrontBackHelper helper = new AppFrontBackHelper();
        // The listener is registered on the application object, so it reports the whole app moving
        // between foreground and background.
        helper.register(App.getInstance(), new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                //应用切到前台处理
                try{
                    // isForeground starts false and is cleared by onBack, so only the first
                    // onFront after start-up or after a background switch is acted on.
                    if (!isForeground) {
                        frontTime = System.currentTimeMillis();
                        // backTime stays 0 until the first onBack, so the start-up onFront never
                        // reloads the splash.
                        if (backTime > 0) {
                            // Integer division counts whole seconds: back at 100000 ms and front
                            // at 131500 ms gives 31, which reloads the splash; front at 130999 ms
                            // gives 30 and does not.
                            if ((frontTime - backTime) / 1000 > 30) {
                                Log.d("UnitySpalsh", "应用切到前台处理");
                                if(wmSplashad!=null){
                                    wmSplashad.destroy();
                                }
                                updateSplash();
                            }
                        }
                        isForeground = true;
                    }
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }

            }

            @Override
            public void onBack() {
                //应用切到后台处理
                try{
                    Log.d("UnitySpalsh", "应用切到后台处理");
                    // Stored for the next onFront, which measures time spent in the background
                    // from this value.
                    backTime = System.currentTimeMillis();
                    isForeground = false;
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }

            }
        });

        // The banner container must be attached and sized before updateBanner hands layoutBanner
        // to the banner ad.
        setBannerViewSize();
        // Schedules one banner load 15 seconds from now once permissions are granted.
        updateBanner();

        // The success callback arms a banner reload that the close callback then performs.
        new UnityWMRewardAdHelper().onNotificationBanner(new UnityBannerListener() {
            @Override
            public void onAdSuccess() {
                isLoadVideoSuccess= true;
            }

            @Override
            public void onAdClose() {
                if(isLoadVideoSuccess){
                    updateBanner();
                }
            }
            @Override
            public void onAdError() {

            }

        });

        // Native ad requests add a new bordered native view; close requests remove it and stop its
        // blinking border.
        new UnityWMAd().onNotificationNative(new UnityNativeListener() {
            @Override
            public void onAdNative() {
                updateNative();
            }

            @Override
            public void onAdNativeClose() {
                // Removes the newest native view and stops every blink runnable; otherwise one
                // would keep restyling a detached layout every 800 ms.
                UnityPlayerActivity.this.runOnUiThread(() ->{
                    try{
                        // Removes only the view held in viewNative, the one inflated by the latest
                        // updateNative call.
                        mUnityPlayer.removeView(viewNative);
                        if(handlerNative != null){
                            handlerNative.removeCallbacksAndMessages(null);
                        }
                    }catch (Throwable throwable){}
                });
            }
        });

        // Stores the message type and sets the flag before sharing, so a following permission
        // result repeats the share once.
        new UnityWMAd().onNotificationShare(new UnityShareListener() {
            @Override
            public void onAdShare(String msgType) {
                shareMsgType= msgType;
                isOpenShare= true;
                shareInternal(msgType);
            }
        });
    }

    private void setBannerViewSize() {
        // Inflated with no parent and then added to the player; the inner layout gets its bottom
        // alignment and size from the params set below.
        View bannerView = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.unity_banner_layout, null);
        mUnityPlayer.addView(bannerView);
        layoutBanner = bannerView.findViewById(R.id.layout_banner);
        // Height is a sixth of the display width, e.g. 1080 px wide gives a 180 px banner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getWindowWidth(getApplicationContext()) / 6);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBanner.setLayoutParams(params);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the most recent intent as the activity's intent.
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // Stops the border blink runnable before the player is torn down so it does not run
        // against a destroyed activity.
        handlerNative.removeCallbacksAndMessages(null);
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        try {
            // Failures from the player here are printed and not rethrown, so the activity
            // lifecycle continues.
            mUnityPlayer.pause();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        try {
            mUnityPlayer.resume();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // Failures from the player are swallowed so focus handling cannot throw out of the
            // callback.
            mUnityPlayer.windowFocusChanged(hasFocus);
        }catch (Throwable throwable){}
    }

    // Start Unity
    @Override protected void onStart() { super.onStart(); mUnityPlayer.start(); }

    // Stop Unity
    @Override protected void onStop() { super.onStop(); mUnityPlayer.stop(); }

    // Low Memory Unity
    @Override public void onLowMemory() { super.onLowMemory(); mUnityPlayer.lowMemory(); }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level) { super.onTrimMemory(level); if (level == TRIM_MEMORY_RUNNING_CRITICAL) { mUnityPlayer.lowMemory(); } }

    // Pass configuration changes to the Unity player
    @Override public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); mUnityPlayer.configurationChanged(newConfig); }

    // Pass multiple key events straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE goes straight to the player; other key events take the normal path,
        // which reaches the onKeyDown and onKeyUp overrides below that inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    /**
     * Each input override returns whatever the player reports as handled.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }




    /**
     * Any failure from the share helper is swallowed, so a share request never throws back into
     * the listener.
     */
    private void shareInternal(String msgType) {
        try{
            UnityWMShareHelper.onShare(UnityPlayerActivity.this,msgType);
        }catch (Throwable throwable){}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after any permission result, whatever the request code; the flag is cleared first
        // so a later result does not share again.
        if(isOpenShare){
            isOpenShare= false;
            UnityWMShareHelper.onShare(UnityPlayerActivity.this,shareMsgType);
        }
    }

    /**
     * Removing the previous container first keeps only the newest splash view on the player.
     */
    private void updateSplash() {
        try{
            if(wMtesViewReletive != null){
                mUnityPlayer.removeView(wMtesViewReletive);
            }
            initSplash();
        }catch (Throwable throwable){


        }
    }
    private void initSplash() {
        // Without the permissions no container is added and no splash is requested.
        if (WMPermission.with(UnityPlayerActivity.this).permissions(UnityWMAd.permission).check()) {
            try{
                Log.d("UnitySpalsh","initSplash ");
                wMtesViewReletive= new WMtesViewReletive(this);
                wMtesViewReletive.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                mUnityPlayer.addView(wMtesViewReletive);
                // The splash ad renders into wMtesViewReletive using the splash position id.
                wmSplashad = new WMAdSplashad(this, wMtesViewReletive, UnityConstant.YOUR_SPLASH_POSID, null, new XAdSplashListener() {
                    /**
                     * 曝光回调
                     */
                    @Override
                    public void onExposure() {
                        Log.d("UnitySpalsh", "onExposure");
                        // The first exposure hides the cover early instead of waiting for the 7
                        // second timer.
                        coverDialog.dismiss();
                    }

                    /**
                     * 点击回调
                     */
                    @Override
                    public void onClick() {
                        if(wMtesViewReletive != null){
                            Log.d("UnitySpalsh", "onClick");
                            // A click removes the splash container right away; dismissal and no-ad
                            // below do the same.
                            mUnityPlayer.removeView(wMtesViewReletive);
                        }
                    }

                    /**
                     * 请求回调
                     */
                    @Override
                    public void onAdRequest() {
                        Log.d("UnitySpalsh", "onAdRequest");
                    }

                    /**
                     * 消失回调
                     */
                    @Override
                    public void onAdDismissed() {
                        if(wMtesViewReletive != null){
                            Log.d("UnitySpalsh", "onAdDismissed");
                            mUnityPlayer.removeView(wMtesViewReletive);
                        }
                    }

                    /**
                     * 当前无广告
                     *
                     * @param s 错误信息
                     */
                    @Override
                    public void onNoAd(String s) {
                        if(wMtesViewReletive != null){
                            Log.d("UnitySpalsh", "onNoAd");
                            mUnityPlayer.removeView(wMtesViewReletive);
                        }
                    }

                    @Override
                    public void onAdZoomOut() {

                    }

                    @Override
                    public void onAdZoomOutClick() {

                    }

                    @Override
                    public void onAdZoomOutDismissed() {

                    }
                });
            }catch (Throwable throwable){
            }
        }

    }

    private void updateBanner(){
            try{
                Log.d("UnityBanner", "upadateBacheckHasPermissions");
                // The permission check comes before the flag, so a call without permissions leaves
                // isUpdateBanner false and a later call can still schedule the load.
                if (WMPermission.with(UnityPlayerActivity.this).permissions(UnityWMAd.permission).check()) {
                    if(isUpdateBanner){
                        return;
                    }
                    isUpdateBanner= true;
                    // The banner request waits 15000 ms after the flag is set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("UnityBanner", "upadateBanner ");
                            // The banner fills layoutBanner, which setBannerViewSize has already
                            // attached and sized.
                            new WMAdBanner(UnityPlayerActivity.this, UnityConstant.YOUR_BANNER_POSID, layoutBanner, new XAdBannerListener() {

                                @Override
                                public void onExposure() {
                                    Log.d("UnityBanner", "onExposure: ");
                                }

                                /**
                                 * 点击回调
                                 */
                                @Override
                                public void onClick() {
                                }

                                /**
                                 * 请求回调
                                 */
                                @Override
                                public void onAdRequest() {
                                    Log.d("UnityBanner", "onAdRequest: ");
                                }

                                /**
                                 * 关闭回调
                                 */
                                @Override
                                public void onAdClose() {
                                }

                                /**
                                 * 准备好的回调
                                 */
                                @Override
                                public void onAdReady() {

                                }

                                /**
                                 * 当前无广告
                                 *
                                 * @param s 错误信息
                                 */
                                @Override
                                public void onNoAd(String s) {
                                    Log.d("UnityBanner", "onNoAd: "+s);
                                }
                            });
                        }
                    }, 15000);

                }
            }catch (Throwable throwable){
            }
    }

    /**
     * Alternates between 0 and 1 to pick the border color from the two-entry colors array.
     */
    private int nativeColorIndex;
    /**
     * Created when the activity is constructed, so its posts run on the main thread; onDestroy and
     * onAdNativeClose clear all its callbacks.
     */
    Handler handlerNative = new Handler();
    /**
     * The border blink task of the latest native view; it reposts itself through handlerNative.
     */
    Runnable runnableNative;
    /**
     * Each updateNative call replaces this with a newly inflated view.
     */
    View viewNative;
    private void updateNative(){
        if (WMPermission.with(UnityPlayerActivity.this).permissions(UnityWMAd.permission).check()) {
            try{
                // The view is built and attached on the UI thread regardless of which thread
                // called the listener.
                UnityPlayerActivity.this.runOnUiThread(() -> {
                    viewNative = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.unity_native_layout, null);
                    RelativeLayout nativeLayout = viewNative.findViewById(R.id.layout_native);
                    // Height is 9/16 of the display width plus 90 px, e.g. 1080 px wide gives 9720
                    // / 16 = 607, so 697 px.
                    RelativeLayout.LayoutParams nativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getWindowWidth(getApplicationContext()) * 9 / 16 + 90);
                    mUnityPlayer.addView(viewNative);
                    // Kept invisible until onAdReady, so an empty bordered box is not shown while
                    // the ad loads.
                    viewNative.setVisibility(View.INVISIBLE);
                    nativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The bottom margin lifts the view above the banner area: 1080 / 6.4 = 168.75,
                    // cast to 168, plus 30 gives 198 px, with 20 px on each side.
                    nativeParams.setMargins(20, 0, 20, (int) (getWindowWidth(getApplicationContext()) / 6.4) + 30);
                    nativeLayout.setPadding(10, 10, 10, 10);
                    nativeLayout.setLayoutParams(nativeParams);
                    Log.d("upadateNative", "updateNative:EEE ");
                    int[] colors = new int[]{UnityPlayerActivity.this.getResources().getColor(R.color.native_bg_one), UnityPlayerActivity.this.getResources().getColor(R.color.native_bg_two)};
                    // Draws a white rounded rectangle with an 8 px stroke in the current color,
                    // reposts itself 800 ms later, then flips the index, so the border alternates
                    // colors every 800 ms until the handler's callbacks are removed.
                    runnableNative = () -> {
                        //实例化一个GradientDrawable
                        GradientDrawable drawable = new GradientDrawable();
                        //设置矩形的圆角半径
                        drawable.setCornerRadius(10);
                        //设置描边颜色
                        drawable.setStroke(8, colors[nativeColorIndex]);
                        //设置矩形的填充色
                        drawable.setColor(Color.WHITE);
                        //为控件设置背景色
                        nativeLayout.setBackgroundDrawable(drawable);

                        handlerNative.postDelayed(runnableNative, 800);
                        if (nativeColorIndex == 0) {
                            nativeColorIndex = 1;
                        } else {
                            nativeColorIndex = 0;
                        }
                    };
                    Log.d("upadateNative", "updateNative:CCCCCCC ");
                    nativeExpressPot = new WMAdNativeExpressPot(UnityPlayerActivity.this, UnityConstant.YOUR_NATIVE_POSID, nativeLayout, null, new XAdNativeExpressListener() {
                        /**
                         * 曝光回调
                         */
                        @Override
                        public void onExposure() {
                            Log.d("upadateNative", "onADExposure: ");
                            // Exposure starts the blink loop immediately; each exposure posts one
                            // more chain of the runnable.
                            handlerNative.postDelayed(runnableNative, 0);
                        }

                        /**
                         * 点击回调
                         */
                        @Override
                        public void onClick() {
                            Log.d("upadateNative", "onClick: ");
                        }

                        /**
                         * 请求回调
                         */
                        @Override
                        public void onAdRequest() {
                            Log.d("upadateNative", "onAdRequest: ");
                        }

                        /**
                         * 关闭回调
                         */
                        @Override
                        public void onAdClose() {
                            Log.d("upadateNative", "onAdClose: ");
                        }
                        /**
                         * 准备好的回调
                         */
                        @Override
                        public void onAdReady() {
                            // Shows the native view, then 1500 ms later tells Unity the native ad
                            // callback finished with "0".
                            viewNative.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(() ->{
                                Log.d("upadateNative", "onAdReady: ");
                                UnityConstant.callUnity("UMeng_SDK_Tools", "showNativeAdCallback","0");
                            }, 1500);
                        }

                        /**
                         * 当前无广告
                         *
                         * @param s 错误信息
                         */
                        @Override
                        public void onNoAd(String s) {
                            Log.d("upadateNative", "onNoAD: "+s);
                            // With no ad, Unity gets the same callback at once and the view stays
                            // invisible.
                            UnityConstant.callUnity("UMeng_SDK_Tools", "showNativeAdCallback","0");
                        }

                        @Override
                        public void onADIsVideo(boolean b) {

                        }
                    });
                });
            }catch (Throwable throwable){
                Log.d("upadateNative", "onAdReady: DDD"+throwable.toString());
            }
        }

    }

    /**
     * Returns the display width in pixels from the context's resources; banner and native sizes
     * are derived from it.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
