/*
 * Dialog button handler that tells the owning FileListAdapter to delete its selected items, and
 * only then closes the dialog.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final FileListAdapter owner;

    ConfirmDeleteListener(FileListAdapter fileListAdapter) {
        owner = fileListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int which) {
        owner.deleteSelected();
        dialog.dismiss();
    }
}
