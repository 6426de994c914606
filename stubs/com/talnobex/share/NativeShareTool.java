package com.talnobex.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Part of a small working replacement of the maker's share library: the system's share sheet.
 */
public class NativeShareTool {
    private final Activity activity;

    private NativeShareTool(Activity activity) {
        this.activity = activity;
    }

    public static NativeShareTool getInstance(Activity activity) {
        return new NativeShareTool(activity);
    }

    public void shareMore(File file) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
