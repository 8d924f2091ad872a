/*
 * Lets a finish request raised through the FinishCallback interface close the dashboard activity
 * this callback was built with.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class DashboardFinishCallback implements FinishCallback {
    final DashboardActivity activity;

    DashboardFinishCallback(DashboardActivity dashboardActivity) {
        activity = dashboardActivity;
    }

    @Override
    public void onFinishRequested() {
        activity.finish();
    }
}
