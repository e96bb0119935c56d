/*
 * Shows a stored list of translations, either history or favorites depending on the "from" intent
 * extra, and lets the user speak, copy, delete or clear the entries, with a banner ad below the
 * list. onCreate loads the list from Database into the translations field and hands it to
 * HistoryAdapter. Each change (row delete or clear-all) replaces translations with the list
 * Database returns, then posts message 1 to the handler, whose refreshList passes the new list to
 * the adapter and redraws. Row click listeners read translations by row position. The ad is built
 * only after the ad container has been laid out.
 */
package com.zaldevan.net.cntltranslation;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zaldevan.net.cntltranslation.data.HistoryItem;
import com.zaldevan.net.cntltranslation.data.Database;
import com.zaldevan.net.cntltranslation.dialog.SweetAlertDialog;
import com.zaldevan.net.cntltranslation.task.SpeechTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataActivity extends AppCompatActivity {

    /**
     * Caches the row's child views so a recycled row skips the ten findViewById lookups; it is
     * stored as the row view's tag.
     */
    class ViewHolder {
        public TextView sourceLabel;
        public TextView sourceText;
        public ImageView sourceSpeakButton;
        public ImageView sourceIcon;
        public TextView targetLabel;
        public TextView targetText;
        public ImageView targetSpeakButton;
        public ImageView targetIcon;
        public ImageView removeButton;
        public ImageView copyButton;
    }

    /**
     * Adapter over a list of HistoryItem; it holds its own reference, so a new list from Database
     * is only shown after setItems and notifyDataSetChanged.
     */
    protected class HistoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<HistoryItem> items = new ArrayList<>();

        /**
         * The context argument is not used; the inflater comes from the activity field, so that
         * field must be set before this constructor runs.
         */
        HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
            inflater = LayoutInflater.from(activity);
            this.items = items;
        }

        public void setItems(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * The row position doubles as the id, so ids shift when a row above is removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final HistoryItem item = items.get(position);
            ViewHolder holder = null;
            // A null convertView means no row is available for reuse, so a new one is inflated and
            // its holder attached; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_history, parent, false);

                holder = new ViewHolder();
                holder.sourceLabel = (TextView) convertView.findViewById(R.id.label_source);
                holder.targetLabel = (TextView) convertView.findViewById(R.id.label_target);
                holder.sourceText = (TextView) convertView.findViewById(R.id.text_source);
                holder.targetText = (TextView) convertView.findViewById(R.id.text_target);
                holder.sourceIcon = (ImageView) convertView.findViewById(R.id.icon_source);
                holder.targetIcon = (ImageView) convertView.findViewById(R.id.icon_target);
                holder.removeButton = (ImageView) convertView.findViewById(R.id.remove_button);
                holder.copyButton = (ImageView) convertView.findViewById(R.id.copy_button);
                holder.sourceSpeakButton = (ImageView) convertView.findViewById(R.id.speak_source_button);
                holder.targetSpeakButton = (ImageView) convertView.findViewById(R.id.speak_target_button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A type of "0" means the source side is tl and the target is the ecmp language (as
            // MainActivity saves it); any other value swaps labels, icons and speech languages.
            if (!item.getT_type().equals("0")) {
                holder.sourceLabel.setText(activity.getString(R.string.text_ecmp_name));
                holder.targetLabel.setText(activity.getString(R.string.text_tl_name));
                holder.sourceIcon.setImageResource(R.drawable.icon_ecmp);
                holder.targetIcon.setImageResource(R.drawable.icon_tl);
            } else {
                holder.sourceLabel.setText(activity.getString(R.string.text_tl_name));
                holder.targetLabel.setText(activity.getString(R.string.text_ecmp_name));
                holder.sourceIcon.setImageResource(R.drawable.icon_tl);
                holder.targetIcon.setImageResource(R.drawable.icon_ecmp);
            }

            holder.sourceText.setText(item.getS_lan());
            holder.targetText.setText(item.getT_lan());

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the item's database id from the table matching the mode, and
                    // keeps the list Database returns as the new contents; message 1 then
                    // refreshes the adapter on the handler.
                    if ("history".equals(mode)) {
                        translations = Database.deleteHistory(translations.get(position).get_id());
                    } else {
                        translations = Database.deleteFavorite(translations.get(position).get_id());
                    }
                    handler.sendEmptyMessage(1);
                }
            });

            holder.sourceSpeakButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type "0" the source text is spoken as "tl"; any other type speaks it in
                    // the language from Database.getLanguage.
                    String sourceL = "tl";
                    if (translations.get(position).getT_type().equals("0")) {
                        sourceL = "tl";
                    } else {
                        sourceL = Database.getLanguage(activity);
                    }
                    SpeechTask speechTask = new SpeechTask(activity);
                    speechTask.execute("tts.ecmp3", sourceL, translations.get(position).getS_lan());
                }
            });
            holder.targetSpeakButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the source button: type "0" speaks the target in the
                    // Database.getLanguage language, any other type speaks it as "tl".
                    String targetL = "tl";
                    if (translations.get(position).getT_type().equals("0")) {
                        targetL = Database.getLanguage(activity);
                    } else {
                        targetL = "tl";
                    }
                    SpeechTask speechTask = new SpeechTask(activity);
                    speechTask.execute("tts.ecmp3", targetL, translations.get(position).getT_lan());
                }
            });

            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the target (translated) text is copied, then a short toast confirms it.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(translations.get(position).getT_lan());
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_copied), Toast.LENGTH_SHORT).show();
                }
            });

            return convertView;
        }
    }

    /**
     * Set again in onCreate from the "from" extra; any value other than "history", including a
     * missing extra (null), selects favorites.
     */
    private String mode = "history";

    /**
     * Shared by initList, the row listeners and the clear dialogs; each of them replaces it with a
     * fresh list rather than editing it in place.
     */
    private ArrayList<HistoryItem> translations;

    private Activity activity;

    private ListView listView;
    private HistoryAdapter adapter;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Only message 1 is handled, and it reloads the adapter from translations; other message codes
     * are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshList();
            }
        }
    };

    private void findListView() {
        listView = (ListView) findViewById(R.id.list_view);
    }

    /**
     * Needed after each reassignment of translations, because the adapter still holds the previous
     * list until setItems is called.
     */
    private void refreshList() {
        adapter.setItems(translations);
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        if ("history".equals(mode)) {
            // Record type 0 is read for history and 1 for favorites.
            translations = Database.queryRecords(0);
        } else {
            translations = Database.queryRecords(1);
        }

        // activity must already be set, because the adapter builds its inflater from it.
        adapter = new HistoryAdapter(activity, translations);
        listView.setAdapter(adapter);
    }

    private void confirmClearHistory() {
        // The cancel listener does nothing, so cancelling only closes the dialog; confirming
        // clears all history and refreshes the list.
        showSweetAlert(2, getString(R.string.confirm_title),
                getString(R.string.confirm_text), getString(R.string.button_ok), true, true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        translations = Database.clearHistory();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    private void confirmClearFavorites() {
        // Same dialog as for history; confirming clears every favorite and refreshes the list.
        showSweetAlert(2, getString(R.string.confirm_title),
                getString(R.string.confirm_text), getString(R.string.button_ok), true, true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        translations = Database.clearFavorites();
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Wraps SweetAlertDialog setup (title, message, confirm button text); both listeners are passed
     * straight through and may be empty.
     */
    public void showSweetAlert(int alertType, String titleText, String contentText, String confirmText,
                               boolean showCancelButton, boolean showContentText,
                               SweetAlertDialog.OnSweetClickListener cancelClickListener,
                               SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
        sweetAlertDialog.changeAlertType(alertType);
        sweetAlertDialog.setContentText(contentText);
        sweetAlertDialog.showCancelButton(showCancelButton);
        sweetAlertDialog.setConfirmText(confirmText);
        sweetAlertDialog.setTitleText(titleText);
        sweetAlertDialog.showContentText(showContentText);
        sweetAlertDialog.setCancelClickListener(cancelClickListener);
        sweetAlertDialog.setConfirmClickListener(confirmClickListener);
        sweetAlertDialog.show();
    }

    /**
     * Returns an adaptive banner size for the container width in dp. For example, a 1080 px
     * container at density 2.75 gives (int)(1080 / 2.75) = 392 dp. A width of 0 means the
     * container is not laid out yet, so the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private static int getStatusBarHeight(Context context){
        // Reads the platform's status_bar_height dimension by name, in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Colors the system bars with colorPrimary, using the API available on the device.
     */
    private void applyStatusBarStyle() {
        Window window = this.getWindow();
        int statusBarColor = getResources().getColor(R.color.colorPrimary);

        // API 21 and up: translucent flags are cleared so the window can draw the bar backgrounds
        // itself and take the color directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);

            ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            View rootChildView = rootView.getChildAt(0);
            // setFitsSystemWindows keeps the layout's first child from being drawn under the
            // status and navigation bars.
            if (rootChildView != null) {
                rootChildView.setFitsSystemWindows(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
            View rootChildView = rootView.getChildAt(0);
            if (rootChildView != null) {
                rootChildView.setFitsSystemWindows(true);
            }

            // Colored view standing in for the translucent status bar
            View statusBarView = new View(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(statusBarColor);

            // Added after setContentView's layout, so it becomes the last child of the content
            // root.
            rootView.addView(statusBarView);
        }
    }

    /**
     * Runs through a post from initAds, after adContainer is assigned and laid out, so getAdSize
     * can read a real width.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first, so calling this again does not stack a second AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Any exception here is caught and printed, so a failing ad setup still leaves the list
     * usable.
     */
    private void initAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            // Registers the listed device ids as test devices for every later ad request.
            List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            // adContainer is only assigned here; loadBannerAd and getAdSize depend on it.
            adContainer = (FrameLayout) findViewById(R.id.adsView);
            // Posting defers loading until the container has been measured, so its width is
            // usually non-zero.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before applyStatusBarStyle, which reads the first child of the content root.
        setContentView(R.layout.activity_data);

        applyStatusBarStyle();

        // Set before findListView, initList and the click listeners, all of which use activity.
        activity = this;
        mode = getIntent().getStringExtra("from");

        int titleID = R.string.history;
        // The toolbar title follows the same rule as mode: only "history" shows the history title,
        // and anything else shows favorites.
        if ("history".equals(mode)) {
            titleID = R.string.history;
        } else {
            titleID = R.string.favorites;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = activity.getString(titleID);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        setSupportActionBar(toolbar);
        // The back arrow simply finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Order matters: the ListView must be found before initList attaches the adapter.
        findListView();
        initList();
        initAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_data, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // adView stays null if ad setup failed or the posted load has not run yet, so each
        // lifecycle call checks for null first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The one menu action opens the clear dialog for the current mode, and the event is
        // consumed.
        if (id == R.id.action_clear) {
            if ("history".equals(mode)) {
                confirmClearHistory();
            } else {
                confirmClearFavorites();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the superclass call and the analytics pause.
            adView.pause();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared; the layout menu_activity_data must contain
        // action_clear.
        menu.findItem(R.id.action_clear).setIcon(R.drawable.ic_delete_white_24dp);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: analytics resumes after the superclass call, then the ad.
        MobclickAgent.onResume(this);
        if (adView != null) {
            adView.resume();
        }
    }
}
