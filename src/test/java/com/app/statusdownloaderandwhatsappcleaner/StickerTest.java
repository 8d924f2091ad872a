/*
 * Robolectric tests of WhatsappFolderFileListActivity on a WhatsApp Stickers folder and a
 * WallPaper folder. Rows are ticked through their checkboxes. Three ticked stickers must start
 * WhatsApp's enable-pack intent, and the pack named in it must be readable through the app's
 * content provider: its metadata, its sticker rows and the sticker bytes. Other tests check that
 * sticker sharing targets only WhatsApp while wallpaper sharing is left open to any app, and that
 * select-all followed by a confirmed delete empties the folder.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.backsinfotech.statusdownloderpluscleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * The authority of the app's sticker ContentProvider, which the enable-pack intent must name
     * and the test then queries.
     */
    private static final String AUTHORITY = "com.backsinfotech.statusdownloderpluscleaner.MyOwnStickerMackerContentProvider";
    private final File[] stickers = new File[4];

    @Before
    public void stickersFolder() throws Exception {
        TestFiles.grantStorage();
        for (int i = 0; i < stickers.length; i++) {
            // s0 to s3 hold three bytes whose last byte is the index, so their contents differ.
            // Their ages are 10, 9, 8 and 7 minutes, so s3 is the newest.
            stickers[i] = TestFiles.write("WhatsApp/Media/WhatsApp Stickers/s" + i + ".webp", new byte[]{'R', 'I', (byte) i}, 10 - i);
        }
        // A second folder with one file, used for the non-sticker share case.
        TestFiles.write("WhatsApp/Media/WallPaper/w.jpg", new byte[]{1}, 1);
    }

    /**
     * The folder path is relative to external storage, and the title is the folder name.
     */
    private static WhatsappFolderFileListActivity open(String folder) {
        Intent intent = new Intent().putExtra(AppUtils.selectedFolderPathKey, "WhatsApp/Media/" + folder)
                .putExtra(AppUtils.titleKey, folder);
        return Robolectric.buildActivity(WhatsappFolderFileListActivity.class, intent).setup().get();
    }

    /**
     * Idling first lets the adapter bind its rows, so the holder at the given position exists when
     * its checkbox is clicked.
     */
    private static void tick(WhatsappFolderFileListActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.rc_folderfilelist.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chkbox).performClick();
    }

    @Test
    public void threeSelectedStickersBecomeAPackThatWhatsappReadsThroughTheProvider() throws Exception {
        WhatsappFolderFileListActivity activity = open("WhatsApp Stickers");
        assertEquals(View.VISIBLE, activity.createSickerLayout.getVisibility());
        tick(activity, 0);
        tick(activity, 1);
        activity.fltbtn_addSticker.performClick();
        // Two ticked stickers are rejected with a toast; at least three are needed.
        assertEquals("Please select at least 3 sticker", ShadowToast.getTextOfLatestToast());
        tick(activity, 2);
        // The counter shows how many are ticked against a limit of 30.
        assertEquals("3/30", ((TextView) activity.findViewById(R.id.txtNumberOfSticker)).getText().toString());
        activity.fltbtn_addSticker.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The pack is built asynchronously, so the test polls until a start-for-result is
        // recorded; peek does not remove it, so getNextStartedActivityForResult still finds it.
        assertTrue(TestFiles.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", started.intent.getAction());
        assertEquals(AUTHORITY, started.intent.getStringExtra("sticker_pack_authority"));
        String id = started.intent.getStringExtra("sticker_pack_id");

        ContentResolver resolver = activity.getContentResolver();
        boolean found = false;
        // The pack is found in the metadata rows by its id, and its name must match the name
        // carried in the intent.
        try (Cursor packs = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata"), null, null, null, null)) {
            while (packs.moveToNext()) {
                if (id.equals(packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")))) {
                    found = true;
                    assertEquals(started.intent.getStringExtra("sticker_pack_name"),
                            packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
                    assertEquals("s3.webp", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
                }
            }
        }
        assertTrue(found);
        // The pack holds one row for each ticked sticker, and each row has an emoji that is not
        // empty.
        try (Cursor rows = resolver.query(Uri.parse("content://" + AUTHORITY + "/stickers/" + id), null, null, null, null)) {
            assertEquals(3, rows.getCount());
            rows.moveToFirst();
            String file = rows.getString(rows.getColumnIndexOrThrow("sticker_file_name"));
            assertFalse(rows.getString(rows.getColumnIndexOrThrow("sticker_emoji")).isEmpty());
            // The asset URI streams exactly the bytes of the same-named file in the stickers
            // folder.
            try (InputStream in = resolver.openInputStream(Uri.parse("content://" + AUTHORITY + "/stickers_asset/" + id + "/" + file))) {
                assertArrayEquals(Files.readAllBytes(new File(stickers[0].getParentFile(), file).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void stickerShareIsForWhatsappOnlyAndWallpaperShareIsNot() {
        WhatsappFolderFileListActivity activity = open("WhatsApp Stickers");
        tick(activity, 0);
        // Sharing from the stickers folder targets the com.whatsapp package, while sharing from
        // WallPaper sets no package, and that folder hides the sticker panel.
        activity.fltbtn_sharefile.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        WhatsappFolderFileListActivity wallpaper = open("WallPaper");
        assertEquals(View.GONE, wallpaper.createSickerLayout.getVisibility());
        tick(wallpaper, 0);
        wallpaper.fltbtn_sharefile.performClick();
        chooser = shadowOf(wallpaper).getNextStartedActivity();
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheFolder() {
        WhatsappFolderFileListActivity activity = open("WhatsApp Stickers");
        // Select-all ticks all four stickers and shows the delete button; after the delete is
        // confirmed and the looper has run, the folder and the adapter are both empty.
        activity.chkboxAll.performClick();
        assertEquals(4, activity.fileListAdapter.countSelected());
        assertEquals(View.VISIBLE, activity.fltbtn_deletefile.getVisibility());
        activity.fltbtn_deletefile.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stickers[0].getParentFile().listFiles().length);
        assertEquals(0, activity.fileListAdapter.getItemCount());
    }
}
