package com.example.fakecallbycelebritieswithvoicerecording;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fakecallbycelebritieswithvoicerecording.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startShowsHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView makeCall = activity.findViewById(R.id.make_call_now);
        assertEquals("Make Call Now", makeCall.getText().toString());
    }
}
