/*
 * Robolectric tests for the WhatsApp cleaner screen and its per-folder file screen. Before each
 * test, storage access is granted and a small tree is written under external storage: two received
 * images, one image in the sent subfolder, two voice notes and a database file. The tests check
 * the shown totals and size rules, that each card opens its folder, and that the Received and Sent
 * tabs list, select, share, open and delete files. Results are read from views, started intents,
 * dialogs and toasts.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.app.statusdownloaderandwhatsappcleaner.fragment.ReceivedSentFilesFragment;
import com.app.statusdownloaderandwhatsappcleaner.gallery.FragmentTabsAdapter;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Robolectric runs the activities on the JVM with shadowed Android classes, so started intents,
 * dialogs and toasts can be inspected without running them.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    /**
     * The trailing slash lets file names be appended directly.
     */
    private static final String IMAGES = "WhatsApp/Media/WhatsApp Images/";
    private File image1, image2, sentImage, voice1;

    @Before
    public void whatsappFolder() throws Exception {
        TestFiles.grantStorage();
        // The third argument differs between the two images. tapOpensTheFileInAnotherApp expects
        // i2.jpg at position 0.
        image1 = TestFiles.write(IMAGES + "i1.jpg", new byte[2048], 10);
        image2 = TestFiles.write(IMAGES + "i2.jpg", new byte[1024], 5);
        // A file in the sent subfolder belongs to the Sent tab, not to Received.
        sentImage = TestFiles.write(IMAGES + "sent/s1.jpg", new byte[512], 1);
        voice1 = TestFiles.write("WhatsApp/Media/WhatsApp Voice Notes/v1.opus", new byte[10], 1);
        TestFiles.write("WhatsApp/Media/WhatsApp Voice Notes/v2.opus", new byte[20], 1);
        TestFiles.write("WhatsApp/Databases/msgstore.db", new byte[30], 1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cleanerShowsSizesAndCountsAndVoiceNotesAreEmptiedOnYes() {
        WhatsappFolderListActivity cleaner = Robolectric.buildActivity(WhatsappFolderListActivity.class).setup().get();
        // Total use is every file under WhatsApp: 2048 + 1024 + 512 + 10 + 20 + 30 = 3644 bytes,
        // and 3644 / 1024 ≈ 3.56 KB.
        assertEquals("3.56 KB", text(cleaner, R.id.txtTotalUse));
        // The count takes every entry below the WhatsApp folder, folders included. Media, WhatsApp
        // Images, i1, i2, sent, s1, WhatsApp Voice Notes, v1, v2, Databases and msgstore.db make
        // 11.
        assertEquals("Total 11 files found", text(cleaner, R.id.txtTotalFileCount));
        // 2048 + 1024 + 512 = 3584 bytes, which is exactly 3.5 KB; the sent image counts too.
        assertEquals("3.5 KB", text(cleaner, R.id.txtImgSize));
        // The voice notes are 10 + 20 bytes. Sizes below 1024 stay in bytes.
        assertEquals("30 Byte(s)", text(cleaner, R.id.txtVoiceSize));
        assertEquals("30 Byte(s)", text(cleaner, R.id.txtDBSize));

        cleaner.findViewById(R.id.cardview_voice).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // No keeps the files. Idling the main looper lets any posted work finish before the check.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(voice1.exists());
        cleaner.findViewById(R.id.cardview_voice).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(voice1.exists());
        // Yes deletes the voice files but keeps their folder, and the size label is recomputed to
        // zero.
        assertTrue(voice1.getParentFile().exists());
        assertEquals("0 Byte(s)", text(cleaner, R.id.txtVoiceSize));
    }

    @Test
    public void cardsOpenTheirFolders() {
        WhatsappFolderListActivity cleaner = Robolectric.buildActivity(WhatsappFolderListActivity.class).setup().get();
        // cards and folders are parallel arrays: index i of one belongs to index i of the other.
        int[] cards = {R.id.cardview_image, R.id.cardview_audio, R.id.cardview_video, R.id.cardview_doc,
                R.id.cardview_gif, R.id.cardview_sticker, R.id.cardview_wallpaper};
        String[] folders = {"WhatsApp Images", "WhatsApp Audio", "WhatsApp Video", "WhatsApp Documents",
                "WhatsApp Animated Gifs", "WhatsApp Stickers", "WallPaper"};
        for (int i = 0; i < cards.length; i++) {
            cleaner.findViewById(cards[i]).performClick();
            Intent intent = shadowOf(cleaner).getNextStartedActivity();
            // The first five cards open the tabbed FilesListActivity; the sticker and wallpaper
            // cards open WhatsappFolderFileListActivity.
            assertEquals(i < 5 ? FilesListActivity.class.getName() : WhatsappFolderFileListActivity.class.getName(),
                    intent.getComponent().getClassName());
            assertEquals("WhatsApp/Media/" + folders[i], intent.getStringExtra(AppUtils.selectedFolderPathKey));
            assertEquals(folders[i], intent.getStringExtra(AppUtils.titleKey));
        }
    }

    @Test
    public void sizeRulesUseBinaryUnitsAndCountEveryEntry() {
        // Built without setup, so formatSize and the static helpers are called on an activity that
        // was never created.
        WhatsappFolderListActivity cleaner = Robolectric.buildActivity(WhatsappFolderListActivity.class).get();
        // 1023 is the largest value still shown in bytes, with a grouping comma.
        assertEquals("1,023 Byte(s)", cleaner.formatSize(1023));
        assertEquals("1.5 KB", cleaner.formatSize(1536));
        assertEquals("1 MB", cleaner.formatSize(1048576));
        // 1073741824 × 9 / 4 = 2415919104 bytes, which is 2.25 GB, since units step by 1024.
        assertEquals("2.25 GB", cleaner.formatSize(1073741824L * 9 / 4));
        assertEquals("1 TB", cleaner.formatSize(1099511627776L));
        File images = image1.getParentFile();
        // calculateSize recurses into sent, giving 2048 + 1024 + 512. On a single file it returns
        // that file's length.
        assertEquals(3584, WhatsappFolderListActivity.calculateSize(images));
        assertEquals(2048, WhatsappFolderListActivity.calculateSize(image1));
        // countFiles counts folders as entries too: i1, i2, sent and s1 make 4.
        assertEquals(4, WhatsappFolderListActivity.countFiles(images));
    }

    private static FilesListActivity imagesScreen() {
        Intent intent = new Intent().putExtra(AppUtils.selectedFolderPathKey, "WhatsApp/Media/WhatsApp Images")
                .putExtra(AppUtils.titleKey, "WhatsApp Images");
        FilesListActivity activity = Robolectric.buildActivity(FilesListActivity.class, intent).setup().get();
        // Idles so that work posted while the screen was set up has run before the tests read the
        // lists.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FragmentTabsAdapter tabs(FilesListActivity activity) {
        // The pager adapter holds one fragment per tab: getFragment(0) is Received and
        // getFragment(1) is Sent.
        return (FragmentTabsAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    }

    private static View check(ReceivedSentFilesFragment fragment, int position) {
        // Idles first so the list has laid out, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.rc_folderfilelist);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chkbox);
    }

    @Test
    public void receivedAndSentTabsSelectShareAndDelete() {
        FilesListActivity activity = imagesScreen();
        assertEquals("WhatsApp Images", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        assertEquals("Received", tabLayout.getTabAt(0).getText());
        assertEquals("Sent", tabLayout.getTabAt(1).getText());
        ReceivedSentFilesFragment received = tabs(activity).getFragment(0);
        ReceivedSentFilesFragment sent = tabs(activity).getFragment(1);
        // Received lists the two top-level images. The sent image appears only under Sent.
        assertEquals(2, received.getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rc_folderfilelist).getAdapter().getItemCount());
        assertEquals(1, sent.getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rc_folderfilelist).getAdapter().getItemCount());

        check(received, 0).performClick();
        // With one file ticked, both delete and share show.
        assertEquals(View.VISIBLE, received.deleteFab.getVisibility());
        assertEquals(View.VISIBLE, received.shareFab.getVisibility());
        received.shareFab.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        check(received, 1).performClick();
        // With two files ticked, share hides while delete stays.
        assertEquals(View.GONE, received.shareFab.getVisibility());

        received.deleteFab.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No keeps both files.
        assertTrue(image1.exists() && image2.exists());
        received.deleteFab.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes deletes only the ticked files of this tab, so the sent image stays. With no
        // selection left, the delete button hides.
        assertFalse(image1.exists() || image2.exists());
        assertTrue(sentImage.exists());
        assertEquals(View.GONE, received.deleteFab.getVisibility());
    }

    @Test
    public void refreshOfAFolderThatCanNoLongerBeListedEmptiesTheGridAndSaysSo() throws Exception {
        FilesListActivity activity = imagesScreen();
        ReceivedSentFilesFragment received = tabs(activity).getFragment(0);
        androidx.recyclerview.widget.RecyclerView list = received.getView().findViewById(R.id.rc_folderfilelist);
        assertEquals(2, list.getChildCount());
        org.apache.commons.io.FileUtils.deleteDirectory(image1.getParentFile());
        // Replaces the images folder with a plain file of the same name, so listing it fails.
        TestFiles.write(IMAGES.substring(0, IMAGES.length() - 1), new byte[1], 0);
        received.reloadFiles();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed listing empties the grid rather than leaving stale rows, and a toast says the
        // folder cannot be read.
        assertEquals(0, list.getChildCount());
        assertEquals("Can not read this folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarBoxSelectsAllOfTheShownTabOnly() {
        FilesListActivity activity = imagesScreen();
        ReceivedSentFilesFragment received = tabs(activity).getFragment(0);
        // Select all acts only on the shown tab; Sent stays unselected.
        activity.selectAllBox.performClick();
        assertTrue(activity.selectAllBox.isChecked());
        assertTrue(received.isAllSelected());
        assertFalse(tabs(activity).getFragment(1).isAllSelected());
        assertEquals(View.VISIBLE, received.deleteFab.getVisibility());
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switching tabs makes the box show that tab's own state.
        assertFalse("the box shows the sent tab's own state", activity.selectAllBox.isChecked());
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        check(received, 0).performClick();
        assertFalse("unticking one clears select all", activity.selectAllBox.isChecked());
    }

    @Test
    public void tapOpensTheFileInAnotherApp() {
        FilesListActivity activity = imagesScreen();
        androidx.recyclerview.widget.RecyclerView list = tabs(activity).getFragment(0).getView().findViewById(R.id.rc_folderfilelist);
        // Position 0 is i2.jpg. A tap starts ACTION_VIEW with the file's path as data and
        // image/jpeg as the type.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(image2.getAbsolutePath(), view.getData().getPath());
        assertEquals("image/jpeg", view.getType());
    }
}
