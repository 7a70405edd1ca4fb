/*
 * Builds the HTML page for a two-choice test drawn from a range of string resources, and records
 * its result. set stores the range, picks at random which side each pair is shown on (bIsh) and
 * shuffles the question order into aiSort. setWebView then renders, for the current question
 * index, the answered list, the two choice buttons and the remaining list, and writes the score
 * once at the end. Between renders setbRzt stores each answer, using sWord1 and sHtml_21_ForColor
 * as set by the page's choice builder (here or in Shablon02). set must run before setWebView,
 * because i_maxTabl, aiSort and bIsh are static state that it fills.
 */
package ru.syrelio.gramm;

import android.content.Context;

class Shablon01 { //тест выбора из двух вариантов по набору строк ресурсов

    /**
     * Every render before the end sets this to true, and the score write clears it, so
     * re-rendering the final page does not write the score a second time.
     */
    static boolean b_insertEntry = false; //разрешение записать результат теста

    /**
     * Cleared at the start of every setWebView and set only by the render that writes the score.
     */
    static boolean b_uploadShablon = false; //признак, что результат записан и шаблон нужно обновить
    public static int i_begin = R.string.usho102; //номер начала рабочего набора
    public static int i_end = R.string.usho452; //номер конца рабочего набора
    /**
     * Questions are fetched as i_begin plus an offset, so the range relies on consecutive resource
     * ids; for example, ids 100 to 109 give 10.
     */
    public static int i_maxTabl = 0; //формула i_end-i_begin+1

    /**
     * setWebView replaces this with MyDBUtils.delStrSort(s_url) after each render, so the repeat
     * check in set compares against that rewritten value.
     */
    public static String s_url = ""; //сохраняем url для проверки его повторения

    static String sHtml_21_ForColor = ""; //строка текущего вопроса, нужна для цвета

    static String sWord0 = ""; //список неправильно отвеченных слов (через |)
    static String sWord1 = ""; //первое слово текущего вопроса

    private static String s_urlView = ""; //вывод в заголовок

    /**
     * The three arrays are indexed by question position and have Utils02.ibRt slots; aiSort maps a
     * position to an offset from i_begin.
     */
    public static final boolean[] bRzt = new boolean[Utils02.ibRt]; //результат ответа на вопрос
    public static final boolean[] bIsh = new boolean[Utils02.ibRt]; //указатель, с какой стороны нужно использовать
    public static final int[] aiSort = new int[Utils02.ibRt]; //хранение перемешанных номеров

    /**
     * Replaces any adapter already held in MainActivity.dbAdapter with a new one created for this
     * context.
     */
    public Shablon01(Context context) {
        MainActivity.dbAdapter = new MyDBAdapter();
        MainActivity.dbAdapter.Create(context);
    }

    static boolean set(
            int iBegin, //обучающий массив начало
            int iEnd, //обучающий массив конец
            String url, //основная ссылка
            String s_urlView //вывод в заголовок
            , int iType //при 5 порядок вопросов не перемешивается
    ) {
        // Both early returns leave all state untouched, so a caller can treat false as "keep the
        // test already running".
        if (0 == url.compareTo(s_url))
            return false; //не запускать, если url тот же
        if (url.length() < 3)
            return false; //слишком короткий url

        i_begin = iBegin;
        i_end = iEnd;
        s_url = url; //запомнить вызванный url страницы
        Shablon01.s_urlView = s_urlView;
        for (int i = 0; i < Utils02.ibRt; i++) {
            bIsh[i] = Math.random() < 0.5;
        }
        i_maxTabl = i_end - i_begin + 1;
        for (int i = 0; i < Utils02.ibRt; i++)
            aiSort[i] = i; //заполнение числом каждого элемента
        // Each of the ibRt rounds swaps two positions drawn from 2 to i_maxTabl-1. With i_maxTabl
        // 10, a draw of 0.05 gives 0, which is raised to 2, and a draw of 0.99 gives 9, which
        // stays. Slots beyond the range keep their own index.
        if (5 != iType) {
            //случайные перестановки, первые два элемента остаются на месте
            for (int i = 0; i < Utils02.ibRt; i++) {
                int iI = (int) (i_maxTabl * Math.random());
                if (iI < 2) iI = 2;
                if (i_maxTabl <= iI) iI = i_maxTabl - 1; //конец таблицы
                int iII = (int) (i_maxTabl * Math.random());
                if (iII < 2) iII = 2;
                if (i_maxTabl <= iII) iII = i_maxTabl - 1; //конец таблицы
                int j = aiSort[iI];
                aiSort[iI] = aiSort[iII];
                aiSort[iII] = j;
            }
        }
        return true;
    }

    /**
     * Out-of-range indexes are ignored. A wrong answer appends the current word to sWord0, so
     * wrong "a" and then wrong "b" give "a|b". MyDBHash.setErTrOne gets -1 for a right answer and
     * 1 for a wrong one, keyed by the full resource string.
     */
    static void setbRzt(int i, boolean bRzt_) {
        if (-1 < i && i < Utils02.ibRt) {
            bRzt[i] = bRzt_;
            if ((sWord1.length() > 0) && !bRzt_) { //если уже есть заполненное слово-вопрос
                if (sWord0.length() > 0)
                    sWord0 += '|'; //конкатировать набор неправильных ответов для записи
                sWord0 += sWord1;
            }
            int iRzt = bRzt_ ? -1 : 1;
            MyDBHash.setErTrOne(sHtml_21_ForColor, iRzt);
        }
    }

