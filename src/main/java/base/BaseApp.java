/*
 * Holds one process-wide logging flag, decided once when the application starts.
 */
package base;

import android.app.Application;

/**
 * Application base: enabled is the global logging switch that AppLog reads. onCreate sets it from
 * isLoggingEnabled(), which subclasses override.
 */
public abstract class BaseApp extends Application {

  public static boolean enabled;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set here, before any activity starts, so logging stays off unless a subclass returns true.
    enabled = isLoggingEnabled();
  }

  protected boolean isLoggingEnabled() {
    return false;
  }
}
