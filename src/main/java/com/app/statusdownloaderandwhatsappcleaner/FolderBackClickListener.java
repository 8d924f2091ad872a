/*
 * Click handler that sends a click, such as the toolbar navigation tap, to the folder list
 * activity's back-press handling.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class FolderBackClickListener implements View.OnClickListener {
    final WhatsappFolderListActivity activity;

    FolderBackClickListener(WhatsappFolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
