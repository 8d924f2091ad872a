/*
 * A dialog click handler that splits the picked history entry at its first dash. The part before
 * the dash goes to the country code picker and the rest to the number field.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.DialogInterface;

/**
 * Fills the country code and number from a picked "code-number" history entry.
 */
class HistoryItemClickListener implements DialogInterface.OnClickListener {
    final WhatsappHistoryClickListener outer;
    final String[] history;

    HistoryItemClickListener(WhatsappHistoryClickListener outer, String[] history) {
        this.outer = outer;
        this.history = history;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row, so the rows must be in the same order as history.
        String entry = history[which];
        int dash = entry.indexOf('-');
        // The text before the first dash must parse as a whole number. For example, "91-12345"
        // sets code 91 and number "12345".
        outer.activity.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(entry.substring(0, dash)));
        outer.activity.txtNumber.setText(entry.substring(dash + 1));
    }
}
