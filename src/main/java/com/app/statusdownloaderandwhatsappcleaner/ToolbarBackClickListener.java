/*
 * Click handler that sends the toolbar navigation tap to the folder file list activity's
 * back-press handling.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {
    final WhatsappFolderFileListActivity activity;

    ToolbarBackClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
