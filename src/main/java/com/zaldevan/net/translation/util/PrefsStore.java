package com.zaldevan.net.translation.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Takes the editor once, here, and reuses it for every later write from this instance.
     */
    public PrefsStore(Context context,String prefsName) {
        prefs = context.getSharedPreferences(prefsName, context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public int getInt(String key, int i)
    {
        return prefs.getInt(key, i);
    }


    /**
     * commit() writes synchronously on the calling thread, so the stored value is on disk before
     * this returns.
     */
    public void putInt(String key, int i)
    {
        editor.putInt(key, i);
        editor.commit();
    }
}
