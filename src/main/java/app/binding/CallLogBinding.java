/*
 * Data-binding class for the call-log layout. The constructor has ViewDataBinding.mapBindings
 * collect the layout's views into a slot array, hands each slot to the matching base-class field
 * and registers itself on the root. No variables are bound, so the dirty-flag methods only track
 * whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;
import com.fakecallbycelebritieswithvoicerecording.R;

public class CallLogBinding extends CallLogBindingBase {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the
     * root-level view. The slot count passed to mapBindings, 9, must exceed the highest index
     * here, 8.
     */
    private static final SparseIntArray indexedIds = new SparseIntArray();
    static {
        indexedIds.put(R.id.rel, 1);
        indexedIds.put(R.id.toolbar, 2);
        indexedIds.put(R.id.btn_delete_log, 3);
        indexedIds.put(R.id.hor_gl1, 4);
        indexedIds.put(R.id.hor_gl2, 5);
        indexedIds.put(R.id.recycler_view, 6);
        indexedIds.put(R.id.textNoData, 7);
        indexedIds.put(R.id.bannerAd, 8);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public CallLogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, indexedIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so running the bindings only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then asks ViewDataBinding to schedule a rebind, which
            // reaches executeBindings and clears the flag again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CallLogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast picks a slot by its index in indexedIds. For example, btn_delete_log was given
        // 3, so bindings[3] becomes btnDeleteLog. A view absent from the layout leaves its slot
        // and its field null.
        super(bindingComponent, root, 0, (AdaptiveBannerView) bindings[8], (Button) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (RecyclerView) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[7], (Toolbar) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the slot-0 view's tag before setRootTag stores this binding on root;
        // invalidateAll comes last and queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
