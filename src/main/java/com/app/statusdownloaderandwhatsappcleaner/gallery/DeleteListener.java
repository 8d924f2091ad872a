/*
 * Click handler for a status row's delete button: when the write permission check passes, it
 * deletes the row's file and, once the file is gone, drops the row from the list.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.app.Activity;
import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

import java.io.File;

class DeleteListener implements View.OnClickListener {
    final StatusAdapter adapter;
    final File file;
    final int position;

    DeleteListener(StatusAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The adapter context is cast to Activity for the check, and a refused check ends the
            // click with nothing changed.
            if (AppUtils.checkWriteStoragePermission((Activity) adapter.context)) {
                File myFile = new File(file.getAbsolutePath());
                // The row stays while the file is still on disk.
                if (!myFile.delete() && myFile.exists()) {
                    return;
                }
                adapter.files.remove(position);
                // Resetting to -1 means no row shows its option panel after the list redraws.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
        }
    }
}
