/*
 * Backs a ViewPager in which each page shows one file, either as an image loaded by Glide or in a
 * video player. Each page has a save button and two share buttons, and their listeners call back
 * into this adapter for its context and for copyFile. Video players are kept by position, so the
 * host can switch playback with playVideoAt as pages change. The position given to the constructor
 * starts playing when its page is first built.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tcking.github.com.giraffeplayer2.VideoView;

public class MediaPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Files in page order; getCount and instantiateItem read this list directly.
     */
    ArrayList<File> files;
    Context context;

    /**
     * Video players keyed by page position; instantiateItem fills it and playVideoAt reads it.
     */
    HashMap<Integer, VideoView> videoViews = new HashMap<>();
    /**
     * Position to start playing on its own when its page is first built, or -1 for none.
     */
    int pendingPlayPosition = -1;
    /**
     * When true, every page hides its save button and keeps only the two share buttons.
     */
    boolean hideSaveButton = false;

    public MediaPagerAdapter(Context ctx, ArrayList<File> filepaths, int position, boolean hideSaveButton) {
        files = filepaths;
        context = ctx;
        pendingPlayPosition = position;
        this.hideSaveButton = hideSaveButton;
    }

    LayoutInflater inflater;

    // copies src into the dest folder and briefly shows a progress dialog
    void copyFile(File src, File dest, FloatingActionButton saveButton) {
        try {
            // A missing source does nothing: there is no copy, no dialog and no toast.
            if (src.exists()) {
                // Opening the output with a plain FileOutputStream truncates any existing file,
                // which is how the overwrite happens. Both streams close even when the copy fails.
                try (FileInputStream in = new FileInputStream(src);
                     FileOutputStream out = new FileOutputStream(dest + "/" + src.getName())) {
                    // Copies in 1024-byte chunks until read reports the end of the stream; for
                    // example, a 2500-byte file takes writes of 1024, 1024 and 452 bytes.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }

                // The dialog is shown only after the copy has finished, as feedback that the save
                // worked.
                Dialog pDialog = new SpotsDialog(context, R.style.CustomTheam);
                pDialog.setCancelable(true);
                pDialog.show();
                // new Handler() binds to the calling thread's looper, and DismissDialogTask closes
                // the dialog 2105 ms later.
                new Handler().postDelayed(new DismissDialogTask(this, pDialog), 2105);

            }
        } catch (Exception ex) {
            // Any exception while opening, reading or writing ends up here, so the user sees this
            // toast instead of the progress dialog.
            Toast.makeText(context, "Can not save this file", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.viewpager_item2, container,
                false);
        PhotoView iv = viewLayout
                .findViewById(R.id.img_status);
        VideoView vPlayer =  viewLayout.findViewById(R.id.videoView);

        FloatingActionButton what_share_file = viewLayout
                .findViewById(R.id.img_whatsappshare);
        FloatingActionButton share_file = viewLayout
                .findViewById(R.id.img_share);

        FloatingActionButton save_file = viewLayout
                .findViewById(R.id.img_save);

        if (hideSaveButton) {
            save_file.setVisibility(View.GONE);
        }

        File curfile = files.get(position);
        final String path = curfile.getAbsolutePath();

        // Video files go to the player and their image view is hidden; all other files go to the
        // image view through Glide, with the error image if loading fails.
        if (AppUtils.isVideoFile(path)) {
            vPlayer.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            vPlayer.setVideoPath(curfile.getAbsolutePath());
            vPlayer.getVideoInfo().a(true);
            vPlayer.getVideoInfo().setBgColor(context.getResources().getColor(R.color.colorblack));

            // Only the page the viewer was opened on starts by itself. Clearing
            // pendingPlayPosition stops later rebuilds of that page from starting again; for
            // example, when opened at 3, page 3 plays on its first build only.
            if (pendingPlayPosition == position) {
                vPlayer.requestFocus();
                vPlayer.getPlayer().start();
                pendingPlayPosition = -1;
            }
            // destroyItem removes the entry again, so the map holds only the pages still built.
            videoViews.put(position, vPlayer );
        } else {
            vPlayer.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            RequestBuilder rc = Glide.with(context).load(path);
            rc.error(R.mipmap.ic_error);
            rc.into(iv);
        }


        // Each listener captures this page's path, so the buttons act on the file shown on this
        // page.
        save_file.setOnClickListener(new SaveClickListener(this, path, save_file ));
        share_file.setOnClickListener(new ShareClickListener(this, path ));
        what_share_file.setOnClickListener(new WhatsappShareClickListener(this, path ));

        ((ViewPager) container).addView(viewLayout);

        // The returned layout is the page key; isViewFromObject and destroyItem cast it back to
        // LinearLayout, so the root of viewpager_item2 has to be a LinearLayout.
        return viewLayout;
    }

    /**
     * Runs the same two player calls on every video page still held. Then, when play is true, it
     * focuses and starts the one at position. If that position has no entry, such as an image page
     * or a page not built yet, get returns null and the exception is caught, so nothing starts.
     */
    public void playVideoAt(int position, boolean play) {
        try {
            for (Map.Entry<Integer, VideoView> entry : videoViews.entrySet()) {
                VideoView vPlayer = entry.getValue();
                vPlayer.getPlayer().k();
                vPlayer.getPlayer().j();
            }

            if (play) {
                VideoView vPlayer = videoViews.get(position);
                vPlayer.requestFocus();
                vPlayer.getPlayer().start();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
        videoViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
