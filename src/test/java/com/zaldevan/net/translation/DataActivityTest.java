/*
 * Robolectric tests for the screen that lists saved translations, driven through the real app:
 * each test translates on the main screen, opens the list through the drawer menu, then checks
 * rows, deleting, copying, speech, clearing and leaving. mainWithRecords builds the shared
 * starting data, open turns a drawer item into the started DataActivity, and row and assertRow
 * read rows back from the list's adapter. TranslationDatabase is queried directly, so each check
 * covers both what the list shows and what is stored.
 */
package com.zaldevan.net.translation;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;
import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.AppHost;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {
    /**
     * assertSide tells the language apart only by comparing with EN, so any text other than EN is
     * expected to carry the Chinese label and flag.
     */
    private static final String EN = "Good morning. Thank you.", ZH = "早上好。谢谢。";

    /** History: ZH→EN (newest), then EN→ZH. Favourites: only EN→ZH. */
    private static MainActivity mainWithRecords() throws Exception {
        MainActivity main = Screens.openMain();
        Screens.translate(main, EN);
        // The favourite button is pressed only after the first translation, which is why the
        // favourites list holds just EN→ZH.
        main.findViewById(R.id.favoriteButton).performClick();
        // Without the pause both records could share one second, and the newest-first order the
        // tests check would not be settled by time.
        Thread.sleep(1000); // record times are wall-clock seconds, which the looper's clock doesn't move
        // Swapping the languages makes the second translation run ZH→EN, giving history rows in
        // opposite directions.
        main.findViewById(R.id.swapLayout).performClick();
        Screens.translate(main, ZH);
        return main;
    }

    private static DataActivity open(MainActivity main, int navItem) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
        // The cast assumes the drawer item started a DataActivity; any other activity throws
        // ClassCastException here.
        return (DataActivity) AppHost.next(main);
    }

    private static ListView list(DataActivity data) { return data.findViewById(R.id.da_lv); }

    private static View row(DataActivity data, int position) {
        // Passing null as the view to reuse makes each call build a fresh row, so a row fetched
        // after a delete reflects the adapter's data at that moment.
        return list(data).getAdapter().getView(position, null, list(data));
    }

    private static String title(DataActivity data) {
        return ((Toolbar) data.findViewById(R.id.da_toolbar)).getTitle().toString();
    }

    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    /** A row's side shows its text with the label and flag of that text's language. */
    private static void assertSide(View row, int lan, int type, int flag, String text) {
        // For ZH this is false, so the Chinese string and drawable ids are expected.
        boolean english = text.equals(EN);
        assertEquals(text, text(row, lan));
        assertEquals(row.getContext().getString(english ? R.string.english : R.string.chinese), text(row, type));
        // getCreatedFromResId compares the resource id the flag drawable was loaded from, not its
        // pixels.
        assertEquals(english ? R.drawable.english : R.drawable.chinese,
                shadowOf(((ImageView) row.findViewById(flag)).getDrawable()).getCreatedFromResId());
    }

    private static void assertRow(DataActivity data, int position, String source, String target) {
        View row = row(data, position);
        assertSide(row, R.id.item_record_source_lan, R.id.item_record_source_type, R.id.item_record_source_icon, source);
        assertSide(row, R.id.item_record_target_lan, R.id.item_record_target_type, R.id.item_record_target_icon, target);
    }

    @Test
    public void listsHistoryNewestFirstAndFavouritesWithTheirLanguages() throws Exception {
        MainActivity main = mainWithRecords();

        DataActivity history = open(main, R.id.nav_history);
        assertEquals(history.getString(R.string.history), title(history));
        assertEquals(2, list(history).getAdapter().getCount());
        // Position 0 is the later ZH→EN translation, so the list is newest first.
        assertRow(history, 0, ZH, EN);
        assertRow(history, 1, EN, ZH);

        DataActivity favourites = open(main, R.id.nav_favorite);
        assertEquals(favourites.getString(R.string.favorite), title(favourites));
        assertEquals(1, list(favourites).getAdapter().getCount());
        assertRow(favourites, 0, EN, ZH);
    }

    @Test
    public void deletesARowFromHistoryAndFromFavourites() throws Exception {
        MainActivity main = mainWithRecords();

        DataActivity history = open(main, R.id.nav_history);
        // Row 0 of history is ZH→EN, so deleting it leaves only the EN→ZH record.
        row(history, 0).findViewById(R.id.item_record_delete).performClick();
        // Running queued looper tasks lets the deletion reach both the adapter and the database
        // before the checks.
        Screens.idle(Duration.ZERO);
        assertEquals(1, list(history).getAdapter().getCount());
        // The argument 0 reads history and 1 reads favourites, as used throughout these tests.
        List<TranslationRecord> left = TranslationDatabase.queryRecords(0);
        assertEquals(1, left.size());
        assertEquals(EN, left.get(0).getS_lan());

        DataActivity favourites = open(main, R.id.nav_favorite);
        row(favourites, 0).findViewById(R.id.item_record_delete).performClick();
        Screens.idle(Duration.ZERO);
        assertEquals(0, list(favourites).getAdapter().getCount());
        assertTrue(TranslationDatabase.queryRecords(1).isEmpty());
    }

    @Test
    public void copiesARowsTranslation() throws Exception {
        DataActivity history = open(mainWithRecords(), R.id.nav_history);
        // Row 1 is EN→ZH, so copying places the translation side, ZH, on the clipboard.
        row(history, 1).findViewById(R.id.item_record_copy).performClick();

        ClipboardManager clips = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ZH, clips.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(history.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speaksARowsSourceAndTarget() throws Exception {
        DataActivity history = open(mainWithRecords(), R.id.nav_history);
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every MediaPlayer the app creates is recorded, so each speak click can be matched to the
        // player it started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        row(history, 1).findViewById(R.id.item_record_source_tts).performClick();
        assertSpoken(players, 1, EN);
        // The second click creates a second player, hence the expected count of 2.
        row(history, 1).findViewById(R.id.item_record_target_tts).performClick();
        assertSpoken(players, 2, ZH);
    }

    /** The speech stand-in's WAV: a 44-byte header and 800 samples per character. */
    private static void assertSpoken(List<ShadowMediaPlayer> players, int count, String text) throws Exception {
        Screens.waitFor(() -> players.size() == count && players.get(count - 1).getState() == State.STARTED);
        // Both clicks write the same file, so the size check sees only the latest speech.
        byte[] wav = Files.readAllBytes(Paths.get("/data/data/com.zaldevan.net.cntltranslation/files/tts.ecmp3"));
        assertEquals("RIFF", new String(wav, 0, 4, US_ASCII));
        // EN has 24 code points, so its file is 44 + 800 × 24 = 19244 bytes; ZH has 7, giving 44 +
        // 5600 = 5644.
        assertEquals(44 + 800 * text.codePointCount(0, text.length()), wav.length);
    }

    @Test
    public void clearsHistoryThenFavouritesAfterConfirming() throws Exception {
        MainActivity main = mainWithRecords();

        DataActivity history = open(main, R.id.nav_history);
        clearAll(history, R.string.sweet_warning_history_comfirm);
        assertEquals(0, list(history).getAdapter().getCount());
        assertTrue(TranslationDatabase.queryRecords(0).isEmpty());
        // Clearing history leaves the one favourite, so the two lists are cleared apart.
        assertEquals(1, TranslationDatabase.queryRecords(1).size());

        DataActivity favourites = open(main, R.id.nav_favorite);
        clearAll(favourites, R.string.sweet_warning_book_comfirm);
        assertEquals(0, list(favourites).getAdapter().getCount());
        assertTrue(TranslationDatabase.queryRecords(1).isEmpty());
    }

    /**
     * Checks the confirmation's texts, cancels once to prove nothing is removed, then opens it
     * again and confirms.
     */
    private static void clearAll(DataActivity data, int message) {
        shadowOf(data).clickMenuItem(R.id.m_d_clear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        SweetAlertDialog confirm = (SweetAlertDialog) dialog;
        assertEquals(data.getString(R.string.sweet_warning_title), confirm.getTitleText());
        assertEquals(data.getString(message), confirm.getContentText());
        assertEquals(data.getString(R.string.clear), confirm.getConfirmText());
        int rows = list(data).getAdapter().getCount();
        // The button ids come from the sweet-alert library's own R, not the app's.
        Button cancel = dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(cancel.isShown() && cancel.getText().toString().equals(data.getString(R.string.cancel)));
        cancel.performClick();
        Screens.idle(Duration.ZERO);
        // Requiring rows > 0 keeps the unchanged-count check meaningful; an empty list would pass
        // it trivially.
        assertTrue(rows > 0 && !dialog.isShowing());
        assertEquals(rows, list(data).getAdapter().getCount());
        shadowOf(data).clickMenuItem(R.id.m_d_clear);
        // The first dialog is dismissed, so the newest one is fetched again before confirming.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Screens.idle(Duration.ZERO);
    }

    @Test
    public void showsTheBannerAndGoesBackByToolbarOrBackKey() throws Exception {
        // No records are needed; the banner and navigation are checked on an empty history.
        MainActivity main = Screens.openMain();

        DataActivity byToolbar = open(main, R.id.nav_history);
        View banner = byToolbar.findViewById(R.id.bottom_ad_view);
        assertTrue(banner instanceof AdView && banner.isShown());
        Toolbar toolbar = byToolbar.findViewById(R.id.da_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child, found by type rather than
            // by id.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // navigation
        }
        assertTrue(byToolbar.isFinishing());

        DataActivity byKey = open(main, R.id.nav_history);
        // A single back key-down is dispatched, and the activity must already be finishing after
        // it.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(byKey.isFinishing());
    }
}
