/*
 * Click handler that shows a History dialog listing the strings from getSavedNumbers. Tapping an
 * entry goes to HistoryItemClickListener, and the Clear history button goes to
 * ClearHistoryClickListener. With no entries, a short toast is shown instead.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class WhatsappHistoryClickListener implements View.OnClickListener {
    final WhatsappDirectMsgActivity activity;

    WhatsappHistoryClickListener(WhatsappDirectMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception is swallowed, so a failure shows neither the dialog nor the toast.
        try {
            ArrayList<String> values;
            // getSavedNumbers is called twice; a null result is treated as an empty list.
            if (activity.getSavedNumbers() != null) {
                values = activity.getSavedNumbers();
            } else {
                values = new ArrayList<>();
            }
            if (values.size() != 0) {
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                alertDialog.setTitle("History");
                // The same array is shown and given to the item listener, so a tapped index maps
                // to the string the user saw.
                final String[] history = values.toArray(new String[values.size()]);
                alertDialog.setItems(history, new HistoryItemClickListener(this, history));
                alertDialog.setNegativeButton("Clear history", new ClearHistoryClickListener(this));
                androidx.appcompat.app.AlertDialog historyDialog = alertDialog.create();
                historyDialog.show();
            } else {
                Toast.makeText(activity, "No history found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {

        }
    }
}
