/*
 * Shows a countdown while asking for ad consent and opens MainActivity once both the countdown and
 * the consent request have ended. Ads start as soon as consent allows, either in onCreate or in
 * the consent callback, and adsStarted keeps that to a single start. remainingSeconds and
 * consentFinished are the shared state each side reads to see whether the other has already
 * finished.
 */
package com.zaldevan.net.translation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.zaldevan.net.translation.app.HapplyApp;

import consent.ConsentManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by the first initAds call, so the SDK and the app's ads start only once even if both
     * onCreate and the consent callback allow it.
     */
    private final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Opens the main screen once, from whichever of the countdown and the consent request ends
     * last.
     */
    private final AtomicBoolean mainOpened = new AtomicBoolean(false);
    private boolean consentFinished;
    /**
     * Seconds shown on screen; it drops to zero in onFinish, which handleConsentError reads as the
     * countdown having ended.
     */
    private long remainingSeconds;
    private ConsentManager consentManager;

    private void startCountdown(long seconds) {
        TextView countTxt = (TextView)findViewById(R.id.timecount);
        new CountDownTimer(seconds, 1000) {
            public void onFinish() {
                remainingSeconds = 0;
                countTxt.setText("Done.");

                ((HapplyApp) getApplication()).initAdsAfterConsent(
                        SplashActivity.this,
                        new HapplyApp.InitCallback(){
                            public void onInitialized() {
                                // When the timer ends, the main screen opens only if consent
                                // has finished. Otherwise the consent callback opens it.
                                if (consentFinished) {
                                    openMainActivity();
                                }
                            }
                        }
                );
            }
            public void onTick(long millisUntilFinished) {
                // Rounds up for display: with 4300 ms left, toSeconds gives 4 and adding 1 shows
                // 5, so the count runs from 5 down to 1.
                remainingSeconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                countTxt.setText("App is done loading in: " + remainingSeconds);
            }
        }.start();
    }

    private void initAds() {
        if (adsStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        ((HapplyApp)getApplication()).initAds(SplashActivity.this);
    }

    // Called once the consent request has finished.
    private void handleConsentError(FormError error) {
        consentFinished = true;
        if (error != null) {
            Log.w("SplashActivity", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }

        // Ads start only when consent allows them; the main screen opens either way.
        if (consentManager.canRequestAds()) {
            initAds();
        }

        // Open the main screen if the countdown has already ended.
        if (remainingSeconds <= 0) {
            openMainActivity();
        }
    }

    public void openMainActivity(){
        // getAndSet makes the first caller win, so a second call from the other path starts
        // nothing.
        if (mainOpened.getAndSet(true)) {
            return;
        }
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        SplashActivity.this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs for 5000 ms and ticks once per second.
        startCountdown(5000);

        consentManager = ConsentManager.getInstance(this.getApplicationContext());
        consentManager.requestConsent(
                SplashActivity.this,
                consentError -> handleConsentError(consentError));

        // Start the ads early if consent already allows it.
        if (consentManager.canRequestAds()) {
            initAds();
        }
    }
}
