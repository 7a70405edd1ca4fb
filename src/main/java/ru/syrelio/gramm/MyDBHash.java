/*
 * Keeps up to 500 string hashes with an error counter each in two parallel static arrays, and qNum
 * counts the used slots. Strings are told apart only by getHash, so two strings with the same hash
 * share one counter. getColor loads the arrays from MyDBAdapter's second table on its first call
 * after bCreate is cleared. save writes them back; between loading and saving the counters change
 * only in memory.
 */
package ru.syrelio.gramm;

import android.content.Context;

public class MyDBHash {

    private final static int qFinalHash = 24;  // длина выражения для хэширования
    static boolean bCreate = false;

    private static int qNum = 0;                // количество записей в массивах
    private final static int[] aiHash = new int[500];
    private final static int[] aiErTr = new int[500]; // 0 - нет записи в БД

    public static void set_qNum(int my_qNum) {
        if (-1 < my_qNum && my_qNum < 500) {
            qNum = my_qNum;
        }
    }

    /** Ввод одной записи массива из MyDBAdapter */
    public static void loadset(int i, int kodhash, int iert) {
        if (-1 < i && i < qNum) {
            aiHash[i] = kodhash;
            aiErTr[i] = iert;
        }
    }

    /* Добавление записей TABLE2 из массивов, используется insertEntryHash*/
    public static void save() {
        // Only positive counters are saved, as rows 1..qNot0 after header row 0 holding the count
        // and 500; zero entries vanish, so slots shift after the next load.
        int qNot0 = 0;
        for (int i = 0; i < qNum; i++)
            if (aiErTr[i] > 0) {
                qNot0++;
            }
        MyDBAdapter.insertEntryHash(0,qNot0,500);
        int ki = 0;
        for (int i = 0; i < qNum && ki < qNot0; i++)
            if (aiErTr[i] > 0) {
                MyDBAdapter.insertEntryHash(++ki,aiHash[i],aiErTr[i]);
            }
    }

    public static int getHash(String sSearch) {
        int result = 0;
        int slength = sSearch.length();
        for (int i = 0; i < slength && i < qFinalHash; i++)
            result += (i%16)*sSearch.charAt(i);
        return result;
    }

    public static int getNum(String sSearch) { // номер слова с данным хэшем
        int result = -1;
        int cur_hash = getHash(sSearch);
        if (cur_hash >= 0) {
            int i = 0;
            while (i < qNum) {
                if (cur_hash == aiHash[i]) {
                    return i;
                }
                i++;
            }
        }
        return result;
    }

    /** change result */
    public static void setErTrOne(String sSearch, int newwert) {
        // Only steps of +1 or -1 are accepted, and a counter never goes below 0.
        if (newwert < -1 || 1 < newwert || newwert == 0) {
            return;
        }
        int cur_num = getNum(sSearch);
        if (-1 < cur_num && cur_num < qNum) {
            aiErTr[cur_num] += newwert;
            if (aiErTr[cur_num] < 0) {
                aiErTr[cur_num] = 0;
            }
        } else if ((qNum+1) < 500 && 1 == newwert) {
            int cur_hash = getHash(sSearch);
            if (-1 < cur_hash) {
                aiHash[qNum] = cur_hash;
                aiErTr[qNum] = 1;
                qNum++;
            }
        }
    }

    public static void setErTrAll(String sSearch, int newwert) {
        // Negative values are stored as 0; unlike setErTrOne, an unknown string is added here even
        // with 0.
        if (newwert < 0) {
            newwert = 0;
        }
        int cur_num;
        if (-1 < (cur_num = getNum(sSearch)) && cur_num < qNum) {
            aiErTr[cur_num] = newwert;
        } else if ((qNum+1) < 500) {
            int cur_hash = getHash(sSearch);
            if (-1 < cur_hash) {
                aiHash[qNum] = cur_hash;
                aiErTr[qNum] = newwert;
                qNum++;
            }
        }
    }

    public static int getErTr(String sSearch) {
        int cur_num = getNum(sSearch);
        if (-1 < cur_num && cur_num < qNum) {
            return aiErTr[cur_num];
        }
        return 0;
    }

    /**    По счётчику ошибок для строки определяем класс цвета
     */
    public static String getColor(String sSearch, Context mContext) {
        // MyDBAdapter.Create clears this flag, so the arrays are loaded on the first call after it
        // and then kept.
        if (!bCreate) {
            MyDBAdapter.getEntry_Hash();
        }
        bCreate = true;
        int cur_ErTr = (getErTr(sSearch));
        // Counters of 3 or more give gray3Hash, 2 gray2Hash, 1 gray1Hash, anything else gray0Hash.
        if (2 < cur_ErTr) {
            return "gray3Hash";
        } else if (1 < cur_ErTr) {
            return "gray2Hash";
        } else if (cur_ErTr > 0) {
            return "gray1Hash";
        }
        return "gray0Hash";
    }

}
