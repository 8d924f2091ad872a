/*
 * A FinishCallback that closes the status pager activity it holds when onFinishRequested is
 * called. It does nothing else first.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

/**
 * Finishes the status pager when a finish is requested.
 */
class StatusPagerFinishCallback implements FinishCallback {
    final StatusDetailViewpaggerActivity activity;

    StatusPagerFinishCallback(StatusDetailViewpaggerActivity statusDetailViewpaggerActivity) {
        activity = statusDetailViewpaggerActivity;
    }

    @Override
    public void onFinishRequested() {
        // finish closes the pager and returns to the screen below it in the task.
        activity.finish();
    }
}
