/*
 * Swipe-to-refresh handler that reloads the fragment's current folder; the finally block in
 * loadFiles stops the spinner whether or not the read succeeds.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReceivedSentFilesFragment fragment;
    RefreshListener(ReceivedSentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFiles(fragment.folderPath);
    }
}
