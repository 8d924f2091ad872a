/*
 * Opens the dashboard with AppUtils.savedStatusKey set to true, which is the only difference from
 * the plain dashboard button, which sends false.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

class OpenSavedStatusesClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    OpenSavedStatusesClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(AppUtils.savedStatusKey, true);
        activity.startActivity(intent);
    }
}
