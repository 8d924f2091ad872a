/*
 * Dialog button handler that empties one media subfolder and then refreshes the size label shown
 * for it. The folder is external storage plus AppUtils.whatsAppMediaPath plus the key given at
 * construction, so the key must be a path fragment that joins directly onto that prefix.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    final WhatsappFolderListActivity activity;
    final String fileName;
    final TextView label;

    DeleteFileDialogListener(WhatsappFolderListActivity activity, String key, TextView title) {
        this.activity = activity;
        this.fileName = key;
        this.label = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), AppUtils.whatsAppMediaPath + fileName);
            // cleanDirectory deletes the folder's contents but keeps the folder itself. If it
            // throws, for example because the folder is missing, the size refresh is skipped and
            // the trace is printed.
            org.apache.commons.io.FileUtils.cleanDirectory(file);
            activity.showFolderSize(fileName, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the dialog closes whether or not the cleanup succeeded.
        dialog.dismiss();
    }
}
