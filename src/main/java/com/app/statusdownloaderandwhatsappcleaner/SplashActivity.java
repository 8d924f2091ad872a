/*
 * Launch screen that shows its layout, may move the shared AppUtils folder paths to an alternative
 * root, and after splashDelay ms hands off to SplashNavigator.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.backsinfotech.statusdownloderpluscleaner.R;

import java.io.File;

public class SplashActivity extends Activity {

    /**
     * Delay in milliseconds before navigation.
     */
    private static int splashDelay=2100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        // Without read permission the folder check is skipped and the paths keep their defaults.
        if (AppUtils.checkReadStoragePermission(this)) {
            File file = new File(Environment.getExternalStorageDirectory(), AppUtils.statusFolderPath);
            // If the status folder is missing at its default location, all three static paths
            // (status, media and base) get AppUtils.whatsAppAndroidMediaPath as a prefix, so later
            // screens look under that root.
            if (!file.exists()) {
                AppUtils.statusFolderPath = AppUtils.whatsAppAndroidMediaPath + AppUtils.statusFolderPath;
                AppUtils.whatsAppMediaPath = AppUtils.whatsAppAndroidMediaPath + AppUtils.whatsAppMediaPath;
                AppUtils.whatsAppPath = AppUtils.whatsAppAndroidMediaPath + AppUtils.whatsAppPath;
            }
        }
        // Handler() binds to this main thread's looper, so the navigator runs on the UI thread
        // after the delay.
        new Handler().postDelayed(new SplashNavigator(this), splashDelay);
    }
}
