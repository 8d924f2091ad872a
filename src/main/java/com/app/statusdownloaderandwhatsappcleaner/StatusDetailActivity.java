/*
 * Full-screen viewer for one status file whose path comes from the AppUtils.keyPathKey extra.
 * handleIntent shows a VideoView with playback controls for video paths and a zoomable PhotoView
 * loaded through Glide for others, hiding the other view. It then wires both share buttons to
 * listeners that receive this activity. On back, a shown video is stopped first, then the shared
 * pendingCount threshold decides between the finish callback and a normal back.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import com.backsinfotech.statusdownloderpluscleaner.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Display the detail of image and video
 */
public class StatusDetailActivity extends BaseActivity {

    PhotoView photoView;
    VideoView videoView;
    FloatingActionButton whatsappShareButton, shareButton;
    /**
     * Stays empty when the intent has no extras; in that case neither media view is loaded.
     */
    String mediaPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.statusdetailactivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent i) {
        super.handleIntent(savedInstanceState, i);
        photoView = (PhotoView) findViewById(R.id.img_status);
        videoView = (VideoView) findViewById(R.id.videoView);
        whatsappShareButton = (FloatingActionButton) findViewById(R.id.img_whatsappshare);
        shareButton = (FloatingActionButton) findViewById(R.id.img_share);

        if (getIntent().getExtras() != null){
            mediaPath = getIntent().getExtras().getString(AppUtils.keyPathKey);
            if(AppUtils.isVideoFile(mediaPath)){
                videoView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);

                // Anchoring the controller to the video view places the play and seek controls
                // over it.
                MediaController mediaController = new MediaController(StatusDetailActivity.this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoPath(mediaPath);
                videoView.requestFocus();
                videoView.start();
            }else{
                videoView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                com.bumptech.glide.RequestBuilder request = Glide.with(this).load(mediaPath);
                request.error(R.mipmap.ic_error);
                request.into(photoView);
            }
        }

        shareButton.setOnClickListener(new ShareStatusClickListener(this));
        whatsappShareButton.setOnClickListener(new WhatsappShareStatusClickListener(this));

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adsContainer);
        setLayoutVisible(bannerLayout, false);
    }

    /**
     * Runs the finish callback unless the activity is already finishing
     */
    public void showAdThenFinish() {
        if (!isFinishing()) {
            try {
                runCallback(new StatusDetailFinishCallback(this), false);
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The video view is visible only when a video path was opened, so stopPlayback runs only
        // for videos.
        if(videoView.getVisibility()==View.VISIBLE && videoView !=null) {
            videoView.stopPlayback();
        }
        // Same threshold rule as the other screens: reset the count and run the finish callback,
        // or go back normally.
        if (AppUtils.checkReadStoragePermission(this)
                && AppUtils.pendingCount >= AppUtils.adThreshold) {
            AppUtils.pendingCount = 0;
            showAdThenFinish();
        } else {
            super.onBackPressed();
        }
    }
}
