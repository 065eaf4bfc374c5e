package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the one instance so that code without a Context can reach it.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, so getInstance and getContext return null before then.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
