// Stand-in for the user-consent SDK (not available here): its entry points. a() gives the consent
// information; b() shows the consent form when one is required, which here it never is.
package c;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    private static c_2 consentInformation;

    public interface OnFormDismissed {
        void onDismissed(e_2 error);
    }

    public static c_2 a(Context context) {
        if (consentInformation == null) {
            consentInformation = new c_2();
        }
        return consentInformation;
    }

    public static void b(Activity activity, OnFormDismissed listener) {
        listener.onDismissed(null);
    }
}
