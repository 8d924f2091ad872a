/*
 * Share button handler for a status row: it closes any open option panel by resetting
 * selectedPosition and redrawing the list, then shares the row's file through AppUtils.shareFile
 * with false.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

import java.io.File;

class ShareListener implements View.OnClickListener {
    final StatusAdapter adapter;
    final File file;

    ShareListener(StatusAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        AppUtils.shareFile(false, file.getAbsolutePath(), adapter.context);
    }
}
