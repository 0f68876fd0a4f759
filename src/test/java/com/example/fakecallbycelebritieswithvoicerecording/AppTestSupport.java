package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import app.belsanix.AppPrefs;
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
        AppPrefs.isCallBusy();
        Field prefs = AppPrefs.class.getDeclaredField("prefs");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(prefs), unsafe.staticFieldOffset(prefs),
                RuntimeEnvironment.getApplication().getSharedPreferences("share_pref_name", Context.MODE_PRIVATE));
        Field instance = dbClass().getField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field count = ScreenStateReceiver.class.getDeclaredField("screenEventCount");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    /** Waits until the database's write queue is empty. */
    static void awaitDatabaseWrites() throws Exception {
        Field executor = dbClass().getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).submit(() -> { }).get();
    }

    /** Runs the main looper until the condition holds, for background work such as Room queries. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    private static Class<?> dbClass() throws ClassNotFoundException {
        return Class.forName("com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogDB");
    }
}
