/*
 * Drives the call log screen end to end. Rows are inserted through CallLogRepository, and the
 * screen is opened the way the home screen opens it. The list's text, colours, row expansion and
 * clearing are then checked against the date patterns the screen uses.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.CallLogActivity;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogRepository;
import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    private CallLogActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_callLog).performClick();
        // Reuses the intent the home button actually started, so whatever MainActivity puts in it
        // reaches CallLogActivity.
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CallLogActivity.class, next).setup().get();
    }

    private static CallDetails call(long time, String name, String timer, boolean received) {
        CallDetails call = new CallDetails();
        call.setTime(time);
        call.setCallerName(name);
        call.setCallTimer(timer);
        call.setReceived(received);
        // Phone numbers derive from the name, for example "555-Today".
        call.setPhoneNo("555-" + name);
        return call;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    @Test
    public void listsCallsNewestFirstExpandsOneRowAndClears() throws Exception {
        long now = System.currentTimeMillis();
        // 86,400,000 ms, so rows one and two days back fall into the Yesterday format and the
        // full-date format.
        long day = 24 * 60 * 60 * 1000L;
        CallLogRepository repository = new CallLogRepository(app);
        repository.insert(call(now - 2 * day, "Old", "00:05", true));
        repository.insert(call(now - day, "Yday", null, false));
        repository.insert(call(now, "Today", "00:12", true));
        // The inserts run on the database executor; waiting here keeps the screen from opening on
        // a half-filled table.
        AppTestSupport.awaitDatabaseWrites();

        CallLogActivity activity = openFromHome();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows bind after a background query, so the count is polled rather than read at once.
        AppTestSupport.waitFor(() -> list.getChildCount() == 3);
        View today = list.getChildAt(0);
        View yesterday = list.getChildAt(1);
        View old = list.getChildAt(2);
        assertEquals("Today", text(today, R.id.txt_name_caller_card));
        assertEquals("555-Today", text(today, R.id.txt_phoneNo));
        assertEquals("00:12", text(today, R.id.call_time));
        // Today's row shows the prefix "Today " and then the time as HH:mm.
        assertEquals("Today " + format(now, "HH:mm"), text(today, R.id.call_t));
        // A call that was not received, with a null timer, shows "Missed" in red instead of a
        // duration.
        assertEquals("Missed", text(yesterday, R.id.call_time));
        assertEquals(Color.RED, ((TextView) yesterday.findViewById(R.id.call_time)).getCurrentTextColor());
        assertEquals("Yesterday: " + format(now - day, "HH:mm"), text(yesterday, R.id.call_t));
        // Calls older than yesterday show the time and the full date as HH:mm-dd-MM-yyyy.
        assertEquals(format(now - 2 * day, "HH:mm-dd-MM-yyyy"), text(old, R.id.call_t));
        assertEquals(View.GONE, activity.findViewById(R.id.textNoData).getVisibility());

        today.performClick();
        AppTestSupport.waitFor(() -> list.getChildAt(0).findViewById(R.id.expendable_layout).getVisibility() == View.VISIBLE);
        // Opening a second row collapses the first, so at most one row is expanded at a time.
        list.getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> list.getChildAt(1).findViewById(R.id.expendable_layout).getVisibility() == View.VISIBLE
                && list.getChildAt(0).findViewById(R.id.expendable_layout).getVisibility() == View.GONE);

        activity.findViewById(R.id.btn_delete_log).performClick();
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);
        // Clearing swaps the list for the empty-state text, and it also empties the table itself.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(AppTestSupport.loggedCalls().isEmpty());
    }

    @Test
    public void emptyLogShowsNoDataText() throws Exception {
        CallLogActivity activity = openFromHome();
        // With nothing inserted, the empty-state text appears once the query returns.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);
    }
}
