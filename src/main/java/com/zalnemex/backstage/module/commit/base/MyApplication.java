/*
 * Keeps the application Context in a static so code without a Context can reach it; getContext
 * returns null until onCreate has run.
 */
package com.zalnemex.backstage.module.commit.base;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
