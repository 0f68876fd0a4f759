// Stand-in for the maker's ad library (served by no registry): an empty frame that shows no ad
// and, with wrap_content, takes no room.
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdMediaView extends FrameLayout {

    public NativeAdMediaView(Context context) {
        super(context);
    }

    public NativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
