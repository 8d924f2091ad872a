/*
 * Screen that shows a folder's files in two tabs, received and sent, paged by a ViewPager whose
 * FragmentTabsAdapter gets the folder path from the intent. handleIntent builds the toolbar, tabs
 * and pager, then wires the toolbar's select-all checkbox to the same adapter and pager. Each
 * visit adds one to AppUtils.pendingCount. On back, if read permission is granted and the count
 * has reached AppUtils.adThreshold, the count resets to 0 and the finish callback runs in place of
 * the default back.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.statusdownloaderandwhatsappcleaner.CustomCheckBox.SmoothCheckBox;
import com.app.statusdownloaderandwhatsappcleaner.gallery.FragmentTabsAdapter;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.tabs.TabLayout;

public class FilesListActivity extends BaseActivity {

    /**
     * Read from the AppUtils.selectedFolderPathKey extra and handed to the tab adapter, which uses
     * it for both tabs.
     */
    String folderPath;
    /**
     * Looked up inside the toolbar by setupToolbar, so it stays null until that method has run.
     */
    SmoothCheckBox selectAllBox;

    /**
     * Must run before the select-all listener is attached because it assigns selectAllBox. Calling
     * it again, as handleIntent does, re-applies the title and looks the checkbox up again.
     */
    private void setupToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        selectAllBox = (SmoothCheckBox) toolbar.findViewById(R.id.chkboxAll);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent i) {
        super.handleIntent(savedInstanceState, i);

        // Count this screen visit
        AppUtils.pendingCount++;

        // A default title is set first so the toolbar is ready even when the extras are missing
        // and the screen then finishes.
        setupToolbar(getString(R.string.app_name));
        if (getIntent().getExtras() != null) {
            folderPath = getIntent().getStringExtra(AppUtils.selectedFolderPathKey);

            setupToolbar(getIntent().getStringExtra(AppUtils.titleKey));

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            TabLayout.Tab tabDownload = tabLayout.newTab();
            tabDownload.setText(AppUtils.receivedLabel);
            tabLayout.addTab(tabDownload);
            TabLayout.Tab tabSend = tabLayout.newTab();
            tabSend.setText(AppUtils.sentLabel);
            tabLayout.addTab(tabSend);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
            // The tab count is read after both tabs are added, so the adapter is built for 2
            // pages.
            final FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), folderPath);
            viewPager.setAdapter(adapter);
            // The page listener moves the tab indicator when the user swipes, and the tab listener
            // below moves the pager when a tab is tapped, so the two stay in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new FilesTabSelectedListener(this, viewPager, adapter));
            //set Listener on check box all
            selectAllBox.setOnClickListener(new FilesCheckAllClickListener(this, adapter, viewPager));
        } else {
            // With no extras there is no folder to show, so the screen closes.
            finish();
        }
    }

    /**
     * Lets callers keep the toolbar checkbox in line with the current selection.
     */
    public void setSelectAllChecked(boolean checked) {
        selectAllBox.setChecked(checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly and skips the pendingCount check in
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the finish callback unless the activity is already finishing
     */
    public void showInterstitialThenFinish() {
        if (!isFinishing()) {
            try {
                runCallback(new FilesFinishCallback(this), false);
            } catch (Exception e) {
                // If runCallback throws, the screen still closes.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: if the threshold were 3 and three counted actions had happened, this back press
        // resets the count to 0 and runs the callback. The next back press falls through to the
        // default.
        if (AppUtils.checkReadStoragePermission(this)
                && AppUtils.pendingCount >= AppUtils.adThreshold) {
            AppUtils.pendingCount = 0;
            showInterstitialThenFinish();
        } else {
            super.onBackPressed();
        }
    }
}
