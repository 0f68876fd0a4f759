// Stand-in for the consent SDK's entry point (minified s6.f_2, served by no registry): no form is
// shown, and the dismissed listener is called at once without an error.
package s6;

import android.app.Activity;
import android.content.Context;

public class f_2 {

    public interface DismissedListener {
        void onDismissed(e_2 error);
    }

    public static c_2 a(Context context) {
        return new c_2() {
            @Override
            public void a(Activity activity, d_2 params, SuccessListener success, FailureListener failure) {
                success.onSuccess();
            }

            @Override
            public boolean b() {
                return true;
            }
        };
    }

    public static void b(Activity activity, DismissedListener listener) {
        listener.onDismissed(null);
    }
}
