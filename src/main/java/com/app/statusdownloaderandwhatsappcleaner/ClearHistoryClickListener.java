/*
 * A dialog click handler that wipes the saved number history. It reaches the preferences through
 * the activity of the WhatsappHistoryClickListener it was given.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.DialogInterface;

/**
 * Empties the saved number history.
 */
class ClearHistoryClickListener implements DialogInterface.OnClickListener {
    final WhatsappHistoryClickListener outer;

    ClearHistoryClickListener(WhatsappHistoryClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the whole "numList" key rather than storing an empty value. apply writes in the
        // background, so the call returns at once.
        outer.activity.sharedPref.edit().remove("numList").apply();
    }
}
