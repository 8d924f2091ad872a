/*
 * Drives one falling image on the how-to-use screen: each frame scales a random rotation and
 * sideways drift by the animated value, and the end callback removes the image from the layout and
 * from leafViews.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import java.util.Random;

class FloatingImageAnimator extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    int rotation;
    int startX;
    final HowUserAppActivity activity;
    final ImageView imageView;

    FloatingImageAnimator(HowUserAppActivity howUserAppActivity, ImageView imageView) {
        activity = howUserAppActivity;
        this.imageView = imageView;
        // Total rotation falls in 50 to 150 degrees, since Math.random() times 101 truncates to 0
        // through 100.
        rotation = ((int) (Math.random() * 101.0d)) + 50;
        // Random.nextInt throws if displaySize.right is not positive.
        startX = new Random().nextInt(activity.displaySize.right);
    }

    // Rotates the image and moves it from above the top edge down past the bottom
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        imageView.setRotation(rotation * v);
        // With startX 300 and v 0.5, the image has moved 130 pixels sideways.
        imageView.setTranslationX((startX - 40) * v);
        imageView.setTranslationY((activity.displaySize.bottom + (150.0F * activity.density)) * v);
    }

    // Removes the image once it has fallen past the bottom
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mainLayout.removeView(imageView);
        activity.leafViews.remove(imageView);
    }
}
