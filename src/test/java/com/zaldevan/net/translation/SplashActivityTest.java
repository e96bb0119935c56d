/*
 * Tests the splash screen. Its countdown text steps down once a second, and the main screen is
 * started once the countdown is done. The first test shows consent allowing ads while the
 * countdown runs and exactly one start of MainActivity at the end. The second test removes the
 * network, so consent does not allow ads, yet MainActivity is still started within six seconds,
 * and only once.
 */
package com.zaldevan.net.translation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import consent.ConsentManager;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsDownAsksConsentThenOpensTheMainScreenOnce() throws Exception {
        Activity splash = AppHost.install();
        TextView count = splash.findViewById(R.id.timecount);
        Screens.idle(Duration.ofMillis(10));
        // After 10 ms the first tick shows 5.
        assertEquals("App is done loading in: 5", count.getText().toString());

        Screens.idle(Duration.ofSeconds(3));
        // Three simulated seconds later the count is 5 - 3 = 2, consent already allows ads, and
        // nothing has been started yet.
        assertEquals("App is done loading in: 2", count.getText().toString());
        assertTrue(ConsentManager.getInstance(splash).canRequestAds());
        assertNull("the main screen waits for the countdown", shadowOf(splash).getNextStartedActivity());

        Screens.idle(Duration.ofSeconds(3));
        assertEquals("Done.", count.getText().toString());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A second empty read shows MainActivity was started once, not once per tick or consent
        // callback.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void opensTheMainScreenWhenConsentEndsEarlyWithoutAllowingAds() throws Exception {
        // The network is removed before the app is installed, so consent runs offline and ends
        // without allowing ads.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = AppHost.install();
        Screens.idle(Duration.ofSeconds(1));
        assertFalse(ConsentManager.getInstance(splash).canRequestAds());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // By six seconds in, MainActivity has been started, and only once.
        Screens.idle(Duration.ofSeconds(5));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
