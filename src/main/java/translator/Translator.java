/*
 * Translates text with an HTTP GET to a translate endpoint whose host depends on the phone's
 * country code. translate() stores the context and starts a TranslateTask on a new cached thread
 * pool. The task shows a loading dialog on the UI thread, fetches and parses the JSON in the
 * background, then closes the dialog and passes the text to the callback. The context field is set
 * only by translate(), so getGoogleDomain() and buildUrl() depend on that call. A failed request
 * or parse reaches the callback as an empty string.
 */
package translator;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.zaldevan.net.translation.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executors;

import loading.LoadingDialog;

import org.json.JSONArray;

public class Translator {
    private Context context;
    /**
     * Appends sl, tl and the URL-encoded word as query parameters; if encoding throws, the raw
     * word is appended instead, so a URL is still returned.
     */
    private String buildUrl(String sl, String tl, String word) {
        String url = null;
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append("https://translate.");
        urlBuilder.append(getGoogleDomain());
        urlBuilder.append("/translate_a/single?client=gtx&sl=");
        urlBuilder.append(sl);//原文语言
        urlBuilder.append("&tl=");
        urlBuilder.append(tl);//目标语言
        urlBuilder.append("&dt=t&q=");

        try {
            urlBuilder.append(URLEncoder.encode(word,"UTF-8"));
            url = urlBuilder.toString();
        } catch (Exception e) {
            url = urlBuilder.toString()+ word;
        }
        return url;
    }

    /**
     * Reads to the end of the stream in 1 KB chunks, closes it and decodes the bytes with the
     * platform default charset; any exception returns null.
     */
    public static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int length =0;
            while ((length = is.read(b)) != -1) {
                bo.write(b, 0, length);
            }
            bo.close();
            is.close();

            byte[] data = bo.toByteArray();
            return new String(data);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Either code may be an empty string, which getGoogleDomain() treats as unknown.
     */
    public String getCountryCode(Context cxt) {
        TelephonyManager tm = (TelephonyManager) cxt
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 返回当前手机注册的国家代码
        String countryCode = tm.getNetworkCountryIso();
        if (countryCode != null && !"".equals(countryCode.trim())) {
            return countryCode;
        } else {
            // 返回SIM卡提供的国家代码
            return tm.getSimCountryIso();
        }
    }

    /**
     * Matching ignores case and surrounding spaces: "tw " becomes "TW" and selects the .com.tw
     * host. MO shares the HK host, and CN, a blank code or any unlisted code keeps google.com.
     */
    public String getGoogleDomain() {
        String country = getCountryCode(context);
        String domain = "google.com";
        if (country == null || country.trim().equals("")) {
            return domain;
        }
        country = country.toUpperCase().trim();
        if ("CN".equals(country)) {
            domain = "google.com";
        }
        if ("TW".equals(country)) {
            domain = "google.com.tw";
        }
        if ("HK".equals(country)) {
            domain = "google.com.hk";
        }
        if ("MO".equals(country)) {
            domain = "google.com.hk";
        }
        if ("SG".equals(country)) {
            domain = "google.com.sg";
        }
        if ("MY".equals(country)) {
            domain = "google.com.my";
        }
        if ("FR".equals(country)) {
            domain = "google.fr";
        }
        return domain;
    }

    /**
     * Each call creates a new task on a new thread pool, so overlapping calls run in parallel and
     * each one reports to its own callback.
     */
    public void translate(Context context,String sl, String tl, String words,TranslationCallback callback) {
        this.context = context;
        new TranslateTask(
                this.context, sl,  tl,  words, callback
        ).executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
    }

    /**
     * Uses the raw AsyncTask type: doInBackground and onPostExecute take Object and forward, with
     * casts, to translateInBackground() and deliverResult().
     */
    class TranslateTask extends AsyncTask {
        String sourceLang;
        String targetLang;
        Context context;
        String text;
        private LoadingDialog loadingDialog = null;
        TranslationCallback callback;
        TranslateTask(Context context,String sourceLang, String targetLang, String text,TranslationCallback callback) {
            this.context = context;
            this.text = text;
            this.callback = callback;
            this.sourceLang = sourceLang;
            this.targetLang = targetLang;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            String content = context.getString(R.string.loading_text);
            // If creating the dialog throws, the error is only printed and loadingDialog stays
            // null; deliverResult() checks for that.
            try {
                loadingDialog = new LoadingDialog(this.context, content, R.color.h_bl);
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Returns "" without a request for null or empty text. A reply other than 200 leaves the
         * body empty, so the JSONArray constructor throws and "" is returned.
         */
        protected String translateInBackground(Void[] params) {
            String translateReturn = "";
            if (text != null && !text.equals("")) {
                try{
                    URL url;
                    url = new URL(buildUrl(sourceLang,targetLang,text));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    String responseString = "";
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        responseString = readStream(conn.getInputStream());
                    }
                    conn.disconnect();
                    String translation = "";
                    JSONArray original = new JSONArray(responseString);
                    // Element 0 holds one array per segment, each with the translated text at
                    // index 0; joining them in order turns [[["Hola ",...],["mundo",...]],...]
                    // into "Hola mundo".
                    original = original.getJSONArray(0);
                    for (int i = 0; i < original.length(); i++) {
                        translation += original.getJSONArray(i).getString(0);
                    }

                    translateReturn = translation;

                }catch (Exception e) {
                    e.printStackTrace();

                }
            }
            return translateReturn;
        }

        /**
         * Runs on the UI thread after the background work: it closes the dialog if it is still
         * showing, then calls the callback if one was given.
         */
        protected void deliverResult(String result) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            if (callback != null) {
                callback.onTranslated(result);
            }
            super.onPostExecute(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return translateInBackground((Void[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((String) result);
        }
    }


}
