/*
 * Swipe-to-refresh handler that reloads the folder's file list by calling the activity's loadFiles
 * on each pull.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WhatsappFolderFileListActivity activity;

    FolderRefreshListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFiles();
    }
}
