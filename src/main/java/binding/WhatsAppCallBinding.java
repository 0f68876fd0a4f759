/*
 * Concrete binding for the call layout. mapBindings walks the inflated view tree and puts each
 * view with a listed id into its slot. The private constructor then hands those slots to the base
 * class as typed fields. After that, only the dirty flag changes, and only under the object's
 * lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fakecallbycelebritieswithvoicerecording.R;

import databinding.ActivityWhatsAppCallBinding;

/**
 * Data-binding class for the WhatsApp-style call screen. It declares no variables and observes no
 * fields, so a binding pass only clears the dirty flag.
 */
public class WhatsAppCallBinding extends ActivityWhatsAppCallBinding {
  // Maps each view id to its slot in the bindings array; slot 0 is the root.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text_footer, 1);
    sViewsWithIds.put(R.id.text_bottom, 2);
    sViewsWithIds.put(R.id.text_label, 3);
    sViewsWithIds.put(R.id.timer, 4);
    sViewsWithIds.put(R.id.text_middle, 5);
    sViewsWithIds.put(R.id.end_icon, 6);
    sViewsWithIds.put(R.id.top_icon, 7);
    sViewsWithIds.put(R.id.text_top, 8);
    sViewsWithIds.put(R.id.fifth_button, 9);
    sViewsWithIds.put(R.id.third_button, 10);
    sViewsWithIds.put(R.id.first_button, 11);
    sViewsWithIds.put(R.id.root_layout, 12);
    sViewsWithIds.put(R.id.sixth_button, 13);
    sViewsWithIds.put(R.id.fourth_button, 14);
    sViewsWithIds.put(R.id.seventh_button, 15);
    sViewsWithIds.put(R.id.second_button, 16);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first pass.
   */
  private long mDirtyFlags = -1;

  public WhatsAppCallBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
    // 17 slots: the root at 0 plus the 16 ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  /**
   * For example, slot 11 (first_button) becomes answerButton, 9 (fifth_button) declineButton, 16
   * (second_button) endCallButton, 13 (sixth_button) speakerButton and 6 (end_icon) callerImage.
   */
  private WhatsAppCallBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order.
    super(bindingComponent, root, 0, (ImageView) bindings[6],
          (Button) bindings[11], (Button) bindings[9], (Button) bindings[14], (Button) bindings[15],
          (Button) bindings[13], (Button) bindings[16], (Button) bindings[10], (ImageView) bindings[7],
          (TextView) bindings[3], (Chronometer) bindings[4], (ConstraintLayout) bindings[12],
          (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so the binding can be found again from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables to bind, so a pass only clears the flag and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
}
