package com.talnobex.nlsxzdj.unity;

import android.app.Application;

/**
 * The application; getInstance() returns the running one.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
