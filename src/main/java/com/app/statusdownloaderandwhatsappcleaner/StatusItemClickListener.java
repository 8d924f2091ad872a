/*
 * Opens a tapped status in the detail pager, passing the tapped position, the dashboard's full
 * status file list and its saved mode.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

import com.app.statusdownloaderandwhatsappcleaner.gallery.StatusAdapter;

import java.io.File;

class StatusItemClickListener implements StatusAdapter.OnItemClickListener {
    final DashboardActivity activity;

    StatusItemClickListener(DashboardActivity dashboardActivity) {
        activity = dashboardActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            // Only non-empty files are opened in the detail pager
            if (((File) view.getTag()).length() > 0) {
                Intent intent = new Intent(activity, StatusDetailViewpaggerActivity.class);
                intent.putExtra(AppUtils.selectedPositionKey, i);
                intent.putExtra(AppUtils.allStatusKey, activity.statusFiles);
                intent.putExtra(AppUtils.savedStatusKey, activity.savedMode);
                activity.startActivity(intent);
            }
            // Clears the adapter's selected position after each tap, whether or not the file
            // opened; any exception, such as one from a view whose tag is not a File, is
            // swallowed.
            activity.adapter.selectedPosition = -1;
        } catch (Exception ignored) {
        }
    }
}
