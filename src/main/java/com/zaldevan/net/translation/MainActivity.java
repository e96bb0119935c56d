/*
 * Runs the main translation screen: input comes from typing, the clipboard or speech recognition,
 * the floating button sends the trimmed text and the current language pair to Translator, and the
 * callback shows the result and saves it to history. The codes in sourceLang and targetLang are
 * set by updateLanguageLabels from TranslationDatabase's translation type, and the swap control
 * flips that type and then refreshes them. onCreate must set activity and call setContentView
 * before bindViews and initAds, because most helpers read activity and look up views. A navigation
 * drawer leads to history, favorites, the store page, feedback mail, sharing and the privacy page,
 * and back shows a rating prompt until the user has rated.
 */
package com.zaldevan.net.translation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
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
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;
import com.zaldevan.net.translation.util.PrefsStore;
import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import rating.RateDialog;
import translator.TranslationCallback;
import translator.TtsDownloadTask;
import translator.Translator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Acts as the click listener for every button bound in bindViews and as the input field's
 * TextWatcher, so onClick dispatches on the view id.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,OnClickListener, TextWatcher {
	
	private ImageButton pasteButton;
	private ImageButton micButton;
	private ImageButton sourceSpeakButton;
	private ImageButton clearButton;
	private ImageButton copyButton;
	private ImageButton shareButton;
	private ImageButton favoriteButton;
	private ImageButton resultSpeakButton;
	private LinearLayout swapLayout;
	private TextView langLabel;
	private TextView sourceLangLabel;
	private TextView targetLangLabel;
	private EditText inputText;
	private TextView resultText;
	private LinearLayout resultLayout;

	private Activity activity;
	private AdView adView;
	private boolean isDefaultDirection = true;
	/**
	 * Language codes handed to Translator, speech recognition and text to speech; onCreate and
	 * updateLanguageLabels replace these defaults before any of them run.
	 */
	private String sourceLang = "en";
	private String targetLang = "zh";
	/**
	 * Trimmed input captured when the floating button was last pressed; saveRecord stores this
	 * rather than the live field, so edits made after translating do not change what is saved.
	 */
	private String sourceText = "";
	/** The language that sourceText was translated from. */
	private String sourceTextLang = "en";
	/**
	 * Backed by the conf_file store; its "rate" int becomes 1 once the user chooses to rate, which
	 * stops the rating prompt on back.
	 */
	private PrefsStore prefs;
	/**
	 * Held as a field so the button listeners created in showRateDialog can dismiss it.
	 */
	private RateDialog rateDialog;

	/**
	 * type 0 writes to history and any other value writes to the favorites book. T_type is "0"
	 * when English is the source of sourceText and "1" otherwise, so a swap after translating
	 * does not change it.
	 */
	private void saveRecord(int type, String result){
		TranslationRecord rec = new TranslationRecord();
		rec.setS_lan(sourceText);
		rec.setT_lan(result);
		if (sourceTextLang.equals(activity.getResources().getString(R.string.lang_en))){
			rec.setT_type("0");
		}else{
			rec.setT_type("1");
		}

		// Timestamp uses a 24-hour clock, year first down to seconds, in the default locale.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
		rec.setTime(time);

		if (type == 0) {
			TranslationDatabase.addHistory(rec);
		}else{
			TranslationDatabase.addBook(rec);
		}
	}

	/**
	 * Asks TranslationDatabase to copy the "dict" asset to a databases path; any exception is
	 * printed and swallowed, so onCreate carries on without it.
	 */
	private void copyDictionary() {
		try {
			TranslationDatabase.copyDatabase(this, "dict", "/data/data/com.zaldevan.net.cntltranslation/databases/dict");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
   
    /**
     * Both buttons dismiss the dialog and close the activity, but only rating stores "rate" = 1,
     * so after a cancel the prompt appears again the next time back is pressed on this screen.
     */
    private void showRateDialog() {

        rateDialog = new RateDialog(
                MainActivity.this,prefs);
        rateDialog
                .setRateButton(
                        getResources().getString(R.string.rate),
                        new RateDialog.RateClickListener() {
                            public void onRate() {
                                rateDialog.dismiss();
                                prefs.putInt("rate", 1);
								MainActivity.this.finish();
                                // Opens the store listing for this app, found by its own package
                                // name.
                                TranslationDatabase.openInMarket(activity, activity.getPackageName());
                            }
                        });
        rateDialog.setCancelButton(
                getResources().getString(R.string.cancel),
                new RateDialog.CancelClickListener() {
                    public void onCancel() {
                        rateDialog.dismiss();
						MainActivity.this.finish();
                    }
                });
        rateDialog.show();
    }

	
    /**
     * Looks up the platform's status_bar_height dimension by name at run time and returns it in
     * pixels for the current display.
     */
    private static int getStatusBarHeight(Context ctx) {
        int resId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return ctx.getResources().getDimensionPixelSize(resId);
    }

    /**
     * On Lollipop and newer the system bars are colored directly; on older versions they are made
     * translucent and a colored view as tall as the status bar is added to the content frame to
     * act as its background.
     */
    private void applyTransparentStatusBar() {
        Window window = getWindow();
        int statusColor = getResources().getColor(R.color.translation_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flags have to be cleared, because setStatusBarColor has no effect
            // while they are set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor and setNavigationBarColor only take effect while the window draws
            // the system bar backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(statusColor);

            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                // Makes the root layout pad itself for the system bars so content is not drawn
                // under them.
                mChildView.setFitsSystemWindows(true);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);

            // Let the content leave room for the system bars
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
            int statusBarHeight = getStatusBarHeight(this);
            // Colored view standing in for the status bar background
            View mStatusView = new View(this);

            mStatusView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            mStatusView.setBackgroundColor(statusColor);
            mContentView.addView(mStatusView);
        }
    }

	/**
	 * Returns false when activity is unset or there is no active network; otherwise returns
	 * isAvailable of the active network, which says a connection is possible, not that one is
	 * established.
	 */
	private boolean isNetworkAvailable() {
	    boolean result = false;
	    if (activity!= null)
	    {
	        ConnectivityManager conn = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = conn.getActiveNetworkInfo();
	        if (netInfo != null)
	            result = netInfo.isAvailable();
	    }
	    return result;
	}

	/**
	 * an1 and an2 move the two labels out from their places by swap_distance pixels in opposite
	 * directions, and an3 and an4 move them from that offset back to their places; each lasts 150
	 * ms and fillAfter keeps the end position.
	 */
	private void animateSwap(){
		int start_x = getResources().getDimensionPixelSize(R.dimen.swap_distance);
		int end_x = 0;
		int start_y = 0;
		int end_y = 0;

		final Animation an1 = new TranslateAnimation(end_x, start_x, start_y, end_y);
		an1.setDuration(150);
		an1.setFillAfter(true);
		sourceLangLabel.startAnimation(an1);


		final Animation an2 = new TranslateAnimation(end_x, -start_x, start_y, end_y);
		an2.setDuration(150);
		an2.setFillAfter(true);
		targetLangLabel.startAnimation(an2);


		final Animation an3 = new TranslateAnimation(start_x, end_x, start_y, end_y);
		an3.setDuration(150);
		an3.setFillAfter(true);
		sourceLangLabel.startAnimation(an3);

		final Animation an4 = new TranslateAnimation(-start_x, end_x, start_y, end_y);
		an4.setDuration(150);
		an4.setFillAfter(true);
		targetLangLabel.startAnimation(an4);

		// The center label plays the swap_alpha resource animation, with its duration forced to
		// the same 150 ms.
		final Animation an = AnimationUtils.loadAnimation(activity, R.anim.swap_alpha);
		an.setDuration(150);
		langLabel.startAnimation(an);
	}

	/**
	 * An empty result hides the result area and shows an alert without saving anything; any other
	 * result is displayed and written to history.
	 */
	private void showResult(String result){
		if(result=="" || result.equals("")){
			resultLayout.setVisibility(View.GONE);
			showEmptyInputAlert();
		}else{
			resultText.setText(result);
			resultLayout.setVisibility(View.VISIBLE);

			saveRecord(0, result);
		}
	}


	private void initPreferences() {
		prefs = new PrefsStore(
				activity, "conf_file");
	}

	/**
	 * A translation type of 0 means English to the localized language and any other value means
	 * the reverse; the labels always use the English and Chinese names, while the codes come from
	 * lang_en and getLocalizedTitle.
	 */
	private void updateLanguageLabels() {
		if (TranslationDatabase.getTranType(activity) == 0) {
			sourceLangLabel.setText(activity.getResources().getString(R.string.language_English));
			targetLangLabel.setText(activity.getResources().getString(R.string.language_Chinese));
			sourceLang = activity.getResources().getString(R.string.lang_en);
			targetLang = TranslationDatabase.getLocalizedTitle(activity);
		} else {
			sourceLangLabel.setText(activity.getResources().getString(R.string.language_Chinese));
			targetLangLabel.setText(activity.getResources().getString(R.string.language_English));
			sourceLang = TranslationDatabase.getLocalizedTitle(activity);
			targetLang = activity.getResources().getString(R.string.lang_en);
		}
	}

	/**
	 * Must run after setContentView, since every lookup here reads the inflated layout; all
	 * buttons except the floating one report to onClick.
	 */
	private void bindViews() {
		pasteButton = (ImageButton) activity.findViewById(R.id.pasteButton);
		micButton = (ImageButton) activity.findViewById(R.id.micButton);
		sourceSpeakButton = (ImageButton) activity
				.findViewById(R.id.sourceSpeakButton);
		clearButton = (ImageButton) activity.findViewById(R.id.clearButton);
		copyButton = (ImageButton) activity.findViewById(R.id.copyButton);
		shareButton = (ImageButton) activity.findViewById(R.id.shareButton);
		favoriteButton = (ImageButton) activity
				.findViewById(R.id.favoriteButton);
		resultSpeakButton = (ImageButton) activity
				.findViewById(R.id.resultSpeakButton);
		swapLayout = (LinearLayout) activity.findViewById(R.id.swapLayout);
		langLabel = (TextView) activity.findViewById(R.id.langLabel);
		sourceLangLabel = (TextView) activity.findViewById(R.id.sourceLangLabel);
		targetLangLabel = (TextView) activity.findViewById(R.id.targetLangLabel);
		inputText = (EditText) activity.findViewById(R.id.sourceText);
		resultText = (TextView) activity.findViewById(R.id.resultText);
		resultLayout = (LinearLayout) activity.findViewById(R.id.resultLayout);

		pasteButton.setOnClickListener((OnClickListener) activity);
		micButton.setOnClickListener((OnClickListener) activity);
		sourceSpeakButton.setOnClickListener((OnClickListener) activity);
		clearButton.setOnClickListener((OnClickListener) activity);
		copyButton.setOnClickListener((OnClickListener) activity);
		shareButton.setOnClickListener((OnClickListener) activity);
		favoriteButton.setOnClickListener((OnClickListener) activity);
		resultSpeakButton.setOnClickListener((OnClickListener) activity);
		// Lets afterTextChanged hide a shown result once the input is cleared.
		inputText.addTextChangedListener(this);
		swapLayout.setOnClickListener((OnClickListener) activity);

		FloatingActionButton action = (FloatingActionButton)findViewById(R.id.fab);
		action.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Input that is only whitespace becomes empty after trim and gets the toast
				// instead of a translation.
				sourceText = inputText.getText().toString().trim();
				// Records the direction in effect at this press, so a swap done after translating
				// does not change the saved entry.
				sourceTextLang = sourceLang;
				if (sourceText == null || sourceText.equals("")){
					Toast.makeText(activity, activity.getResources().getString(R.string.input_empty),
							Toast.LENGTH_SHORT).show();
				}else{
				    translate(sourceLang, targetLang, sourceText);
				}
			}
		});
	}

	/**
	 * Starts the ads SDK with a completion handler that does nothing and loads the banner without
	 * waiting for it; the request configuration registers the listed id as a test device.
	 */
	private void initAds() {
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

	    RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
		MobileAds.setRequestConfiguration(configuration);

	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
    /**
     * Alert titled with result_empty, with ok as the confirm text and no cancel text; both click
     * handlers are empty.
     */
    private void showEmptyInputAlert(){
    	showSweetAlert(SweetAlertDialog.SUCCESS_TYPE, null, activity.getString(R.string.ok),
                activity.getString(R.string.result_empty), true, true, new SweetAlertDialog.OnSweetClickListener() {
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
     * Needs a network; otherwise it sends a free-form, single-result recognition request in
     * sourceLang with request code 0, which onActivityResult checks for.
     */
    private void startSpeechRecognition() {
    	if (!this.isNetworkAvailable()) {
            Toast.makeText(this.activity, 
            		this.activity.getResources().getString(R.string.no_network),
                    Toast.LENGTH_SHORT).show();
        } else {
        	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);  
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);   
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);   
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLang);  
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, sourceLang);  
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
            try {
            	startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, 
                		this.activity.getResources().getString(R.string.oops_recognizer),
                        Toast.LENGTH_SHORT).show();
            }
        }     
    }
    
    /**
     * Creates a new Translator for each request; its result comes back through
     * translationCallback.
     */
    private void translate(String sourceLang, String targetLang, String input) {
        Translator trans=new Translator();
        trans.translate(activity, sourceLang, targetLang, input, translationCallback);
    }
    
    TranslationCallback translationCallback=new TranslationCallback() {
        @Override
        public void onTranslated(String  result) {
            showResult(result);
        }
    };

    /**
     * Hides the result only once the input is blank, for example after the clear button; while any
     * text remains, a shown result stays visible.
     */
    public void afterTextChanged(Editable s) {
		if (inputText.getText().toString().trim().equals("")){
			resultLayout.setVisibility(View.GONE);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {		
	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	/**
	 * Only request code 0, sent by startSpeechRecognition, is handled; the first recognized phrase
	 * replaces the input and the cursor moves to its end.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 0) && (resultCode == RESULT_OK) && (data != null)) {
			ArrayList<String> voiceResults = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (voiceResults.get(0) != null && voiceResults.get(0) !=""){
				inputText.setText(voiceResults.get(0));
				inputText.setSelection(voiceResults.get(0).length());
			}
		}
	}

	/**
	 * Closes an open drawer first; only when it is closed does back fall through to the default
	 * behavior.
	 */
	public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


	/**
	 * Dispatches on the view id of the controls registered in bindViews; intent and type are used
	 * only by the share case.
	 */
	public void onClick(View v) {
	      Intent intent = new Intent();
	      String type;
		
		switch(v.getId()) {
		 case R.id.pasteButton:
			 ClipboardManager cma = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			 // Only plain-text clips are pasted; when the first clip item has no text, the input
			 // is left as it is.
			 if (cma.hasPrimaryClip()
					 && cma.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				 ClipData mClip = cma.getPrimaryClip();
				 CharSequence srcText = mClip.getItemAt(0).getText();
				 if(srcText == null) return;
				 inputText.setText(srcText);
			 }
		     break;
		 case R.id.clearButton:
		     inputText.setText("");
		     break;
		 case R.id.copyButton:
		     ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		     // Copies the result as shown, even when it is empty.
		     cm.setText(resultText.getText());
		     Toast.makeText(this.activity,
                  this.activity.getResources().getString(R.string.copyed),   
                  Toast.LENGTH_SHORT).show();
		     break;
		 case R.id.micButton:
		     startSpeechRecognition();
		     break;
		 case R.id.shareButton:
		     // Shares a line naming the app and its package name, not the translation itself.
		     intent = new Intent(Intent.ACTION_SEND);
		     type = "text/plain";
		     intent.setType(type);
  		     intent.putExtra(Intent.EXTRA_TEXT, "[" + this.activity.getString(R.string.app_name) 
  		    		+ "]" + this.activity.getString(R.string.using_appshare)
  		    		+ this.activity.getPackageName());
  		     activity.startActivity(Intent.createChooser(intent, 
  		    		  this.activity.getString(R.string.share_to)));
		     break;
		 case R.id.favoriteButton:
			 // Pairs the trimmed result on screen with sourceText from the last translate press.
			 saveRecord(1, resultText.getText().toString().trim());
		     Toast.makeText(this.activity,
                  this.activity.getResources().getString(R.string.addfavor),   
                  Toast.LENGTH_SHORT).show();
		     break;
		 case R.id.sourceSpeakButton:
			if (inputText.getText().toString().trim().equals("")){
				Toast.makeText(this.activity,
						this.activity.getResources().getString(R.string.input_empty),
						Toast.LENGTH_SHORT).show();
			}else {
				// Speaking the source is refused for blank input; otherwise the task gets
				// "tts.ecmp3", the source language code and the trimmed text.
				TtsDownloadTask task = new TtsDownloadTask(this.activity);
				task.execute("tts.ecmp3", sourceLang, inputText.getText().toString().trim());
			} 
		     break;
		 case R.id.resultSpeakButton:
			 TtsDownloadTask task = new TtsDownloadTask(this.activity);
			 task.execute("tts.ecmp3", targetLang, resultText.getText().toString().trim());
		     break;
		 case R.id.swapLayout:
		 	 // Flips the stored type first, because updateLanguageLabels reads the new direction
		 	 // back from TranslationDatabase.
		 	 isDefaultDirection = !isDefaultDirection;
			 if(TranslationDatabase.getTranType(activity) == 0){
				 TranslationDatabase.setTranType(1);
			 }else{
				 TranslationDatabase.setTranType(0);
			 }
			 updateLanguageLabels();
			 animateSwap();
		     break;
		 default:
		  break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		applyTransparentStatusBar();

		activity = this;
		// Runs before any lookups so the dictionary copy is attempted as soon as the screen
		// starts.
		copyDictionary();

		initPreferences();

		// English to the localized language is only a starting pair; updateLanguageLabels
		// overwrites it from the stored type once the views are bound.
		sourceLang = activity.getResources().getString(R.string.lang_en);
		targetLang = TranslationDatabase.getLocalizedTitle(activity);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		// Draws the toolbar's drawer icon to match the drawer's current state.
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// bindViews has to come before updateLanguageLabels, which writes to the label views it
		// finds.
		bindViews();
		updateLanguageLabels();

		adView = (AdView) findViewById(R.id.adView);

		initAds();
	}

	@Override
	protected void onDestroy() {
		// Releases the banner before the activity is torn down.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Back closes an open drawer first; otherwise it shows the rating prompt until the user has
	 * rated. Returning false for every key still lets keys other than back work normally.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
				onBackPressed();
			} else if (prefs.getInt("rate", 0) == 0) {
				showRateDialog();
			} else {
				this.finish();
			}
		}
		return false;
	}

	@SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

		// Each item closes the drawer and returns true so it is shown as selected; history and
		// favorites both open DataActivity, told apart by the "from" extra.
		int id = item.getItemId();
		Intent intent = new Intent();

		if (id == R.id.nav_history) {
			intent = new Intent(this.activity, DataActivity.class);
			intent.putExtra("from", "history");
			this.activity.startActivity(intent);

		} else if(id == R.id.nav_favorite){
			intent = new Intent(this.activity, DataActivity.class);
			intent.putExtra("from", "favorite");
			this.activity.startActivity(intent);

		}
		else if(id == R.id.nav_comment){
			TranslationDatabase.openInMarket(this.activity, this.activity.getPackageName());
		}
		else if(id == R.id.nav_bug){

			// Uses the mailto scheme with ACTION_SENDTO so only mail apps are offered, with the
			// bugs string as the subject.
			Uri uri = Uri.parse("mailto:support@translator.example");
			intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.bugs));
			activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.bugs)));

		}
		else if(id == R.id.nav_share){
			intent = new Intent(Intent.ACTION_SEND);
			String type = "text/plain";
			intent.setType(type);
			intent.putExtra(Intent.EXTRA_TEXT, "[" + this.activity.getString(R.string.app_name)
					+ "]" + this.activity.getString(R.string.using_appshare)
					+ this.activity.getPackageName());
			activity.startActivity(Intent.createChooser(intent,
					this.activity.getString(R.string.share_to)));
		}
		else if(id == R.id.nav_license){
			// Opens the privacy page in whichever app handles a plain view intent for the web
			// address.
			intent.setData(Uri.parse("http://www.translator.example/privacy.html"));
			intent.setAction(Intent.ACTION_VIEW);
			this.activity.startActivity(intent);
		}

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        // Pausing and resuming the banner follows the activity's lifecycle so ads stop refreshing
        // while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

	/**
	 * A wrapper that builds and shows a SweetAlertDialog. alertType goes straight to changeAlertType.
	 */
	public void showSweetAlert(int alertType, String cancelText, String confirmText, String titleText,
							   boolean showCancel, boolean showContent, SweetAlertDialog.OnSweetClickListener clickCancel,
							   SweetAlertDialog.OnSweetClickListener clickConfirm) {
		// Every setting is applied before show, so the dialog first appears already configured.
		SweetAlertDialog pDialog = new SweetAlertDialog(this.activity);
		pDialog.changeAlertType(alertType);
		pDialog.setCancelText(cancelText);
		pDialog.showCancelButton(showCancel);
		pDialog.setConfirmText(confirmText);
		pDialog.setTitleText(titleText);
		pDialog.showContentText(showContent);
		pDialog.setCancelClickListener(clickCancel);
		pDialog.setConfirmClickListener(clickConfirm);
		pDialog.show();
	}
}
