package com.talnobex.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Small working replacement of the maker's permission library: check() tells whether every named
 * permission is granted.
 */
public class WMPermission {
    private final Context context;
    private String[] permissions = {};

    private WMPermission(Context context) {
        this.context = context;
    }

    public static WMPermission with(Context context) {
        return new WMPermission(context);
    }

    public WMPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public boolean check() {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
