/*
 * Negative choice of SaveClickListener's replace prompt: it only closes the prompt, so nothing is
 * copied and the saved file stays as it was.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.content.DialogInterface;

class OverwriteNoListener implements DialogInterface.OnClickListener {
    final SaveClickListener owner;

    OverwriteNoListener(SaveClickListener saveClickListener) {
        owner = saveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
