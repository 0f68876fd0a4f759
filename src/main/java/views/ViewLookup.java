package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a descendant of rootView by id, not the root itself; null when no descendant has it.
 */
public final class ViewLookup {

  private ViewLookup() {
  }

  public static View findChild(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
