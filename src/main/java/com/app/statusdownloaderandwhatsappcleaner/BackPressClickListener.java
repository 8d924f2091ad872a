/*
 * Forwards each click on the view it is attached to as a back press on the files list activity.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final FilesListActivity activity;

    BackPressClickListener(FilesListActivity filesListActivity) {
        activity = filesListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
