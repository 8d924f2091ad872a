/*
 * On each click, starts the how-to-use screen from the button screen, with no extras on the
 * intent.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.view.View;

class OpenHowToUseClickListener implements View.OnClickListener {
    final ButtonActivity activity;

    OpenHowToUseClickListener(ButtonActivity buttonActivity) {
        activity = buttonActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HowUserAppActivity.class);
        activity.startActivity(intent);
    }
}
