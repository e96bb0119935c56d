/*
 * Drives the main translation screen under Robolectric. Each test reaches it through
 * Screens.openMain, which passes the splash screen first, and then presses real views by id.
 * Translation and speech work finishes off the main thread, so Screens.translate, waitFor and
 * waitForLoading pump the main looper until the busy dialog closes or a condition holds. Outcomes
 * are read from view text, the latest toast or dialog, the shadow's queue of started intents, the
 * "conf_file" shared preferences, and TranslationDatabase rows. The tests read queryRecords(0) as
 * history and queryRecords(1) as the favorites book.
 */
package com.zaldevan.net.translation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;
import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rating.RateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the shown text of the view with this id as a String; the cast fails if that view is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent, requires it to be a chooser, and returns the intent wrapped
     * in EXTRA_INTENT. Each call consumes one entry from the shadow's queue of started activities,
     * so two calls check two separate starts.
     */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * With no swap, the direction is English to Chinese, and a single translation adds exactly one
     * history row.
     */
    @Test
    public void translatesAndWritesHistory() throws Exception {
        MainActivity main = Screens.openMain();
        Screens.translate(main, "Good morning. Thank you.");

        assertEquals(View.VISIBLE, main.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("早上好。谢谢。", text(main, R.id.resultText));
        List<TranslationRecord> rows = TranslationDatabase.queryRecords(0);
        assertEquals(1, rows.size());
        assertEquals("Good morning. Thank you.", rows.get(0).getS_lan());
        assertEquals("早上好。谢谢。", rows.get(0).getT_lan());
        // The type is stored as the string "0", matching the tran_type preference value before any
        // swap.
        assertEquals("0", rows.get(0).getT_type());
    }

    /**
     * Two separate failure paths: whitespace-only input stops at a toast, while input that yields
     * an empty translation ("?!") reaches the result_empty alert.
     */
    @Test
    public void blankInputToastsAndEmptyResultAlerts() throws Exception {
        MainActivity main = Screens.openMain();
        Screens.translate(main, "   ");
        assertEquals(main.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());

        Screens.translate(main, "?!");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof SweetAlertDialog && alert.isShowing());
        assertEquals(main.getString(R.string.result_empty), ((SweetAlertDialog) alert).getTitleText());
        // The empty result keeps the result area hidden instead of showing blank text.
        assertEquals(View.GONE, main.findViewById(R.id.resultLayout).getVisibility());
        // Neither the blank attempt nor the empty result wrote a history row.
        assertTrue(TranslationDatabase.queryRecords(0).isEmpty());
    }

    @Test
    public void swapFlipsLabelsAndDirection() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.swapLayout).performClick();

        assertEquals("Chinese", text(main, R.id.sourceLangLabel));
        assertEquals("English", text(main, R.id.targetLangLabel));
        // The direction is persisted as the int "tran_type". The default of 0 here is the opposite
        // of the expected 1, so the assert would fail if the key were missing.
        assertEquals(1, main.getSharedPreferences("conf_file", Context.MODE_PRIVATE).getInt("tran_type", 0));
        Screens.translate(main, "早上好。谢谢。");
        assertEquals("Good morning. Thank you.", text(main, R.id.resultText));
        // The history row records the swapped direction as "1".
        assertEquals("1", ((TranslationRecord) TranslationDatabase.queryRecords(0).get(0)).getT_type());

        main.findViewById(R.id.swapLayout).performClick();
        assertEquals("English", text(main, R.id.sourceLangLabel));
        // The default 1 is again the opposite of the expected value, so a 0 must really be stored
        // and the swap is a toggle, not a one-way switch.
        assertEquals(0, main.getSharedPreferences("conf_file", Context.MODE_PRIVATE).getInt("tran_type", 1));
    }

    @Test
    public void pastesPlainTextOnlyAndClearingHidesTheResult() throws Exception {
        MainActivity main = Screens.openMain();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        EditText input = main.findViewById(R.id.sourceText);

        // The HTML clip has a plain "hello" alternative, but the paste button still ignores it and
        // the input stays empty.
        clipboard.setPrimaryClip(ClipData.newHtmlText("page", "hello", "<b>hello</b>"));
        main.findViewById(R.id.pasteButton).performClick();
        assertEquals("", input.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Thank you"));
        main.findViewById(R.id.pasteButton).performClick();
        assertEquals("Thank you", input.getText().toString());

        Screens.translate(main, "Thank you");
        assertEquals(View.VISIBLE, main.findViewById(R.id.resultLayout).getVisibility());
        // Clearing empties the input and also hides the result shown by the translation above.
        main.findViewById(R.id.clearButton).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.resultLayout).getVisibility());
    }

    @Test
    public void copiesSharesAndKeepsTheResult() throws Exception {
        MainActivity main = Screens.openMain();
        Screens.translate(main, "Thank you");

        main.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the translated text ("Thank you" gives "谢谢") on the clipboard, not the source
        // text.
        assertEquals("谢谢", clipboard.getText().toString());
        assertEquals(main.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.shareButton).performClick();
        Intent shared = chosen(main);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text ends with the app's package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The drawer's share item goes through its own chooser but must build the same text as the
        // share button.
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT), chosen(main).getStringExtra(Intent.EXTRA_TEXT));

        // Favoriting writes the current source and result to list 1 and leaves history alone.
        main.findViewById(R.id.favoriteButton).performClick();
        assertEquals(main.getString(R.string.addfavor), ShadowToast.getTextOfLatestToast());
        List<TranslationRecord> book = TranslationDatabase.queryRecords(1);
        assertEquals(1, book.size());
        assertEquals("Thank you", book.get(0).getS_lan());
        assertEquals("谢谢", book.get(0).getT_lan());
    }

    @Test
    public void speaksSourceAndResult() throws Exception {
        MainActivity main = Screens.openMain();
        // Players are collected through the create listener into a copy-on-write list, because the
        // waitFor loops below read the list repeatedly while the listener may still be adding to
        // it.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Both speak buttons write their clip to this same file, so its size after each request
        // shows which text was fetched last.
        File speech = new File("/data/data/com.zaldevan.net.cntltranslation/files/tts.ecmp3");

        // Speaking with an empty input gives the input_empty toast; the later check for exactly
        // one player shows that this click created none.
        main.findViewById(R.id.sourceSpeakButton).performClick();
        assertEquals(main.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());

        Screens.translate(main, "hello");
        main.findViewById(R.id.sourceSpeakButton).performClick();
        Screens.waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // 44 + 5 * 800 = 4044 bytes, where 5 is the length of "hello".
        assertEquals(44 + 5 * 800, speech.length());
        main.findViewById(R.id.resultSpeakButton).performClick();
        Screens.waitFor(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        // The result clip gives 44 + 2 * 800 = 1644 bytes. The file shrank, so the second request
        // overwrote it rather than appending.
        assertEquals(44 + 2 * 800, speech.length());
        assertEquals("RIFF", new String(Files.readAllBytes(speech.toPath()), 0, 4, "US-ASCII"));
    }

    @Test
    public void failedSpeechDownloadShowsTheErrorDialog() throws Exception {
        MainActivity main = Screens.openMain();
        // The current proxy port is kept so the finally block can put it back.
        String proxyPort = System.getProperty("http.proxyPort");
        int closedPort;
        // Binding port 0 lets the OS pick a free port. Closing the socket right away leaves
        // nothing listening there, so HTTP connections sent through that proxy port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            System.setProperty("http.proxyPort", String.valueOf(closedPort));
            ((EditText) main.findViewById(R.id.sourceText)).setText("hello");
            main.findViewById(R.id.sourceSpeakButton).performClick();
            // The download runs off the main thread, so the test waits for the busy dialog to
            // close before reading the error dialog.
            Screens.waitForLoading();
        } finally {
            // Restored in finally so a failure here cannot leave the broken proxy port set for
            // later tests.
            System.setProperty("http.proxyPort", proxyPort);
        }
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error instanceof SweetAlertDialog && error.isShowing());
        assertEquals(main.getString(R.string.title_network_error), ((SweetAlertDialog) error).getTitleText());
        assertEquals(main.getString(R.string.content_tts), ((SweetAlertDialog) error).getContentText());
    }

    @Test
    public void voiceInputNeedsNetworkAndRecognizerAndFillsTheInput() throws Exception {
        MainActivity main = Screens.openMain();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the later steps.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the mic button stops at the no_network toast before any
        // recognizer intent is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.micButton).performClick();
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With activity checking on, starting an intent that no installed activity resolves fails.
        // That is the case the app reports with the oops_recognizer toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.micButton).performClick();
        assertEquals(main.getString(R.string.oops_recognizer), ShadowToast.getTextOfLatestToast());

        // With checking off, the start succeeds and is recorded as a start for result.
        shadowOf(main.getApplication()).checkActivities(false);
        main.findViewById(R.id.micButton).performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The language asked for is "en", matching the default English source side.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning")));
        // The first recognized phrase from the result list is written into the input.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, heard);
        assertEquals("good morning", ((EditText) main.findViewById(R.id.sourceText)).getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() throws Exception {
        MainActivity main = Screens.openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);

        // The drawer is opened without animation, but closing it from a menu item animates, so
        // drawFrames must run before the closed state is checked.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_history, 0);
        drawFrames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Intent history = shadowOf(main).getNextStartedActivity();
        // History and favorites open the same DataActivity and are told apart only by the "from"
        // extra.
        assertEquals(DataActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("history", history.getStringExtra("from"));
        nav.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        assertEquals("favorite", shadowOf(main).getNextStartedActivity().getStringExtra("from"));

        nav.getMenu().performIdentifierAction(R.id.nav_bug, 0);
        // The bug report item sends a mailto intent through a chooser.
        Intent mail = chosen(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        nav.getMenu().performIdentifierAction(R.id.nav_license, 0);
        Intent license = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, license.getAction());
        assertTrue(license.getDataString().endsWith("/privacy.html"));

        // While no installed app can view the store or web link, the comment item falls back to a
        // SweetAlertDialog and starts nothing.
        nav.getMenu().performIdentifierAction(R.id.nav_comment, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Once a browser answers https, the comment item opens the web link.
        addViewer(main, "org.example.browser", "https");
        nav.getMenu().performIdentifierAction(R.id.nav_comment, 0);
        assertEquals("https", shadowOf(main).getNextStartedActivity().getData().getScheme());
        // Once a store app answers the market scheme, the market link wins even though the https
        // browser is still registered.
        addViewer(main, "com.android.vending", "market");
        nav.getMenu().performIdentifierAction(R.id.nav_comment, 0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    /**
     * Registers a fake activity that the shadow package manager resolves for VIEW intents with the
     * given scheme. The DEFAULT category is needed for implicit view intents to match. The
     * activity is added before its filter is attached to it.
     */
    private static void addViewer(Activity activity, String pkg, String scheme) throws Exception {
        ComponentName viewer = new ComponentName(pkg, pkg + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** The frames that the system would draw while the drawer slides. */
    private static void drawFrames(DrawerLayout drawer) {
        // 50 frames of 20 ms give the drawer one simulated second to settle; computeScroll
        // advances its scroller each frame.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            Screens.idle(Duration.ofMillis(20));
        }
    }

    /**
     * Sends a full down and up back press, then runs one second of main-looper work so anything
     * the press posts has run.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle(Duration.ofSeconds(1));
    }

    /**
     * The first back press only closes the open drawer and shows no rating dialog. The second
     * shows the RateDialog, and "no" dismisses it and finishes the screen without marking it
     * rated.
     */
    @Test
    public void backClosesTheDrawerThenAsksForARating() throws Exception {
        MainActivity main = Screens.openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        pressBack(main);
        drawFrames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateDialog);

        pressBack(main);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.no).performClick();
        assertFalse(rate.isShowing());
        assertTrue(main.isFinishing());
        // The default is also 0, so this only shows that no 1 was written.
        assertEquals(0, main.getSharedPreferences("conf_file", Context.MODE_PRIVATE).getInt("rate", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheBanner() throws Exception {
        // The native graphics mode draws real pixels, so the banner's rendered color can be
        // sampled from a bitmap.
        MainActivity main = Screens.openMain();
        View banner = main.findViewById(R.id.adView);
        Bitmap drawn = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
        banner.draw(new Canvas(drawn));
        // The pixel near the banner's top-left corner is opaque light grey.
        assertEquals(0xFFE0E0E0, drawn.getPixel(2, 2));
    }
}
