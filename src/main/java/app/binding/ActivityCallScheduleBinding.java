/*
 * Wraps the call-schedule layout's views in typed final fields so callers reach them without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up eleven
 * required children by id in a fixed order, then either builds the binding with all of them or
 * throws on the first one it cannot find. getRoot returns the outermost view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityCallScheduleBinding {
    /**
     * Top-level view of the layout. bind casts whatever view it is given to ConstraintLayout, so
     * the view is held here with that type.
     */
    private final ConstraintLayout rootView;

    public final Button btn15Sec;

    public final Button btn1Min;

    public final Button btn30Sec;

    public final Button btn5Min;

    public final Button btnSet;

    public final ConstraintLayout constrainBottom;

    public final Guideline horGl1;

    public final Guideline horGl2;

    public final NativeAdView nativeAdSchedule;

    public final RelativeLayout rel;

    public final Toolbar toolbar;

    private ActivityCallScheduleBinding(ConstraintLayout rootView, Button btn15Sec,
            Button btn1Min, Button btn30Sec, Button btn5Min,
            Button btnSet, ConstraintLayout constrainBottom, Guideline horGl1,
            Guideline horGl2, NativeAdView nativeAdSchedule, RelativeLayout rel,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.btn15Sec = btn15Sec;
        this.btn1Min = btn1Min;
        this.btn30Sec = btn30Sec;
        this.btn5Min = btn5Min;
        this.btnSet = btnSet;
        this.constrainBottom = constrainBottom;
        this.horGl1 = horGl1;
        this.horGl2 = horGl2;
        this.nativeAdSchedule = nativeAdSchedule;
        this.rel = rel;
        this.toolbar = toolbar;
    }

    /**
     * Returns the very view that was passed to bind, not one of its children.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root parameters are not resolved
     * against any container.
     */
    public static ActivityCallScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachToRoot and adds the view manually afterwards. With
     * attachToParent set true, parent must be non-null, or addView fails with a
     * NullPointerException. bind runs only after the add, so a missing view is reported while the
     * tree is already inside parent.
     */
    public static ActivityCallScheduleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallScheduleBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Every lookup shares one exit: a null result breaks out of this labeled block with id
        // still holding the failing view's id. Completing all eleven lookups returns from inside
        // the block, so the throw after it runs only when a view is missing.
        missingId: {
            id = R.id.btn_15sec;
            // findChildViewById searches below rootView, so a view with this id must be a
            // descendant of the root rather than the root itself.
            Button btn15Sec = ViewBindings.findChildViewById(rootView, id);
            if (btn15Sec == null) {
                break missingId;
            }

            id = R.id.btn_1min;
            Button btn1Min = ViewBindings.findChildViewById(rootView, id);
            if (btn1Min == null) {
                break missingId;
            }

            id = R.id.btn_30sec;
            Button btn30Sec = ViewBindings.findChildViewById(rootView, id);
            if (btn30Sec == null) {
                break missingId;
            }

            id = R.id.btn_5min;
            Button btn5Min = ViewBindings.findChildViewById(rootView, id);
            if (btn5Min == null) {
                break missingId;
            }

            id = R.id.btn_set;
            Button btnSet = ViewBindings.findChildViewById(rootView, id);
            if (btnSet == null) {
                break missingId;
            }

            id = R.id.constrain_bottom;
            ConstraintLayout constrainBottom = ViewBindings.findChildViewById(rootView, id);
            if (constrainBottom == null) {
                break missingId;
            }

            id = R.id.hor_gl1;
            Guideline horGl1 = ViewBindings.findChildViewById(rootView, id);
            if (horGl1 == null) {
                break missingId;
            }

            id = R.id.hor_gl2;
            Guideline horGl2 = ViewBindings.findChildViewById(rootView, id);
            if (horGl2 == null) {
                break missingId;
            }

            id = R.id.native_ad_schedule;
            NativeAdView nativeAdSchedule = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSchedule == null) {
                break missingId;
            }

            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. A root view of any other
            // class throws ClassCastException here, even though every lookup succeeded.
            return new ActivityCallScheduleBinding((ConstraintLayout) rootView, btn15Sec, btn1Min,
                    btn30Sec, btn5Min, btnSet, constrainBottom, horGl1, horGl2, nativeAdSchedule,
                    rel, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing btn_set is reported by that name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
