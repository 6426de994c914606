package com.talnobex.versionupgrade;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for the maker's update service: there is no update server here, so checkVersion
 * only logs the installed version.
 */
public class UpgradeVersionCheckOperator {
    private static final UpgradeVersionCheckOperator INSTANCE = new UpgradeVersionCheckOperator();

    public static UpgradeVersionCheckOperator getInstance() {
        return INSTANCE;
    }

    public void checkVersion(Activity activity) {
        try {
            Log.d("VersionUpgrade", "installed " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + ", no update server asked");
        } catch (Exception e) {
            Log.d("VersionUpgrade", e.toString());
        }
    }
}
