/*
 * Handles each message it receives by adding one falling image to the how-to-use screen: it picks
 * a random drawable from leafDrawables, inflates an image view, adds it to mainLayout and
 * leafViews, sizes and positions it, then hands it to animateLeaf.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.backsinfotech.statusdownloderpluscleaner.R;

import java.util.Random;

class FloatingImageHandler extends Handler {
    final HowUserAppActivity activity;

    FloatingImageHandler(HowUserAppActivity howUserAppActivity) {
        activity = howUserAppActivity;
    }

    // Adds one randomly chosen image above the top edge and starts its animation
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Drawable drawable = activity.getResources().getDrawable(activity.leafDrawables[new Random().nextInt(activity.leafDrawables.length)]);
        ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.anim_image_view, null);
        imageView.setImageDrawable(drawable);
        activity.mainLayout.addView(imageView);
        activity.leafViews.add(imageView);
        // The params are read after addView, because inflating with a null parent leaves the view
        // without RelativeLayout params until it is added.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // A top margin of -150 dp starts the image above the screen; at density 2.0 that is -300
        // pixels.
        layoutParams.setMargins(0, (int) (activity.density * -150.0F), 0, 0);
        // The image is 60 dp square, so at density 3.0 it is 180 by 180 pixels.
        layoutParams.width = (int) (activity.density * 60.0F);
        layoutParams.height = (int) (activity.density * 60.0F);
        activity.animateLeaf(imageView);
    }
}
