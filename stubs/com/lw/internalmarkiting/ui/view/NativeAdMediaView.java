// Stand-in for the maker's ad library (served by no registry): an empty view that shows no ad.
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAdMediaView extends View {

    public NativeAdMediaView(Context context) {
        super(context);
    }

    public NativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
