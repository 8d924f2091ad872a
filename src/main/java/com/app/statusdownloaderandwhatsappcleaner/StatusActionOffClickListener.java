package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.mediaPath with the first flag set to false, from the activity so the chooser can start.
 */
class StatusActionOffClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    StatusActionOffClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareFile(false, activity.mediaPath, activity);
    }
}
