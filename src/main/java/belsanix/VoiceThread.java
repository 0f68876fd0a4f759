/*
 * Background thread that drives the device vibrator until another thread interrupts it.
 */
package belsanix;

import android.content.Context;
import android.os.Vibrator;

import com.example.fakecallbycelebritieswithvoicerecording.App;

/**
 * Vibrates in a ring pattern, one second on and one off, while the fake call rings. Interrupting
 * the thread ends the loop and cancels the vibration.
 */
public class VoiceThread extends Thread {

  private static final long RING_MILLIS = 1000;

  @Override
  public void run() {
    Vibrator vibrator = (Vibrator) App.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    try {
      while (!isInterrupted()) {
        // vibrate returns at once, so the sleep below spans this one-second pulse plus a
        // one-second pause.
        vibrator.vibrate(RING_MILLIS);
        Thread.sleep(2 * RING_MILLIS);
      }
    } catch (InterruptedException ignored) {
      // answered or rejected
    } finally {
      // Sits in finally, so a pulse cut off by the interrupt also stops.
      vibrator.cancel();
    }
  }
}
