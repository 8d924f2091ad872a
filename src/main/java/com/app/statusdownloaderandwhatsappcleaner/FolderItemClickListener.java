/*
 * Item click handler for the folder file list that opens the tapped file. It reads the FileItem
 * from the clicked view's tag rather than looking it up by position, so the adapter must store a
 * FileItem as each item view's tag.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.gallery.FileListAdapter;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;

class FolderItemClickListener implements FileListAdapter.OnItemClickListener {
    final WhatsappFolderFileListActivity activity;

    FolderItemClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A bad tag or a failing open only shows a message.
        try {
            AppUtils.openFile((FileItem) view.getTag(), activity);
        } catch (Exception e) {
            activity.showToast("Can not open this file");
        }
    }
}
