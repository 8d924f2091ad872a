package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Shares activity.mediaPath with WhatsApp only, from the activity so the chooser can start.
 */
class WhatsappShareStatusClickListener implements View.OnClickListener {
    final StatusDetailActivity activity;

    WhatsappShareStatusClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // true limits the share to WhatsApp; ShareStatusClickListener passes false for any app.
        AppUtils.shareFile(true, activity.mediaPath, activity);
    }
}
