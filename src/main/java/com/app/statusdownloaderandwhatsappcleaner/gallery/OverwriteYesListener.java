/*
 * Positive choice of SaveClickListener's replace prompt: it runs copyFile with the source file and
 * destination folder captured when the prompt was built, overwriting the saved copy, and then
 * closes the prompt.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.content.DialogInterface;

import java.io.File;

class OverwriteYesListener implements DialogInterface.OnClickListener {
    final SaveClickListener owner;
    final File source;
    final File destination;

    OverwriteYesListener(SaveClickListener saveClickListener, File src, File dest) {
        owner = saveClickListener;
        source = src;
        destination = dest;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        owner.pagerAdapter.copyFile(source, destination, owner.saveButton);
        dialog.dismiss();
    }
}
