/*
 * Handles the "No" button of the delete confirmation on the folder list screen: it closes the
 * dialog and deletes nothing.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final WhatsappFolderListActivity activity;

    NegativeClickListener(WhatsappFolderListActivity whatsappFolderListActivity) {
        this.activity = whatsappFolderListActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
