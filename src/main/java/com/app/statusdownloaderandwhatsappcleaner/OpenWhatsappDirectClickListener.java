/*
 * Starts the direct-message screen from the button screen, putting savedStatusKey false on the
 * intent just as the dashboard button does.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

class OpenWhatsappDirectClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    OpenWhatsappDirectClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WhatsappDirectMsgActivity.class);
        intent.putExtra(AppUtils.savedStatusKey, false);
        activity.startActivity(intent);
    }
}
