package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.mediaPath with any app, from the activity so the chooser can start.
 */
class ShareStatusClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    ShareStatusClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // false lets any app receive the file; the WhatsApp-only variant passes true.
        AppUtils.shareFile(false, activity.mediaPath, activity);
    }
}
