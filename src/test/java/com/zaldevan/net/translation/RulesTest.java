/*
 * Checks the rules beneath the screens by calling the app's classes directly. It covers the order
 * history rows come back in, the Chinese variant chosen per locale, the service domain chosen per
 * country, when the bundled database is copied, the Translator's empty result, and state that a
 * restarted main screen reads back. Most tests first open the main screen or install the app
 * through AppHost so the app's context and database exist before the calls.
 */
package com.zaldevan.net.translation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import host.AppHost;
import rating.RateDialog;
import translator.Translator;
import translator.TtsDownloadTask;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens' jobs rest on, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Directory of the app's databases, where the copy test places its target files.
     */
    private static final String DATABASES = "/data/data/com.zaldevan.net.cntltranslation/databases/";

    @Test
    public void queriesRecordsNewestFirstByTime() throws Exception {
        Screens.openMain();
        // History starts empty, so the rows read below are exactly the three added here.
        assertTrue(TranslationDatabase.queryRecords(0).isEmpty());

        List<String> newestFirst = List.of("2024-01-10 00:00:00", "2024-01-09 23:59:59", "2023-12-31 12:00:00");
        // Inserting in the order 1, 2, 0, which is neither newest-first nor oldest-first, shows
        // that the query sorts by the time string rather than returning rows in insertion order.
        for (int i : new int[] {1, 2, 0}) {
            TranslationRecord record = new TranslationRecord();
            record.setTime(newestFirst.get(i));
            TranslationDatabase.addHistory(record);
        }
        List<String> times = new ArrayList<>();
        for (Object record : TranslationDatabase.queryRecords(0)) times.add(((TranslationRecord) record).getTime());
        assertEquals(newestFirst, times);
    }

    /**
     * Simplified Chinese gives "zh-CN" and Traditional gives "zh-TW". Any other locale, US here,
     * falls back to "zh-CN".
     */
    @Test
    public void choosesTheChineseVariantByLocale() {
        Context context = RuntimeEnvironment.getApplication();
        Locale saved = Locale.getDefault();
        try {
            for (Object[] c : new Object[][] {{Locale.SIMPLIFIED_CHINESE, "zh-CN"}, {Locale.TRADITIONAL_CHINESE, "zh-TW"},
                    {Locale.US, "zh-CN"}}) {
                Locale.setDefault((Locale) c[0]);
                assertEquals(c[1], TranslationDatabase.getLocalizedTitle(context));
            }
        } finally {
            // The default locale is JVM-wide, so it is restored even if an assert fails.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void picksTheEndpointDomainByCountry() throws Exception {
        MainActivity main = Screens.openMain();
        Translator translator = new Translator();
        // The no-argument Translator has no context, so the private field is set by reflection
        // before getGoogleDomain is called.
        Field context = Translator.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(translator, main);
        TtsDownloadTask tts = new TtsDownloadTask(main);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE));

        // Each case is network country, SIM country, expected domain. The "fr" case has an empty
        // network country, so the SIM country decides. Hong Kong and Macau share one domain, and
        // "de" gets the plain .com domain.
        for (String[] c : new String[][] {{"tw", "", "google.com.tw"}, {"", "fr", "google.fr"},
                {"hk", "", "google.com.hk"}, {"mo", "", "google.com.hk"}, {"de", "", "google.com"}}) {
            phone.setNetworkCountryIso(c[0]);
            phone.setSimCountryIso(c[1]);
            // The message c[0] + c[1] names the failing case, and Translator and TtsDownloadTask
            // must agree on every case.
            assertEquals(c[0] + c[1], c[2], translator.getGoogleDomain());
            assertEquals(c[0] + c[1], c[2], tts.getTtsDomain());
        }
    }

    @Test
    public void copiesTheBundledDatabaseOnlyWhereNoFileIs() throws Exception {
        AppHost.install();
        Context context = RuntimeEnvironment.getApplication();

        File fresh = new File(DATABASES + "fresh");
        TranslationDatabase.copyDatabase(context, "dict", fresh.getPath());
        // A path with no file receives the bundled database, which starts with the 15-byte SQLite
        // header.
        assertEquals("SQLite format 3", new String(Files.readAllBytes(fresh.toPath()), 0, 15, US_ASCII));

        File other = new File(DATABASES + "other");
        byte[] mine = "not a database".getBytes(US_ASCII);
        Files.write(other.toPath(), mine);
        TranslationDatabase.copyDatabase(context, "dict", other.getPath());
        // A file already at the path is left untouched, even though it is not a database.
        assertArrayEquals(mine, Files.readAllBytes(other.toPath()));
    }

    @Test
    public void translatorGivesEmptyTextForAnErrorStatus() throws Exception {
        MainActivity main = Screens.openMain();
        AtomicReference<String> result = new AtomicReference<>();
        new Translator().translate(main, "en", "fr", "hello", result::set);
        // The callback is the only signal that the request finished, and waitFor stops on any
        // non-null value.
        Screens.waitFor(() -> result.get() != null);
        // For this request the callback receives an empty string rather than null.
        assertEquals("", result.get());
    }

    @Test
    public void keepsTheChosenDirectionWhenTheMainScreenStartsAgain() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.swapLayout).performClick();

        // A fresh main screen started from the same intent reads the swapped direction back and
        // shows Chinese as the source.
        Activity again = AppHost.start(main.getIntent());
        assertEquals(main.getString(R.string.language_Chinese),
                ((TextView) again.findViewById(R.id.sourceLangLabel)).getText().toString());
        assertEquals(main.getString(R.string.language_English),
                ((TextView) again.findViewById(R.id.targetLangLabel)).getText().toString());
    }

    @Test
    public void asksForARatingUntilRated() throws Exception {
        MainActivity main = Screens.openMain();
        // While not yet rated, a single back key-down is enough to open the RateDialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.rate).performClick();
        // Pressing rate stores 1 under "rate" and finishes the screen.
        assertEquals(1, main.getSharedPreferences("conf_file", Context.MODE_PRIVATE).getInt("rate", 0));
        assertTrue(main.isFinishing());

        Activity again = AppHost.start(main.getIntent());
        int dialogs = ShadowDialog.getShownDialogs().size();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        // Once rated, back finishes the restarted screen and shows no new dialog, so the count of
        // shown dialogs is unchanged.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
