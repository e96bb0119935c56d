// Stand-in for the user-consent SDK (not available here): the consent information. No consent
// form is required here; an update succeeds a moment later on the main thread, as over a
// network, and from then on ads may be requested.
package c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private boolean canRequestAds;

    public interface OnUpdateSuccess {
        void onSuccess();
    }

    public interface OnUpdateFailure {
        void onFailure(e_2 error);
    }

    public void requestConsentInfoUpdate(Activity activity, d_2 parameters,
                                         OnUpdateSuccess onSuccess, OnUpdateFailure onFailure) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            canRequestAds = true;
            onSuccess.onSuccess();
        }, 100);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
