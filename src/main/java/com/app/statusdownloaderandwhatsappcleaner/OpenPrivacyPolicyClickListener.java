/*
 * A click handler that starts PrivacyPolicyActivity from the menu activity it holds.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

/**
 * Opens the privacy policy screen.
 */
class OpenPrivacyPolicyClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    OpenPrivacyPolicyClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        // The intent is explicit, so only PrivacyPolicyActivity in this app receives it.
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
