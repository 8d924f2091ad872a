/*
 * Lets a finish request raised through the FinishCallback interface close the status detail
 * activity this callback was built with.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class StatusDetailFinishCallback implements FinishCallback {
    final StatusDetailActivity activity;

    StatusDetailFinishCallback(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
