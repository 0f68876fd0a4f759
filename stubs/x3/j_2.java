// Stand-in for Google Mobile Ads' banner base view (minified x3.j_2, served by no registry): an empty view that loads no ad.
package x3;

import android.content.Context;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void b(f_2 adRequest) {
    }
}
