/*
 * Runs the main translation screen: text comes from typing, pasting or speech recognition, and the
 * translate button sends it with the current source and target languages to a Translator whose
 * callback shows the result and saves it as history. The swap control flips a language mode stored
 * through Database, and updateLanguageLabels re-derives the labels and both language codes from
 * that mode. onCreate fixes the setup order: layout, status bar, database copy, preferences,
 * drawer, view binding, labels, then ads. A banner ad is sized to its container once it has been
 * laid out. The drawer opens history, favorites, sharing, feedback, rating and privacy screens.
 */
package com.zaldevan.net.cntltranslation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zaldevan.net.cntltranslation.api.SpeechTask;
import com.zaldevan.net.cntltranslation.api.TranslationCallback;
import com.zaldevan.net.cntltranslation.api.Translator;
import com.zaldevan.net.cntltranslation.data.Database;
import com.zaldevan.net.cntltranslation.data.HistoryItem;
import com.zaldevan.net.cntltranslation.data.Preferences;
import com.zaldevan.net.cntltranslation.widget.OptionDialog;
import com.zaldevan.net.cntltranslation.dialog.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.zaldevan.net.cntltranslation.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Acts as its own click listener for every button bound in bindViews, as the input's text watcher
 * and as the drawer's item listener.
 */
