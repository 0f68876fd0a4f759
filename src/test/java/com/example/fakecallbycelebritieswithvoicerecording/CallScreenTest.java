/*
 * Robolectric runs of the two incoming-call screens, the alarm receiver and the screen-event
 * service. Time on the main looper moves only when a test idles it. Settings go in through the
 * SharedPreferences the app reads, before each screen is built. Outcomes are read from views, the
 * shadowed vibrator, the prank MediaPlayer and the logged call rows.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.WhatsAppCallActivity;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.belsanix.FakeCallService;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened under the name the app uses, so values committed here are the ones the screens read.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
        prefs = app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE);
    }

    private static void idleFor(long millis) {
        // Runs main-looper tasks due within the next millis, such as delayed finish calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Vibrator vibrator() {
        return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void incomingCallAnsweredBySwipeThenEnded() throws Exception {
        // commit, not apply, so the values are written before the activity reads them in onCreate.
        prefs.edit().putString("contact name", "Alice").putString("contact no", "555-0101").commit();
        CallScreenActivity activity = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.txt_name_caller)).getText().toString());
        assertEquals("555-0101", ((TextView) activity.findViewById(R.id.txt_no)).getText().toString());
        // The ring vibration starts on a background thread, so it is polled.
        AppTestSupport.waitFor(() -> shadowOf(vibrator()).isVibrating());

        // A 400 px right swipe on the receive button answers the call.
        AppTestSupport.swipe(activity.findViewById(R.id.btn_receive), 400, 0);
        // Leaves time for the answer's delayed steps before the vibrator is checked.
        idleFor(1500);
        AppTestSupport.waitFor(() -> shadowOf(vibrator()).isCancelled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chronometer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deltaRelative).getVisibility());
        ShadowMediaPlayer player = AppTestSupport.prankPlayer(activity);
        // No clip was chosen, so the cat clip plays.
        assertEquals(R.raw.cat, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        ImageView speaker = activity.findViewById(R.id.speaker);
        speaker.performClick();
        // Each click swaps the speaker icon between its on and off drawables.
        assertEquals(R.drawable.ic_speaker_on, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        speaker.performClick();
        assertEquals(R.drawable.ic_speaker_svg, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back is ignored while an answered call is on screen.
        assertFalse(activity.isFinishing());

        // Read before ending, so the logged duration must equal what the screen showed.
        String shownTimer = ((Chronometer) activity.findViewById(R.id.chronometer)).getText().toString();
        activity.findViewById(R.id.btn_end_call).performClick();
        assertEquals("Call Ended", ((TextView) activity.findViewById(R.id.txt_incoming)).getText().toString());
        // The screen must be finishing within 1600 ms of the end click.
        idleFor(1600);
        assertTrue(activity.isFinishing());
        List<CallDetails> calls = AppTestSupport.loggedCalls();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).isReceived());
        assertEquals("Alice", calls.get(0).getCallerName());
        assertEquals("555-0101", calls.get(0).getPhoneNo());
        assertEquals(shownTimer, calls.get(0).getCallTimer());
        // With no picture chosen, the log stores the girlfriend drawable's resource id as text.
        assertEquals(String.valueOf(R.drawable.girlfriend), calls.get(0).getImageAddress());
    }

    @Test
    public void rejectSwipeLogsMissedCallAndOnlyAcceptSwipesAnswer() throws Exception {
        // With vibration off, no ringing pulse may start.
        prefs.edit().putBoolean("vibrate during call", false).commit();
        CallScreenActivity activity = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        // A left swipe on the receive button must not answer.
        AppTestSupport.swipe(activity.findViewById(R.id.btn_receive), -400, 0);
        // 20 px stays under the swipe threshold, so this is no swipe at all.
        AppTestSupport.swipe(activity.findViewById(R.id.btn_receive), 20, 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.chronometer).getVisibility());
        assertFalse(shadowOf(vibrator()).isVibrating());

        // A left swipe on the reject button declines; the call is logged as missed under the
        // default name.
        AppTestSupport.swipe(activity.findViewById(R.id.btn_reject), -400, 0);
        idleFor(1600);
        assertTrue(activity.isFinishing());
        List<CallDetails> calls = AppTestSupport.loggedCalls();
        assertEquals(1, calls.size());
        assertFalse(calls.get(0).isReceived());
        assertEquals("Girl Friend", calls.get(0).getCallerName());
    }

    @Test
    public void themesColourTheCallScreen() {
        // Theme 2 gives a white background with dark grey caller text.
        prefs.edit().putInt("theme", 2).commit();
        CallScreenActivity white = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) white.findViewById(R.id.txt_incoming).getParent()).getBackground()).getColor());
        assertEquals(Color.DKGRAY, ((TextView) white.findViewById(R.id.txt_name_caller)).getCurrentTextColor());

        prefs.edit().putInt("theme", 1).commit();
        CallScreenActivity grey = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertEquals(0xFF424242, ((ColorDrawable) ((View) grey.findViewById(R.id.txt_incoming).getParent()).getBackground()).getColor());
        // Ending the call on theme 1 darkens the background and tints the speaker icon.
        grey.findViewById(R.id.btn_end_call).performClick();
        assertEquals(Color.DKGRAY, ((ColorDrawable) ((View) grey.findViewById(R.id.txt_incoming).getParent()).getBackground()).getColor());
        assertNotNull(((ImageView) grey.findViewById(R.id.speaker)).getColorFilter());

        prefs.edit().putInt("theme", 3).commit();
        // Theme 3 starts on gradient2_call_bg and has switched to gradient_call_bg after 2100 ms.
        CallScreenActivity gradient = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        View root = (View) gradient.findViewById(R.id.txt_incoming).getParent();
        assertEquals(R.drawable.gradient2_call_bg, shadowOf(root.getBackground()).getCreatedFromResId());
        idleFor(2100);
        assertEquals(R.drawable.gradient_call_bg, shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void whatsAppCallAnsweredBySwipeUpThenEnded() throws Exception {
        prefs.edit().putString("contact name", "Bob").commit();
        // Only the name is set; the phone field is later logged as a fixed label instead of a
        // number.
        WhatsAppCallActivity activity = Robolectric.buildActivity(WhatsAppCallActivity.class).setup().get();
        AppTestSupport.waitFor(() -> shadowOf(vibrator()).isVibrating());
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.text_bottom)).getText().toString());

        // A 400 px upward swipe on first_button answers this screen.
        AppTestSupport.swipe(activity.findViewById(R.id.first_button), 0, -400);
        // Five 100 ms steps let the first stage of the answer run and hide the answer button.
        for (int i = 0; i < 5; i++) idleFor(100);
        assertEquals(View.GONE, activity.findViewById(R.id.first_button).getVisibility());
        // end_icon's view animation is played to its end before the in-call state is checked.
        AppTestSupport.runViewAnimation(activity.findViewById(R.id.end_icon));
        AppTestSupport.waitFor(() -> shadowOf(vibrator()).isCancelled());
        assertEquals(View.GONE, activity.findViewById(R.id.first_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.timer).getVisibility());
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.text_label)).getText().toString());
        idleFor(1100);
        assertEquals(ShadowMediaPlayer.State.STARTED, AppTestSupport.prankPlayer(activity).getState());

        View speaker = activity.findViewById(R.id.sixth_button);
        speaker.performClick();
        // The speaker button shows its state through isActivated rather than an icon swap.
        assertTrue(speaker.isActivated());

        // second_button ends the answered call.
        activity.findViewById(R.id.second_button).performClick();
        idleFor(1600);
        assertTrue(activity.isFinishing());
        List<CallDetails> calls = AppTestSupport.loggedCalls();
        assertEquals(1, calls.size());
        assertEquals("Bob", calls.get(0).getCallerName());
        // WhatsApp calls log this label in place of a phone number.
        assertEquals("WhatsApp Audio Call", calls.get(0).getPhoneNo());
        assertTrue(calls.get(0).isReceived());
    }

    @Test
    public void whatsAppDeclineLogsMissedCallAndBackStopsTheRinging() throws Exception {
        WhatsAppCallActivity activity = Robolectric.buildActivity(WhatsAppCallActivity.class).setup().get();
        // fifth_button declines while the call is still ringing.
        activity.findViewById(R.id.fifth_button).performClick();
        idleFor(1600);
        assertTrue(activity.isFinishing());
        List<CallDetails> calls = AppTestSupport.loggedCalls();
        assertEquals(1, calls.size());
        assertFalse(calls.get(0).isReceived());

        ActivityController<WhatsAppCallActivity> ringing = Robolectric.buildActivity(WhatsAppCallActivity.class).setup();
        // Kept before Back, so the thread can still be watched after the activity is destroyed.
        Field thread = WhatsAppCallActivity.class.getDeclaredField("ringingThread");
        thread.setAccessible(true);
        Thread ringingThread = (Thread) thread.get(ringing.get());
        // Unlike the answered classic screen, Back while ringing finishes this one.
        ringing.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ringing.get().isFinishing());
        // Drives the lifecycle through to destroy, after which the ringing thread must end.
        ringing.pause().stop().destroy();
        AppTestSupport.waitFor(() -> !ringingThread.isAlive());
    }

    @Test
    public void alarmOpensCallScreenForSavedTheme() {
        new AlertReceiver().onReceive(app, new Intent(app, AlertReceiver.class));
        // With no theme saved, the alarm opens the classic call screen; theme 5 opens the WhatsApp
        // one instead.
        assertEquals(CallScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        prefs.edit().putInt("theme", 5).commit();
        new AlertReceiver().onReceive(app, new Intent(app, AlertReceiver.class));
        assertEquals(WhatsAppCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdScreenEventOpensCallScreen() {
        // The service is started twice with the running extra before any screen event is sent.
        ServiceController<FakeCallService> service = Robolectric.buildService(FakeCallService.class,
                new Intent(app, FakeCallService.class).putExtra("fakeCallService", "running")).create().startCommand(0, 1).startCommand(0, 2);
        assertEquals("serviceChannel", shadowOf(service.get()).getLastForegroundNotification().getChannelId());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Two screen events, OFF then ON, open nothing yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The third event, an OFF, opens the call screen.
        assertEquals(CallScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        service.destroy();
        // After destroy, another OFF, ON, OFF run opens nothing.
        for (int i = 0; i < 3; i++) app.sendBroadcast(new Intent(i % 2 == 0 ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
