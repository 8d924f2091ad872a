/*
 * On each click, starts the folder list screen from the dashboard; the intent carries no extras,
 * so that screen receives nothing from the dashboard.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

class OpenWhatsappFoldersClickListener implements View.OnClickListener {
    final DashboardActivity activity;

    OpenWhatsappFoldersClickListener(DashboardActivity dashboardActivity) {
        activity = dashboardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WhatsappFolderListActivity.class);
        activity.startActivity(intent);
    }
}
