/*
 * Downloads spoken audio for a word from a translate TTS endpoint into a file in the app's files
 * directory, then plays it with MediaPlayer. The constructor shows a loading dialog at once, and
 * execute() must be given three strings in this order: file name, language code and word. In the
 * background, downloadAndPlay() saves the audio, posts message 1 to close the dialog and plays the
 * file; on failure it posts message 0, which closes the dialog and shows a network error. The
 * Handler binds to the Looper of the thread that creates the task, so the task must be built on a
 * thread that has one.
 */
package translator;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.zaldevan.net.translation.R;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;

import loading.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class TtsDownloadTask extends AsyncTask {
    private Context m_context;
    /**
     * Replaced by the first execute() argument; the clip is saved and played under this name in
     * the fixed files directory.
     */
    private String fileName= "tts.ecmp3";
    private String lan_type ="";
    private String word="";
    private LoadingDialog loadingDialog=null;
    private MediaPlayer player;

    /**
     * Carries results from the background thread to the creating thread, where dialogs are
     * touched: 0 closes the loading dialog and shows the error dialog, and 1 only closes it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    //加载失败的后续处理....
                    loadingDialog.cancel();
                    showErrorDialog();
                    break;
                }
                case 1: {
                    loadingDialog.cancel();
                    break;
                }
            }
        }
    };

    private String url=null;
    private String defaultUrl = "http://translate.google.com/translate_tts?ie=UTF-8&q=好&tl=zh&client=cn-ob";

    /**
     * The loading dialog is shown during construction, before execute(); if creating it throws,
     * the error is printed and loadingDialog stays null.
     */
    public TtsDownloadTask(Context context) {
        this.m_context = context;

        String content = m_context.getString(R.string.loading_text);
        try {
            loadingDialog = new LoadingDialog(m_context, content, R.color.h_bl);
            loadingDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Both cache checks return false, so after a failed download downloadAndPlay() posts message 0
     * and nothing is played.
     */
    private boolean checkPrimaryCache() {
        return false;
    }
    private boolean checkSecondaryCache() {
        return false;
    }
    /**
     * Returns true once a 200 reply's body has been written, replacing any earlier file of the
     * same name, with 15-second connect and read timeouts. MalformedURLException and IOException
     * return false, and because the finally block can also return false, its value overrides the
     * try block's return.
     */
    private boolean downloadToFile() {
        URL url = null;
        HttpURLConnection conn = null;
        OutputStream output = null;
        InputStream input = null;
        try {
            this.url = buildTtsUrl();
            url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2272.89 Safari/537.36");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {// 判断网络资源是否可用
                input = conn.getInputStream();// 获取输入流
                // mkdir() creates only the last path segment and its result is not checked; a
                // missing directory surfaces as an IOException from createNewFile(), and the
                // method returns false.
                File file = new File("/data/data/com.zaldevan.net.cntltranslation/files/");
                if(!file.exists()) {
                    file.mkdir();
                }
                File target = new File("/data/data/com.zaldevan.net.cntltranslation/files/"
                        + fileName);
                if(target.exists()) {
                    target.delete();
                }
                if(!target.exists()) {
                    target.createNewFile();
                }
                output = new FileOutputStream(target);
                byte[] buf = new byte[2048];
                int len = 0;
                // Copies in 2 KB chunks until read() returns -1, then flushes before the finally
                // block closes the streams.
                while ((len = input.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                output.flush();
            }
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // output is still null when nothing was written, so closing fails and the result becomes false
            try {
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The player releases itself on completion; if the file is missing or prepare() throws, it is
     * released at once. The file stream is closed either way.
     */
    private void playFile() {
        // Called on the background thread right after message 1 is posted, so the loading dialog
        // closes while playback is starting.
        FileInputStream playerin = null;
        try {
            player = new MediaPlayer();
            playerin = new FileInputStream("/data/data/com.zaldevan.net.cntltranslation/files/"
                    + fileName);
            player.setDataSource(playerin.getFD());
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp){
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        } finally {
            try {
                if (playerin != null) {
                    playerin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached only through handler message 0: a network-error dialog with the TTS message and a
     * cancel button, whose two listeners do nothing.
     */
    private void showErrorDialog() {
        showAlert (SweetAlertDialog.SUCCESS_TYPE,null, m_context.getString(R.string.title_network_error),
                m_context.getString(R.string.content_tts), true, true, new SweetAlertDialog.OnSweetClickListener() {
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
     * Same lookup as Translator.getCountryCode(); getTtsDomain() trims and upper-cases the result
     * before matching it.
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
     * Casts the first three execute() arguments to String; fewer than three throws
     * ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException, both on the
     * background thread.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return downloadAndPlay((String) params[0], (String) params[1], (String) params[2]);
    }

    /**
     * Stores the arguments before downloading, because buildTtsUrl() and the file paths read these
     * fields. The return value is always null.
     */
    protected Long downloadAndPlay(String... params) {
        fileName =params[0];
        lan_type = params[1];
        word = params[2];
        if (downloadToFile()) {
            handler.sendEmptyMessage(1);
            playFile();
        } else {
            if (checkSecondaryCache()) {
                handler.sendEmptyMessage(1);
                playFile();
            }else {
                if (checkPrimaryCache()) {
                    handler.sendEmptyMessage(1);
                    playFile();
                }else {
                    handler.sendEmptyMessage(0);
                }
            }
        }
        return null;
    }

    /**
     * Uses the same country-to-host table as Translator.getGoogleDomain(): a SIM country of "sg"
     * gives the .com.sg host, while an unlisted "DE" keeps google.com.
     */
    public String getTtsDomain() {
        String country = getCountryCode(m_context);
        String base = "google.com";
        if (country == null || country.trim().equals("")) {
            return base;
        }
        country = country.toUpperCase().trim();
        if ("CN".equals(country)) {
            base = "google.com";
        }
        if ("TW".equals(country)) {
            base = "google.com.tw";

        }
        if ("HK".equals(country)) {
            base = "google.com.hk";

        }
        if ("MO".equals(country)) {
            base = "google.com.hk";
        }
        if ("SG".equals(country)) {
            base = "google.com.sg";
        }
        if ("MY".equals(country)) {
            base = "google.com.my";

        }
        if ("FR".equals(country)) {
            base = "google.fr";
        }
        return base;
    }

    /**
     * Joins the host, the UTF-8 encoded word and lan_type, which is added unencoded, so "hi there"
     * is sent as hi+there. If encoding throws, the method returns null.
     */
    public String buildTtsUrl() {
        String domain = getTtsDomain();
        String url = null;
        try {
            url = "http://translate." + domain
                    + "/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(word, "UTF-8")
                    + "&tl=" + lan_type + "&client=tw-ob";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Builds and shows a SweetAlertDialog on m_context; it is reached through the handler rather
     * than from doInBackground(), so it runs on the handler's thread.
     */
    public void showAlert(int type,String cancelText, String titleText,
                          String contentText, boolean hasCancelBtn, boolean showContentText,SweetAlertDialog.OnSweetClickListener cancelButtonListener,SweetAlertDialog.OnSweetClickListener confirmButtonListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(m_context);

        dialog.changeAlertType(type);
        dialog.setCancelText(cancelText);
        dialog.showCancelButton(hasCancelBtn);
        dialog.setTitleText(titleText);
        dialog.setContentText(contentText);

        dialog.showContentText(showContentText);

        dialog.setCancelClickListener(cancelButtonListener);
        dialog.setConfirmClickListener(confirmButtonListener);


        dialog.show();
    }

}
