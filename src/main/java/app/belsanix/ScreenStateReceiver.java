/*
 * Counts screen-on and screen-off broadcasts and opens a fake call screen once three arrive close
 * together. Each broadcast raises a shared static counter under the class lock and schedules a
 * Timer that zeroes it 2000 ms later. At a count of three the call screen starts and the count
 * resets, and AppPrefs.getTheme picks which activity opens.
 */
package app.belsanix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.WhatsAppCallActivity;
import com.example.fakecallbycelebritieswithvoicerecording.CallScreenActivity;

import java.util.Timer;
import java.util.TimerTask;

import logging.AppLog;

public class ScreenStateReceiver extends BroadcastReceiver {
    static int screenEventCount;

    private void launchCallScreen(Context context) {
        Intent callScreenIntent;
        // Theme 5 selects WhatsAppCallActivity; every other value, including the default 3,
        // selects CallScreenActivity.
        if (AppPrefs.getTheme() == 5) {
            //whatsapp call skin
            callScreenIntent = new Intent(context, WhatsAppCallActivity.class);
        } else {
            callScreenIntent = new Intent(context, CallScreenActivity.class);
        }
        // Starting an activity from a non-Activity context, such as the one a receiver gets,
        // requires FLAG_ACTIVITY_NEW_TASK.
        callScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callScreenIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The count is also cleared on the Timer threads below, so both sides hold the class lock.
        synchronized (ScreenStateReceiver.class) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                ++screenEventCount;
                if (screenEventCount == 3) {
                    launchCallScreen(context);
                    screenEventCount = 0;
                    AppLog.e("screen on and %d", screenEventCount);
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                ++screenEventCount;
                if (screenEventCount == 3) {
                    launchCallScreen(context);
                    screenEventCount = 0;
                }
            }
        }

        // For example, off, on, off within two seconds reaches three and launches; once two
        // seconds pass after the first event, its timer zeroes the count and counting starts over.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                //resetting the event count after 2 Seconds
                synchronized (ScreenStateReceiver.class) {
                    screenEventCount = 0;
                }
            }
        }, 2000);
    }
}
