/*
 * Runnable that MediaPagerAdapter.copyFile posts with a delay to close its progress dialog; a null
 * dialog is skipped and any exception from dismiss is ignored.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.app.Dialog;

class DismissDialogTask implements Runnable {
    final MediaPagerAdapter pagerAdapter;
    final Dialog dialog;

    DismissDialogTask(MediaPagerAdapter mediaPagerAdapter, Dialog dialog) {
        pagerAdapter = mediaPagerAdapter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
