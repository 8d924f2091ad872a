/*
 * Shows the files of one folder under external storage in a four-column grid, tracks a selection,
 * and can turn the selected files into a sticker pack. handleIntent reads the folder path and
 * title from the intent extras, creates the adapter, and attaches listener objects built with this
 * activity. It then calls loadFiles, which refills fileItemArrayList, sorts it and notifies the
 * adapter. updateButtons and setSelectAll keep the action buttons and the select-all box in step
 * with the selection. LoadStickerPackTask builds and registers a pack off the main thread and
 * passes it, or null, to a StickerPackCallback; addStickerPack takes such a pack and starts the
 * enable-sticker request.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statusdownloaderandwhatsappcleaner.CustomCheckBox.SmoothCheckBox;
import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPack;
import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPackRegistry;
import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPackUploader;
import com.app.statusdownloaderandwhatsappcleaner.gallery.FileListAdapter;
import com.app.statusdownloaderandwhatsappcleaner.callback.StickerPackCallback;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class WhatsappFolderFileListActivity extends BaseActivity {
    RecyclerView rc_folderfilelist;
    FileListAdapter fileListAdapter;
    TextView txtNumberOfSticker;
    /**
     * This is the same list object handed to the adapter; loadFiles clears and refills it in place
     * before notifying.
     */
    ArrayList<FileItem> fileItemArrayList = new ArrayList<>();
    /**
     * Mirrors the select-all checkbox: setSelectAll sets both together, and getSelectAll reads it
     * back.
     */
    boolean selectAll;
    /**
     * The path is relative to the external storage root; handleIntent replaces it with the intent
     * extra, and loadFiles joins it to Environment.getExternalStorageDirectory.
     */
    String selectedFolderPath = "";
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    FloatingActionButton fltbtn_deletefile, fltbtn_sharefile, fltbtn_addSticker;
    Toolbar toolbar;
    SmoothCheckBox chkboxAll;
    RelativeLayout createSickerLayout;

    /**
     * A null pack shows a short toast; if the enable-sticker intent cannot be started, a long
     * toast reads "Fail.". On success the method returns before any toast and the result arrives
     * with request code 200.
     */
    void addStickerPack(StickerPack stickerPack) {
        int duration;
        String message;
        if (stickerPack != null) {
            // duration and message are set before the attempt, so a failed start falls through to
            // the shared toast with the failure text.
            duration = Toast.LENGTH_LONG;
            message = "Fail.";
            // The extras identify the pack by its identifier and display name, together with the
            // authority of the content provider that serves it.
            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.getIdentifier());
            intent.putExtra("sticker_pack_authority", "com.backsinfotech.statusdownloderpluscleaner.MyOwnStickerMackerContentProvider");
            intent.putExtra("sticker_pack_name", stickerPack.getName());
            try {
                startActivityForResult(intent, 200);
                return;
            } catch (Exception unused) {
            }
        } else {
            duration = Toast.LENGTH_SHORT;
            message = "Fail to add,please try again.";
        }
        Toast.makeText(this, message, duration).show();
    }

    /**
     * handleIntent calls this first with the app name and again with the intent title when extras
     * exist. Each call finds the toolbar again, shows the select-all box kept in chkboxAll and
     * attaches a new back listener. chkboxAll must be set here before setSelectAll or the
     * select-all listener are used.
     */
    private void setupToolbar(String txt) {
        toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle(txt);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        chkboxAll = toolbar.findViewById(R.id.chkboxAll);
        chkboxAll.setVisibility( View.VISIBLE);
        toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }

    /**
     * Only visible regular files are listed, and subfolders are not entered. For a folder holding
     * a.jpg, .nomedia and sub/, only a.jpg is listed, because a name starting with a dot counts as
     * hidden. Without read permission, or if the folder is missing, the list is left untouched.
     */
    final void loadFiles() {
        try {
            if (AppUtils.checkReadStoragePermission(this)) {
                File folder = new File(Environment.getExternalStorageDirectory(), selectedFolderPath);
                if (folder
                        .exists()) {
                    fileItemArrayList.clear();
                    // listFiles returns null when the folder cannot be read; the NPE that follows
                    // is caught below, which redraws the cleared list and says so.
                    for (File file : folder.listFiles()) {
                        if (!file.isDirectory() && !file.isHidden()) {
                            fileItemArrayList.add(new FileItem(file));
                        }
                    }
                    // Sorting comes before the notify, so the grid redraws once, already in final
                    // order.
                    Collections.sort(fileItemArrayList, new LastModifiedComparator(this));
                    fileListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception unused) {
            fileListAdapter.notifyDataSetChanged();
            showToast("Can not read this folder");
        } finally {
            // The finally block stops the refresh spinner on every path, whether the load
            // succeeds, fails or is skipped by the checks, so a swipe refresh never stays
            // spinning.
            if (activity_main_swipe_refresh_layout != null) {
                activity_main_swipe_refresh_layout.setRefreshing(false);
            }
        }
    }

    /**
     * The label text and its format come from the adapter's selectedCountLabel.
     */
    private void updateStickerCount() {
        txtNumberOfSticker.setText(fileListAdapter.selectedCountLabel());
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        super.handleIntent(savedInstanceState, intent);
        rc_folderfilelist = findViewById(R.id.rc_folderfilelist);
        // Every visit bumps the shared counter; onBackPressed shows an ad once it reaches
        // AppUtils.adThreshold and resets it to 0.
        AppUtils.pendingCount++;
        setupToolbar(getString(R.string.app_name));

        txtNumberOfSticker = findViewById(R.id.txtNumberOfSticker);
        fltbtn_deletefile = findViewById(R.id.imgdeletefile);
        fltbtn_sharefile = findViewById(R.id.imgsharefile);
        fltbtn_addSticker = findViewById(R.id.imdAddSticker);
        createSickerLayout = findViewById(R.id.createSickerLayout);
        activity_main_swipe_refresh_layout = findViewById(R.id.activity_main_swipe_refresh_layout);
        activity_main_swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);

        // Without extras there is no folder to show, so the screen toasts and finishes, and
        // fileListAdapter is never created.
        if (getIntent().getExtras() != null) {
            selectedFolderPath = getIntent().getStringExtra(AppUtils.selectedFolderPathKey);
            setupToolbar(getIntent().getStringExtra(AppUtils.titleKey));
            // The test uses contains, so any path that includes the stickers folder name anywhere
            // shows the sticker-creation area.
            if (selectedFolderPath.contains(AppUtils.stickersFolderName)){
                createSickerLayout.setVisibility(View.VISIBLE);
            }else {
                createSickerLayout.setVisibility(View.GONE);
            }
            GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 4);
            rc_folderfilelist.setLayoutManager(grid);

            // The adapter receives the same list that loadFiles fills, along with this activity.
            fileListAdapter = new FileListAdapter(getApplicationContext(), fileItemArrayList, this);
            rc_folderfilelist.setAdapter(fileListAdapter);

            fileListAdapter.setOnItemClickListener(new FolderItemClickListener(this));

            activity_main_swipe_refresh_layout.setOnRefreshListener(new FolderRefreshListener(this));

            fltbtn_deletefile.setOnClickListener(new DeleteSelectedClickListener(this));

            fltbtn_addSticker.setOnClickListener(new StickerPackClickListener(this));

            fltbtn_sharefile.setOnClickListener(new ShareSelectedClickListener(this));

            setLayoutVisible(findViewById(R.id.adsContainer), false);

            chkboxAll.setOnClickListener(new SelectAllClickListener(this));

            // Loading comes last because loadFiles notifies fileListAdapter on both success and
            // failure, so the adapter must already exist.
            loadFiles();
        } else {
            Toast.makeText(this, "Whatsapp folder not exits...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * With isSelect true, delete is always shown, while share is shown only when isSingleSelection
     * is true; with isSelect false, both are hidden. For example, isSelect true with
     * isSingleSelection false shows delete and hides share. The sticker count label is refreshed
     * only while the add-sticker button is visible.
     */
    @SuppressLint("RestrictedApi")
    public void updateButtons(boolean isSelect) {
        if (isSelect) {
            fltbtn_deletefile.setVisibility(View.VISIBLE);
            if (fileListAdapter.isSingleSelection()) {
                fltbtn_sharefile.setVisibility(View.VISIBLE);
            } else {
                fltbtn_sharefile.setVisibility(View.GONE);
            }
        } else {
            fltbtn_sharefile.setVisibility(View.GONE);
            fltbtn_deletefile.setVisibility(View.GONE);
        }

        if (fltbtn_addSticker.getVisibility() == View.VISIBLE) {
            updateStickerCount();
        }
    }

    /**
     * Updates the field and the toolbar checkbox together, so getSelectAll and the visible box
     * always agree.
     */
    public void setSelectAll(boolean flag) {
        selectAll = flag;
        chkboxAll.setChecked(flag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whatsapp_folder_file_list;
    }

    public Boolean getSelectAll() {
        return selectAll;
    }

    /**
     * Example: with a threshold of 3 and a count of 3 while online, the count drops to 0 and
     * showAdThenFinish runs. Offline, the count is left as it is and back behaves normally, so a
     * later online back press can still take the first branch.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isNetworkConnected(this) && AppUtils.pendingCount >=
                AppUtils.adThreshold) {
            AppUtils.pendingCount = 0;
            showAdThenFinish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The home item finishes the screen, and the call still goes on to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads whatever the result, because loadFiles checks the permission again itself and does
     * nothing without it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Nothing happens once the activity is already finishing. If runCallback throws, the activity
     * is finished directly so that back still leaves the screen.
     */
    public void showAdThenFinish() {
        if (!isFinishing()) {
            try {
                runCallback(new FolderFinishCallback(this), false);
            } catch (Exception e) {
                finish();
            }
        }
    }

    /**
     * A public wrapper around loadFiles for callers outside this class.
     */
    public void reload() {
        loadFiles();
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread. Any exception
     * during building becomes a null result, so the callback gets null on every failure.
     */
    public class LoadStickerPackTask extends AsyncTask<Void, Void, StickerPack> {
        StickerPackCallback callback;

        public LoadStickerPackTask(StickerPackCallback callback) {
            this.callback = callback;
        }

        @Override
        protected StickerPack doInBackground(Void... voidArr) {
            try {
                // The first selected file's content URI is passed to the pack constructor, so an
                // empty selection throws at get(0) and the task yields null.
                ArrayList<FileItem> selectedFiles = fileListAdapter.getSelectedFiles();
                // Each pack gets a random UUID identifier and a name formed by appending
                // System.currentTimeMillis to a fixed prefix.
                StickerPack stickerPack = new StickerPack(UUID.randomUUID().toString(), "StickerPack" + System.currentTimeMillis(), "Sample Studio", FileProvider.getUriForFile(WhatsappFolderFileListActivity.this, getPackageName() + ".provider", selectedFiles.get(0).getFile()), "", "", "", "", WhatsappFolderFileListActivity.this);
                stickerPack.setPlayStoreLink("http://play.google.com/store/apps/details?id=" + getPackageName());
                // The pack is registered before its stickers are added. upload then receives the
                // whole registry from getAll, not just this pack.
                StickerPackRegistry.add(stickerPack);
                // Stickers are added with indexes 0 to n-1 in selection order, so the first file
                // is used both by the constructor and as sticker 0.
                for (int i = 0; i < selectedFiles.size(); i++) {
                    stickerPack.addSticker(FileProvider.getUriForFile(WhatsappFolderFileListActivity.this, getPackageName() + ".provider", selectedFiles.get(i).getFile()), WhatsappFolderFileListActivity.this, i);
                }
                StickerPackUploader.upload(StickerPackRegistry.getAll(), WhatsappFolderFileListActivity.this);
                return stickerPack;
            } catch (Exception unused) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(StickerPack stickerPack) {
            super.onPostExecute(stickerPack);
            callback.onStickerPackReady(stickerPack);
        }

        /**
         * Shows the progress message on the main thread before doInBackground starts.
         */
        @Override
        protected void onPreExecute() {
            showProgress("Creating sticker pack, Please wait...");
            super.onPreExecute();
        }
    }
}
