/*
 * Reads the parent's swipe differently, so only upward gestures count.
 */
package listener;

import android.content.Context;

import gestures.SwipeTouchListener;

/**
 * Turns an upward swipe on a view into onSwipeUp. Subclasses override it.
 */
public class SwipeListener extends SwipeTouchListener {

  public SwipeListener(Context context) {
    super(context);
  }

  public void onSwipeUp() {
  }

  @Override
  protected void onSwipe(float dx, float dy) {
    // Up means negative dy: dx 0 with dy -400 fires, and horizontal swipes reach neither onAccept
    // nor onReject.
    if (-dy > Math.abs(dx)) onSwipeUp();
  }
}
