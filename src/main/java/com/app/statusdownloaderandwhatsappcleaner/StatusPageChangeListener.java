package com.app.statusdownloaderandwhatsappcleaner;

import androidx.viewpager.widget.ViewPager;

class StatusPageChangeListener implements ViewPager.f {
    final StatusDetailViewpaggerActivity activity;

    StatusPageChangeListener(StatusDetailViewpaggerActivity statusDetailViewpaggerActivity) {
        activity = statusDetailViewpaggerActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(int page, float v, int i1) {
    }

    /**
     * On each newly selected page, tells pageController whether the page shows a video and adds
     * one to AppUtils.pendingCount.
     */
    @Override
    public void b(int page) {
        // page must be a valid index into activity.files.
        boolean isVideo = AppUtils.isVideoFile(activity.files.get(page).getAbsolutePath());
        activity.pageController.onPageChanged(page, isVideo);
        AppUtils.pendingCount++;
    }
}
