/*
 * Application class that enables MultiDex, installing it as soon as the base context is attached
 * and before onCreate runs.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class appClass extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
