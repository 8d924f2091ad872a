/*
 * Opens the dashboard from the button screen with the saved-status flag set to false, whereas the
 * saved-statuses button sends the same key as true.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

class OpenDashboardClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    OpenDashboardClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(AppUtils.savedStatusKey, false);
        activity.startActivity(intent);
    }
}
