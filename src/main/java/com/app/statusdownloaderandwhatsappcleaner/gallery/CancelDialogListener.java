/*
 * Dialog button handler that only closes the dialog, leaving the adapter's files and selection as
 * they were, unlike ConfirmDeleteListener.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FileListAdapter owner;

    CancelDialogListener(FileListAdapter fileListAdapter) {
        owner = fileListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int which) {
        dialog.dismiss();
    }
}
