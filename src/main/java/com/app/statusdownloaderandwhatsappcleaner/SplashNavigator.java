/*
 * Runnable that moves from the splash screen to the button screen, finishing the splash so that
 * back does not return to it.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ButtonActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
