/*
 * A FrameLayout that fills itself when constructed: the three-argument constructor calls loadAd,
 * which builds an f_2 through f_2.a_2, creates an h_2 child, sets its size and id, passes the f_2
 * through b and adds the child.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import x3.f_2;
import x3.g_2;
import x3.h_2;
import x3.j_2;

public class AdaptiveBannerView extends FrameLayout {

    /**
     * Delegates with a zero default style so that views inflated from XML also run the loading in
     * the three-argument constructor.
     */
    public AdaptiveBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void loadAd(Context context){

        f_2 adRequest = new f_2.a_2().c();
        final j_2 adView = new h_2(context);
        adView.setAdSize(g_2.i);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.b(adRequest);
        addView(adView);
    }

    public AdaptiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        loadAd(context);

    }

}
