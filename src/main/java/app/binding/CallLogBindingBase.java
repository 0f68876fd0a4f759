/*
 * Holds the call-log layout's views as final public fields, each assigned once by the constructor.
 * A subclass locates the views and passes them in, and ViewDataBinding handles the rest of the
 * binding lifecycle.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;

public abstract class CallLogBindingBase extends ViewDataBinding {
    public final AdaptiveBannerView bannerAd;

    public final Button btnDeleteLog;

    public final Guideline horGl1;

    public final Guideline horGl2;

    public final RecyclerView recyclerView;

    public final RelativeLayout rel;

    /**
     * Filled from textNoData, the only parameter whose name differs from its field.
     */
    public final TextView noDataText;

    public final Toolbar toolbar;

    protected CallLogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AdaptiveBannerView bannerAd, Button btnDeleteLog, Guideline horGl1, Guideline horGl2,
            RecyclerView recyclerView, RelativeLayout rel, TextView textNoData, Toolbar toolbar) {
        // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
        // from it; CallLogBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd = bannerAd;
        this.btnDeleteLog = btnDeleteLog;
        this.horGl1 = horGl1;
        this.horGl2 = horGl2;
        this.recyclerView = recyclerView;
        this.rel = rel;
        this.noDataText = textNoData;
        this.toolbar = toolbar;
    }
}
