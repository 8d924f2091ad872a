/*
 * Toggles select-all on the page the pager currently shows, then mirrors the new state in the
 * activity's select-all box.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.statusdownloaderandwhatsappcleaner.gallery.FragmentTabsAdapter;

class FilesCheckAllClickListener implements View.OnClickListener {
    final FilesListActivity filesActivity;
    final FragmentTabsAdapter adapter;
    final ViewPager pager;

    FilesCheckAllClickListener(FilesListActivity filesListActivity, FragmentTabsAdapter fragmentTabsAdapter, ViewPager viewPager) {
        filesActivity = filesListActivity;
        adapter = fragmentTabsAdapter;
        pager = viewPager;
    }

    @Override
    public void onClick(View view) {
        // The new state is the inverse of the box as it stands before the click, so with the box
        // unchecked a click selects every item on the current page.
        boolean isChecked = !filesActivity.selectAllBox.isChecked();
        adapter.getFragment(pager.getCurrentItem()).selectAll(isChecked);
        filesActivity.selectAllBox.setChecked(isChecked);
    }
}
