package listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns an upward swipe on a view into onSwipeUp. Subclasses override it.
 */
public class SwipeListener implements View.OnTouchListener {

  private final float threshold;
  private float downX;
  private float downY;

  public SwipeListener(Context context) {
    threshold = 50 * context.getResources().getDisplayMetrics().density;
  }

  public void onSwipeUp() {
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getRawX();
      downY = event.getRawY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      float dy = downY - event.getRawY();
      if (dy > threshold && dy > Math.abs(event.getRawX() - downX)) {
        onSwipeUp();
      }
    }
    return true;
  }
}
