/*
 * Share button handler that shares the first selected file through the adapter with whatsappOnly
 * set to false, then increments the AppUtils.pendingCount counter.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

class ShareClickListener implements View.OnClickListener {
    final ReceivedSentFilesFragment fragment;
    ShareClickListener(ReceivedSentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adapter.shareSelected(fragment.getActivity(), false);
        AppUtils.pendingCount++;
    }
}
