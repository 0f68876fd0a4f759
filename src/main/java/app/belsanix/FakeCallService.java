/*
 * Runs as a started foreground service whose work is keeping a ScreenStateReceiver registered
 * while it lives. onStartCommand posts the ongoing notification, registers the receiver the first
 * time and asks the system to redeliver the intent after a kill. onDestroy unregisters the
 * receiver.
 */
package app.belsanix;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.fakecallbycelebritieswithvoicerecording.SettingActivity;
import com.fakecallbycelebritieswithvoicerecording.R;

import logging.AppLog;

public class FakeCallService extends Service {
    private ScreenStateReceiver broadcastReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AppLog.e("on Destroy service");
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //starting this in foreground
        String input = intent.getStringExtra("fakeCallService");
        Intent notificationIntent = new Intent(this, SettingActivity.class);
        PendingIntent pendingIntent;
        // Define a pending intent before executing the startForeground call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, 0);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "serviceChannel")
                .setContentTitle("Fake Call Service")
                .setContentText(input)
                .setSmallIcon(R.drawable.app_icon_tiny)
                .setContentIntent(pendingIntent);

        // The fixed id 1 means repeated starts update the same notification rather than adding
        // another.
        startForeground(1, notification.build());


        // SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, not ones declared
        // in the manifest. One receiver is registered for the service's life, however often it is
        // started, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        if (broadcastReceiver == null) {
            broadcastReceiver = new ScreenStateReceiver();
            registerReceiver(broadcastReceiver, filter);
        }
        return START_REDELIVER_INTENT;
    }
}