    /**
     * The caller passes i_scroll from 0 up to the question count; the value equal to the count
     * renders the finished page.
     */
    static String setWebView(
            int i_scroll //номер текущего вопроса, начиная с 0
            , Context context, int iKvSkobkami) {
        sWord1 = ""; //выбранное слово задаётся в getVybor
        if (0 == i_scroll)
            sWord0 = ""; //обнуление в начале тестирования
        b_uploadShablon = false;
        final int i_max62 = Utils02.i_max12 < i_maxTabl ? Utils02.i_max12 : i_maxTabl;
        // The test length is the smallest of Utils02.i_max12, i_maxTabl and Utils02.i_max64; for
        // example, 20, 15 and 10 give 10 questions.
        final int max12 = Utils02.i_max64 < i_max62 ? Utils02.i_max64 : i_max62; //число вопросов теста
        String sLosh = ""; //список уже отвеченных вопросов
        // The answered list is rebuilt from bRzt on every render rather than kept between calls.
        for (int i = 0; i < i_scroll && i < max12; i++) {
            sLosh += getRt_101(i, "", context, iKvSkobkami);
        }
        sLosh = sLosh.length() > 0 ? Utils01arr.sHtml_otvet + sLosh : "";
        // Building the buttons also sets sWord1 and sHtml_21_ForColor, which the next setbRzt call
        // reads. iKvSkobkami 1 uses the tag-based builder here, and any other value uses
        // Shablon02.
        String sVybor = i_scroll < i_maxTabl && i_scroll < max12 ? 1 == iKvSkobkami ? getVybor_102(i_scroll, context) : Shablon02.getVybor_202(i_scroll, context) : "";
        String sList = ""; //список оставшихся вопросов
        {
            // The remaining list starts at the current question, so that question appears both as
            // buttons and in the list.
            for (int i = i_scroll; i < max12; i++) {
                String s = 1 == iKvSkobkami ? getIshodnik_103(i, context, max12) : Shablon02.getIshodnik_203(i, context, max12);
                if (s.length() > 0)
                    sList += s + "<br />";
            }
        }
        {
            // The score key is the part of the rewritten url before the first ';'.
            String sList1 = MyDBUtils.delStrSort(s_url);
            int i_sort = sList1.indexOf(";");
            if (i_sort >= 0) sList1 = sList1.substring(0, i_sort); //часть до ";"
            if (max12 <= i_scroll) { //когда тест выполнен
                int wrong = 0, right = 0;
                for (int i = 0; i < max12; i++) {
                    if (bRzt[i]) {
                        right++;
                    } else
                        wrong++;
                }
                // The score is written only on the page exactly at the count, and only once per
                // run. Eight right and two wrong give " 8:2". A run with no wrong answers extends
                // the Consu00.i_pobed_podryad streak, and any wrong answer resets it.
                if ((max12 == i_scroll) && b_insertEntry) {
                    String s = " " + right + ":" + wrong; //пробел для отделения
                    MyDBAdapter.insertEntryChet(sList1, s, sWord0);
                    if (0 == wrong)
                        Consu00.i_pobed_podryad++;
                    else Consu00.i_pobed_podryad = 0;
                    b_uploadShablon = true;
                    b_insertEntry = false;
                }
            } else b_insertEntry = true;
            String sChet = MyDBUtils.getEntryChet1big(sList1, s_urlView);

            String buttons = "<table><tr><td class=lef><a class=butBlock href='xmom.htm#" + s_url + "sort1" + "'>Повторение упражнения</a></td>";
            buttons += "</tr>";
            buttons += "<tr><td class=lef><a class=butBlock href='xmom2.htm#pcontent1'>Выбор упражнения</a></td></tr>";
            buttons += "<tr><td class=lef><a class=butBlock href=\"xmom.htm#j0101;\">Консультация</a></table>";
            // Before the end the page shows buttons and the list; at or after the end it shows the
            // finishing table instead.
            String sVyborMom = i_scroll < max12 ? sVybor + sList + sChet + buttons
                    : AnimeEnd.get_table2() + sChet + buttons;
            // The choice script is added from the second page on.
            sVyborMom += i_scroll > 0 ? Utils01arr.s_Script_vybor : "";
            if (0 == i_scroll) { //в начале теста
                sVyborMom += AnimeOpn.get_photo3();
            } else if (i_scroll == max12) { //по завершении теста
                sVyborMom += AnimeOpn.get_photo3();
            }

            String html = sLosh + sVyborMom;
            html += "</body></html>";
            // The CSS is built from s_url before the next line rewrites it, so these two steps
            // must stay in this order.
            html = Utils03css.getTestsCss(i_scroll, max12, s_url) + html;
            s_url = MyDBUtils.delStrSort(s_url);
            return html;
        }
    }

