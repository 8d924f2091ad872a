/*
 * Supplies two tabs of ReceivedSentFilesFragment for one folder: the first lists received files
 * and the second lists sent ones. Each fragment gets its folder path and list type through its
 * arguments bundle. getItem keeps a reference to each fragment it creates, so that getFragment can
 * hand that same instance back to the host.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.app.statusdownloaderandwhatsappcleaner.fragment.ReceivedSentFilesFragment;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    /**
     * Tab count as the caller passed it; getItem builds pages only for positions 0 and 1.
     */
    int count;
    String folderPath;

    public FragmentTabsAdapter(FragmentManager fm, int tabcount, String folder) {
        super(fm);
        count = tabcount;
        folderPath = folder;
    }

    /**
     * Each is set whenever getItem builds that page, so it points at the most recently created
     * instance for position 0 or 1.
     */
    ReceivedSentFilesFragment firstFragment;
    ReceivedSentFilesFragment secondFragment;

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The received tab and the sent tab differ only in the list-type argument; both
                // get the same folder path.
                firstFragment = new ReceivedSentFilesFragment();
                Bundle args = new Bundle();
                args.putString(AppUtils.selectedFolderPathKey, folderPath);
                args.putString(AppUtils.fileListTypeKey, AppUtils.receivedLabel);
                firstFragment.setArguments(args);
                return firstFragment;
            case 1:
                secondFragment = new ReceivedSentFilesFragment();
                Bundle args1 = new Bundle();
                args1.putString(AppUtils.selectedFolderPathKey, folderPath);
                args1.putString(AppUtils.fileListTypeKey, AppUtils.sentLabel);
                secondFragment.setArguments(args1);
                return secondFragment;

            // Positions other than 0 and 1 get no fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }


    /**
     * Any position other than 0 gives the sent-files fragment. The result is null until getItem has
     * built that position.
     */
    public ReceivedSentFilesFragment getFragment(int position) {
        if (position == 0) {
            return firstFragment;
        } else {
            return secondFragment;
        }
    }

}
