/*
 * Checks the home screen under Robolectric: app start-up, the delayed promo dialog and its
 * opt-out, and the make-call countdown. It also covers the theme that switches the call screen,
 * shake-to-call scheduling, back and drawer handling, and the privacy page. Time is stepped with
 * idleFor on the main looper, and settle pumps the drawer animation by hand because no frames are
 * drawn. Preferences are written, through the "share_pref_name" file or AppPrefs, before
 * MainActivity is built in each test.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.WhatsAppCallActivity;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import app.belsanix.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The application context; the first test checks it is the app's own App class.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the drawer's slide animation, which advances as the view is drawn. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps give the drawer a full second to slide; each computeScroll moves it
        // one step, as a draw pass would.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            drawer.computeScroll();
        }
    }

    @Test
    public void startShowsHomeScreenAndPromoUntilOptedOut() throws Exception {
        assertTrue(app instanceof App);
        // Start-up of App must have created the "serviceChannel" notification channel.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("serviceChannel"));
        MainActivity activity = start();
        assertEquals("Make Call Now", ((TextView) activity.findViewById(R.id.make_call_now)).getText().toString());
        assertNotNull(activity.getSupportActionBar());
        for (int card : new int[] {R.id.btn_caller_info, R.id.btn_schedule, R.id.btn_themes, R.id.btn_callLog}) {
            assertNotNull(((ImageView) activity.findViewById(card).findViewById(R.id.ivIcon)).getDrawable());
        }
        // Reads the private adsInitialized AtomicBoolean by reflection; it must already be true
        // once setup returns.
        java.lang.reflect.Field ads = MainActivity.class.getDeclaredField("adsInitialized");
        ads.setAccessible(true);
        assertTrue(((java.util.concurrent.atomic.AtomicBoolean) ads.get(activity)).get());
        // No dialog yet, because the promo appears only after a delay.
        assertNull(ShadowDialog.getLatestDialog());

        // By 2.5 s the promo is showing. Ticking its checkbox and then closing it stores the
        // opt-out, so shouldShowAd turns false.
        idleFor(2500);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        promo.findViewById(R.id.checkbox_ad).performClick();
        promo.findViewById(R.id.btn_close).performClick();
        assertFalse(promo.isShowing());
        assertFalse(AppPrefs.shouldShowAd());

        // Clears the dialog record, so a second home screen can be shown to raise no promo even
        // after 3 s.
        ShadowDialog.reset();
        start();
        idleFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void makeCallNowCountsDownThenOpensCallScreenOnce() {
        MainActivity activity = start();
        TextView timer = activity.findViewById(R.id.text_timer);
        activity.findViewById(R.id.make_call_now).performClick();
        // About a second into the countdown, the timer reads a value from 01 to 04.
        idleFor(1100);
        assertTrue(timer.getText().toString().matches("Receiving Call in 0[1-4]"));
        assertEquals(android.view.View.VISIBLE, timer.getVisibility());
        // A second tap during the countdown must not start another countdown; only one call screen
        // is started below.
        activity.findViewById(R.id.make_call_now).performClick();
        idleFor(4000);
        // At 5.1 s in total the timer is hidden, and exactly one CallScreenActivity intent has
        // been recorded.
        assertEquals(android.view.View.INVISIBLE, timer.getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallScreenActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void themeFiveMakesTheCallWhatsAppStyle() {
        // commit writes synchronously, so the theme is stored before the activity starts.
        app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE).edit().putInt("theme", 5).commit();
        MainActivity activity = start();
        activity.findViewById(R.id.make_call_now).performClick();
        // With theme 5 the countdown opens WhatsAppCallActivity instead of CallScreenActivity.
        idleFor(5100);
        assertEquals(WhatsAppCallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shakeSetsImmediateAlarmToAlertReceiver() {
        app.getSharedPreferences("share_pref_name", Context.MODE_PRIVATE).edit().putBoolean("shake to make call", true).commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no sensors by default; the accelerometer must be added before setup so
        // the activity can register its listener on it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SensorEventListener listener = shadowOf(sensors).getListeners().get(0);
        long now = System.currentTimeMillis();
        // Twelve readings of 20 on each axis, 40 ms apart; the timestamps are in nanoseconds.
        for (int i = 0; i < 12; i++) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 40_000_000L).setValues(new float[] {20f, 20f, 20f}).build());
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The shake sets an alarm due within 5 s of now, aimed at AlertReceiver.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now) < 5000);
        assertEquals(AlertReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Tearing the activity down must unregister its sensor listener.
        home.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void backOpensQuitScreenOrClosesDrawer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(Gravity.START, false);
        // The first back press closes the open drawer and starts nothing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the drawer closed, back starts QuitActivity and leaves the home screen running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuitActivity.class.getName(), quit.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        QuitActivity quitActivity = Robolectric.buildActivity(QuitActivity.class, quit).setup().get();
        quitActivity.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("market://details?id=com.fakecallbycelebritieswithvoicerecording",
                shadowOf(quitActivity).getNextStartedActivity().getDataString());
        quitActivity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(quitActivity.isFinishing());
        // A fresh QuitActivity from the same intent, since cancel already finished the first one.
        QuitActivity quitAll = Robolectric.buildActivity(QuitActivity.class, quit).setup().get();
        quitAll.findViewById(R.id.btn_quit).performClick();
        assertTrue(quitAll.isFinishing());
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Items and expected results pair by index. Each expected value is the component class
        // name, or else the data URI, or else the action, in the same order 'what' is picked
        // below.
        int[] items = {R.id.nav_setting, R.id.privacy_policy, R.id.rate_us, R.id.other_apps, R.id.share_app, R.id.caller_info, R.id.quit};
        String[] expected = {SettingActivity.class.getName(), PrivacyPolicyActivity.class.getName(),
                "market://details?id=com.fakecallbycelebritieswithvoicerecording", "market://search?q=pub:Sample+Apps+Studio",
                Intent.ACTION_CHOOSER, CallerInfoActivity.class.getName(), QuitActivity.class.getName()};
        for (int i = 0; i < items.length; i++) {
            // Reopened every round, since each item must close the drawer.
            drawer.openDrawer(Gravity.START, false);
            nav.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            Intent started = shadowOf(activity).getNextStartedActivity();
            String what = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getDataString() != null ? started.getDataString() : started.getAction();
            assertEquals(expected[i], what);
            // Share starts a chooser wrapping an intent whose text ends with the app's store id.
            if (items[i] == R.id.share_app) {
                Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fakecallbycelebritieswithvoicerecording"));
            }
        }
    }

    @Test
    public void privacyPolicyShowsBundledPage() {
        // The page is loaded from the app's bundled assets.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
