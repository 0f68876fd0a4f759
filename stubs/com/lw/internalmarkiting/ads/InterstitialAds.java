// Stand-in for the maker's ad library (served by no registry): shows no interstitial and reports it
// dismissed at once, so the screen behind it opens.
package com.lw.internalmarkiting.ads;

import android.app.Activity;

import x3.k_2;

public class InterstitialAds {

    public static void showInterstitial(Activity activity, k_2 callback) {
        if (callback != null) {
            callback.b();
        }
    }
}
