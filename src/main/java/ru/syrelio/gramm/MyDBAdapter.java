/*
 * Stores training results, hash counters and numbered values in three SQLite tables, and turns
 * stored results back into HTML. Create must run first, because every static method returns early
 * (-1, 0, empty or "!bCreate") while bCreate is false. Each call gets a database from the shared
 * helper into the static db field and closes it before returning. MyDBHash reads and rewrites the
 * second table through getEntry_Hash and insertEntryHash. getEntryChet1 also leaves the latest,
 * previous and best scores in six static fields.
 */
package ru.syrelio.gramm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBAdapter {

    private static final String DATABASE_NAME = "grammatic.db";
    /**
     * Raising this makes onUpgrade drop and rebuild all three tables on the next open, so stored
     * rows are lost.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String TABLE1_NAME   = "grammatic1";
    private static final String TABLE2_NAME   = "grammatic2";
    private static final String TABLE3_NAME   = "grammatic3";

    /**
     * The column indexes below must match the column order in onCreate, because queries pass a
     * null projection and cursors are read by position.
     */
    private static final String KEY_ID1 = "_id";      // 0
    private static final String KEY_NAME1 = "kame";   // 1
    private static final String KEY_DATE1 = "date";   // 2
    private static final String KEY_CHET1 = "chet";   // 3
    private static final String KEY_CONT1 = "cont";   // 4
    private static final int ID1_COLUMN = 0;
    private static final int NAME1_COLUMN = 1;
    private static final int DATE1_COLUMN = 2;
    private static final int CHET1_COLUMN = 3;
    private static final int CONT1_COLUMN = 4;
    private static final String KEY_ID2 = "_id2";       // 0
    private static final String KEY_HASH2 = "hash2";    // 1
    private static final String KEY_ERTR2 = "ertr2";    // 2
    private static final int ID2_COLUMN = 0;
    private static final int HASH2_COLUMN = 1;
    private static final int ERTR2_COLUMN = 2;
    private static final String KEY_ID3 = "_id3";       // 0
    private static final String KEY_CONSU3 = "Consu3";  // 1
    private static final int ID3_COLUMN = 0;
    private static final int CONSU3_COLUMN = 1;

    static boolean bCreate = false;
    private static DatabaseHelper mOpenHelper;
    /**
     * Shared by every method and reassigned on each call; getEntry_Hash calls getEntry_qHash,
     * which opens and closes its own handle before the outer query opens a new one.
     */
    private static SQLiteDatabase db;

    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Table 1 holds text results keyed by topic name and date, table 2 hash rows whose row
            // 0 is a header, table 3 integer values keyed by number.
            db.execSQL("CREATE TABLE " + TABLE1_NAME + " (" + KEY_ID1 + " INTEGER PRIMARY KEY," +
                    KEY_NAME1 + " TEXT," + KEY_DATE1 + " TEXT," +
                    KEY_CHET1  + " TEXT," + KEY_CONT1 + " TEXT" + ");");
            db.execSQL("CREATE TABLE " + TABLE2_NAME + " (" + KEY_ID2 + " INTEGER PRIMARY KEY," +
                    KEY_HASH2 + " INTEGER," + KEY_ERTR2 + " INTEGER" + ");");
            db.execSQL("CREATE TABLE " + TABLE3_NAME + " (" + KEY_ID3 + " INTEGER PRIMARY KEY," +
                    KEY_CONSU3 + " INTEGER" + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No data is kept on upgrade: all tables are dropped whatever the old and new versions
            // are, then rebuilt by onCreate.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE1_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE2_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE3_NAME);
            onCreate(db);
        }
    }

    /**
     * Returns true only on the first call; later calls change nothing, so the first context stays
     * in use.
     */
    public boolean Create(Context context) {
        if (bCreate) {
            return false;
        }
        bCreate = true;
        mOpenHelper = new DatabaseHelper(context);
        // Clearing this makes the next MyDBHash.getColor reload the hash arrays through the new
        // helper.
        MyDBHash.bCreate = false;
        return true;
    }

    /**     Добавить новую запись
     * Insert a new result entry. If the entry is
     * successfully created return the new rowId for that entry, otherwise return
     * a -1 to indicate failure.
     */
    public static long insertEntryChet(String kame, String chet, String cont) {
        if (!bCreate) {
            return -1;
        }
        ContentValues ini = new ContentValues();
        // The topic name is cut at "sort" just as in getEntryChet1 and getEntryChet2, so rows
        // written here are found by those lookups.
        ini.put(KEY_NAME1, MyDBUtils.delStrSort(kame));
        ini.put(KEY_DATE1, Utils02.getDate());
        ini.put(KEY_CHET1, chet);
        ini.put(KEY_CONT1, cont);
        db = mOpenHelper.getWritableDatabase();
        long rowId = db.insert(TABLE1_NAME, null, ini);
        db.close();
        return rowId;
    }

    /**    Insert a new hash entry. Entry number 0 clears the table first.
     * Returns the new rowId, otherwise a -1 to indicate failure.
     */
    public static long insertEntryHash(int mynum, int myhas, int myer) {
        if (!bCreate) {
            return -1;
        }
        ContentValues ini = new ContentValues();
        // The row id is given explicitly; an id already in the table breaks the primary key and
        // insert returns -1.
        ini.put(KEY_ID2, mynum);
        ini.put(KEY_HASH2, myhas);
        ini.put(KEY_ERTR2, myer);
        db = mOpenHelper.getWritableDatabase();
        // Row 0 is the header that MyDBHash.save writes first, so it empties the table and each
        // save replaces the previous snapshot.
        if (mynum == 0) {
            db.execSQL("DELETE FROM " + TABLE2_NAME);
        }
        long rowId = db.insert(TABLE2_NAME, null, ini);
        db.close();
        return rowId;
    }

    public static long insertEntryConsu(int mynum, int myval) {
        if (!bCreate) {
            return -1;
        }
        ContentValues ini = new ContentValues();
        ini.put(KEY_ID3, mynum);
        ini.put(KEY_CONSU3, myval);
        db = mOpenHelper.getWritableDatabase();
        if (mynum == 0) {
            db.execSQL("DELETE FROM " + TABLE3_NAME);
        }
        long rowId = db.insert(TABLE3_NAME, null, ini);
        db.close();
        return rowId;
    }

    /**
     * выборка значений Consu3 по диапазону номеров
     */
    public static int getVyborkaConsu(int mystart, int mylast, int[] a_consu) {
        int get = 0;
        try {
            if (!bCreate) {
                return get;
            }
            db = mOpenHelper.getReadableDatabase();
            // Both ends are inclusive: 200 and 215 select ids 200 through 215.
            String combo = "" + KEY_ID3 + ">=" + mystart + " AND " + KEY_ID3 + "<=" + mylast + "";
            Cursor c = db.query(false, TABLE3_NAME, null, combo, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    // The id modulo 100 is the array slot, so ids 200..215 fill a_consu[0..15];
                    // rows whose slot is past the array are skipped but still counted.
                    int i_id = (c.getInt(ID3_COLUMN)) % 100;
                    int i_consu = (c.getInt(CONSU3_COLUMN));
                    if (i_id < a_consu.length) {
                        a_consu[i_id] = i_consu;
                    }
                    get++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
            return get;
        } catch (Exception e) {
            get = 0;
            return get;
        }
    }

    /**
     * Reads the hash column of header row 0, where MyDBHash.save puts the number of saved entries;
     * 0 when there is no such row.
     */
    private static int getEntry_qHash() {
        if (!bCreate) {
            return 0;
        }
        int get = 0;
        db = mOpenHelper.getReadableDatabase();
        String combo = "" + KEY_ID2 + "=0";
        Cursor c = db.query(false, TABLE2_NAME, null, combo, null, null, null, null, null);
        if (c.moveToFirst()) {
            get = c.getInt(HASH2_COLUMN);
        }
        c.close();
        db.close();
        return get;
    }

    /**    Загрузить хэши и счётчики ошибок в массивы MyDBHash
     * В запросе несколько столбцов.
     */
    public static void getEntry_Hash() {
        if (!bCreate) {
            return;
        }
        // The count must reach MyDBHash before loading, since loadset accepts only indices below
        // it; counts of 500 or more are ignored by set_qNum, which keeps its old value.
        int now = getEntry_qHash();
        MyDBHash.set_qNum(now);
        if (now < 1) {
            return;
        }
        db = mOpenHelper.getReadableDatabase();
        String combo = "" + KEY_ID2 + "<" + (now + 1);
        Cursor c = db.query(false, TABLE2_NAME, null, combo, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                // Row id n goes to slot n-1: with now 3, rows 0..3 map to -1, 0, 1, 2, and loadset
                // drops the header's -1.
                int i_id = (c.getInt(ID2_COLUMN)) - 1;
                int i_hash = (c.getInt(HASH2_COLUMN));
                int i_err = (c.getInt(ERTR2_COLUMN));
                MyDBHash.loadset(i_id, i_hash, i_err);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
    }

    /**
     * Set by getEntryChet1: last and previous green and red scores, and the best green with the
     * red of the same row; -1 means none.
     */
    static int iGreenBest = -1;
    static int iGreenPreL = -1;
    static int iGreenLast = -1;
    static int iRedBest = -1;
    static int iRedPreL = -1;
    static int iRedLast = -1;

    /**    Вытащить из БД все результаты тренировки по заданной теме в строке из тэгов
     */
    public static String getEntryChet1(String kame) {
        if (!bCreate) {
            return "!bCreate";
        }
        String send = "";
        db = mOpenHelper.getReadableDatabase();
        String combo = "" + KEY_NAME1 + "=?";
        Cursor c = db.query(false, TABLE1_NAME, null, combo, new String[]{MyDBUtils.delStrSort(kame)},
                null, null, KEY_DATE1, null);
        iGreenLast = -1;
        iRedLast = -1;
        iGreenPreL = -1;
        iRedPreL = -1;
        iGreenBest = -1;
        iRedBest = -1;
        if (c.moveToFirst()) {
            boolean bFirst = true;
            do {
                String schet = c.getString(CHET1_COLUMN);
                int k = schet.indexOf(":");
                // Only values shaped "green:red" with text before the colon are used; other rows
                // add nothing to the output or the statistics.
                if (k > 0) {
                    iGreenPreL = iGreenLast;
                    iRedPreL = iRedLast;
                    String s_green = schet.substring(0, k);
                    String s_red = schet.substring(k + 1);
                    try {
                        iGreenLast = Integer.parseInt(s_green.trim(),10);
                        iRedLast = Integer.parseInt(s_red.trim(),10);
                    } catch (NumberFormatException e) {
                        iGreenLast = -1;
                        iRedLast = -1;
                    }
                    // Strictly greater, so among equal green scores the oldest row stays best.
                    if (iGreenBest < iGreenLast) {
                        iGreenBest = iGreenLast;
                        iRedBest = iRedLast;
                    }
                    schet = s_green + ":<font color=red>" + s_red + "</font>";
                    // Rows come in date order and each is prepended, so the newest comes first and
                    // only the oldest lacks ", "; rows "3:1" then "5:0" give "5:<font
                    // color=red>0</font>, 3:<font color=red>1</font>".
                    if (bFirst == false) {
                        schet = schet + ", ";
                    }
                    send = "" + schet + send;
                    bFirst = false;
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return send;
    }

    /**    Все результаты тренировки по заданной теме в виде таблицы
     */
    public static String getEntryChet2(String kame) {
        if (!bCreate) {
            return "!bCreate";
        }
        String send = "";
        String s1;
        db = mOpenHelper.getReadableDatabase();
        String combo = "" + KEY_NAME1 + "=?";
        Cursor c = db.query(false, TABLE1_NAME, null, combo, new String[]{MyDBUtils.delStrSort(kame)},
                null, null, KEY_DATE1, null);
        if (c.moveToFirst()) {
            do {
                String sdat = c.getString(DATE1_COLUMN);
                String schet = c.getString(CHET1_COLUMN);
                String scont = c.getString(CONT1_COLUMN);
                int k = schet.indexOf(":");
                // Unlike getEntryChet1, a colon at position 0 is accepted; the text up to and
                // including it is green, the rest red.
                if (k >= 0) {
                    s1 = "<tr><td><font color=green>" + schet.substring(0,k+1)
                            + "<font color=red>" + schet.substring(k + 1) + "</font>"
                            + "</font></td><td>&nbsp;&nbsp;" + sdat;
                } else {
                    s1 = "<tr><td>" + schet + "</td><td>&nbsp;&nbsp;" + sdat;
                }
                // The content is split at "|" into numbered items, with text after "$" in gray:
                // "a|b$c" gives item 1 "a" and item 2 "b" with gray "c". The loop stops if the
                // remaining text starts with "|".
                k = scont.indexOf("|");
                int i_punckt = 1;
                while (k > 0) {
                    s1 = s1 + "<br><font color=gray>" + i_punckt + ")</font>&nbsp;&nbsp;";
                    s1 = s1 + MyDBUtils.s_insertGreyPrim(scont.substring(0, k));
                    scont = scont.substring(k + 1);
                    k = scont.indexOf("|");
                    i_punckt++;
                }
                // A final piece of one character or none is dropped, so a trailing "|" adds no
                // empty item.
                if (1 < scont.length()) {
                    s1 = s1 + "<br><font color=gray>" + i_punckt + ")</font>&nbsp;&nbsp;" + MyDBUtils.s_insertGreyPrim(scont);
                }
                s1 = s1 + "</dl></td></tr>";
                send = "" + s1 + send;
            } while (c.moveToNext());
        }
        send = "<table>" + send + "</table>";
        c.close();
        db.close();
        return send;
    }

}
