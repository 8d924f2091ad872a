/*
 * Robolectric tests of the status gallery. Before each test, four files with distinct ages are
 * written to the status folder. The tests then drive DashboardActivity's grid, the
 * StatusDetailViewpaggerActivity pager it opens, and StatusDetailActivity. They check newest-first
 * order, the intent extras that carry the tapped position and mode, and saving into the app folder
 * with a replace prompt. They also check which page's video plays, and the share and delete
 * options in saved mode. The grid and the pager must list the same files in the same order,
 * because the pager is opened by position.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.backsinfotech.statusdownloderpluscleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class StatusGalleryTest {
    /**
     * Set afresh by statuses() before each test, so each test sees the same four files.
     */
    private File older, newer, video, noMedia;

    /**
     * Builds a real, decodable 8x8 JPEG with one pixel set to the given colour, so images made
     * with different colours differ in bytes.
     */
    static byte[] jpeg(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Before
    public void statuses() throws Exception {
        TestFiles.grantStorage();
        String folder = AppUtils.statusFolderPath;
        // Ages in minutes are b 5, c 30, a 120 and .nomedia 180. Sorting by name would give
        // .nomedia, a, b, c, so the expected order b, c, a, .nomedia can only come from the dates.
        newer = TestFiles.write(folder + "b.jpg", jpeg(0xFF0000), 5);
        video = TestFiles.write(folder + "c.mp4", new byte[]{1, 2, 3}, 30);
        older = TestFiles.write(folder + "a.jpg", jpeg(0x00FF00), 120);
        noMedia = TestFiles.write(folder + ".nomedia", new byte[0], 180);
    }

    /**
     * saved selects saved mode, which lists the app folder instead of the status folder.
     */
    private DashboardActivity dashboard(boolean saved) {
        Intent intent = new Intent().putExtra(AppUtils.savedStatusKey, saved);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /**
     * The list is measured and laid out at 360x4000 so that its rows are bound; without a layout
     * pass, findViewHolderForAdapterPosition finds no holder.
     */
    private static View item(DashboardActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rc_status);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void statusGridListsAllFilesNewestFirstAndOpensThePagerAtTheTappedFile() {
        DashboardActivity activity = dashboard(false);
        assertEquals(java.util.List.of(newer, video, older, noMedia), activity.files);
        // b.jpg is dated 5 minutes back, so row 0 reads "5 minutes ago", and the option button
        // stays hidden outside saved mode.
        assertEquals("5 minutes ago", ((TextView) item(activity, 0).findViewById(R.id.txtTimeAgo)).getText().toString());
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.img_option).getVisibility());

        item(activity, 2).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusDetailViewpaggerActivity.class.getName(), pager.getComponent().getClassName());
        // Row 2 is a.jpg; the pager gets that same index along with allStatusKey true and
        // savedStatusKey false.
        assertEquals(2, pager.getIntExtra(AppUtils.selectedPositionKey, -1));
        assertTrue(pager.getBooleanExtra(AppUtils.allStatusKey, false));
        assertFalse(pager.getBooleanExtra(AppUtils.savedStatusKey, true));

        StatusDetailViewpaggerActivity viewer = Robolectric.buildActivity(StatusDetailViewpaggerActivity.class, pager).setup().get();
        // The pager opens at index 2 and holds older at index 2, which proves it lists files in
        // the same order as the grid.
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals(older, viewer.files.get(2));

        item(activity, 3).performClick();
        assertNull("an empty file opens nothing", shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnCleaner).performClick();
        assertEquals(WhatsappFolderListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionNothingIsListedAndPermissionIsAsked() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DashboardActivity activity = dashboard(false);
        assertTrue(activity.files.isEmpty());
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void refreshPicksUpNewStatuses() throws Exception {
        DashboardActivity activity = dashboard(false);
        // d.jpg is one minute old, so after the refresh it is index 0, and the refresh spinner
        // must be off.
        File latest = TestFiles.write(AppUtils.statusFolderPath + "d.jpg", jpeg(0), 1);
        activity.refreshStatuses();
        assertEquals(latest, activity.files.get(0));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        // The folder is deleted and a plain file is written at its path, with the trailing '/' cut
        // off. The path can then no longer be listed, and the refresh must leave the list empty.
        org.apache.commons.io.FileUtils.deleteDirectory(latest.getParentFile());
        TestFiles.write(AppUtils.statusFolderPath.substring(0, AppUtils.statusFolderPath.length() - 1), new byte[1], 0);
        activity.refreshStatuses();
        assertTrue("a folder that can no longer be listed empties the grid", activity.files.isEmpty());
    }

    /**
     * ViewPager children are not kept in adapter order, so each page's position is read from the
     * hidden position field of ViewPager.LayoutParams through reflection. The file's index in
     * viewer.files is matched against that position. A page that has not been created yet makes
     * this throw.
     */
    private static View page(StatusDetailViewpaggerActivity viewer, File file) throws Exception {
        java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            View child = viewer.viewPager.getChildAt(i);
            if (viewer.files.indexOf(file) == position.getInt(child.getLayoutParams())) {
                return child;
            }
        }
        throw new AssertionError("no page for " + file);
    }

    @Test
    public void pagerShowsImagesWithGlideAndVideoInThePlayerAndSavesIntoTheAppFolder() throws Exception {
        // Index 1 is c.mp4, so the pager opens on the video, with its neighbours at indices 0 and
        // 2.
        Intent intent = new Intent().putExtra(AppUtils.selectedPositionKey, 1).putExtra(AppUtils.allStatusKey, true);
        StatusDetailViewpaggerActivity viewer = Robolectric.buildActivity(StatusDetailViewpaggerActivity.class, intent).setup().get();
        View videoPage = page(viewer, video);
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, videoPage.findViewById(R.id.img_status).getVisibility());
        ImageView photo = page(viewer, newer).findViewById(R.id.img_status);
        // Glide delivers the image through the main looper, so the test polls until the drawable
        // is set.
        assertTrue("Glide shows the image", TestFiles.idleUntil(() -> photo.getDrawable() != null));

        View olderPage = page(viewer, older);
        olderPage.findViewById(R.id.img_save).performClick();
        // The copy keeps the file name and goes under appFolderPath in external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), AppUtils.appFolderPath + "a.jpg");
        assertArrayEquals(Files.readAllBytes(older.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof dmax.dialog.SpotsDialog);

        // The copy is overwritten with the single byte 9 so the test can tell whether a later save
        // replaced it. Save then asks before replacing: the negative button keeps the byte 9, and
        // the positive button writes the original bytes again.
        Files.write(saved.toPath(), new byte[]{9});
        olderPage.findViewById(R.id.img_save).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("File already exists. Do you want replace?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(saved.toPath()));
        olderPage.findViewById(R.id.img_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(Files.readAllBytes(older.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void selectingAPagePlaysOnlyThatPagesVideo() throws Exception {
        // e.mp4 is 10 minutes old, between b at 5 and c at 30, so the order becomes b, e, c, a,
        // .nomedia and e sits at index 1.
        File secondVideo = TestFiles.write(AppUtils.statusFolderPath + "e.mp4", new byte[]{4}, 10);
        Intent intent = new Intent().putExtra(AppUtils.selectedPositionKey, 1);
        StatusDetailViewpaggerActivity viewer = Robolectric.buildActivity(StatusDetailViewpaggerActivity.class, intent).setup().get();
        assertEquals(secondVideo, viewer.files.get(1));
        // first is the e.mp4 page at index 1, and second is the c.mp4 page at index 2.
        android.widget.VideoView first = androidVideo(page(viewer, secondVideo));
        android.widget.VideoView second = androidVideo(page(viewer, video));
        // Only the current page plays: selecting page 2 stops e and starts c, and selecting page
        // 3, a.jpg, stops c.
        assertTrue(first.isPlaying());
        viewer.viewPager.setCurrentItem(2);
        assertFalse(first.isPlaying());
        assertTrue(second.isPlaying());
        viewer.viewPager.setCurrentItem(3);
        assertFalse(second.isPlaying());
    }

    private static android.widget.VideoView androidVideo(View page) {
        // The view with id videoView is a ViewGroup whose first child is the platform VideoView.
        return (android.widget.VideoView) ((ViewGroup) page.findViewById(R.id.videoView)).getChildAt(0);
    }

    @Test
    public void savedStatusesOpenWithoutSaveAndHaveTheOptionPanelWhoseShareAndDeleteWork() throws Exception {
        // In saved mode only the app folder is listed, so the four status files must not appear.
        File saved = TestFiles.write(AppUtils.appFolderPath + "a.jpg", jpeg(0), 1);
        DashboardActivity activity = dashboard(true);
        assertEquals(java.util.List.of(saved), activity.files);
        View row = item(activity, 0);
        assertEquals(View.GONE, row.findViewById(R.id.txtTimeAgo).getVisibility());
        row.findViewById(R.id.img_option).performClick();
        // item() lays the list out again, so the panel's new visibility and bounds are measured
        // after the click.
        row = item(activity, 0);
        View panel = row.findViewById(R.id.lyt_option), delete = row.findViewById(R.id.img_del);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // delete's right and bottom edges are added to the panel's left and top offsets, and the
        // results must fall inside the row.
        assertTrue("the panel's last button fits in the row", panel.getLeft() + delete.getRight() <= row.getWidth()
                && panel.getTop() + delete.getBottom() <= row.getHeight());

        row.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing uses a content URI from the app's FileProvider authority, not a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals("com.backsinfotech.statusdownloderpluscleaner.provider", stream.getAuthority());

        item(activity, 0).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertTrue(pager.getBooleanExtra(AppUtils.savedStatusKey, false));
        StatusDetailViewpaggerActivity viewer = Robolectric.buildActivity(StatusDetailViewpaggerActivity.class, pager).setup().get();
        assertEquals(java.util.List.of(saved), viewer.files);
        assertEquals("no Save in saved mode", View.GONE, page(viewer, saved).findViewById(R.id.img_save).getVisibility());

        // The file is gone from disk and from the list right after the click, with no dialog step
        // in between.
        item(activity, 0).findViewById(R.id.img_del).performClick();
        assertFalse(saved.exists());
        assertTrue(activity.files.isEmpty());
    }

    @Test
    public void statusDetailShowsTheFileFromKeypathAndSharesIt() throws Exception {
        // keyPathKey carries an absolute path; an .mp4 path shows the player and hides the image.
        Intent intent = new Intent().putExtra(AppUtils.keyPathKey, video.getAbsolutePath());
        StatusDetailActivity detail = Robolectric.buildActivity(StatusDetailActivity.class, intent).setup().get();
        android.widget.VideoView player = detail.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.img_status).getVisibility());

        detail.findViewById(R.id.img_whatsappshare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }
}
