/*
 * Click handler that shares the adapter's selected files, passing true when the open folder is the
 * stickers folder, and adds one to AppUtils.pendingCount.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class ShareSelectedClickListener implements View.OnClickListener {
    final WhatsappFolderFileListActivity activity;

    ShareSelectedClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Case is ignored, but the whole path must equal AppUtils.whatsAppMediaPath plus
        // stickersFolderName, and selectedFolderPath must not be null.
        if (activity.selectedFolderPath.equalsIgnoreCase(AppUtils.whatsAppMediaPath + AppUtils.stickersFolderName)) {
            activity.fileListAdapter.shareSelected(activity, true);
        } else {
            activity.fileListAdapter.shareSelected(activity, false);
        }
        AppUtils.pendingCount++;
    }
}
