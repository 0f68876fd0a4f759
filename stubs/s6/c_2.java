// Stand-in for the consent SDK's consent information (minified s6.c_2, served by no registry):
// the update succeeds at once and ads may be requested.
package s6;

import android.app.Activity;

public interface c_2 {

    interface SuccessListener {
        void onSuccess();
    }

    interface FailureListener {
        void onFailure(e_2 error);
    }

    void a(Activity activity, d_2 params, SuccessListener success, FailureListener failure);

    boolean b();
}
