/*
 * Lets a finish request raised through the FinishCallback interface close the files list activity
 * this callback was built with.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class FilesFinishCallback implements FinishCallback {
    final FilesListActivity activity;

    FilesFinishCallback(FilesListActivity filesListActivity) {
        activity = filesListActivity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
