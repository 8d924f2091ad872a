/*
 * Handles taps on a grid item by opening the file held in the tapped view's tag, using the host
 * activity. The position argument is not used: the adapter's onBindViewHolder stores each item's
 * FileItem as the view tag, so the tag identifies the file even when adapter positions are stale.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import android.view.View;
import android.widget.Toast;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;
import com.app.statusdownloaderandwhatsappcleaner.gallery.FileListAdapter;

class FileItemClickListener implements FileListAdapter.OnItemClickListener {
    final ReceivedSentFilesFragment receivedSentFilesFragment;
    FileItemClickListener(ReceivedSentFilesFragment receivedSentFilesFragment) {
        this.receivedSentFilesFragment = receivedSentFilesFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Any failure to open the file only shows a message.
            AppUtils.openFile((FileItem) view.getTag(), receivedSentFilesFragment.getActivity());
        } catch (Exception unused) {
            // A tag that is not a FileItem fails the cast and ends up here as well, so it shows
            // this same toast.
            Toast.makeText(receivedSentFilesFragment.getActivity(), "Can not open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
