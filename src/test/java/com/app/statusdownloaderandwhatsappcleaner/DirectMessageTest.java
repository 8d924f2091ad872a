/*
 * Robolectric tests drive WhatsappDirectMsgActivity by setting the country code picker, the number
 * and the message fields, then clicking Send. The first test checks that the WhatsApp link is
 * started only once the package manager can resolve it, and that each distinct number is saved
 * once as "code-number". The second test checks that the history dialog fills the fields with the
 * picked entry and that clearing the history brings back the empty-history toast. Each test builds
 * its own activity, so the tests share no activity state.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectMessageTest {
    /**
     * Exact link expected from code 91, number 9876543210 and message "hello & bye": the phone
     * parameter is the code and number joined with no separator, and the text is form-encoded,
     * with a space as '+' and '&' as %26.
     */
    private static final String LINK = "https://api.whatsapp.com/send?phone=919876543210&text=hello+%26+bye";

    /**
     * setup() runs create, start and resume, so the views and listeners exist before a test
     * touches them.
     */
    private static WhatsappDirectMsgActivity open() {
        return Robolectric.buildActivity(WhatsappDirectMsgActivity.class).setup().get();
    }

    /**
     * All four steps run synchronously, so whatever the click starts or saves can be checked right
     * after this returns.
     */
    private static void send(WhatsappDirectMsgActivity activity, int code, String number, String message) {
        activity.countryCodePicker.setCountryForPhoneCode(code);
        activity.txtNumber.setText(number);
        activity.txtMessage.setText(message);
        activity.btnSend.performClick();
    }

    @Test
    public void sendOpensWhatsappWhenInstalledAndKeepsEachNumberOnce() {
        WhatsappDirectMsgActivity activity = open();
        send(activity, 91, "9876543210", "hello & bye");
        assertNull("no app answers the link", shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("91-9876543210"), activity.getSavedNumbers());

        // The ResolveInfo is keyed to an intent equal to the one the activity should build
        // (action, data and package), so only that exact intent becomes resolvable.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).setPackage("com.whatsapp");
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(link, whatsapp);
        send(activity, 91, "9876543210", "hello & bye");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LINK, started.getDataString());
        assertEquals("com.whatsapp", started.getPackage());
        // A new number is appended after the existing one rather than placed in front of it.
        send(activity, 1, "5551234567", "hi");
        assertEquals(List.of("91-9876543210", "1-5551234567"), activity.getSavedNumbers());
    }

    @Test
    public void historyFillsThePickedNumberAndClearHistoryEmptiesIt() {
        WhatsappDirectMsgActivity activity = open();
        // With nothing saved, History shows a toast instead of a dialog.
        activity.btnHistory.performClick();
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
        send(activity, 91, "9876543210", "a");
        send(activity, 1, "5551234567", "b");
        send(activity, 91, "1111111111", "c");

        activity.btnHistory.performClick();
        AlertDialog history = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, history.getListView().getAdapter().getCount());
        // Position 1 is the middle entry, "1-5551234567", and picking it must restore both code 1
        // and the bare number.
        history.getListView().performItemClick(null, 1, 1);
        assertEquals("1", activity.countryCodePicker.getSelectedCountryCode());
        assertEquals("5551234567", activity.txtNumber.getText().toString());

        activity.btnHistory.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button clears the history; idling runs the dialog's queued work before
        // History is clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnHistory.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
    }
}
