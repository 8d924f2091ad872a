/*
 * Click handler that asks the file list adapter to show its delete confirmation and adds one to
 * AppUtils.pendingCount, the counter the screens' back-press logic compares with
 * AppUtils.adThreshold.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class DeleteSelectedClickListener implements View.OnClickListener {
    final WhatsappFolderFileListActivity activity;

    DeleteSelectedClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fileListAdapter.showDeleteConfirm();
        AppUtils.pendingCount++;
    }
}
