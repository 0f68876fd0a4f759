/*
 * Data-binding class for the ringtone layout. mapBindings collects 21 view slots, the constructor
 * casts each slot into the matching base-class field and registers this binding on the root. Dirty
 * flags record whether a rebind is pending, although no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public class RingtoneBinding extends RingtoneBindingBase {
    private static final SparseIntArray indexedIds = new SparseIntArray();
    static {
        // Slot numbers follow this list rather than the base class's field order. For example,
        // hori_gl2 takes slot 1 and hori_gl1 slot 2, so the constructor must pass bindings[2] for
        // horiGl1.
        indexedIds.put(R.id.hori_gl2, 1);
        indexedIds.put(R.id.hori_gl1, 2);
        indexedIds.put(R.id.rel, 3);
        indexedIds.put(R.id.toolbar, 4);
        indexedIds.put(R.id.layout_Select, 5);
        indexedIds.put(R.id.txt_path, 6);
        indexedIds.put(R.id.btn_select, 7);
        indexedIds.put(R.id.btn_play, 8);
        indexedIds.put(R.id.btn_stop, 9);
        indexedIds.put(R.id.native_setting, 10);
        indexedIds.put(R.id.radio_group, 11);
        indexedIds.put(R.id.rd_custom, 12);
        indexedIds.put(R.id.rd_girlfriend, 13);
        indexedIds.put(R.id.rd_cat, 14);
        indexedIds.put(R.id.rd_hitMyCar, 15);
        indexedIds.put(R.id.rd_pizza, 16);
        indexedIds.put(R.id.rd_quarantine, 17);
        indexedIds.put(R.id.rd_fraud, 18);
        indexedIds.put(R.id.rd_dog, 19);
        indexedIds.put(R.id.bannerAd, 20);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RingtoneBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: the 20 indexed views plus slot 0 for the root-level view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, indexedIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // After the flag is set, the scheduled rebind runs executeBindings, which resets the flags
        // to 0.
        requestRebind();
    }

    private RingtoneBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so indices jump
        // around: btnPlay takes bindings[8] and btnSelect bindings[7]. The eight radio buttons
        // come from slots cat 14, custom 12, dog 19, fraud 18, girlfriend 13, hitMyCar 15, pizza
        // 16, quarantine 17. A wrong index of the same type still compiles and binds the wrong
        // view.
        super(bindingComponent, root, 0, (AdaptiveBannerView) bindings[20], (Button) bindings[8], (Button) bindings[7], (Button) bindings[9], (Guideline) bindings[2], (Guideline) bindings[1], (ConstraintLayout) bindings[5], (NativeAdMediaView) bindings[10], (RadioGroup) bindings[11], (MaterialRadioButton) bindings[14], (MaterialRadioButton) bindings[12], (MaterialRadioButton) bindings[19], (MaterialRadioButton) bindings[18], (MaterialRadioButton) bindings[13], (MaterialRadioButton) bindings[15], (MaterialRadioButton) bindings[16], (MaterialRadioButton) bindings[17], (RelativeLayout) bindings[3], (Toolbar) bindings[4], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the slot-0 view's tag before setRootTag stores this binding on root;
        // invalidateAll then queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
