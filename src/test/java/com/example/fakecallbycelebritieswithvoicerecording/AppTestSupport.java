/*
 * Helpers for Robolectric tests. resetAppState runs before each test; tests then drive screens
 * with swipe and runViewAnimation, advance the main looper with waitFor, and read results through
 * loggedCalls and prankPlayer. Several helpers reach private fields by name, so renaming those
 * fields breaks them at run time, not at compile time.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogViewModel;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import app.belsanix.AppPrefs;
import app.belsanix.PrankAudioPlayer;
import app.belsanix.ScreenStateReceiver;
import sun.misc.Unsafe;

/**
 * The app keeps process-wide statics (AppPrefs' preferences, the Room instance, the screen-event
 * count). In one app process they always belong to the one application; Robolectric makes a new
 * application for each test in the same JVM, so each test points them at its own.
 */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static void resetAppState() throws Exception {
        // Calling a static method initializes AppPrefs now, so its static initialization is done
        // before the field is replaced below.
        AppPrefs.isCallBusy();
        Field prefs = AppPrefs.class.getDeclaredField("prefs");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        // Unsafe writes straight to the static field's memory, without Field.set's access checks,
        // and points prefs at this test's application under the same preferences name.
        unsafe.putObject(unsafe.staticFieldBase(prefs), unsafe.staticFieldOffset(prefs),
                RuntimeEnvironment.getApplication().getSharedPreferences("share_pref_name", Context.MODE_PRIVATE));
        // getField finds only a public field named instance.
        Field instance = dbClass().getField("instance");
        instance.setAccessible(true);
        // Closes the previous test's database before dropping it, so the next use builds one for
        // the new application.
        if (instance.get(null) != null) ((androidx.room.RoomDatabase) instance.get(null)).close();
        instance.set(null, null);
        Field count = ScreenStateReceiver.class.getDeclaredField("screenEventCount");
        count.setAccessible(true);
        // The count must start from zero for thirdScreenEventOpensCallScreen to see the call
        // screen on exactly the third event.
        count.setInt(null, 0);
        // Animation frames wait for the test's clock instead of running ahead of it.
        ShadowChoreographer.setPaused(true);
        // The device decodes every clip as two seconds of audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Waits until the database's write queue is empty. */
    static void awaitDatabaseWrites() throws Exception {
        // Submits an empty task behind any queued writes and blocks on its result. When the
        // executor runs tasks in order, those writes are done by the time get returns.
        Field executor = dbClass().getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).submit(() -> { }).get();
    }

    /** Runs the main looper until the condition holds, for background work such as Room queries. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Each round advances the looper's clock by 10 ms, then sleeps 20 ms of real time for
            // background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // Reached after 250 rounds: about 2.5 s of looper time and 5 s of real sleep.
        fail("condition not reached");
    }

    /** The call log as CallLogActivity gets it: every row, newest first, once the writes are done. */
    static List<CallDetails> loggedCalls() throws Exception {
        awaitDatabaseWrites();
        List<List<CallDetails>> seen = new ArrayList<>();
        // A new view model per call, so the rows come from a fresh query.
        LiveData<List<CallDetails>> calls = new CallLogViewModel().getCallLogs();
        Observer<List<CallDetails>> observer = seen::add;
        calls.observeForever(observer);
        waitFor(() -> !seen.isEmpty());
        calls.removeObserver(observer);
        // LiveData may deliver more than once while the query settles, so the latest list wins.
        return seen.get(seen.size() - 1);
    }

    /** A finger swipe on the view by (dx, dy) pixels. */
    static void swipe(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // DOWN at (300, 300); swipe(v, 400, 0) ends with UP at (700, 300), 200 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        // A MOVE at the halfway point, like a real finger; the swipe listeners look only at DOWN
        // and UP.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    /** Plays the view's running view animation to its end, as drawing frames would. */
    static void runViewAnimation(View view) {
        Animation animation = view.getAnimation();
        View parent = (View) view.getParent();
        // A view animation needs its own size and its parent's size before getTransformation
        // works.
        animation.initialize(view.getWidth(), view.getHeight(), parent.getWidth(), parent.getHeight());
        Transformation transformation = new Transformation();
        // getTransformation returns false once the animation passes its end; each round advances
        // the clock one 16 ms frame.
        while (animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Runs whatever the animation's end posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The MediaPlayer that a screen's PrankAudioPlayer (its field audioPlayer) plays. */
    static ShadowMediaPlayer prankPlayer(Object screen) throws Exception {
        // getDeclaredField sees only fields declared on the screen's own class, not inherited
        // ones.
        Field audio = screen.getClass().getDeclaredField("audioPlayer");
        audio.setAccessible(true);
        Field player = PrankAudioPlayer.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // Two hops: the screen's PrankAudioPlayer, then its MediaPlayer, returned as its
        // Robolectric shadow.
        return shadowOf((MediaPlayer) player.get(audio.get(screen)));
    }

    /** A read-only content provider of the device's, for the data a test's screen queries. */
    abstract static class QueryProvider extends ContentProvider {
        /**
         * Returning true from onCreate marks the provider as loaded. The write methods below
         * change nothing and report null or 0 rows, leaving only query to subclasses.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Class<?> dbClass() throws ClassNotFoundException {
        // Looked up by name, so a rename shows up as ClassNotFoundException in every helper that
        // uses it.
        return Class.forName("com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogDB");
    }
}
