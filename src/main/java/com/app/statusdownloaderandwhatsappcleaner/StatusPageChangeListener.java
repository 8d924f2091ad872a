package com.app.statusdownloaderandwhatsappcleaner;

import androidx.viewpager.widget.ViewPager;

class StatusPageChangeListener implements ViewPager.OnPageChangeListener {
    final StatusDetailViewpaggerActivity activity;

    StatusPageChangeListener(StatusDetailViewpaggerActivity statusDetailViewpaggerActivity) {
        activity = statusDetailViewpaggerActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int page, float v, int i1) {
    }

    /**
     * On each newly selected page, tells the adapter whether the page shows a video and adds
     * one to AppUtils.pendingCount.
     */
    @Override
    public void onPageSelected(int page) {
        // page must be a valid index into activity.files.
        boolean isVideo = AppUtils.isVideoFile(activity.files.get(page).getAbsolutePath());
        activity.adapter.playVideoAt(page, isVideo);
        AppUtils.pendingCount++;
    }
}
