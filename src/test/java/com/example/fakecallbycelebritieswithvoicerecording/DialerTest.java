/*
 * Drives the dial pad and the outgoing call screen under Robolectric, stepping the main looper
 * with idleFor through the call's timed phases. The dialer is opened through the home button; its
 * dial and preset-caller buttons start DialCallActivity, which the tests build from the recorded
 * intent. callAudio reads the activity's private ringtonePlayer field by reflection to check which
 * audio resource is loaded and its state, so renaming that field breaks these tests. Busy mode
 * goes through AppPrefs before the call screen is built.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.DialCallActivity;
import com.example.fakecallbycelebritieswithvoicerecording.Activities.DialerActivity;
import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;
import java.time.Duration;

import app.belsanix.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    private static void idleFor(long millis) {
        // Runs every main-looper task due within the given span, so delayed posts fire in time
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private DialerActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_dial_pad).performClick();
        return Robolectric.buildActivity(DialerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowMediaPlayer callAudio(DialCallActivity call) throws Exception {
        // Reads the player the field holds at this moment; the activity swaps players between
        // phases, so this is called again after each idle.
        Field player = DialCallActivity.class.getDeclaredField("ringtonePlayer");
        player.setAccessible(true);
        return shadowOf((android.media.MediaPlayer) player.get(call));
    }

    @Test
    public void keysBuildTheNumberAndDialOpensTheCall() {
        DialerActivity dialer = openFromHome();
        // Dial with an empty number shows a toast and starts nothing.
        dialer.findViewById(R.id.btn_dial).performClick();
        assertEquals("Please Enter the No First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dialer).getNextStartedActivity());
        // Backspace on an empty number plays no key tone.
        dialer.findViewById(R.id.backspace).performClick();
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());

        for (int key : new int[] {R.id.b5, R.id.b0, R.id.b9}) dialer.findViewById(key).performClick();
        assertEquals("509", text(dialer, R.id.text_phone_no));
        // Each digit key plays exactly one tone.
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size());
        dialer.findViewById(R.id.backspace).performClick();
        assertEquals("50", text(dialer, R.id.text_phone_no));

        dialer.findViewById(R.id.btn_dial).performClick();
        Intent call = shadowOf(dialer).getNextStartedActivity();
        assertEquals(DialCallActivity.class.getName(), call.getComponent().getClassName());
        // The typed number reaches the call screen as the PHONE_NO extra.
        assertEquals("50", call.getStringExtra("PHONE_NO"));
    }

    @Test
    public void presetCallerRingsThenConnectsWithPrankAudioAndEnds() throws Exception {
        DialerActivity dialer = openFromHome();
        dialer.findViewById(R.id.call_santa).performClick();
        Intent intent = shadowOf(dialer).getNextStartedActivity();
        // A preset button passes the caller's drawable as IMAGE, along with a name and the number
        // shown beside the button, as checked below.
        assertEquals(R.drawable.santa, intent.getIntExtra("IMAGE", 0));
        DialCallActivity call = Robolectric.buildActivity(DialCallActivity.class, intent).setup().get();
        assertEquals("Santa Claus", text(call, R.id.txt_caller_name));
        assertEquals(text(dialer, R.id.santa_phone_no), text(call, R.id.txt_no));
        assertEquals("Keypad", text(call, R.id.txtKeypad));

        // At 2.6 s the call has moved from dialing to ringing, with the ringing audio loaded.
        idleFor(2600);
        assertEquals("Ringing...", text(call, R.id.txt_dialing));
        assertEquals(R.raw.call_ringing_audio, callAudio(call).getSourceResId());
        // At 7.1 s in total the call has connected: the chronometer shows, and the player plays
        // the audio chosen in AppPrefs.
        idleFor(4500);
        assertEquals(View.VISIBLE, call.findViewById(R.id.chronometer).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.txt_dialing).getVisibility());
        assertEquals(AppPrefs.getAudioFile(), callAudio(call).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, callAudio(call).getState());

        // Ending shows a red "Call Ended", and the screen finishes about a second later.
        call.findViewById(R.id.btn_end_call).performClick();
        assertEquals("Call Ended", text(call, R.id.txt_dialing));
        assertEquals(Color.RED, ((TextView) call.findViewById(R.id.txt_dialing)).getCurrentTextColor());
        idleFor(1100);
        assertTrue(call.isFinishing());
    }

    @Test
    public void busyCalleePlaysNotRespondingAndCloses() throws Exception {
        // Set before setup, because the call screen picks its audio while starting.
        AppPrefs.setCallBusy(true);
        DialCallActivity call = Robolectric.buildActivity(DialCallActivity.class,
                new Intent().putExtra("PHONE_NO", "911")).setup().get();
        assertEquals(R.raw.not_responding, callAudio(call).getSourceResId());
        // Still open at 3.6 s and finished by 5.7 s, so the busy call closes between those times.
        idleFor(3600);
        assertFalse(call.isFinishing());
        idleFor(2100);
        assertTrue(call.isFinishing());
    }

    @Test
    public void leavingWithBackWhileRingingStopsTheCall() throws Exception {
        ActivityController<DialCallActivity> controller = Robolectric.buildActivity(DialCallActivity.class,
                new Intent().putExtra("PHONE_NO", "911")).setup();
        idleFor(2600);
        ShadowMediaPlayer ringing = callAudio(controller.get());
        // Back while ringing finishes the activity, and destroy must release the player, leaving
        // it in END.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ringing.getState());
        // By this point the call would have connected, yet the field still holds the released
        // player, so no connect step ran after leaving.
        idleFor(4600);
        assertSame(ringing, callAudio(controller.get()));
    }
}
