/*
 * Second share button handler for a pager page: it works like ShareClickListener but calls
 * AppUtils.shareFile with true, using the adapter's context and this page's path.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

class WhatsappShareClickListener implements View.OnClickListener {
    final MediaPagerAdapter pagerAdapter;
    final String path;

    WhatsappShareClickListener(MediaPagerAdapter mediaPagerAdapter ,String str) {
        pagerAdapter = mediaPagerAdapter;
        path = str;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareFile(true, path, pagerAdapter.context);
    }
}
