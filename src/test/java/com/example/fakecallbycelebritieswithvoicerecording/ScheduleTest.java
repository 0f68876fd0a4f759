/*
 * Checks the call-scheduling screen: its overlay-permission dialog, its fixed delay buttons and
 * its time picker, each of which ends in an alarm aimed at AlertReceiver. openFromHome also
 * asserts that the home screen's schedule button leads to CallScheduleActivity.
 * ShadowSettings.setCanDrawOverlays must be set before the screen is built, because the screen
 * shows its dialog on opening only when overlays are not allowed.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    /** The home screen's schedule button, through the interstitial's dismissed callback. */
    private CallScheduleActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_schedule).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CallScheduleActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CallScheduleActivity.class, next).setup().get();
    }

    private static void idle() {
        // 100 ms lets the posted dialog and fragment work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        // Takes the soonest alarm and checks that its PendingIntent targets AlertReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlertReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void overlayDialogShowsUntilGrantedAndCancelCloses() {
        CallScheduleActivity activity = openFromHome();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel on the overlay dialog closes the schedule screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        ShadowSettings.setCanDrawOverlays(true);
        openFromHome();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void delayButtonsSetAlarmThatManyMinutesAhead() {
        ShadowSettings.setCanDrawOverlays(true);
        int[] buttons = {R.id.btn_15sec, R.id.btn_30sec, R.id.btn_1min, R.id.btn_5min};
        // Minutes pair with buttons by index. The assert allows a one-minute window below each, so
        // for the first button the alarm must fall more than 1 and at most 2 minutes ahead.
        int[] minutes = {2, 3, 5, 10};
        for (int i = 0; i < buttons.length; i++) {
            CallScheduleActivity activity = openFromHome();
            long now = System.currentTimeMillis();
            activity.findViewById(buttons[i]).performClick();
            long ahead = nextAlarm().getTriggerAtMs() - now;
            assertTrue(ahead > (minutes[i] - 1) * 60_000L && ahead <= minutes[i] * 60_000L);
            assertEquals("Call Scheduled", ShadowToast.getTextOfLatestToast());
            // Every button shows a toast and finishes the screen, so each round opens a new one.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void timePickerSetsAlarmForTheNextTimeOfThatClock() {
        ShadowSettings.setCanDrawOverlays(true);
        // 0:00 has always passed today, so that call comes tomorrow.
        int[][] times = {{21, 45}, {0, 0}};
        for (int[] time : times) {
            CallScheduleActivity activity = openFromHome();
            activity.findViewById(R.id.btn_set).performClick();
            idle();
            // The picker is a DialogFragment tagged "time picker"; its dialog exists only after
            // idle lets the fragment show.
            TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("time picker")).getDialog();
            picker.updateTime(time[0], time[1]);
            long now = System.currentTimeMillis();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(nextAlarm().getTriggerAtMs());
            assertEquals(time[0], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(time[1], at.get(Calendar.MINUTE));
            // The alarm lands on the chosen hour and minute, after now and within 24 hours, so a
            // time already past today rolls to tomorrow.
            assertTrue(at.getTimeInMillis() > now && at.getTimeInMillis() <= now + 24 * 3_600_000L);
            assertEquals("Call Scheduled", ShadowToast.getTextOfLatestToast());
        }
    }
}
