/*
 * Data-binding class for a theme-picker layout. ViewDataBinding.mapBindings fills a 17-slot array,
 * with slot 0 holding the root ConstraintLayout and slots 1 to 16 holding the views in
 * sViewsWithIds. The private constructor casts those slots into ThemeBindingBase's fields. No
 * variables or observable fields exist, so the dirty flag only records whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fakecallbycelebritieswithvoicerecording.R;

public class ThemeBinding extends ThemeBindingBase {
  // Maps each view id to its slot in the bindings array.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the order given here, not the digits in the names: theme4 is slot 12 and theme3
    // is slot 14, while relativeLayout4 is slot 11 and relativeLayout3 is slot 13.
    sViewsWithIds.put(R.id.rel, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.hor_gl1, 3);
    sViewsWithIds.put(R.id.hor_gl2, 4);
    sViewsWithIds.put(R.id.hor_gl3, 5);
    sViewsWithIds.put(R.id.constrain_bottom, 6);
    sViewsWithIds.put(R.id.relativeLayout, 7);
    sViewsWithIds.put(R.id.rd_theme1, 8);
    sViewsWithIds.put(R.id.relativeLayout2, 9);
    sViewsWithIds.put(R.id.theme2, 10);
    sViewsWithIds.put(R.id.relativeLayout4, 11);
    sViewsWithIds.put(R.id.theme4, 12);
    sViewsWithIds.put(R.id.relativeLayout3, 13);
    sViewsWithIds.put(R.id.theme3, 14);
    sViewsWithIds.put(R.id.relativeLayout5, 15);
    sViewsWithIds.put(R.id.theme5, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The value -1 keeps the binding pending until the first executeBindings. It is read and written
   * under this object's lock.
   */
  private long mDirtyFlags = -1;

  public ThemeBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ThemeBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow ThemeBindingBase's parameter order, so the theme3 parameter gets slot 14
    // and the theme4 parameter gets slot 12, matching the map above. Swapping those indices would
    // put the wrong RadioButton in each field with no error, since both slots hold RadioButtons.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[6],
          (Guideline)bindings[3], (Guideline)bindings[4], (Guideline)bindings[5], (RadioButton)bindings[8],
          (RelativeLayout)bindings[1], (RelativeLayout)bindings[7], (RelativeLayout)bindings[9], (RelativeLayout)bindings[13],
          (RelativeLayout)bindings[11], (RelativeLayout)bindings[15], (RadioButton)bindings[10], (RadioButton)bindings[14],
          (RadioButton)bindings[12], (RadioButton)bindings[16], (Toolbar)bindings[2]);
    // mapBindings places the root in slot 0.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; hasPendingBindings reports false only after that pass
    // runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so a pass just clears the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    return true;
  }

}
