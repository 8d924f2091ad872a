package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.mediaPath with the first flag set to true, from the activity so the chooser can start.
 */
class StatusActionOnClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    StatusActionOnClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareFile(true, activity.mediaPath, activity);
    }
}
