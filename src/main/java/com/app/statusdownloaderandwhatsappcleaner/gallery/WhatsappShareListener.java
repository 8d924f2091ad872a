/*
 * Handler for a status row's second share button: like ShareListener, it closes any open option
 * panel by resetting selectedPosition and redrawing, then calls AppUtils.shareFile with true.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

import java.io.File;

class WhatsappShareListener implements View.OnClickListener {
    final StatusAdapter adapter;
    final File file;

    WhatsappShareListener(StatusAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        AppUtils.shareFile(true, file.getAbsolutePath(), adapter.context);
    }
}
