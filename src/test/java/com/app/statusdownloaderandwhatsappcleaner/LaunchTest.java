/*
 * Robolectric tests of app start-up. The first test launches SplashActivity with the launcher
 * intent and advances the main looper clock until the splash starts ButtonActivity. It then builds
 * that menu from the started intent and reads the button labels in layout order. The second test
 * checks which storage paths the splash writes into the static AppUtils fields, depending on
 * whether the old status folder exists. It restores those fields afterwards, because other tests
 * read them.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainMenuAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash starts the next screen from delayed work, so nothing is started until the
        // looper clock moves past the delay; 2.1 seconds is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ButtonActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the menu is built here
        // from that intent.
        ButtonActivity menu = Robolectric.buildActivity(ButtonActivity.class, next).setup().get();
        List<String> labels = new ArrayList<>();
        // android.R.id.content is the root of the activity's own layout, so the depth-first walk
        // yields labels in child order, and the list assertion depends on that order.
        collectButtons(menu.findViewById(android.R.id.content), labels);
        System.out.println("Screen shown after the splash: " + menu.getClass().getSimpleName()
                + " (" + menu.getTitle() + ")\nButtons: " + String.join(", ", labels));
        assertEquals(List.of("Status", "Saved status", "How to use", "WhatsApp Direct", "Share app",
                "Privacy Policy"), labels);
    }

    @Test
    public void splashUsesTheAndroidMediaPathsWhenTheOldStatusFolderIsMissing() throws Exception {
        // Storage is granted, but no status file exists yet, so the old status folder is missing
        // when the splash runs.
        TestFiles.grantStorage();
        // The splash overwrites these static paths, so the defaults are saved first and restored
        // in finally, even when an assertion fails.
        String status = AppUtils.statusFolderPath, media = AppUtils.whatsAppMediaPath, whatsapp = AppUtils.whatsAppPath;
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", AppUtils.statusFolderPath);
            assertEquals("Android/media/com.whatsapp/WhatsApp/Media/", AppUtils.whatsAppMediaPath);
            assertEquals("Android/media/com.whatsapp/WhatsApp/", AppUtils.whatsAppPath);
        } finally {
            AppUtils.statusFolderPath = status;
            AppUtils.whatsAppMediaPath = media;
            AppUtils.whatsAppPath = whatsapp;
        }
        // status now holds the restored default path. Writing a file there creates the old folder,
        // and the splash then keeps the "WhatsApp/Media/.Statuses/" path.
        TestFiles.write(status + "a.jpg", new byte[]{1}, 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("WhatsApp/Media/.Statuses/", AppUtils.statusFolderPath);
    }

    /**
     * A Button is recorded and not descended into; any other ViewGroup is walked child by child,
     * and other views are skipped.
     */
    private static void collectButtons(View view, List<String> labels) {
        if (view instanceof Button) {
            labels.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }
}
