package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.filePath with the first flag set to false, using the application context.
 */
class StatusActionOffClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    StatusActionOffClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareFile(false, activity.filePath, activity.getApplicationContext());
    }
}
