/*
 * Stores translation records in two tables of one SQLite file, histTb for history and bookTb for
 * the saved book, and keeps one settings value in SharedPreferences. Each delete or clear returns
 * a fresh query of its table, so the caller gets the rows that remain straight away. When
 * copyDatabase() and openDatabase() name the same file, copyDatabase() has to run first:
 * openDatabase() creates an empty file if none exists, and copyDatabase() then leaves that file
 * alone. The settings editor exists only after getPrefs() has been given a non-null context.
 * Helpers for the app title, the store page and alert dialogs live here as well.
 */
package com.zaldevan.net.translation.util;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.zaldevan.net.translation.R;
import com.zaldevan.net.translation.dialog.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static helpers only; every database call goes through openDatabase(), which keeps the open handle
 * in a static field and opens the file again only when that handle is not open.
 */
public abstract class TranslationDatabase {
    private static  SQLiteDatabase database ;
    /**
     * Both this and prefsEditor are set together by the first getPrefs() call that has a context;
     * until then setTranType() has no editor to write to.
     */
    private static SharedPreferences prefs ;
    private static SharedPreferences.Editor prefsEditor;

    /**
     * Copies the record's four text fields into a new bookTb row; the record's _id is not written.
     */
    public static void addBook(TranslationRecord record) {
        ContentValues values = new ContentValues();
        values.put("s_lan", record.getS_lan());
        values.put("t_lan", record.getT_lan());
        values.put("t_type",record.getT_type());
        values.put("time",record.getTime());
        openDatabase().insert("bookTb",null,values);
    }

    /**
     * Writes the same four columns as addBook(), into histTb.
     */
    public static void addHistory(TranslationRecord record) {
        ContentValues values = new ContentValues();
        values.put("s_lan", record.getS_lan());
        values.put("t_lan", record.getT_lan());
        values.put("t_type",record.getT_type());
        values.put("time",record.getTime());
        openDatabase().insert("histTb",null,values);
    }

