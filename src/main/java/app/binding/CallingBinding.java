/*
 * Data-binding class for an in-call screen layout. The public constructor asks
 * ViewDataBinding.mapBindings to walk the inflated tree and fill a 20-slot array, with slot 0
 * holding the root and slots 1 to 19 holding the views listed in sViewsWithIds. The private
 * constructor then casts those slots into the base class's view fields. No variables or observable
 * fields are bound, so the dirty flag only records whether a rebind was requested: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fakecallbycelebritieswithvoicerecording.R;

public class CallingBinding extends InCallBaseBinding {
  // Maps each view id to its slot in the bindings array.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers in this map run from 1 to 19, and 0 is left for the root, so the array size
    // passed to mapBindings is 20. Changing a slot here means changing the matching cast index in
    // the constructor.
    sViewsWithIds.put(R.id.txt_dialing, 1);
    sViewsWithIds.put(R.id.chronometer, 2);
    sViewsWithIds.put(R.id.txt_caller_name, 3);
    sViewsWithIds.put(R.id.txt_no, 4);
    sViewsWithIds.put(R.id.caller_image, 5);
    sViewsWithIds.put(R.id.layout_call_extra, 6);
    sViewsWithIds.put(R.id.speaker, 7);
    sViewsWithIds.put(R.id.txt_speaker, 8);
    sViewsWithIds.put(R.id.keypad, 9);
    sViewsWithIds.put(R.id.txtKeypad, 10);
    sViewsWithIds.put(R.id.bluetooth, 11);
    sViewsWithIds.put(R.id.txtBlue, 12);
    sViewsWithIds.put(R.id.addCall, 13);
    sViewsWithIds.put(R.id.txtAddCall, 14);
    sViewsWithIds.put(R.id.add_notes, 15);
    sViewsWithIds.put(R.id.txt_notes, 16);
    sViewsWithIds.put(R.id.mute, 17);
    sViewsWithIds.put(R.id.txt_mute, 18);
    sViewsWithIds.put(R.id.btn_end_call, 19);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, which is non-zero, so the binding counts as pending until the first
   * executeBindings. It is read and written only under this object's monitor.
   */
  private long mDirtyFlags = -1;

  public CallingBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private CallingBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so the first view
    // passed is slot 13 (addCall), not slot 1. Each cast must match the view class in the layout,
    // or a ClassCastException is thrown here.
    super(bindingComponent, root, 0, (ImageView)bindings[13],
          (ImageView)bindings[15], (ImageView)bindings[11], (Button)bindings[19], (ImageView)bindings[7],
          (Chronometer)bindings[2], (ImageView)bindings[9], (LinearLayout)bindings[6], (ImageView)bindings[17], (ImageView)bindings[5], (TextView)bindings[14],
          (TextView)bindings[12], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[18],
          (TextView)bindings[4], (TextView)bindings[16], (TextView)bindings[8]);
    // mapBindings puts the root in slot 0. Its tag is cleared once mapping is done, and setRootTag
    // then associates this binding with root.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
    }
    // Runs after the lock is released; the flag written above is what hasPendingBindings sees.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked (the local field count passed to super is 0), so no field
    // change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and ignores the value.
    return true;
  }

}
