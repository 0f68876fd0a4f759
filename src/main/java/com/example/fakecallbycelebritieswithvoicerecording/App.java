/*
 * Application that, on start, sets BaseApp.enabled, stores itself in the static instance and, on
 * Android 8.0 and later, registers the low-importance "serviceChannel" notification channel.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import base.BaseApp;

public class App extends BaseApp {

  @Override
  public void onCreate() {
    super.onCreate();

    BaseApp.enabled = true;

    instance = this;

    createServiceChannel();
  }

  @Override
  protected boolean isLoggingEnabled() {
    return true;
  }

  private void createServiceChannel() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("serviceChannel", "fake call service", NotificationManager.IMPORTANCE_LOW);

      NotificationManager manager = getSystemService(NotificationManager.class);
      manager.createNotificationChannel(channel);
    }
  }

  public static App instance;

  /**
   * Returns null until onCreate has assigned instance, so it must not be used before the
   * application has started.
   */
  public static Context getContext() {
    return instance;
  }
}
