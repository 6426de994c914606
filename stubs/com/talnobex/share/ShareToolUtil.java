package com.talnobex.share;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Part of a small working replacement of the maker's share library: saves the picture to share.
 */
public class ShareToolUtil {
    /**
     * Writes bitmap as a JPEG named fileName in the app's external files folder, or its files
     * folder where there is none.
     */
    public static File saveSharePic(Activity activity, Bitmap bitmap, String fileName) {
        File dir = activity.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : activity.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
