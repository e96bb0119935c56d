package com.zaldevan.net.translation.app;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentManager;

/**
 * The application. It sets the ads SDK up once for the whole app, and only where the user's
 * consent allows it.
 */
public class HapplyApp extends Application {

    /**
     * Callers can wait on this in both paths, since initAdsAfterConsent calls it whether or not
     * ads may be requested.
     */
    public interface InitCallback {
        void onInitialized();
    }

    private boolean adsInitialized;

    /**
     * Starts the ads SDK; later calls do nothing.
     */
    public void initAds(Activity activity) {
        if (adsInitialized) {
            return;
        }
        adsInitialized = true;
        MobileAds.initialize(activity);
    }

    /**
     * Sets the ads up when consent allows them and calls back once the SDK is ready; without that
     * consent it calls back at once and sets nothing up.
     */
    public void initAdsAfterConsent(Activity activity, InitCallback callback) {
        // Without ad consent the callback still runs at once, so startup goes on without the SDK.
        if (!ConsentManager.getInstance(this).canRequestAds()) {
            callback.onInitialized();
            return;
        }
        // Here the callback waits for the SDK's completion listener.
        MobileAds.initialize(activity, status -> callback.onInitialized());
    }
}
