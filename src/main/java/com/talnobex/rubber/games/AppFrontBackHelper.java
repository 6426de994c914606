/*
 * Counts activities that are started but not yet stopped across the whole application to tell when
 * the app moves to the foreground and the background. onFront fires on the start that lifts the
 * count from 0 to 1, and onBack fires on the stop that brings it back to 0. The other lifecycle
 * callbacks do nothing. The count lives in the helper instance and is shared by every callback
 * registered through it.
 */
package com.talnobex.rubber.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (the first started activity) and goes to the back (the
 * last one stopped).
 */
public class AppFrontBackHelper {
    private int activityStartCount;

    public void register(Application application, final OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value. When switching from activity A to B,
                // B starts before A stops, so the count goes 1, 2, 1 and neither event fires.
                if (activityStartCount++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement compares the new value, so only the last stop, going from 1 to
                // 0, reports the background.
                if (--activityStartCount == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
