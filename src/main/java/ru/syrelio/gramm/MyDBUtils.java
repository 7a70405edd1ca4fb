package ru.syrelio.gramm;

public class MyDBUtils {

    /**    Отрезать хвост строки, начиная с "sort"
     */
    public static String delStrSort(String s_questref) {
        int i_sort = s_questref.indexOf("sort");
        // "sort" at position 0 is not cut, so "sortX" stays whole.
        if (i_sort > 0) {
            return s_questref.substring(0, i_sort);
        }
        return s_questref;
    }

    /**    Числа и нумерация у вопросов, связанных с параграфом
     */
    public static String getEntryChet1big(String s_questref, String slistnum) {
        String s_chet = "<p align=right><a href=\"xmom#h"+s_questref+ ";"+ slistnum + "\">";
        s_chet = s_chet + "<font class=listnum>" + slistnum + "</font>" + "<br/>";
        s_chet = s_chet + "<font color=green>" + MyDBAdapter.getEntryChet1(s_questref);
        return s_chet + "</font></a></p>";
    }

    /** Только числа, отрезок строки в отступе от правого края
     */
    public static String getEntryChet1_small(String s_questref) {
        String s_chet = MyDBAdapter.getEntryChet1(s_questref);
        // An empty string means no stored results, and then no font wrapper is added.
        if (s_chet.length() == 0) {
            return "";
        }
        return " <font style='color:green;font-size:50%;white-space:nowrap;'>" + s_chet + "</font>";
    }

    /**    ПРИМЕЧАНИЕ: текст после $ выделяется серым
     */
    public static String s_insertGreyPrim(String s_input) {
        s_input = s_input.trim();
        // Only the first "$" splits; any later "$" stays inside the grey part.
        int ik = s_input.indexOf("$");
        if (ik >= 0) {
            s_input = s_input.substring(0, ik).trim() + " <font color=gray>" + s_input.substring(ik+1).trim() + "</font>";
        }
        return s_input;
    }

    public static String s_insertGreenBigPrim(String s_in) {
        // Needs the last "red>0" after position 0, then a following "&#160;" and a "<" after it.
        // Only when all three are found is the note inserted; otherwise the input comes back
        // unchanged.
        int ik = s_in.lastIndexOf("red>0");
        if (ik>0) {
            String s_first = s_in.substring(0,ik);
            String s_rest = s_in.substring(ik);
            ik = s_rest.indexOf("&#160;");
            if (ik>=0) {
                s_first = s_first + s_rest.substring(0,ik); // - красный ноль
                s_rest = s_rest.substring(ik);
                ik = s_rest.indexOf("<");
                if (ik>0) {
                    s_first = s_first + s_rest.substring(0,ik);
                    s_in = s_first + " - <font class=smS>без ошибок!" + s_rest.substring(ik);
                }
            }
        }
        return s_in;
    }

}