    /**
     * Renders one answered row. Numbers below 10 get two extra spaces so they line up with
     * two-digit numbers: 3 becomes "&nbsp;&nbsp;3)" and 12 becomes "12)".
     */
    protected static String getRt_101(final int i, String sList, Context context, int iKvSkobkami) {
        String curSost = "<br>";
        if (sList.length() > 0)
            curSost += sList;
        final int inum = i + 1;
        curSost += 9 < inum
                ? String.format("<font class=listnum>%d)&nbsp;</font> ", inum)
                : String.format("<font class=listnum>&nbsp;&nbsp;%d)&nbsp;</font> ", inum);
        String sFraze1;
        {
            sFraze1 = context.getString(i_begin + aiSort[i]);
            // Mode 2 shows the true string with its square brackets greyed; every other mode shows
            // tag "1".
            String s = 1 == iKvSkobkami ? Utils01arr.getTeg1(sFraze1, "1") :
                    2 == iKvSkobkami ? Utils01arr.grayKvSkobki(Utils01arr.getTrueString(sFraze1)) : Utils01arr.getTeg1(sFraze1, "1");
            String color = MyDBHash.getColor(sFraze1, context);
            // Any colour whose name contains "gray0Hash" leaves the text without a coloured span.
            if (color.indexOf("gray0Hash") < 0) {
                String sCol = "<span class=" + color + ">&nbsp;";
                s = sCol + s + "&nbsp;</span>";
            }
            curSost += "<font class=listtxt>";
            // Positions beyond the bRzt slots are shown without a mark.
            curSost += i < Utils02.ibRt ? (bRzt[i] ? s : s + Utils01arr.sHtml_redpoint) : s; //неверный ответ отмечается точкой
            curSost += "</font>";
        }

        String prim = Utils01arr.getTeg1(sFraze1, "3");
        if (prim.length() > 0) {
            // Modes below 5 put the tag "3" note inline in parentheses with a trailing comma;
            // other modes put it on a new line.
            if (iKvSkobkami < 5) {
                curSost += "&nbsp;<font class=listnum>&nbsp;&nbsp;(" + Utils01arr.getTeg1(sFraze1, "3") + "),</font>";
            } else {
                curSost += "<br>&nbsp;<font class=listnum>&nbsp;&nbsp;" + Utils01arr.getTeg1(sFraze1, "3") + "</font>";
            }
        }
        sFraze1 = curSost;

        sFraze1 = Utils01arr.insertRedColor11(sFraze1);
        return sFraze1;
    }

    /**
     * Кнопки выбора из двух вариантов; задаёт sWord1 и sHtml_21_ForColor.
     */
    private static String getVybor_102(int i, Context context) {
        String sWord;
        {
            sWord = context.getString(i_begin + aiSort[i]);
            sHtml_21_ForColor = sWord;
            sWord1 = Utils01arr.getTeg1(sWord, "1");
            sWord1 = Utils01arr.insertRedColor11(sWord1);
        }
        String sVybor = Utils01arr.insertRedColor11(Utils01arr.getTeg1(sWord, "2"));
        String sHtml_07 = "";
        String sHtml_07_1 = "<tr><td><a class=butBlock href='javascript:go1();' id=c1><h1>" + sWord1 + "</h1></a></td></tr>";
        String sHtml_07_2 = "<tr><td class=td21><a class=butBlock href='javascript:go2();' id=c2><h1>" + sVybor + "</h1></a></td></tr>";
        // bIsh only decides which button is on top; go1 stays attached to tag "1" and go2 to tag
        // "2" in both orders.
        sHtml_07 = bIsh[i] ? "<center><table>" + sHtml_07_1 + sHtml_07_2 : "<center><table>" + sHtml_07_2 + sHtml_07_1;
        sHtml_07 += "</table></center>";
        return sHtml_07;
    }

    /**
     * Строка списка оставшихся вопросов.
     */
    private static String getIshodnik_103(int i, Context context, int kogoProshlo) {
        // The row shows both words joined by a dash, in the same order that bIsh gives the
        // buttons.
        String sWord = context.getString(i_begin + aiSort[i]);
        String st1 = Utils01arr.getTeg1(sWord, "1");
        String st2 = Utils01arr.getTeg1(sWord, "2");
        String s5 = bIsh[i] ? st1 + "&nbsp;-&nbsp;" + st2 : st2 + "&nbsp;-&nbsp;" + st1;
        String color = MyDBHash.getColor(sWord, context);
        if (color.indexOf("gray0Hash") < 0) {
            String sCol = "<span class=" + color + ">&nbsp;";
            s5 = sCol + s5 + "&nbsp;</span>";
        } else
            s5 = "&nbsp;" + s5;
        final int inum = i + 1;
        s5 = 9 < inum
                ? String.format("<font class=listnum>%d)&nbsp;</font><font class=listtxt>%s</font>", inum, s5)
                : String.format("<font class=listnum>&nbsp;&nbsp;%d)&nbsp;</font><font class=listtxt>%s</font>", inum, s5);
        s5 = Utils01arr.insertRedColor11(s5);
        return s5;
    }
}
