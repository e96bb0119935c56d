/*
 * Wraps one private SharedPreferences file, chosen by name at construction, for int reads and
 * writes; the editor made once in the constructor is reused, and each put is committed before
 * returning.
 */
package com.zaldevan.net.translation.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context context,String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public int getInt(String key, int defaultValue)
    {
        return prefs.getInt(key, defaultValue);
    }


    public void putInt(String key, int value)
    {
        editor.putInt(key, value);
        editor.commit();
    }
}
