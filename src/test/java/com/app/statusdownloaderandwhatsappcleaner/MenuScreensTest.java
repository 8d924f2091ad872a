/*
 * Robolectric tests of the screens reached from ButtonActivity. Each menu button is clicked and
 * the intent it starts is checked for its target and, for the two dashboard buttons, the
 * saved-status extra. Separate tests check the share chooser, the privacy page loaded into a
 * WebView, the falling-leaf animation on the how-to-use screen, and the back-press counter. The
 * static AppUtils.pendingCount is shared across activities: creating an activity raises it, and a
 * back press at the threshold resets it.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.backsinfotech.statusdownloderpluscleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void menuButtonsOpenTheirScreens() {
        ButtonActivity menu = Robolectric.buildActivity(ButtonActivity.class).setup().get();
        // buttons and screens are parallel arrays paired by index; Share app is left out because
        // it opens a chooser and is tested on its own.
        int[] buttons = {R.id.btnStatus, R.id.btnSavedStatus, R.id.btnHowToUse, R.id.btnWhatsappDirect, R.id.btnPrivacyPolicy};
        Class<?>[] screens = {DashboardActivity.class, DashboardActivity.class, HowUserAppActivity.class,
                WhatsappDirectMsgActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent from its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Status and Saved status both open DashboardActivity; only index 1, Saved status,
            // must set savedStatusKey to true.
            assertEquals(i == 1, intent.getBooleanExtra(AppUtils.savedStatusKey, false));
        }
    }

    @Test
    public void shareAppSendsTextEndingWithThePackageName() {
        ButtonActivity menu = Robolectric.buildActivity(ButtonActivity.class).setup().get();
        menu.findViewById(R.id.btnShareApp).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("=com.backsinfotech.statusdownloderpluscleaner"));
    }

    @Test
    public void privacyPolicyLoadsTheShippedPageAndHidesTheProgressWhenDone() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Privacy Policy", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Robolectric's WebView loads no page, so the test calls onPageFinished on the activity's
        // own client; that call is what must hide the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * The clock moves one second per call, and each idleFor runs the work that comes due, so
     * animations get a frame on every step.
     */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void howToUseShowsItsTextAndDropsFallingLeaves() throws Exception {
        // Animation frames run only when the clock moves on, one a move, so seconds() moves it a
        // second at a time.
        ShadowChoreographer.setPaused(true);
        // The controller is kept so the test can later drive pause, stop and destroy.
        ActivityController<HowUserAppActivity> controller = Robolectric.buildActivity(HowUserAppActivity.class).setup();
        HowUserAppActivity activity = controller.get();
        assertTrue(((TextView) activity.findViewById(R.id.txtHowToUse)).getText().toString().startsWith("How to use"));
        // Leaves are added from posted work, so the test polls the looper until one appears;
        // idleUntil gives up after 100 rounds.
        assertTrue(TestFiles.idleUntil(() -> !activity.leafViews.isEmpty()));
        View leaf = activity.leafViews.get(0);
        assertEquals(activity.mainLayout, leaf.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leaf.getLayoutParams();
        // The leaf is 60 dp square, converted with the screen density and truncated to int.
        assertEquals((int) (60 * activity.density), params.width);
        assertEquals((int) (60 * activity.density), params.height);
        // After 8 seconds the leaf has moved down; after 9 more, 17 in all, it must be gone from
        // both the layout and leafViews.
        seconds(8);
        assertTrue("the leaf falls", leaf.getTranslationY() > 0);
        seconds(9);
        assertNull("a fallen leaf is removed", leaf.getParent());
        assertFalse(activity.leafViews.contains(leaf));

        // After destroy, the queued work is run, the child count is recorded, a second of real
        // time passes, and the queue is run again. An unchanged count shows that no more leaves
        // were added.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        int leaves = activity.mainLayout.getChildCount();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no leaf is added once the screen is gone", leaves, activity.mainLayout.getChildCount());
    }

    @Test
    public void backAtTheLimitResetsThePendingCountAndCloses() {
        // Creating the cleaner raises the shared counter from the threshold to threshold + 1. Back
        // above the threshold resets it to 0 and finishes the activity. The help screen then
        // raises it to 1, and back below the threshold leaves it at 1.
        AppUtils.pendingCount = AppUtils.adThreshold;
        WhatsappFolderListActivity cleaner = Robolectric.buildActivity(WhatsappFolderListActivity.class).setup().get();
        assertEquals(AppUtils.adThreshold + 1, AppUtils.pendingCount);
        cleaner.onBackPressed();
        assertEquals(0, AppUtils.pendingCount);
        assertTrue(cleaner.isFinishing());
        HowUserAppActivity help = Robolectric.buildActivity(HowUserAppActivity.class).setup().get();
        help.onBackPressed();
        assertEquals("below the limit back only closes", 1, AppUtils.pendingCount);
        assertFalse(help.isDestroyed());
    }
}
