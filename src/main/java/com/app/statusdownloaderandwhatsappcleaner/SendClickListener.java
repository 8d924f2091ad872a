package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

/**
 * Sends the typed message to the picked country code and number.
 */
class SendClickListener implements View.OnClickListener {
    final WhatsappDirectMsgActivity activity;

    SendClickListener(WhatsappDirectMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Field text is passed as typed; any checking or formatting is left to sendMessage.
        activity.sendMessage(activity.countryCodePicker.getSelectedCountryCode(),
                activity.txtNumber.getText().toString(), activity.txtMessage.getText().toString());
    }
}
