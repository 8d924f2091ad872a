/*
 * Lets a finish request raised through the FinishCallback interface close the how-to-use activity
 * this callback was built with.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class HowUserFinishCallback implements FinishCallback {
    final HowUserAppActivity activity;

    HowUserFinishCallback(HowUserAppActivity howUserAppActivity) {
        activity = howUserAppActivity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
