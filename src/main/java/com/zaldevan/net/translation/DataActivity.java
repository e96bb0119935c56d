/*
 * Shows either the saved translation history or the favorites in a ListView, chosen by the "from"
 * intent extra. Each row offers delete, copy and text-to-speech actions, and a menu action clears
 * the whole list. Records are read and deleted through TranslationDatabase, whose delete and clear
 * calls return a list. The activity stores that list in records and posts message 1 to its
 * handler, which hands the list to RecordAdapter and redraws. onCreate must set activity before
 * the list, the dialogs and the interstitial load use it, and must bind the ListView and AdView
 * before filling them. Leaving through the toolbar arrow or the back key shows the interstitial if
 * one has loaded, then finishes; the banner AdView follows the activity's pause, resume and
 * destroy.
 */
package com.zaldevan.net.translation;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;
import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import translator.TtsDownloadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate. The adapter, dialogs, TTS tasks and the interstitial load all read
     * it, so it is null until then.
     */
    private Activity activity;
    /**
     * Holds the TranslationRecord entries the list shows, cast on every read. Each query, delete
     * or clear result replaces it wholesale, and refreshAdapter hands the same list object to the
     * adapter.
     */
    private ArrayList records;
    private RecordAdapter adapter;
    private ListView listView;
    /**
     * "history" selects the history list. onCreate overwrites this with the intent extra, and any
     * other value, including null when the extra is absent, selects favorites.
     */
    private String from = "history";

    /**
     * Created while the activity is constructed, so it uses that thread's Looper and
     * refreshAdapter runs on the main thread. Message 1 is the only code handled; it pushes the
     * current records into the adapter, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshAdapter();
                    break;
            }
        }
    };
    /**
     * Null until a load succeeds, and null again once the ad is dismissed or fails to show, so
     * each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Asks before clearing favorites. Only the confirm listener acts: it replaces records with
     * what clearBook returns and posts the refresh message. The cancel listener does nothing in
     * this code.
     */
    private void confirmClearFavorites() {
        showSweetDialog(SweetAlertDialog.SUCCESS_TYPE,
                getString(R.string.sweet_warning_title),
                getString(R.string.sweet_warning_book_comfirm),
                getString(R.string.clear),
                true,
                true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        records = TranslationDatabase.clearBook();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Same flow as confirmClearFavorites, but with the history confirmation text and clearHistory.
     */
    private void confirmClearHistory() {
        showSweetDialog(SweetAlertDialog.SUCCESS_TYPE,
                getString(R.string.sweet_warning_title),
                getString(R.string.sweet_warning_history_comfirm),
                getString(R.string.clear),
                true,
                true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        records = TranslationDatabase.clearHistory();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Looks up the system "status_bar_height" dimension by name in the android package and returns
     * its size in pixels. The result sets the height of the colored bar view added before
     * Lollipop.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Colors the status and navigation bars with color_1f212b. On Lollipop and later the window
     * draws the bar backgrounds itself, and the layout flags let content extend under the bars;
     * setFitsSystemWindows on the root child pads it back out. Earlier versions only get
     * translucent bars, plus an appended colored view. This must run after setContentView, because
     * it reads the content frame's first child.
     */
    private void setupStatusBar() {
        Window window = getWindow();
        int statusBarColor = getResources().getColor(R.color.color_1f212b);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
            // Appended as the last child of the content frame, after the layout's own root, with
            // the height of the status bar.
            View statusBarView = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(statusBarColor);
            mContentView.addView(statusBarView);
        }
    }

    /**
     * Loads an interstitial with the ad unit id from resources. It reads this.activity, so it must
     * run after onCreate sets that field. A loaded ad is kept in interstitialAd, and its
     * full-screen callback clears the field once the ad is dismissed or fails to show. Nothing
     * here reloads it, so one activity shows at most one interstitial.
     */
    private void loadInterstitialAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.activity.getResources().getString(R.string.old_interstitial_ad_key), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("qiushui", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                        Log.d("qiushui", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        Log.d("qiushui", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("qiushui", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // After a failed load interstitialAd stays null, so showInterstitialAd only logs.
                Log.i("qiushui", loadAdError.getMessage());
                interstitialAd = null;
            }
        });

    }

    /**
     * Runs on the handler's thread. Deletes and clears assign the list returned by
     * TranslationDatabase to records, and that list may not be the one the adapter holds, so it is
     * handed over before notifying.
     */
    private void refreshAdapter() {
        adapter.setRecords(records);
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        // The query argument is 0 for history and 1 for favorites. For example, from == "history"
        // gives !true ? 1 : 0, which is 0; a null from gives 1.
        records = TranslationDatabase.queryRecords(!("history".equals(from)) ? 1 : 0);
        // The adapter and the activity start out sharing this one list object.
        adapter = new RecordAdapter(activity, records);
        listView.setAdapter(adapter);
    }

    private void bindListView() {
        listView = (ListView) findViewById(R.id.da_lv);
    }

    /**
     * Binds TranslationRecord entries to item_record rows and reuses recycled row views through an
     * ItemViewHolder stored as the view tag. Row buttons read the activity's records, not the
     * adapter's list, at the row position. refreshAdapter keeps the two lists in step.
     */
    protected class RecordAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList records = new ArrayList();

        RecordAdapter(Context context, ArrayList records) {
            this.records = records;
            // The inflater is built from the activity field, and the context parameter goes
            // unused.
            inflater = LayoutInflater.from(activity);
        }

        public void setRecords(ArrayList records) {
            this.records = records;
        }

        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so after a delete shifts the rows the same id names a
            // different record.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemViewHolder holder;
            TranslationRecord item = (TranslationRecord) records.get(position);
            // Only a freshly inflated row looks up its child views; a recycled row gets them from
            // the tag set below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_record, parent, false);
                holder = new ItemViewHolder();
                holder.sourceTypeView = (TextView) convertView
                        .findViewById(R.id.item_record_source_type);
                holder.targetTypeView = (TextView) convertView
                        .findViewById(R.id.item_record_target_type);
                holder.sourceLangView = (TextView) convertView
                        .findViewById(R.id.item_record_source_lan);
                holder.targetLangView = (TextView) convertView
                        .findViewById(R.id.item_record_target_lan);
                holder.sourceIconView = (ImageView) convertView
                        .findViewById(R.id.item_record_source_icon);
                holder.targetIconView = (ImageView) convertView
                        .findViewById(R.id.item_record_target_icon);
                holder.deleteButton = (ImageView) convertView
                        .findViewById(R.id.item_record_delete);
                holder.copyButton = (ImageView) convertView
                        .findViewById(R.id.item_record_copy);
                holder.ttsSourceButton = (ImageView) convertView
                        .findViewById(R.id.item_record_source_tts);
                holder.ttsTargetButton = (ImageView) convertView
                        .findViewById(R.id.item_record_target_tts);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            // A type of "0" means an English source and a Chinese target, as saveRecord stores it;
            // any other value, not only "1", shows the reverse pairing.
            if (!item.getT_type().equals("0")) {
                holder.sourceTypeView.setText(activity.getString(R.string.chinese));
                holder.targetTypeView.setText(activity.getString(R.string.english));
                holder.sourceIconView.setImageResource(R.drawable.chinese);
                holder.targetIconView.setImageResource(R.drawable.english);
            } else {
                holder.sourceTypeView.setText(activity.getString(R.string.english));
                holder.targetTypeView.setText(activity.getString(R.string.chinese));
                holder.sourceIconView.setImageResource(R.drawable.english);
                holder.targetIconView.setImageResource(R.drawable.chinese);
            }
            holder.sourceLangView.setText(item.getS_lan());
            holder.targetLangView.setText(item.getT_lan());
            // Listeners are reassigned on every call, so a recycled row's buttons act on its
            // current position. Delete removes the record at this position from history or
            // favorites by its _id, stores the returned list as records, and posts the refresh.
            holder.deleteButton
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if ("history".equals(from)) {
                                DataActivity.this.records = TranslationDatabase
                                        .deleteHistory(((TranslationRecord) DataActivity.this.records.get(position))
                                                .get_id());
                            } else {
                                DataActivity.this.records = TranslationDatabase
                                        .deleteBook(((TranslationRecord) DataActivity.this.records.get(position))
                                                .get_id());
                            }
                            handler.sendEmptyMessage(1);
                        }

                    });
            holder.ttsSourceButton
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The record type picks the language string passed for the source
                            // text. Type "0", an English source, uses the tts_en string; any other
                            // type uses the value from TranslationDatabase.getLocalizedTitle. The
                            // task receives a fixed name, that string and the source text.
                            String textType = ((TranslationRecord) DataActivity.this.records.get(position))
                                    .getT_type().equals("0") ? activity.getResources().getString(R.string.tts_en) : TranslationDatabase.getLocalizedTitle(activity);
                            new TtsDownloadTask(activity)
                                    .execute("tts.ecmp3",
                                            textType,
                                            ((TranslationRecord) DataActivity.this.records.get(position))
                                                    .getS_lan());
                        }

                    });
            holder.ttsTargetButton
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Mirrors the source button. With type "0" the target is Chinese, so
                            // the getLocalizedTitle value is used; otherwise tts_en is used, and
                            // the target text is passed.
                            String textType = ((TranslationRecord) DataActivity.this.records.get(position))
                                    .getT_type().equals("0") ? TranslationDatabase.getLocalizedTitle(activity) : activity.getResources().getString(R.string.tts_en);
                            new TtsDownloadTask(activity)
                                    .execute("tts.ecmp3",
                                            textType,
                                            ((TranslationRecord) DataActivity.this.records.get(position))
                                                    .getT_lan());

                        }

                    });
            holder.copyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Copies the translated target text, not the source, to the clipboard and
                    // confirms it with a short toast.
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    mClipboardManager.setText(((TranslationRecord) DataActivity.this.records.get(position))
                            .getT_lan());
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.copied),
                            Toast.LENGTH_SHORT).show();
                }

            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        setupStatusBar();
        // Set after setupStatusBar, which does not use it, but before initList, the dialogs and
        // loadInterstitialAd, which do.
        activity = this;
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // A missing extra leaves from null, which picks the favorite title here and the favorites
        // list everywhere else.
        int titleId = "history".equals(from) ?
                R.string.history : R.string.favorite;
        Toolbar toolbar = (Toolbar) findViewById(R.id.da_toolbar);
        toolbar.setTitle(activity.getString(titleId));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the interstitial if one has loaded; finish runs straight after either way.
                showInterstitialAd();
                activity.finish();
            }
        });
        // listView must be bound before initList sets its adapter.
        bindListView();
        initList();
        loadInterstitialAd();
        // adView must be found before loadBannerAd calls loadAd on it.
        adView = (AdView) findViewById(R.id.bottom_ad_view);
        loadBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.menu_data_list, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in onCreate, and the null check covers a layout without
        // bottom_ad_view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if one is loaded and then finishes. Every key, back
        // included, returns false, so this method reports no key as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialAd();
            finish();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The clear item opens the confirmation for whichever list is shown; any other item goes
        // to the superclass.
        if (id == R.id.m_d_clear) {
            if ("history".equals(from)) {
                confirmClearHistory();
            } else {
                confirmClearFavorites();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the trash icon on the clear item every time the menu is prepared.
        menu.findItem(R.id.m_d_clear).setIcon(R.drawable.trash);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows a dialog of the given alert type with a title, a message and the confirm
     * button's text, and a Cancel button when showCancel is set. The confirm listener runs the
     * action; the cancel listener does nothing in the callers shown.
     */
    public void showSweetDialog(int alertType, String titleText, String contentText, String confirmText,
                                boolean showCancel, boolean showContent,
                                SweetAlertDialog.OnSweetClickListener cancelListener,
                                SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this.activity);
        pDialog.changeAlertType(alertType);
        pDialog.setContentText(contentText);
        // With showCancel false, the cancel text is null and the button is hidden. showContent
        // toggles whether the message text is shown.
        pDialog.setCancelText(showCancel ? getString(R.string.cancel) : null);
        pDialog.showCancelButton(showCancel);
        pDialog.setConfirmText(confirmText);
        pDialog.setTitleText(titleText);
        pDialog.showContentText(showContent);
        pDialog.setCancelClickListener(cancelListener);
        pDialog.setConfirmClickListener(confirmListener);
        pDialog.show();

    }

    /**
     * Shows the loaded interstitial over this activity. If none is held (still loading, failed, or
     * already shown), it only logs.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(DataActivity.this);
        } else {
            Log.i("qiushui", "Ad did not load");
        }
    }

    /**
     * load Banner AD
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Puts the listed test device ids into the global request configuration before the banner
        // request is built, so they apply to this request and to later ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Holds one row's child views so getView looks them up once per inflated row; the holder is
     * stored as that row's tag.
     */
    class ItemViewHolder {

        /**
         * Labels naming the source and target languages.
         */
        public TextView sourceTypeView;

        public TextView targetTypeView;

        /**
         * The source text and the translated text of the record.
         */
        public TextView sourceLangView;

        public TextView targetLangView;

        /**
         * Flag icons matching the two language labels.
         */
        public ImageView sourceIconView;

        public ImageView targetIconView;

        /**
         * Row actions: delete the record, copy the target text, and speak the source or the
         * target.
         */
        public ImageView deleteButton;

        public ImageView copyButton;

        public ImageView ttsSourceButton;

        public ImageView ttsTargetButton;
    }
}
