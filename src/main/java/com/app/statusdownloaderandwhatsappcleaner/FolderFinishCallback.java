/*
 * Finish callback that closes the WhatsappFolderFileListActivity it was built with when
 * onFinishRequested is called.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class FolderFinishCallback implements FinishCallback {
    final WhatsappFolderFileListActivity activity;

    FolderFinishCallback(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
