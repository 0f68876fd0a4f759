/*
 * Every public method funnels into format and then one Log level, under one tag and behind the
 * same flag check.
 */
package logging;

import android.util.Log;

import java.util.Locale;

import base.BaseApp;

/**
 * Static logger with printf-style arguments. It writes only while BaseApp.enabled is on.
 */
public final class AppLog {

  private static final String TAG = "FakeCall";

  private AppLog() {
  }

  public static void e(String message, Object... args) {
    // The flag is checked first, so nothing is formatted while logging is off.
    if (BaseApp.enabled) Log.e(TAG, format(message, args));
  }

  public static void error(String message, Object... args) {
    e(message, args);
  }

  public static void debug(String message, Object... args) {
    if (BaseApp.enabled) Log.d(TAG, format(message, args));
  }

  public static void info(String message, Object... args) {
    if (BaseApp.enabled) Log.i(TAG, format(message, args));
  }

  public static void log(String message, Object... args) {
    if (BaseApp.enabled) Log.v(TAG, format(message, args));
  }

  private static String format(String message, Object[] args) {
    // Without args the message is logged as is, so a bare % needs no escaping. With args, a bad
    // pattern throws from String.format.
    return args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
  }
}
