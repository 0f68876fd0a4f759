/*
 * Drives the caller-info screen from the home screen under Robolectric and checks that what it
 * saves reaches the call screen and the call log. Each test resets app state, opens the screen
 * through the home button, and fills the fields with type. It then either builds a
 * CallScreenActivity to read the caller it shows, or uses callAndLog to end a call and read the
 * logged CallDetails. The nested Contacts provider answers the contacts queries behind the contact
 * picker, so it must be registered before the picker's result is delivered.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoTest {

    /**
     * The Robolectric application shared by every test; preferences read through it see what the
     * activities write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched again in setUp after the reset, so each test reads the same "share_pref_name" file
     * the activities write to.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Clears state left by earlier tests; this must run before prefs is fetched.
        AppTestSupport.resetAppState();
        prefs = app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE);
    }

    /** Opens Caller info from the home screen's button. */
    private CallerInfoActivity openFromHome() {
        // setup() runs the activity through create, start and resume, so the button's click
        // handler is live.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_caller_info).performClick();
        // The click only records the intent. Building CallerInfoActivity from that recorded intent
        // is what opens the screen, with whatever extras the home screen added.
        return Robolectric.buildActivity(CallerInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the text directly, without key events, so only the save click's validation reacts to
     * it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the call screen and returns what it logged for the call. */
    private CallDetails callAndLog() throws Exception {
        // Built with no intent, so the caller it shows comes from saved state; ending the call is
        // what writes the log entry.
        CallScreenActivity call = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        call.findViewById(R.id.btn_end_call).performClick();
        List<CallDetails> calls = AppTestSupport.loggedCalls();
        // Assumes this is the only call logged since setUp, so index 0 is the one just ended; an
        // empty list throws IndexOutOfBoundsException.
        return calls.get(0);
    }

    @Test
    public void saveNeedsNameAndNumberThenFeedsTheCallScreen() throws Exception {
        CallerInfoActivity activity = openFromHome();
        // With both fields empty, the name is checked first, its error goes on the
        // TextInputLayout, and nothing is written.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Name Can't be Empty", ((TextInputLayout) activity.findViewById(R.id.contact_name)).getError().toString());
        assertFalse(prefs.contains("contact name"));

        // With only a name, the number error is set on the EditText itself rather than on a
        // layout, and still nothing is saved.
        type(activity, R.id.contact, "Carol");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Mobile No Can't be Empty", ((EditText) activity.findViewById(R.id.txt_mobile_no)).getError().toString());
        assertFalse(prefs.contains("contact name"));

        type(activity, R.id.txt_mobile_no, "555-0199");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // This call screen has no intent, so the name and number it shows can only come from what
        // the save stored.
        CallScreenActivity call = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertEquals("Carol", ((TextView) call.findViewById(R.id.txt_name_caller)).getText().toString());
        assertEquals("555-0199", ((TextView) call.findViewById(R.id.txt_no)).getText().toString());
    }

    @Test
    public void pickedPhotoIsSavedAndShownOnTheCallScreen() throws Exception {
        // A real 20×20 JPEG on disk, so the activity can open and decode the picked URI.
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CallerInfoActivity activity = openFromHome();
        activity.findViewById(R.id.contact_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", picker.intent.getAction());
        // Delivers the file URI as the photo picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        type(activity, R.id.contact, "Dan");
        type(activity, R.id.txt_mobile_no, "555-0123");
        activity.findViewById(R.id.btn_save).performClick();
        // The stored value is a path to a file that exists, not the picked URI.
        String saved = prefs.getString("contact image", null);
        assertTrue(new File(saved).isFile());
        // Saving a second time must keep the same stored path.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(saved, prefs.getString("contact image", null));
        // The call log records that same path as the image address.
        assertEquals(saved, callAndLog().getImageAddress());
    }

    @Test
    public void contactPickerFillsNameAndNumber() {
        // Granted before opening, so the picker flow can read the contacts.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Registers Contacts below under the contacts authority, so the activity's queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CallerInfoActivity activity = openFromHome();
        activity.findViewById(R.id.btn_from_contacts).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Eve", ((EditText) activity.findViewById(R.id.contact)).getText().toString());
        assertEquals("555-0777", ((EditText) activity.findViewById(R.id.txt_mobile_no)).getText().toString());
    }

    @Test
    public void presetFillsCallerInfoAndReachesTheCallScreen() throws Exception {
        CallerInfoActivity activity = openFromHome();
        activity.findViewById(R.id.btn_characters).performClick();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        // Built from the for-result intent, so the picker's finish leaves a result for the
        // caller-info screen to receive.
        CelebritiesSelectActivity presets = Robolectric.buildActivity(CelebritiesSelectActivity.class, open.intent).setup().get();
        // Waits until the first preset button is laid out and visible before the titles are read.
        AppTestSupport.waitFor(() -> presets.findViewById(R.id.btn_ronaldo).getGlobalVisibleRect(new Rect()));
        // Each preset button holds its own tvTitle, and every one must have a nonempty title.
        int[] buttons = {R.id.btn_ronaldo, R.id.btn_messi, R.id.btn_kendall, R.id.btn_biden, R.id.btn_kohli, R.id.btn_baber,
                R.id.btn_boyfriend, R.id.btn_girlfriend, R.id.btn_dad, R.id.btn_mom, R.id.btn_dicaprio, R.id.btn_deepika,
                R.id.btn_undertaker, R.id.btn_Roman, R.id.btn_nadal, R.id.btn_federer};
        for (int id : buttons) {
            assertFalse(((TextView) presets.findViewById(id).findViewById(R.id.tvTitle)).getText().toString().isEmpty());
        }
        presets.findViewById(R.id.btn_messi).performClick();
        // A preset click finishes the picker with a result carrying a name and an int image
        // address.
        assertTrue(presets.isFinishing());
        Intent result = shadowOf(presets).getResultIntent();
        assertEquals("L.Messi", result.getStringExtra("celeb_name"));
        assertEquals(5, result.getIntExtra("celeb_image_address", 0));

        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("L.Messi", ((EditText) activity.findViewById(R.id.contact)).getText().toString());
        // A preset caller gets the fixed number text "Private No" in place of a real number.
        assertEquals("Private No", ((EditText) activity.findViewById(R.id.txt_mobile_no)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        CallDetails call = callAndLog();
        assertEquals("L.Messi", call.getCallerName());
        // The int image address is logged as its decimal string, so 5 becomes "5" rather than a
        // file path.
        assertEquals("5", call.getImageAddress());
    }

    /** The device's contacts: one contact, Eve, with one number. */
    public static class Contacts extends AppTestSupport.QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone-data queries return a NUMBER row only when the first selection argument is
            // "7", otherwise an empty cursor. args[0] is read without a null check, so the query
            // must pass selection arguments.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) phones.addRow(new Object[] {"555-0777"});
                return phones;
            }
            // Any other URI is answered as the contact lookup: one row whose id echoes the URI's
            // last segment, with HAS_PHONE_NUMBER "1" and no photo, which leads the activity on to
            // the phone query.
            MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.Photo.PHOTO_URI});
            contact.addRow(new Object[] {uri.getLastPathSegment(), "Eve", "1", null});
            return contact;
        }
    }
}