public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener,
		TextWatcher {

	/**
	 * Set to this in onCreate; null until then, which isNetworkAvailable guards against.
	 */
	private Activity activity;
	private FrameLayout adContainer;
	private AdView adView;
	private EditText inputText;
	private TextView resultText;
	private TextView leftLangLabel, rightLangLabel;
	private LinearLayout swapLayout;
	private TextView langFadeView;
	private LinearLayout resultContainer;
	private Preferences prefs;
	private OptionDialog optionDialog;

	private boolean swapped = true;
	/**
	 * Defaults only; onCreate and updateLanguageLabels overwrite both before any translation or
	 * speech can use them.
	 */
	private String sourceLang = "en";
	private String targetLang = "zh";

	/**
	 * Trimmed input captured when the translate button is pressed; saveHistory stores it as the
	 * source text of each history or favorite entry.
	 */
	private String inputQuery = "";
	/** The language that inputQuery was translated from. */
	private String inputQueryLang = "en";

	/**
	 * Looks up the platform's status bar height resource by name; only the KitKat branch of
	 * setupStatusBar uses it.
	 */
	private static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return context.getResources().getDimensionPixelSize(resourceId);
	}

	/**
	 * Must run after setContentView, since both branches read the first child of the content view.
	 */
	private void setupStatusBar() {
		Window window = getWindow();
		int statusColor = getResources().getColor(R.color.status_bar);

		// On Lollipop and later, content is laid out behind the system bars and both bars are
		// painted with the status_bar color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(statusColor);
			window.setNavigationBarColor(statusColor);

			ViewGroup mContentView = findViewById(android.R.id.content);
			View mChildView = mContentView.getChildAt(0);
			// The content view may have no child yet; fitsSystemWindows keeps the layout from
			// sliding under the bars.
			if (mChildView != null) {
				mChildView.setFitsSystemWindows(true);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			ViewGroup mContentView = findViewById(android.R.id.content);
			View mChildView = mContentView.getChildAt(0);
			if (mChildView != null) {
				mChildView.setFitsSystemWindows(true);
			}

			View statusBarView = new View(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
			statusBarView.setLayoutParams(layoutParams);
			statusBarView.setBackgroundColor(statusColor);
			mContentView.addView(statusBarView);
		}
	}

	/**
	 * Returns false when the activity isn't set, when there is no active network, or when that
	 * network reports itself unavailable.
	 */
	private boolean isNetworkAvailable() {
		Context mContext = activity;
		if (mContext != null) {
			ConnectivityManager mConnMgr = (ConnectivityManager) mContext
					.getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnMgr.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	private void startVoiceInput() {

		// Recognition is treated as needing a network, so without one a toast is shown and no
		// intent is sent.
		if(!isNetworkAvailable()) {
			Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected),
                    Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

		// Recognizes in the current source language, so after a swap speech is heard in the other
		// language.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLang);

		intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", sourceLang);

		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");

		// ActivityNotFoundException means no app handles speech recognition; a toast reports it
		// instead of crashing.
		try  {
			// Request code 0 is the one onActivityResult checks for.
			startActivityForResult(intent, 0);
		}catch(ActivityNotFoundException e){
			Toast.makeText(activity, activity.getResources().getString(R.string.voice_not_working),
                    Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Moves the two labels sideways in opposite directions by the activity_vertical_margin
	 * dimension, in pixels, and fades in the extra label view, each over 150 ms.
	 */
	private void animateSwap() {
		float width = (float) getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) ;
		float height = 0f;

		TranslateAnimation ta = new TranslateAnimation(0, width, 0, height);
		ta.setDuration(150);
		ta.setFillAfter(true);
		leftLangLabel.startAnimation(ta);

		TranslateAnimation ta1 = new TranslateAnimation(0, -width, 0, height);
		ta1.setDuration(150);
		ta1.setFillAfter(true);
		rightLangLabel.startAnimation(ta1);

		TranslateAnimation ta2 = new TranslateAnimation(width, 0, height, 0);
		ta2.setDuration(150);
		ta2.setFillAfter(true);
		leftLangLabel.startAnimation(ta2);

		TranslateAnimation ta3 = new TranslateAnimation(-width, 0, height, 0);
		ta3.setDuration(150);
		ta3.setFillAfter(true);
		rightLangLabel.startAnimation(ta3);

		Animation anim = AnimationUtils.loadAnimation(activity,R.anim.fade_in);
		anim.setDuration(150);
		langFadeView.startAnimation(anim);
	}

	/**
	 * A new Translator is made for each request; its answer comes back through translationCallback
	 * into showResult.
	 */
	private void translate(String type, String type2, String text){
		Translator translator = new Translator();
		translator.translate(activity,type,type2,text,translationCallback);
	}

	/**
	 * An empty result hides the result area and shows the no-result alert; anything else is
	 * displayed and saved to history with type 0.
	 */
	private void showResult(String result){

		if(result == "" || result.equals("")){
			resultContainer.setVisibility(View.GONE);
			showAlert();
		} else {
			resultText.setText(result);
			resultContainer.setVisibility(View.VISIBLE);
			saveHistory(0, result);
		}
	}

	/**
	 * A type of 0 writes to history and any other value to favorites; the bookmark button passes
	 * 1.
	 */
	private void saveHistory(int type, String tranlationText){
		HistoryItem bean = new HistoryItem();
		bean.setS_lan(inputQuery);
		bean.setT_lan(tranlationText);

		// The type records the direction: "0" when translating from "tl", "1" otherwise. It is
		// read from the language inputQuery was translated from, so a swap since then doesn't
		// change it.
		if(inputQueryLang.equals("tl")) {
			bean.setT_type("0");
		} else {
			bean.setT_type("1");
		}

		// The timestamp uses year-month-day and a 24-hour clock, taken from the current system
		// time.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = sf.format(new Date(System.currentTimeMillis()));
		bean.setTime(d);

		if(type == 0){
			Database.insertHistory(bean);
		} else {
			Database.insertFavorite(bean);
		}
	}

	/**
	 * Copies the bundled "dict" data into the app's databases folder; any failure is printed and
	 * swallowed, so startup goes on either way.
	 */
	private void copyDatabase(){
		try {
			Database.copy(MainActivity.this, "dict",
					"/data/data/com.zaldevan.net.cntltranslation/databases/dict");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both buttons finish the activity. The positive one also stores rate = 1, which stops
	 * onKeyDown from showing this dialog again, and then opens the store page for this package.
	 */
	private void showRateDialog() {
		optionDialog = new OptionDialog(MainActivity.this, prefs);
		optionDialog.setPositiveButton(getResources().getString(R.string.rate_it),
				new OptionDialog.PositiveListener() {
					@Override
					public void onClick() {
						optionDialog.dismiss();
						prefs.putInt("rate", 1);
						finish();
						Database.openMarket(activity, activity.getPackageName());
					}
				});
		optionDialog.setNegativeButton(getResources().getString(R.string.rate_no), new OptionDialog.NegativeListener() {
			@Override
			public void onClick() {
				optionDialog.dismiss();
				finish();
			}
		});
		optionDialog.show();
	}

	/**
	 * Returns an adaptive banner size whose width is in density-independent units: the container's
	 * pixel width divided by the display density, which is held in widthPixels. For example, 1080
	 * px at density 2.75 gives (int) 392.7 = 392.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();

		// Before layout the container reports a width of 0, so the full screen width is used
		// instead.
		if (adWidthPixels == 0) {
			adWidthPixels = (float)outMetrics.widthPixels;
		}

		int adWidth = (int) (adWidthPixels / widthPixels);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Each call builds a new AdView and removes whatever the container held before. It is called
	 * through post, so the container has normally been measured by the time getAdSize reads its
	 * width.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adContainer.removeAllViews();
		adContainer.addView(adView);
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Must run before any back press, since onKeyDown reads the "rate" value from prefs.
	 */
	private void initPreferences() {
		prefs = new Preferences(activity, "conf_file");
	}

	/**
	 * Language mode 0 puts "tl" on the left as the source and takes the target from
	 * Database.getSourceLanguage; any other mode reverses both the labels and the codes.
	 */
	private void updateLanguageLabels() {
		if(Database.getLanguageMode(activity) == 0) {
			leftLangLabel.setText(activity.getResources().getString(R.string.tl));
			rightLangLabel.setText(activity.getResources().getString(R.string.zh));
			sourceLang = "tl";
			targetLang = Database.getSourceLanguage(activity);
		} else {
			leftLangLabel.setText(activity.getResources().getString(R.string.zh));
			rightLangLabel.setText(activity.getResources().getString(R.string.tl));
			sourceLang = Database.getSourceLanguage(activity);
			targetLang = "tl";
		}
	}

	/**
	 * Label and result fields are assigned here, so this must run before updateLanguageLabels or
	 * showResult touches them.
	 */
	private void bindViews() {
		ImageButton pasteBtn = (ImageButton) activity.findViewById(R.id.button_paste);
		ImageButton speechRecBtn = (ImageButton) activity.findViewById(R.id.button_speech);
		ImageButton sourceVoiceBtn = (ImageButton) activity.findViewById(R.id.combo_speech_source);
		ImageButton clearBtn = (ImageButton) activity.findViewById(R.id.button_clear);
		ImageButton resultCopyBtn = (ImageButton) activity.findViewById(R.id.button_copy);
		ImageButton resultShareBtn = (ImageButton) activity.findViewById(R.id.button_share);
		ImageButton resultMarkBtn = (ImageButton) activity.findViewById(R.id.button_bookmark);
		ImageButton resultVoiceBtn = (ImageButton) activity.findViewById(R.id.combo_speech_result);
		swapLayout = (LinearLayout) activity.findViewById(R.id.wrapper);
		langFadeView = (TextView) activity.findViewById(R.id.goneLangText);
		leftLangLabel = (TextView) activity.findViewById(R.id.sourceLangTextView);
		rightLangLabel = (TextView) activity.findViewById(R.id.transLangTextView);
		inputText = (EditText) activity.findViewById(R.id.edit_input_text);
		resultText = (TextView) activity.findViewById(R.id.canned_result);
		resultContainer = (LinearLayout) activity.findViewById(R.id.rr_split);

		// activity is this activity, so each cast succeeds and every click lands in onClick, which
		// tells the buttons apart by view id.
		pasteBtn.setOnClickListener((View.OnClickListener) activity);
		speechRecBtn.setOnClickListener((View.OnClickListener) activity);
		sourceVoiceBtn.setOnClickListener((View.OnClickListener) activity);
		clearBtn.setOnClickListener((View.OnClickListener) activity);
		resultCopyBtn.setOnClickListener((View.OnClickListener) activity);
		resultShareBtn.setOnClickListener((View.OnClickListener) activity);
		resultMarkBtn.setOnClickListener((View.OnClickListener) activity);
		resultVoiceBtn.setOnClickListener((View.OnClickListener) activity);
		inputText.addTextChangedListener(this);
		swapLayout.setOnClickListener((View.OnClickListener) activity);

		// The translate button records both the query and its language when pressed. saveHistory
		// runs later, from the callback, so a swap made while the request is in flight doesn't
		// change the stored direction.
		FloatingActionButton translateFab = (FloatingActionButton) findViewById(R.id.translate);
		translateFab.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				inputQuery = inputText.getText().toString().trim();
				inputQueryLang = sourceLang;
				// Whitespace-only input trims to an empty string, so it shows the empty-input
				// toast rather than being translated.
				if(inputQuery == null || inputQuery.equals("")){
					Toast.makeText(activity, activity.getResources().getString(R.string.empty_input),
                            Toast.LENGTH_SHORT).show();
				} else {
					translate(sourceLang, targetLang, inputQuery);
				}
			}
		});
	}

	/**
	 * Bridges the asynchronous Translator result back into showResult.
	 */
	TranslationCallback translationCallback = new TranslationCallback() {
		@Override
		public void onResult(String result) {
			showResult(result);
		}
	};

	/**
	 * A type 2 alert titled with the no-result text, with cancel text left null; both listeners
	 * are empty, so the buttons add nothing to the dialog's own behavior.
	 */
	private void showAlert(){
		showSweetDialog(2, null,
                activity.getString(R.string.confirm),
                activity.getString(R.string.no_result), true,
                true, new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
					}
				}, new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
					}
				});
	}

	/**
	 * Ad setup failures are printed and ignored, so the screen still works without ads. Posting
	 * loadBannerAd delays it until the container has been through layout, which gives getAdSize a
	 * real width.
	 */
	private void initAds() {
		try {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});

			MobileAds.setRequestConfiguration(
					new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
			adContainer = findViewById(R.id.banner_container);
			adContainer.post(new Runnable() {
				@Override
				public void run() {
					loadBannerAd();
				}
			});
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides a stale result once the input becomes blank, for example after the clear button.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (inputText.getText().toString().trim().equals("")) {
			resultContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * adView stays null until the posted loadBannerAd runs, so each lifecycle hook checks before
	 * forwarding to it.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Builds and shows a SweetAlertDialog from the given alert type, texts, visibility flags and
	 * listeners; showAlert is the only caller shown.
	 */
	public void showSweetDialog(int type, String cancelText, String confirmText, String titleText,
								boolean showCancel,	boolean showContent,
								SweetAlertDialog.OnSweetClickListener cancelListener,
								SweetAlertDialog.OnSweetClickListener confirmListener) {
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity);
		sweetAlertDialog.changeAlertType(type);
		sweetAlertDialog.setCancelText(cancelText);
		sweetAlertDialog.showCancelButton(showCancel);
		sweetAlertDialog.setConfirmText(confirmText);
		sweetAlertDialog.setTitleText(titleText);
		sweetAlertDialog.showContentText(showContent);
		sweetAlertDialog.setCancelClickListener(cancelListener);
		sweetAlertDialog.setConfirmClickListener(confirmListener);
		sweetAlertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before setupStatusBar reads the content view's first child.
		setContentView(R.layout.activity_main);

		setupStatusBar();

		// initPreferences and the later helpers read the activity field, so it has to be set
		// before them.
		activity = this;

		copyDatabase();

		initPreferences();

		// Provisional values; updateLanguageLabels below replaces them according to the stored
		// language mode.
		sourceLang = "tl";
		targetLang = Database.getSourceLanguage(activity);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		bindViews();

		updateLanguageLabels();

		// Ads come last, after the layout and its banner container exist.
		initAds();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here: it closes an open drawer, else it either shows the rating prompt
		// or finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
				onBackPressed();
			} else if (prefs.getInt("rate", 0) == 0) {
				showRateDialog();
			} else {
				finish();
			}
		}
		return false;
	}

	/**
	 * Only the result of request 0 from startVoiceInput is used: its first recognized string
	 * replaces the input and the cursor moves to its end. Translation is not started
	 * automatically.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == 0 && resultCode == RESULT_OK && null != data){
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			if(results.get(0) != null && results.get(0) != ""){
				inputText.setText(results.get(0));
				inputText.setSelection(results.get(0).length());
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.button_clear:
				inputText.setText("");
				break;
			case R.id.button_paste:
				// Only plain-text clips are pasted; a first item with no text returns without
				// changing the input.
				ClipboardManager clip0 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				if (clip0.hasPrimaryClip()
						&& clip0.getPrimaryClipDescription().hasMimeType(
						ClipDescription.MIMETYPE_TEXT_PLAIN)) {
					CharSequence message = clip0.getPrimaryClip().getItemAt(0).getText();
					if (message == null) {
						return;
					}
					inputText.setText(message);
				}
				break;
			case R.id.button_speech:
				startVoiceInput();
				break;
			// Result text is spoken in targetLang and input text in sourceLang; both pass the same
			// fixed first argument to SpeechTask.
			case R.id.combo_speech_result:
				String resultForSpeech = resultText.getText().toString().trim();
				SpeechTask resultSpeech = new SpeechTask(activity);
				resultSpeech.execute("tts.ecmp3", targetLang, resultForSpeech);
				break;
			case R.id.combo_speech_source:
				if (inputText.getText().toString().trim().equals("")) {
					Toast.makeText(activity, activity.getResources().getString(R.string.empty_input), Toast.LENGTH_SHORT)
							.show();
				} else {
					String sourceForSpeech = inputText.getText().toString().trim();
					SpeechTask task = new SpeechTask(activity);
					task.execute("tts.ecmp3", sourceLang, sourceForSpeech);
				}
				break;
			// A swap flips the stored language mode, re-derives the labels and codes from it, and
			// animates. It leaves the input and any shown result as they are.
			case R.id.wrapper:
				swapped = !swapped;

				if(Database.getLanguageMode(activity) == 0){
					Database.setLanguageMode(1);
				} else {
					Database.setLanguageMode(0);
				}

				updateLanguageLabels();
				animateSwap();
				break;
			case R.id.button_copy:
				ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// The toast confirms the copy only after the clipboard has been set.
				cmb.setText(resultText.getText());
				Toast.makeText(activity, activity.getResources().getString(R.string.translation_copied_to_clipboard),
                        Toast.LENGTH_SHORT).show();
				break;
			// Shares the app name, the m_share text and the package name, not the translation
			// itself.
			case R.id.button_share:
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"[" + activity.getString(R.string.app_name) + "]"
                                + activity.getString(R.string.m_share)
                                + activity.getPackageName());
				startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
				break;
			case R.id.button_bookmark:
				// Saves the displayed result as a favorite, paired with the last translated
				// inputQuery.
				saveHistory(1, (String) resultText.getText());
				Toast.makeText(activity, activity.getResources().getString(R.string.bookmark_it),
                        Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		Intent intent = new Intent();

		if (id == R.id.nav_favorites) {
			intent = new Intent(activity, DataActivity.class);
			intent.putExtra("from", "favorite");
			activity.startActivity(intent);
		} else if (id == R.id.nav_history) {
			intent = new Intent(activity, DataActivity.class);
			intent.putExtra("from", "history");
			activity.startActivity(intent);
		} else if (id == R.id.nav_contact) {
			// Feedback opens a chooser for sending an email with a fixed subject.
			Uri uri = Uri.parse("mailto:feedback@translator.example");
			intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra(Intent.EXTRA_SUBJECT, "About TL-ZH translator");
			activity.startActivity(Intent.createChooser(intent, "About TL-ZH translator"));
		} else if (id == R.id.nav_app) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"[" + activity.getString(R.string.app_name) + "]"
                            + activity.getString(R.string.m_share)
                            + activity.getPackageName());
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
		} else if (id == R.id.nav_rate) {
			// Rating opens the store page for this package directly, without the rate dialog.
			Database.openMarket(activity, activity.getPackageName());
		} else if (id == R.id.nav_privacy) {
			// The privacy item opens a web page through a plain VIEW intent.
			intent = new Intent();
			intent.setData(Uri.parse("http://www.translator.example/privacy.html"));
			intent.setAction("android.intent.action.VIEW");
			activity.startActivity(intent);
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

}