    /**
     * Copies the asset named fileName to path only when nothing exists at path, so an existing
     * database file is never overwritten. The fixed databases directory is made with a single
     * mkdir(), so its parent must already exist; if it cannot be made, the thrown exception skips
     * the copy and the outer catch prints it.
     */
    public static void copyDatabase(Context ctx, String fileName, String path) {
        File databaseFile = new File(path);
        if(!databaseFile.exists()) {
            try (InputStream input = ctx.getResources().getAssets().open(fileName)) {
                File file = new File("/data/data/com.zaldevan.net.cntltranslation/databases");
                if(!file.exists()) {
                    if(!file.mkdir()) {
                        throw new Exception("Create DB fail");
                    }
                }

                if(!databaseFile.exists()) {
                    try (OutputStream output = new FileOutputStream(path)) {
                        byte[] buffer = new byte[1024];

                        int length;
                        // Copies in 1 KB chunks until read() stops returning a positive count; a
                        // 2,500-byte asset is written as 1024, 1024 and 452 bytes.
                        while((length = input.read(buffer)) > 0) {
                            output.write(buffer, 0, length);
                        }
                    } catch (Exception e) {
                        // A failed copy is printed and its partial file deleted, so the next call
                        // copies again; the caller gets no sign of it.
                        e.printStackTrace();
                        databaseFile.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The title depends on the default locale: a language other than zh keeps app_title_cn, a zh
     * locale whose string contains zh_CN also gets app_title_cn, and every other zh locale, such
     * as zh_TW or zh_HK, gets app_title_tw.
     */
    public static String getLocalizedTitle(Context context) {
        String title = context.getResources().getString(R.string.app_title_cn);
        if(Locale.getDefault().getLanguage().equals("zh")) {
            if(Locale.getDefault().toString().contains("zh_CN")) {
                title = context.getResources().getString(R.string.app_title_cn);
            } else {
                title = context.getResources().getString(R.string.app_title_tw);
            }
        }
        return title;
    }

    /**
     * Reads every row of histTb when table is 0, or of bookTb for any other value, newest time
     * first, with every column read as a string.
     */
    public static ArrayList queryRecords(int table) {
        ArrayList list = new ArrayList<TranslationRecord>();
        String sql = null;
        String tb = (table==0)? "histTb":"bookTb";
        sql = "SELECT * FROM " + tb+" order by time desc;";
        Cursor c = openDatabase().rawQuery(sql, null);
        // The do-while body runs once even on an empty cursor; getCount() is 0 there, so nothing
        // is added, and moveToNext() returns false, so an empty table yields an empty list.
        c.moveToFirst();
        do {
            TranslationRecord record = new TranslationRecord();
            if (c.getCount() > 0) {
                record.set_id(c.getString(c.getColumnIndex("_id")));
                record.setS_lan(c.getString(c.getColumnIndex("s_lan")));
                record.setT_lan(c.getString(c.getColumnIndex("t_lan")));
                record.setT_type(c.getString(c.getColumnIndex("t_type")));
                record.setTime(c.getString(c.getColumnIndex("time")));
                list.add(record);
            }
        } while (c.moveToNext());
        c.close();
        return list;

    }

    /**
     * Opens the file unless the handle from an earlier call is still open; on failure it prints
     * the error and returns null, and every caller would then throw on the null handle.
     */
    public static SQLiteDatabase openDatabase() {
        String databaseFilename = "/data/data/com.zaldevan.net.cntltranslation/databases/dict";
        try {
            if (database == null || !database.isOpen()) {
                database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            }
            return database;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads tran_type from conf_file, or 0 when it is unset; this call also creates the editor
     * that setTranType() uses.
     */
    public static int getTranType(Context context) {
        return TranslationDatabase.getPrefs(context).getInt("tran_type", 0);
    }

    /**
     * Only the first call with a non-null context binds the file and later contexts are ignored; a
     * null context before that returns null.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null && context!=null) {
            prefs = context.getSharedPreferences("conf_file",
                    Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
        }
        return prefs;
    }

    /**
     * Tries three steps in order: the details page in the store app, reached through its package
     * name; the same page over https in any app that handles it; and, when neither resolves to an
     * activity, an error dialog whose buttons do nothing. Checking resolveActivity() first means
     * startActivity() is only called when a handler exists.
     */
    public static void openInMarket(Context context,String pkgName) {
        try {
            Intent goMarket = new Intent(Intent.ACTION_VIEW);
            goMarket.setData(Uri
                    .parse("market://details?id="+pkgName));
            goMarket.setPackage("com.android.vending");
            if (goMarket.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(goMarket);
            }else {
                goMarket = new Intent(Intent.ACTION_VIEW);
                goMarket.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id="+pkgName));
                if (goMarket.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(goMarket);
                }else {
                    showAlertDialog(SweetAlertDialog.SUCCESS_TYPE, null, context.getString(R.string.title_network_error),
                            context.getString(R.string.content_error_gp), false, true, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                }
                            },context);
                }
            }
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * Empties bookTb and returns queryRecords(1), which is then an empty list.
     */
    public static ArrayList clearBook() {
        openDatabase().execSQL("DELETE FROM bookTb");
        return queryRecords(1);
    }
    /**
     * Works like clearBook(), for histTb through queryRecords(0).
     */
    public static ArrayList clearHistory() {
        openDatabase().execSQL("DELETE FROM histTb");
        return queryRecords(0);
    }

    /**
     * Deletes the bookTb row with a matching _id and returns the remaining rows newest first; an
     * unknown id deletes nothing and the full list comes back.
     */
    public static ArrayList deleteBook(String id) {
        openDatabase().delete("bookTb","_id = ?",new String[]{id});
        return queryRecords(1);
    }

    public static ArrayList deleteHistory(String id) {
        openDatabase().delete("histTb","_id = ?",new String[]{id});
        return queryRecords(0);
    }

    /**
     * Uses the editor that getPrefs() created, so getPrefs() or getTranType() with a context must
     * already have run in this process.
     */
    public static void setTranType(int tranType) {
        prefsEditor.putInt("tran_type", tranType);
        prefsEditor.commit();

    }
    /**
     * Shows a dialog with the given title and message; the confirm button keeps its default text.
     */
    private static void showAlertDialog (int type,String cancelText, String titleText,
                                         String contentText, boolean hasCancelBtn, boolean showContentText,
                                         SweetAlertDialog.OnSweetClickListener cancelButtonListener,
                                         SweetAlertDialog.OnSweetClickListener confirmButtonListener,Context context) {
        SweetAlertDialog dialog = new SweetAlertDialog(context);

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
