package com.app.statusdownloaderandwhatsappcleaner;

import androidx.viewpager.widget.ViewPager;

import com.app.statusdownloaderandwhatsappcleaner.gallery.FragmentTabsAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager and the select-all box in step with tab changes. Only onTabSelected acts;
 * onTabReselected and onTabUnselected do nothing.
 */
class FilesTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final FilesListActivity filesActivity;
    final FragmentTabsAdapter adapter;
    final ViewPager pager;

    FilesTabSelectedListener(FilesListActivity filesListActivity, ViewPager viewPager, FragmentTabsAdapter fragmentTabsAdapter) {
        filesActivity = filesListActivity;
        pager = viewPager;
        adapter = fragmentTabsAdapter;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    // Switches the pager to the chosen tab and syncs the select-all box with that page
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
        // The box shows the new page's own selection state, so one tab's state never carries over
        // to another.
        filesActivity.selectAllBox.setChecked(adapter.getFragment(tab.getPosition()).isAllSelected());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
