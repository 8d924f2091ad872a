/*
 * Help screen that animates falling images over its layout. handleIntent records the display size
 * and density, then starts a Timer that sends message 1 every 800 ms to a FloatingImageHandler
 * built with this activity. animateLeaf runs a 10-second accelerating 0-to-1 animation on one
 * ImageView after a random delay, with FloatingImageAnimator receiving both the frame updates and
 * the lifecycle events. onDestroy cancels the timer, and back presses follow the shared
 * AppUtils.pendingCount threshold rule.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.backsinfotech.statusdownloderpluscleaner.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HowUserAppActivity extends BaseActivity {

    RelativeLayout mainLayout;
    /**
     * Pixels per dp from the display metrics, filled in handleIntent.
     */
    float density;
    /**
     * Image pool of three leaf colours repeated six times plus the launcher icon, 19 entries in
     * all. Each colour therefore makes up 6 of 19 entries and the icon 1.
     */
    int[] leafDrawables = new int[]{
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.drawable.ic_leafgreen, R.drawable.ic_leafred, R.drawable.ic_leafyellow,
            R.mipmap.ic_launcher};
    /**
     * Filled with the display size in pixels by getRectSize in handleIntent.
     */
    Rect displaySize = new Rect();

    ArrayList<View> leafViews = new ArrayList<>();
    Timer timer;
    /**
     * Built when the activity object is constructed, before onCreate, so it exists before the
     * timer can send to it.
     */
    private Handler handler = new FloatingImageHandler(this);

    /**
     * Takes effect only on API 21 (Lollipop) and later; older versions keep their default status
     * bar.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.howtouseapp;
    }


    @Override
    protected void handleIntent(Bundle savedInstanceState, Intent i) {
        super.handleIntent(savedInstanceState, i);
        setTransparentStatusBar();

        // Count this screen visit
        AppUtils.pendingCount++;

        Display display = getWindowManager().getDefaultDisplay();
        display.getRectSize(displaySize);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        // A new Timer is created here, so onDestroy depends on handleIntent having run.
        timer = new Timer();
        // Fires every 800 ms until the screen is destroyed; each tick posts message 1 to the
        // handler, which runs on the main thread.
        timer.schedule(new DropLeafTask(), 0, 800);

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adsContainer);
        setLayoutVisible(bannerLayout, true);
    }

    /**
     * The pivot is the view's centre, taken from its layout params with integer division, so a
     * width of 61 gives a pivot of 30. The layout params must therefore be set before this is
     * called.
     */
    public void animateLeaf(ImageView imageSampleCell) {
        imageSampleCell.setPivotX(imageSampleCell.getLayoutParams().width / 2);
        imageSampleCell.setPivotY(imageSampleCell.getLayoutParams().height / 2);
        Random random = new Random();
        // The start delay is 0 to 5999 ms, so views started in the same tick begin falling at
        // different times.
        int delay = random.nextInt(6000);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000 * 10);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(delay);
        FloatingImageAnimator listener = new FloatingImageAnimator(this, imageSampleCell);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Runs the finish callback unless the activity is already finishing
     */
    public void showAdThenFinish() {
        if (!isFinishing()) {
            try {
                runCallback(new HowUserFinishCallback(this), false);
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the other screens: with read permission and the count at the threshold,
        // reset the count and run the finish callback; otherwise go back normally.
        if (AppUtils.checkReadStoragePermission(this)
                && AppUtils.pendingCount >= AppUtils.adThreshold) {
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

    @Override
    protected void onDestroy() {
        // Stops the 800 ms ticks before the activity goes away.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the Timer's own thread, so it only sends an empty message and leaves all view work
     * to the handler.
     */
    private class DropLeafTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }
}
