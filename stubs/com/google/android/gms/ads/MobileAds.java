// Stand-in for Google Mobile Ads (served by no registry): starts nothing and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void a(Context context) {
    }
}
