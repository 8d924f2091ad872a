package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.filePath with the first flag set to true, using the application context.
 */
class StatusActionOnClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    StatusActionOnClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareFile(true, activity.filePath, activity.getApplicationContext());
    }
}
