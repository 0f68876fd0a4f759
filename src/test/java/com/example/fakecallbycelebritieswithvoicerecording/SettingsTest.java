/*
 * Drives the app's settings, audio-choice and theme screens under Robolectric the way a user
 * reaches them. Each helper builds a fresh MainActivity, clicks a button, takes the intent it
 * started and builds the target activity from that intent, so every screen restores its state from
 * storage. Tests then check what was saved through AppPrefs and the "share_pref_name" preferences,
 * and check started services, toasts and media players through Robolectric shadows. Media is a
 * content provider that answers every query with the same single audio row.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.AudioListActivity;
import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import app.belsanix.AppPrefs;
import app.belsanix.FakeCallService;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application, whose shadow records started and stopped services and granted
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
        // Overlay drawing is allowed by default; powerSwitchStartsAndStopsTheService turns it off
        // and then expects an alert dialog.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static void idle() {
        // Runs the main-looper work that falls due within the next 100 ms of fake time, so posted
        // or briefly delayed work finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T open(Class<T> screen, Activity from) {
        // Takes the started intent off the shadow's queue. If nothing was started, next is null
        // and the following line fails with a NullPointerException rather than an assertion
        // message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens Settings from the home screen's button. */
    private SettingActivity openSettings() {
        // A new home screen on every call, so calling openSettings twice gives a second
        // SettingActivity that can only show values read back from storage.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_setting).performClick();
        return open(SettingActivity.class, home);
    }

    private AudioListActivity openAudioList() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.btn_select).performClick();
        return open(AudioListActivity.class, settings);
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAndBusyBoxAreSavedAndRestored() {
        SettingActivity settings = openSettings();
        // The defaults: shake off, vibrate on.
        assertFalse(checked(settings, R.id.switch_shake));
        assertTrue(checked(settings, R.id.switch_vibrate));
        settings.findViewById(R.id.switch_shake).performClick();
        settings.findViewById(R.id.switch_vibrate).performClick();
        settings.findViewById(R.id.checkbox_busy).performClick();
        assertTrue(AppPrefs.isCallBusy());

        // A fresh instance, so these checks prove the three clicks were persisted, not just shown.
        SettingActivity again = openSettings();
        assertTrue(checked(again, R.id.switch_shake));
        assertFalse(checked(again, R.id.switch_vibrate));
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_busy)).isChecked());
        // The default passed here is true, so reading false proves a false value was actually
        // written under this key.
        assertFalse(app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE).getBoolean("vibrate during call", true));
    }

    @Test
    public void powerSwitchStartsAndStopsTheService() {
        // With overlays denied, turning the power switch on must still start the service and also
        // show a dialog (checked below).
        ShadowSettings.setCanDrawOverlays(false);
        SettingActivity settings = openSettings();
        // Drops any service started while the screens were set up, so the next started service
        // comes from the switch click.
        shadowOf(app).clearStartedServices();
        settings.findViewById(R.id.switch_power).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FakeCallService.class.getName(), started.getComponent().getClassName());
        assertEquals("Fake Call", started.getStringExtra("fakeCallService"));
        assertTrue(AppPrefs.isCallPower());
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Reports FakeCallService as running to ActivityManager, so the reopened screen shows the
        // power switch as on.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FakeCallService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        SettingActivity back = openSettings();
        assertTrue(checked(back, R.id.switch_power));

        // A second click on a switch that is already on stops the service and clears the saved
        // power flag.
        back.findViewById(R.id.switch_power).performClick();
        assertEquals(FakeCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(AppPrefs.isCallPower());
    }

    @Test
    public void storagePermissionResultShowsToast() {
        SettingActivity settings = openSettings();
        // The two calls use different request codes and permissions; in both, the expected toast
        // follows only the grant result.
        settings.onRequestPermissionsResult(5, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("PERMISSION REJECTED", ShadowToast.getTextOfLatestToast());
        settings.onRequestPermissionsResult(99, new String[] {Manifest.permission.ACCESS_MEDIA_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("PERMISSION GRANTED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenPrankIsSavedRestoredAndPlayedOnTheCall() throws Exception {
        AudioListActivity list = openAudioList();
        // Cat Prank is the selection before anything is chosen.
        assertTrue(checked(list, R.id.rd_cat));
        idle();
        // After idling, the selected option lies within the visible area of the window.
        assertTrue(list.findViewById(R.id.rd_cat).getGlobalVisibleRect(new Rect()));
        assertEquals("Cat Prank", ((TextView) list.findViewById(R.id.txt_path)).getText().toString());

        list.findViewById(R.id.rd_fraud).performClick();
        // The click stores the raw resource id at once, with no separate save step.
        assertEquals(R.raw.credit_fraud_prank, AppPrefs.getAudioFile());
        assertEquals("New Audio Credit Fraud Prank Selected", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.btn_play).performClick();
        // The preview player is a private field, read by reflection; after stop it is null, so
        // stop releases the player and drops it.
        Field preview = AudioListActivity.class.getDeclaredField("mediaPlayer");
        preview.setAccessible(true);
        ShadowMediaPlayer player = shadowOf((android.media.MediaPlayer) preview.get(list));
        assertEquals(R.raw.credit_fraud_prank, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        list.findViewById(R.id.btn_stop).performClick();
        assertNull(preview.get(list));

        // A reopened list shows the saved choice checked.
        assertTrue(checked(openAudioList(), R.id.rd_fraud));
        CallScreenActivity call = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        // Swipes the answer button 400 px along x to take the call; the prank player must then
        // play the chosen clip.
        AppTestSupport.swipe(call.findViewById(R.id.btn_receive), 400, 0);
        assertEquals(R.raw.credit_fraud_prank, AppTestSupport.prankPlayer(call).getSourceResId());
    }

    private static void pickAudio(AudioListActivity list, Uri picked) {
        list.findViewById(R.id.btn_select).performClick();
        // The select button opens an ACTION_PICK chooser for a result; receiveResult delivers
        // RESULT_OK with the picked Uri, and idle lets the activity handle it.
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    @Test
    public void customAudioNeedsPermissionThenSavesThePickedFile() throws Exception {
        AudioListActivity list = openAudioList();
        // An empty grant-results array counts as a refusal.
        list.onRequestPermissionsResult(5, new String[] {Manifest.permission.READ_MEDIA_AUDIO}, new int[0]);
        assertEquals("PERMISSION REJECTED", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.btn_select).performClick();
        // Without READ_MEDIA_AUDIO, select opens Dexter's permission screen instead of the picker.
        assertEquals("com.karumi.dexter.DexterActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // A pick that gives no path, and a file that the media store has no row for, save nothing,
        // and play still previews the chosen clip.
        Robolectric.setupContentProvider(Media.class, "files");
        pickAudio(list, Uri.parse("content://nothing/1"));
        pickAudio(list, Uri.parse("content://files/3"));
        assertNull(AppPrefs.getAudioPath());
        list.findViewById(R.id.btn_play).performClick();
        Field preview = AudioListActivity.class.getDeclaredField("mediaPlayer");
        preview.setAccessible(true);
        // Play still previews R.raw.cat, the clip that stayed selected.
        assertEquals(R.raw.cat, shadowOf((android.media.MediaPlayer) preview.get(list)).getSourceResId());

        // Registering Media under the MediaStore authority makes the picked audio Uri resolve; its
        // DATA column becomes the saved path.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        pickAudio(list, Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "3"));
        assertEquals("/sdcard/Music/laugh.mp3", AppPrefs.getAudioPath());
        // Once a custom path is saved, the audio-file value is 2 rather than a raw resource id.
        assertEquals(2, AppPrefs.getAudioFile());
        assertTrue(((RadioButton) list.findViewById(R.id.rd_custom)).isChecked());
        assertEquals("Custom Audio", ((TextView) list.findViewById(R.id.txt_path)).getText().toString());
    }

    @Test
    public void themesAreExclusiveSavedAndRestored() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_themes).performClick();
        ThemeActivity themes = open(ThemeActivity.class, home);
        assertTrue(checked(themes, R.id.theme4));
        // The click order sets the saved theme numbers 1 to 5. For example, at i = 2 the test
        // clicks theme4 and expects "theme" to be 3, so theme4 maps to 3 and theme3 to 4.
        int[] options = {R.id.rd_theme1, R.id.theme2, R.id.theme4, R.id.theme3, R.id.theme5};
        for (int i = 0; i < options.length; i++) {
            themes.findViewById(options[i]).performClick();
            idle();
            assertEquals(i + 1, app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE).getInt("theme", 0));
            // Exactly one option is checked after each click: the one just clicked.
            for (int other : options) assertEquals("option " + i + " other " + other, other == options[i], checked(themes, other));
        }
        // Leaves theme2 saved so the reopened screen must restore it rather than the default
        // theme4.
        themes.findViewById(R.id.theme2).performClick();
        home.findViewById(R.id.btn_themes).performClick();
        ThemeActivity again = open(ThemeActivity.class, home);
        assertTrue(checked(again, R.id.theme2));
        assertFalse(checked(again, R.id.theme4));
    }

    /** The device's media store: one audio file. */
    public static class Media extends AppTestSupport.QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri, projection, selection and sort order are ignored: every query returns this
            // one row with its three columns.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DISPLAY_NAME});
            cursor.addRow(new Object[] {"/sdcard/Music/laugh.mp3", "Laugh", "laugh.mp3"});
            return cursor;
        }
    }
}
