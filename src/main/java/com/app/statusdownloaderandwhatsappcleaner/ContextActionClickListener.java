package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Context;
import android.view.View;

/**
 * Shares the app through AppUtils.shareApp, using the hosting activity as the context.
 */
class ContextActionClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    ContextActionClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareApp((Context) activity);
    }
}
