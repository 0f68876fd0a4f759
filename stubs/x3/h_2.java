// Stand-in for Google Mobile Ads' banner view (minified x3.h_2, served by no registry).
package x3;

import android.content.Context;

public class h_2 extends j_2 {

    public h_2(Context context) {
        super(context);
    }
}
