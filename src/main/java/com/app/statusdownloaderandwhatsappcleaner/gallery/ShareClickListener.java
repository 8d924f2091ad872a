/*
 * Share button handler for a pager page: it passes the page's path and the adapter's context to
 * AppUtils.shareFile with false.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

class ShareClickListener implements View.OnClickListener {
    final MediaPagerAdapter pagerAdapter;
    final String path;

    ShareClickListener(MediaPagerAdapter mediaPagerAdapter, String str) {
        pagerAdapter = mediaPagerAdapter;
        path = str;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareFile(false, path, pagerAdapter.context);
    }
}
