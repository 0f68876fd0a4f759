/*
 * Gesture helper that records the DOWN point and judges the whole gesture at UP. onSwipe is the
 * point subclasses override to read the direction differently.
 */
package gestures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal swipe on a view into onAccept (to the right) or onReject (to the left).
 * Subclasses override the hook they need.
 */
public class SwipeTouchListener implements View.OnTouchListener {

  private final float threshold;
  private float downX;
  private float downY;

  public SwipeTouchListener(Context context) {
    // 50 dp in pixels: 50 at density 1, 100 at density 2.
    threshold = 50 * context.getResources().getDisplayMetrics().density;
  }

  public void onAccept() {
  }

  public void onReject() {
  }

  /** A finger moved by (dx, dy) pixels, further than the threshold, between down and up. */
  protected void onSwipe(float dx, float dy) {
    // Ties such as dx = dy = 80 fire nothing.
    if (Math.abs(dx) > Math.abs(dy)) {
      if (dx > 0) onAccept(); else onReject();
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // Raw screen coordinates, so a view moving under the finger does not skew the distance.
      downX = event.getRawX();
      downY = event.getRawY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      float dx = event.getRawX() - downX;
      float dy = event.getRawY() - downY;
      // The longer axis must pass the threshold; dx 40 with dy 10 at density 1 is no swipe.
      if (Math.max(Math.abs(dx), Math.abs(dy)) > threshold) onSwipe(dx, dy);
    }
    // Consuming DOWN is what makes the view deliver the later UP; MOVE and CANCEL are ignored.
    return true;
  }
}
