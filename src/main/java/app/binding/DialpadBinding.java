/*
 * Concrete data binding for the dial-pad layout. A static table maps thirty-seven view ids to
 * slots 1 through 37 of a 38-entry array. ViewDataBinding.mapBindings fills that array from the
 * view tree, with the root in slot 0. The private constructor casts slots into the base class's
 * view fields in parameter order, so the table and the indices have to stay in step. Because the
 * layout has no binding expressions, the dirty-flag cycle only sets a flag, asks for a rebind and
 * clears it again.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fakecallbycelebritieswithvoicerecording.R;

public class DialpadBinding extends DialpadBaseBinding {
  /**
   * Map from resource id to array slot. Slot 0 is left for the root, so the ids take slots 1 to
   * 37.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_santa, 1);
    sViewsWithIds.put(R.id.image1, 2);
    sViewsWithIds.put(R.id.santa_name, 3);
    sViewsWithIds.put(R.id.santa_phone_no, 4);
    sViewsWithIds.put(R.id.call_santa, 5);
    sViewsWithIds.put(R.id.layout_wife, 6);
    sViewsWithIds.put(R.id.image2, 7);
    sViewsWithIds.put(R.id.wife, 8);
    sViewsWithIds.put(R.id.wife_no, 9);
    sViewsWithIds.put(R.id.call_wife, 10);
    sViewsWithIds.put(R.id.layout_pizza, 11);
    sViewsWithIds.put(R.id.image3, 12);
    sViewsWithIds.put(R.id.pizza, 13);
    sViewsWithIds.put(R.id.pizza_no, 14);
    sViewsWithIds.put(R.id.call_pizza, 15);
    sViewsWithIds.put(R.id.layout_police, 16);
    sViewsWithIds.put(R.id.image4, 17);
    sViewsWithIds.put(R.id.police, 18);
    sViewsWithIds.put(R.id.police_no, 19);
    sViewsWithIds.put(R.id.call_police, 20);
    sViewsWithIds.put(R.id.guideline3, 21);
    sViewsWithIds.put(R.id.text_phone_no, 22);
    sViewsWithIds.put(R.id.backspace, 23);
    sViewsWithIds.put(R.id.b1, 24);
    sViewsWithIds.put(R.id.b2, 25);
    sViewsWithIds.put(R.id.b3, 26);
    sViewsWithIds.put(R.id.b4, 27);
    sViewsWithIds.put(R.id.b5, 28);
    sViewsWithIds.put(R.id.b6, 29);
    sViewsWithIds.put(R.id.b7, 30);
    sViewsWithIds.put(R.id.b8, 31);
    sViewsWithIds.put(R.id.b9, 32);
    sViewsWithIds.put(R.id.b_star, 33);
    sViewsWithIds.put(R.id.b0, 34);
    sViewsWithIds.put(R.id.b_hash, 35);
    sViewsWithIds.put(R.id.btn_dial, 36);
    sViewsWithIds.put(R.id.dial_banner, 37);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialpadBinding(DataBindingComponent bindingComponent, View root) {
      // 38 is the array size: one slot for the root plus the thirty-seven mapped ids. A larger
      // slot in the table would fall outside the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
  }
  private DialpadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed local fields. In the arguments below, bindings[34] is the view with id b0
      // and becomes digit0Button, while bindings[24] (b1) becomes digit1Button; each slot from 1
      // to 37 is used exactly once.
      super(bindingComponent, root, 0
      , (android.widget.Button) bindings[34]
      , (android.widget.Button) bindings[24]
      , (android.widget.Button) bindings[25]
      , (android.widget.Button) bindings[26]
      , (android.widget.Button) bindings[27]
      , (android.widget.Button) bindings[28]
      , (android.widget.Button) bindings[29]
      , (android.widget.Button) bindings[30]
      , (android.widget.Button) bindings[31]
      , (android.widget.Button) bindings[32]
      , (android.widget.Button) bindings[35]
      , (android.widget.Button) bindings[33]
      , (android.widget.ImageButton) bindings[23]
      , (android.widget.ImageButton) bindings[36]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[10]
      , (com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView) bindings[37]
      , (androidx.constraintlayout.widget.Guideline) bindings[21]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
      // Slot 0 is the layout's root, which has no entry in the id table.
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clears the root layout's tag once the bindings array has been filled from the tree.
      this.rootLayout.setTag(null);
      // Records this binding on the root view, so the binding can later be retrieved from the
      // view.
      setRootTag(root);
      // Marks the binding dirty and schedules the first binding pass.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0x0L;
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * Sets a single dirty bit rather than all ones, which is enough because one bit makes the flags
   * non-zero; the lock is released before requestRebind schedules the pass.
   */
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
