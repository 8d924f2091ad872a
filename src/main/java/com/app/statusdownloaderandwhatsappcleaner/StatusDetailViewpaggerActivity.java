/*
 * Swipeable viewer over every file in the status folder, or in the app's saved folder when the
 * savedStatusKey extra is true. handleIntent reads the start page and filters, builds
 * MediaPagerAdapter over the shared files list, and then calls loadFiles, which refills and sorts
 * that same list in place and notifies the adapter. The adapter must therefore exist before
 * loadFiles runs. Each visit adds one to AppUtils.pendingCount, and back presses use the shared
 * threshold.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.statusdownloaderandwhatsappcleaner.gallery.MediaPagerAdapter;
import com.backsinfotech.statusdownloderpluscleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StatusDetailViewpaggerActivity extends BaseActivity {

    /**
     * Page shown after loading; 0 when no extra is given.
     */
    int startPosition;
    ViewPager viewPager;
    MediaPagerAdapter adapter;
    /**
     * The same list object is given to the adapter. loadFiles clears and refills it rather than
     * replacing it, so the adapter sees the changes.
     */
    ArrayList<File> files = new ArrayList<>();
    /**
     * When showAll is false, only files modified within the last day are kept. When useSavedFolder
     * is true, files are read from AppUtils.appFolderPath.
     */
    boolean showAll = true, useSavedFolder = false;

    @Override
    protected int getLayoutId() {
        return R.layout.statusdetailviewpaggeractivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent i) {
        super.handleIntent(savedInstanceState, i);
        if (getIntent().getExtras() != null) {
            // Defaults apply when a key is absent; the field initialisers cover the case with no
            // extras at all.
            startPosition = getIntent().getExtras().getInt(AppUtils.selectedPositionKey, 0);
            showAll = getIntent().getExtras().getBoolean(AppUtils.allStatusKey, true);
            useSavedFolder = getIntent().getBooleanExtra(AppUtils.savedStatusKey, false);
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new MediaPagerAdapter(this, files, startPosition, useSavedFolder);
        viewPager.setAdapter(adapter);
        loadFiles();
        viewPager.setOnPageChangeListener(new StatusPageChangeListener(this));

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adsContainer);
        setLayoutVisible(bannerLayout, false);

        // Count this screen visit
        AppUtils.pendingCount++;
    }

    private void loadFiles() {
        try {
            if (AppUtils.checkReadStoragePermission(this)) {
                File file = new File(Environment.getExternalStorageDirectory(), useSavedFolder ? AppUtils.appFolderPath : AppUtils.statusFolderPath);
                if (file.exists()) {
                    if (showAll) {
                        files.clear();
                        // listFiles returns null when the path is not a readable directory;
                        // Arrays.asList then throws, and the catch shows the toast.
                        files.addAll(Arrays.asList(file.listFiles()));
                    } else {
                        files.clear();
                        List<File> oldFiles = new ArrayList<>(Arrays.asList(file.listFiles()));
                        for (int index = 0; index < oldFiles.size(); index++) {
                            Date fileCreate = new Date(oldFiles.get(index).lastModified());
                            long diff = new Date().getTime() - fileCreate.getTime();
                            // Whole days, truncated. A file modified 23 hours ago gives 82,800,000
                            // / 86,400,000 = 0 and is kept; one modified 25 hours ago gives 1 and
                            // is dropped.
                            long noOfDays = diff / (24 * 60 * 60 * 1000);
                            if (noOfDays < 1)
                                files.add(oldFiles.get(index));
                        }
                    }
                    Collections.sort(files, new FileModifiedComparator(this));
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // The adapter is notified here too, because the list may already have been cleared
            // when the failure happened.
            adapter.notifyDataSetChanged();
            showToast("Can not read this folder");
        } finally {
            // Runs on every path, including when permission is denied or the folder is missing.
            // ViewPager clamps an index past the end to the last page.
            viewPager.setCurrentItem(startPosition);
        }
    }

    /**
     * Runs the finish callback
     */
    public void showAdThenExit() {
        try {
            runCallback(new StatusPagerFinishCallback(this), false);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same threshold rule as the other screens: reset the count and run the finish callback,
        // or go back normally.
        if (AppUtils.checkReadStoragePermission(this)
                && AppUtils.pendingCount >= AppUtils.adThreshold) {
            AppUtils.pendingCount = 0;
            showAdThenExit();
        } else {
            super.onBackPressed();
        }
    }
}
