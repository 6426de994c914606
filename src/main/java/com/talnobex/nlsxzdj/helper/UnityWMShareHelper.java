/*
 * Fetches a share configuration JSON, picks an image URL for today's date, downloads that image
 * with Glide, saves it to a file and opens the native share sheet. onShare resets shareSuccess and
 * calls getShareDetail, whose asynchronous OkHttp callback always ends in onFetchShare. A parsed
 * ShareBean is passed on success; on failure Unity first gets "0|msg" on shareCallback and null is
 * passed. onFetchShare moves to the main thread for Glide and, three seconds later, sends "1|msg"
 * only if the fetch succeeded. The static state is shared by overlapping shares.
 */
package com.talnobex.nlsxzdj.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.talnobex.nlsxzdj.unity.UnityConstant;
import com.talnobex.share.NativeShareTool;
import com.talnobex.share.ShareBean;
import com.talnobex.share.ShareImageUrlsBean;
import com.talnobex.share.ShareToolUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UnityWMShareHelper {
    /**
     * Fetched again on every onFetchShare call from the given activity.
     */
    private static NativeShareTool nativeShareTool;
    private static File mFile;
    /**
     * Kept across calls: an empty response body leaves the previously parsed bean in place, and
     * that bean is passed on.
     */
    private static ShareBean shareBean;
    /**
     * 0 is set per onShare and 1 only after a successful response reaches onFetchShare; the
     * delayed runnable reads it three seconds later.
     */
    private static int shareSuccess;

    public static void onShare(Activity activity, final String shareMsg){
        Log.d("UnityWMAdShare","onShare---: ");
        try {
            shareSuccess = 0 ;
            getShareDetail(activity,shareMsg);
        }catch (Throwable e){
            Log.d("UnityWMAdShare","e-"+e.toString()); }

    }

    private static void getShareDetail(final Activity activity,final String shareMsg){
        try {
            // Only the read timeout is set here (5 seconds); the rest stays at OkHttp defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(UnityConstant.BASE_URL + "game/xiangpirendazuozhan/share/data.json")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp thread; the share still proceeds with the default picture
                    // via a null bean.
                    Log.d("onResponse", "ff"+e.toString());
                    UnityConstant.callUnity("UMeng_SDK_Tools",
                            "shareCallback","0|"+shareMsg);
                    onFetchShare(activity,null,shareMsg);

                }

                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx response closes the body and falls back to the default picture,
                    // like a network failure.
                    if (response.isSuccessful()) {
                        try {
                            String jsonData = response.body().string();
                            if(!TextUtils.isEmpty(jsonData)){
                                shareBean = new Gson().fromJson(jsonData, ShareBean.class);
                            }
                            // Set even when the body was empty, so the delayed success report
                            // still fires.
                            shareSuccess = 1;
                            onFetchShare(activity, shareBean, shareMsg);
                        }catch (Throwable e){
                            // A parse error leaves shareSuccess at 0, so Unity gets only the "0|"
                            // report.
                            UnityConstant.callUnity("UMeng_SDK_Tools",
                                    "shareCallback","0|"+shareMsg);
                            onFetchShare(activity,null,shareMsg);
                            Log.d("UnityWMAdShare","onResponse-"+e.toString()); }
                    } else {
                        response.close();
                        UnityConstant.callUnity("UMeng_SDK_Tools",
                                "shareCallback","0|"+shareMsg);
                        onFetchShare(activity,null,shareMsg);
                    }
                }
            });
        }catch (Throwable e){
            Log.d("UnityWMAdShare","onResponsess----"+e.toString()); }
    }


    /**
     * Picks the URL in this order: the first list entry whose date equals today's "yyyy-MM-dd"
     * string; otherwise, when the list is null or empty, the bean's single non-empty imageUrl;
     * else BASE_URL + "game/shenxian.jpg".
     */
    public static void onFetchShare(final Activity activity, ShareBean shareBean, final String shareMsg){

        try {
            nativeShareTool = NativeShareTool.getInstance(activity);
            String shareUrl = UnityConstant.BASE_URL + "game/shenxian.jpg";
            if(shareBean!=null){
                List<ShareImageUrlsBean> shareImageUrls = shareBean.getImages();
                // A non-empty list with no entry dated today keeps the default; the bean's single
                // imageUrl is then ignored.
                if(shareImageUrls!=null && shareImageUrls.size()>0){
                    String date = getCurDate();
                    for (int i = 0; i < shareImageUrls.size(); i++) {
                        String dateS = shareImageUrls.get(i).getDate();
                        Log.d("UnityWMAdShare","onFetchShare---date-"+date+"--"+dateS);
                        if(date.equals(dateS)){
                            shareUrl = shareImageUrls.get(i).getImageUrl();
                            Log.d("UnityWMAdShare","onFetchShare--shareUrl--"+shareUrl);
                            break;
                        }
                    }
                }else{
                    if(!TextUtils.isEmpty(shareBean.getImageUrl())){
                        shareUrl = shareBean.getImageUrl();
                        Log.d("UnityWMAdShare","onFetchShare--shareUrlAA--"+shareUrl);
                    }
                }
            }
            Log.d("UnityWMAdShare","onFetchShare----"+shareUrl);
            final String finalShareUrl = shareUrl;
            // Glide.with and the Handler created inside need the main looper, and OkHttp callbacks
            // arrive on a background thread.
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                          try {
                           // Glide's memory cache is cleared before the new load, and clearMemory
                           // must run on the main thread.
                           Glide.get(activity).clearMemory();
                            // Throws if the user has left the activity meanwhile; nothing is shared then.
                            Glide.with(activity).load(finalShareUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Always the same file name, so each share overwrites the
                                    // previous picture.
                                    mFile = ShareToolUtil.saveSharePic(activity, resource, "share_rubber_pic.jpg");
                                    nativeShareTool.shareMore(mFile);

                                }
                            });
                          }catch (Throwable e){
                              Log.d("UnityWMAdShare","load----"+e.toString()); }
                            // The delay is not tied to the image load or to the share sheet; after
                            // 3000 ms it reports success based only on the fetch result.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if(shareSuccess == 1){
                                        UnityConstant.callUnity("UMeng_SDK_Tools", "shareCallback","1|"+shareMsg);
                                    }
                                }
                            }, 3000);

                        }
                    });
        }catch (Throwable e){
            Log.d("UnityWMAdShare","Throwable----"+e.toString()); }

    }

    /**
     * Uses the default locale and time zone; the "yyyy-MM-dd" form must match the date strings of
     * the image entries.
     */
    public  static String getCurDate(){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }


}
