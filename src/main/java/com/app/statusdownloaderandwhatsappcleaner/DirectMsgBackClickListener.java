/*
 * Click handler that sends a view click, such as a toolbar navigation tap, to the activity's own
 * back-press handling.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class DirectMsgBackClickListener implements View.OnClickListener {
    final WhatsappDirectMsgActivity activity;

    DirectMsgBackClickListener(WhatsappDirectMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
