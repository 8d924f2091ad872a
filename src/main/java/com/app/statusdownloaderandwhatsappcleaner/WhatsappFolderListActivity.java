/*
 * Presents a cleaner dashboard of nine folder cards, each with its size, plus the overall size and
 * the file count. handleIntent sets up the toolbar, a transparent status bar, card clicks and the
 * text views. onResume calls refreshSizes each time the screen returns; refreshSizes walks the
 * folders with calculateSize and countFiles and formats the results with formatSize. onClick opens
 * FilesListActivity or WhatsappFolderFileListActivity with the folder path and title as extras.
 * For voice notes it instead asks for confirmation through an AlertDialog whose Yes button goes to
 * DeleteFileDialogListener. handleIntent and onClick both increment the shared
 * AppUtils.pendingCount that onBackPressed checks.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.backsinfotech.statusdownloderpluscleaner.R;

import java.io.File;
import java.text.DecimalFormat;

public class WhatsappFolderListActivity extends BaseActivity implements View.OnClickListener {
    CardView cardview_image, cardview_audio, cardview_video, cardview_sticker, cardview_doc,
            cardview_gif, cardview_voice, cardview_wallpaper, cardview_db;
    TextView txtImgSize, txtAudioSize, txtVideoSize, txtStickerSize, txtDocumentSize, txtGifSize, txtVoiceSize, txtWallpaperSize, txtDBSize, txtTotalUse,
            txtTotalFileCount;

    /**
     * A plain file yields its length. A directory yields the recursive sum of everything beneath
     * it, and the directories themselves add nothing. For example, a folder holding a 100-byte
     * file and a subfolder with a 50-byte file gives 150.
     */
    public static long calculateSize(File file) {
        long size = 0;
        if (!file.isDirectory()) {
            return file.length();
        }
        for (File child : file.listFiles()) {
            size += calculateSize(child);
        }
        return size;
    }

    /**
     * Changes bits in the window's layout params in place: on ORs them in, and off ANDs with their
     * complement. For example, flags 0b0110 with bits 0b0100 stays 0b0110 when on and becomes
     * 0b0010 when off.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        android.view.Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags = bits | layoutParams.flags;
        } else {
            layoutParams.flags = (~bits) & layoutParams.flags;
        }
    }

    /**
     * Counts every entry below the folder, subdirectories included. Each child adds one, and a
     * directory also adds its own contents. For example, a folder with one file and a subfolder
     * holding two files gives 1 + (1 + 2) = 4.
     */
    public static int countFiles(File file) {
        int count = 0;
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                count += countFiles(child);
            }
            count++;
        }
        return count;
    }

    /**
     * The databases folder is resolved under AppUtils.whatsAppPath and every other name under
     * AppUtils.whatsAppMediaPath, both relative to external storage. If the folder is missing, the
     * text view keeps whatever it showed before.
     */
    final void showFolderSize(String folderName, TextView textView) {
        File folder = new File(Environment.getExternalStorageDirectory(), folderName.equals(AppUtils.databasesFolderName) ? AppUtils.whatsAppPath + folderName : AppUtils.whatsAppMediaPath + folderName);
        if (folder.exists()) {
            textView.setText(formatSize(calculateSize(folder)));
        }
    }

    /**
     * filter_menu is inflated into the toolbar before setSupportActionBar makes it the action bar.
     * The navigation icon is handled by FolderBackClickListener.
     */
    private void setupToolbar(String txt) {
        Toolbar toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle(txt);
        toolbar.inflateMenu(R.menu.filter_menu);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FolderBackClickListener(this));
    }

    /**
     * Nothing happens without read permission. The totals are written only if the root folder
     * exists, but each per-folder size is still attempted, because showFolderSize checks its own
     * folder. The method runs from onResume, so the sizes are recomputed each time the screen
     * returns from a file list.
     */
    private void refreshSizes() {
        if (AppUtils.checkReadStoragePermission(this)) {
            File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.whatsAppPath);
            if (folder.exists()) {
                txtTotalUse.setText(formatSize(calculateSize(folder)));
                txtTotalFileCount.setText("Total " + countFiles(folder) + " files found");
            }
            showFolderSize(AppUtils.imagesFolderName, txtImgSize);
            showFolderSize(AppUtils.audioFolderName, txtAudioSize);
            showFolderSize(AppUtils.videoFolderName, txtVideoSize);
            showFolderSize(AppUtils.stickersFolderName, txtStickerSize);
            showFolderSize(AppUtils.documentsFolderName, txtDocumentSize);
            showFolderSize(AppUtils.gifsFolderName, txtGifSize);
            showFolderSize(AppUtils.voiceNotesFolderName, txtVoiceSize);
            showFolderSize(AppUtils.wallpaperFolderName, txtWallpaperSize);
            showFolderSize(AppUtils.databasesFolderName, txtDBSize);
        }
    }

    /**
     * Picks the largest binary unit the value reaches, in steps of 1024, and prints at most two
     * decimals. For example, 1536 is at least 1024 but under 1048576, so it becomes 1536 / 1024 =
     * 1.5 KB, while 512 stays 512 Byte(s). If formatting throws, the raw count is returned with
     * the Byte(s) suffix.
     */
    public String formatSize(long bytes) {
        DecimalFormat decimalFormatter = new DecimalFormat();
        decimalFormatter.setMaximumFractionDigits(2);
        try {
            if (bytes < 1024.0d) {
                return decimalFormatter.format(bytes) + " Byte(s)";
            } else if (bytes < 1048576.0d) {
                return decimalFormatter.format(bytes / 1024.0d) + " KB";
            } else if (bytes < 1.073741824E9d) {
                return decimalFormatter.format(bytes / 1048576.0d) + " MB";
            } else if (bytes < 1.099511627776E12d) {
                return decimalFormatter.format(bytes / 1.073741824E9d) + " GB";
            } else {
                return decimalFormatter.format(bytes / 1.099511627776E12d) + " TB";
            }
        } catch (Exception unused) {
            return bytes + " Byte(s)";
        }
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent intent) {
        super.handleIntent(savedInstanceState, intent);
        // Each time this screen is created, it adds one to the shared count that onBackPressed
        // compares with AppUtils.adThreshold.
        AppUtils.pendingCount++;
        setupToolbar("Whatsapp Cleaner");

        // Translucent status bar with the layout drawn behind it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The translucent-status flag is set only on API 19–20 and cleared from API 21,
            // where the status bar colour is set to transparent instead.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The layout-stable and layout-fullscreen flags draw the content behind the status
            // bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
           getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Every card uses this activity as its click listener, so onClick tells them apart by view
        // id.
        cardview_image = findViewById(R.id.cardview_image);
        cardview_audio = findViewById(R.id.cardview_audio);
        cardview_video = findViewById(R.id.cardview_video);
        cardview_sticker = findViewById(R.id.cardview_sticker);
        cardview_doc = findViewById(R.id.cardview_doc);
        cardview_gif = findViewById(R.id.cardview_gif);
        cardview_voice = findViewById(R.id.cardview_voice);
        cardview_wallpaper = findViewById(R.id.cardview_wallpaper);
        cardview_db = findViewById(R.id.cardview_db);

        cardview_image.setOnClickListener(this);
        cardview_audio.setOnClickListener(this);
        cardview_video.setOnClickListener(this);
        cardview_sticker.setOnClickListener(this);
        cardview_doc.setOnClickListener(this);
        cardview_gif.setOnClickListener(this);
        cardview_voice.setOnClickListener(this);
        cardview_wallpaper.setOnClickListener(this);
        cardview_db.setOnClickListener(this);

        txtImgSize = findViewById(R.id.txtImgSize);
        txtAudioSize = findViewById(R.id.txtAudioSize);
        txtVideoSize = findViewById(R.id.txtVideoSize);
        txtStickerSize = findViewById(R.id.txtStickerSize);
        txtDocumentSize = findViewById(R.id.txtDocumentSize);
        txtGifSize = findViewById(R.id.txtGifSize);
        txtVoiceSize = findViewById(R.id.txtVoiceSize);
        txtWallpaperSize = findViewById(R.id.txtWallpaperSize);
        txtDBSize = findViewById(R.id.txtDBSize);

        // These two views are filled by refreshSizes, and only when the root folder exists.
        txtTotalUse = findViewById(R.id.txtTotalUse);
        txtTotalFileCount = findViewById(R.id.txtTotalFileCount);
    }

    /**
     * Only Yes acts: it hands the folder name and its size view to DeleteFileDialogListener. No
     * goes to NegativeClickListener, which only closes the dialog.
     */
    public void confirmDelete(String folderName, TextView textView) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Delete files");
        dialog.setMessage("Are you sure want to delete all files?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DeleteFileDialogListener(this, folderName, textView));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new NegativeClickListener(this));
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whatsapp_folder_list;
    }

    /**
     * runCallback gets a FolderListFinishCallback, whose onFinishRequested finishes this activity.
     * If runCallback throws, finish is called directly so the screen still closes.
     */
    public void showAdThenExit() {
        try {
            runCallback(new FolderListFinishCallback(this), false);
        } catch (Exception unused) {
            finish();
        }

    }

    /**
     * The counter is reset to 0 only on the branch that hands off to showAdThenExit. Offline or
     * below AppUtils.adThreshold, it keeps its value and the default back runs. For example, with
     * a threshold of 2 and starting from 0, opening this screen and then tapping one card gives 2,
     * so the next online back press takes the first branch.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isNetworkConnected(this) && AppUtils.pendingCount >= AppUtils.adThreshold) {
            AppUtils.pendingCount = 0;
            showAdThenExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The counter is bumped before the switch, so every click counts. The sticker and wallpaper
     * cards replace the intent with one for WhatsappFolderFileListActivity, which shows its
     * sticker area when the path contains the stickers folder name. The path extra is relative to
     * external storage: whatsAppMediaPath followed by the folder name.
     */
    @Override
    public void onClick(View view) {
        AppUtils.pendingCount++;
        Intent intent = new Intent(this, FilesListActivity.class);
        switch (view.getId()) {
            case R.id.cardview_audio:
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.audioFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.audioFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_doc:
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.documentsFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.documentsFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_gif:
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.gifsFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.gifsFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_image:
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.imagesFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.imagesFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_sticker:
                intent = new Intent(this, WhatsappFolderFileListActivity.class);
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.stickersFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.stickersFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_video:
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.videoFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.videoFolderName);
                startActivity(intent);
                break;
            case R.id.cardview_voice:
                confirmDelete(AppUtils.voiceNotesFolderName, txtVoiceSize);
                break;
            case R.id.cardview_wallpaper:
                intent = new Intent(this, WhatsappFolderFileListActivity.class);
                intent.putExtra(AppUtils.selectedFolderPathKey, AppUtils.whatsAppMediaPath + AppUtils.wallpaperFolderName);
                intent.putExtra(AppUtils.titleKey, AppUtils.wallpaperFolderName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Sizes and counts are recomputed on every resume by walking the whole folder trees on the
     * main thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshSizes();
    }

}
