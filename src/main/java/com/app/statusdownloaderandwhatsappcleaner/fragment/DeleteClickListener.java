/*
 * Click handler for the delete button: it asks the fragment's adapter to show its delete
 * confirmation dialog, then increments the shared AppUtils.pendingCount counter.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

class DeleteClickListener implements View.OnClickListener {
    final ReceivedSentFilesFragment fragment;

    DeleteClickListener(ReceivedSentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adapter.showDeleteConfirm();
        AppUtils.pendingCount++;
    }
}
