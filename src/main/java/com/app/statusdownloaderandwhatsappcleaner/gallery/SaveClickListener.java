/*
 * Save handler for a pager page: after the permission check it copies the page's file into a
 * folder named AppUtils.appName at the root of external storage. If a file of the same name is
 * already there, it asks whether to replace it and leaves the choice to OverwriteYesListener or
 * OverwriteNoListener. Otherwise it copies right away through the adapter's copyFile.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

class SaveClickListener implements View.OnClickListener {
    final MediaPagerAdapter pagerAdapter;
    final String path;
    final FloatingActionButton saveButton;

    SaveClickListener(MediaPagerAdapter mediaPagerAdapter , String str, FloatingActionButton floatingActionButton) {
        pagerAdapter = mediaPagerAdapter;
        path = str;
        saveButton = floatingActionButton;
    }

    @Override
    public void onClick(View v) {
        // The adapter context is cast to Activity, so the pager must be built with one. A refused
        // check or an empty path ends the click with nothing shown.
        if (AppUtils.checkWriteStoragePermission((Activity) pagerAdapter.context) && path.toString().length() != 0) {
            try {
                File src1 = new File(path);
                File dest = new File(Environment.getExternalStorageDirectory(), AppUtils.appName);
                if (!dest.exists()) {
                    // The result of mkdir is ignored. If it fails, the copy throws and copyFile
                    // says the file was not saved.
                    dest.mkdir();
                }
                // This is the same path copyFile writes to, the app folder plus the source's name;
                // for example, a.jpg checks the app folder's a.jpg.
                File src2 = new File(Environment.getExternalStorageDirectory(), AppUtils.appName + "/" + src1.getName());
                if (src2.exists()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(pagerAdapter.context);
                    builder.setTitle("");
                    builder.setMessage("File already exists. Do you want replace?");
                    // The prompt's YES button is handed both the source file and the destination
                    // folder, because the copy runs later, when it is pressed.
                    builder.setPositiveButton("YES", new OverwriteYesListener(this, src1, dest));
                    builder.setNegativeButton("NO", new OverwriteNoListener(this));
                    builder.create().show();
                } else {
                    pagerAdapter.copyFile(src1, dest, saveButton);
                }
            } catch (Exception e) {
            }
        }
    }
}
