package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statusdownloaderandwhatsappcleaner.gallery.StatusAdapter;
import com.backsinfotech.statusdownloderpluscleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Grid of the status folder, or of the app folder of saved statuses in saved mode, newest first.
 */
public class DashboardActivity extends BaseActivity {
    boolean savedMode;
    /**
     * Sent to the pager as allStatusKey: the pager lists every file, as this grid does.
     */
    boolean statusFiles = true;
    StatusAdapter adapter;
    ArrayList<File> files = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.dashboardactivity;
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        super.handleIntent(savedInstanceState, intent);
        // Count this screen visit
        AppUtils.pendingCount++;
        // A missing extra means false, so a plain launch shows the status folder.
        savedMode = intent.getBooleanExtra(AppUtils.savedStatusKey, false);
        RecyclerView recyclerView = findViewById(R.id.rc_status);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares this list, so refreshStatuses refills it in place and only notifies.
        adapter = new StatusAdapter(this, files, savedMode);
        adapter.setItemClickListener(new StatusItemClickListener(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        findViewById(R.id.btnCleaner).setOnClickListener(new OpenWhatsappFoldersClickListener(this));
        setLayoutVisible(findViewById(R.id.adsContainer), false);
        refreshStatuses();
    }

    /**
     * Lists the folder as StatusDetailViewpaggerActivity does with showAll, so a position here is
     * the same file in the pager.
     */
    void refreshStatuses() {
        // Cleared first so a missing permission or folder shows an empty grid, never stale files.
        files.clear();
        if (AppUtils.checkReadStoragePermission(this)) {
            File folder = new File(Environment.getExternalStorageDirectory(), savedMode ? AppUtils.appFolderPath : AppUtils.statusFolderPath);
            // A missing or unreadable folder lists as null and leaves the grid empty.
            File[] listing = folder.listFiles();
            if (listing != null) {
                files.addAll(Arrays.asList(listing));
                Collections.sort(files, new NewestFirstComparator(this));
            }
        }
        adapter.notifyDataSetChanged();
        // Always stops the pull-to-refresh spinner, also when nothing was listed.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relists after any answer; if reading is still denied the grid stays empty.
        refreshStatuses();
    }

    /**
     * Runs the finish callback unless the activity is already finishing
     */
    public void showAdThenFinish() {
        // Skipped while finishing, so a repeated back press does not run the callback twice.
        if (!isFinishing()) {
            try {
                // Any exception on this path still closes the screen.
                runCallback(new DashboardFinishCallback(this), false);
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (AppUtils.checkReadStoragePermission(this)
                && AppUtils.pendingCount >= AppUtils.adThreshold) {
            // Reset before showing, so counting starts again from zero; below the threshold back
            // behaves as usual.
            AppUtils.pendingCount = 0;
            showAdThenFinish();
        } else {
            super.onBackPressed();
        }
    }
}
