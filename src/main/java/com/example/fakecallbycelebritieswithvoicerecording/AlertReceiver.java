/*
 * Handles the alarm broadcast set by the scheduling screen and opens a call screen:
 * WhatsAppCallActivity when AppPrefs.getTheme returns 5, CallScreenActivity for any other value.
 * It only starts the activity; ringing and the call record are handled there.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.WhatsAppCallActivity;

import app.belsanix.AppPrefs;

import logging.AppLog;

public class AlertReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        AppLog.error("onReceive:  alert receiver");

        Intent eventIntent;
        if (AppPrefs.getTheme()==5){
            eventIntent = new Intent(context, WhatsAppCallActivity.class);

        }else {
            eventIntent = new Intent(context, CallScreenActivity.class);

        }


        //to start the activity from broadcast
        eventIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(eventIntent);


    }

}
