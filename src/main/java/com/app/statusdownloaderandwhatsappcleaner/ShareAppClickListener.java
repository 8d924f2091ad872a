/*
 * Passes each click on to AppUtils.shareApp, with the button screen as the context.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    ShareAppClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareApp(activity);
    }
}
