/*
 * Adapts the folder list screen to FinishCallback, so that when a finish is requested the activity
 * it holds is finished.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class FolderListFinishCallback implements FinishCallback {
    final WhatsappFolderListActivity activity;

    FolderListFinishCallback(WhatsappFolderListActivity whatsappFolderListActivity) {
        this.activity = whatsappFolderListActivity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
