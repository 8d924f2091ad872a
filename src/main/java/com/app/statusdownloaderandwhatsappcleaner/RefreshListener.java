/*
 * Turns each swipe-to-refresh gesture on the dashboard into a call to the dashboard's
 * refreshStatuses method.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DashboardActivity activity;

    RefreshListener(DashboardActivity dashboardActivity) {
        activity = dashboardActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshStatuses();
    }
}
