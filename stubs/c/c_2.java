// Stand-in for the user-consent SDK (not available here): the consent information. No consent
// form is required here; an update succeeds a moment later on the main thread, as over a
// network, and from then on ads may be requested. Without a network the update fails.
package c;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (network == null || !network.isConnected()) {
                onFailure.onFailure(new e_2(2, "No network"));
                return;
            }
            canRequestAds = true;
            onSuccess.onSuccess();
        }, 100);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
