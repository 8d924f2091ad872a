/*
 * Grid screen that lists the non-hidden plain files of one folder under external storage, newest
 * first, with select-all, share and delete actions. initViews reads the folder path and list mode
 * from the arguments, wires the views, adapter and listeners, and then calls loadFiles. The
 * fragment and its FileListAdapter share one ArrayList, so loads refill that list in place and
 * notify the adapter. The listener classes and the adapter call back into loadFiles, reloadFiles
 * and updateFabVisibility, and loads clear the select-all state on the host FilesListActivity.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.app.statusdownloaderandwhatsappcleaner.FilesListActivity;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;
import com.app.statusdownloaderandwhatsappcleaner.gallery.FileListAdapter;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ReceivedSentFilesFragment extends BaseFragment {
    public FloatingActionButton deleteFab;
    public FloatingActionButton shareFab;
    FileListAdapter adapter;
    Boolean allSelected = false;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and add;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<FileItem> files = new ArrayList<>();
    String folderPath;
    String mode;
    RecyclerView fileList;
    SwipeRefreshLayout refreshLayout;

    /**
     * The path is resolved against the external storage root. Without read permission, or when the
     * folder does not exist, the list stays as it was and the adapter is not notified, but the
     * finally block still stops the refresh spinner.
     */
    void loadFiles(String path) {
        try {
            if (AppUtils.checkReadStoragePermission(getActivity())) {
                File folder = new File(Environment.getExternalStorageDirectory(), path);
                if (folder.exists()) {
                    files.clear();
                    // A null listing throws here; the catch below redraws the emptied list and
                    // says the folder could not be read.
                    for (File file : folder.listFiles()) {
                        // The listing is not recursive: subfolders are skipped along with hidden
                        // files.
                        if (!file.isDirectory() && !file.isHidden()) {
                            files.add(new FileItem(file));
                        }
                    }
                    Collections.sort(files, new LastModifiedComparator(
                            this
                    ));
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception unused) {
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "Can not read this folder", Toast.LENGTH_SHORT).show();
        } finally {
            // The null check covers calls made before initViews has assigned refreshLayout.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                // resetSelection casts the host to FilesListActivity, so this fragment only works
                // inside that activity.
                resetSelection();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * FAB visibility is only updated when there is at least one file, so on an empty list the
     * buttons keep their current state.
     */
    public void selectAll(boolean selected) {
        adapter.selectAll(selected);
        allSelected = selected;
        if (adapter.getItemCount() > 0) {
            updateFabVisibility(selected);
        }
    }

    /**
     * Delete shows for any selection; share shows only when exactly one file is selected, matching
     * shareSelected, which sends just the first selected file. Example: two selected leaves delete
     * visible and share gone, and none hides both.
     */
    @SuppressLint("RestrictedApi")
    public void updateFabVisibility(boolean hasSelection) {
        FloatingActionButton fab;
        if (hasSelection) {
            deleteFab.setVisibility(View.VISIBLE);
            if (adapter.isSingleSelection()) {
                shareFab.setVisibility(View.VISIBLE);
                return;
            } else {
                fab = shareFab;
            }
        } else {
            shareFab.setVisibility(View.GONE);
            fab =  deleteFab;
        }
        fab.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragrecivedandsentfile_layout;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            folderPath = getArguments().getString(AppUtils.selectedFolderPathKey);
            mode = getArguments().getString(AppUtils.fileListTypeKey);
            // mode must be present in the arguments, otherwise this call throws
            // NullPointerException; in the sent mode AppUtils.sentFolderPath is appended to the
            // folder path.
            if (mode.equals(AppUtils.sentLabel)) {
                folderPath += AppUtils.sentFolderPath;
            }
        }
        deleteFab = getView().findViewById(R.id.imgdeletefile);
        shareFab = getView().findViewById(R.id.imgsharefile);
        fileList = getView().findViewById(R.id.rc_folderfilelist);
        // Four thumbnails per row.
        fileList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        refreshLayout = getView().findViewById(R.id.activity_main_swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        adapter = new FileListAdapter(getActivity(), files, this);
        fileList.setAdapter(adapter);
        adapter.setOnItemClickListener(new FileItemClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        deleteFab.setOnClickListener(new DeleteClickListener(this));
        shareFab.setOnClickListener(new ShareClickListener(this));
        // This runs after setAdapter, because loadFiles notifies the adapter.
        loadFiles(folderPath);
        showAds((LinearLayout) getView().findViewById(R.id.adsContainer), false);
    }

    public Boolean getAllSelected() {
        return allSelected;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Called by the adapter after a deletion, so the list is re-read from disk.
     */
    public void reloadFiles() {
        loadFiles(folderPath);
    }

    /**
     * Only the flag and the activity's checkbox are cleared; item selection flags are left to the
     * adapter.
     */
    public void resetSelection() {
        allSelected = false;
        ((FilesListActivity) getActivity()).setSelectAllChecked(allSelected);
    }
}
