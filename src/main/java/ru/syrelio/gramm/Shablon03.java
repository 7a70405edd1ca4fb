/*
 * Builds the page for a test whose resource strings carry each question inline, with alternatives
 * inside braces, over consecutive resources from i_begin to i_end in fixed order. set stores the
 * range and picks at random which side each pair's buttons take. setWebView renders the answered
 * lines through getRt, the current buttons through getVybor and the remaining lines, numbers every
 * "(br)" marker, and writes the score once on completion. setbRzt records each answer using the
 * sWord1 and sHtml_21_ForColor that getVybor set on the last render. The result store and the
 * Consu00 streak counter are the same ones Shablon01 updates.
 */
package ru.syrelio.gramm;

import android.content.Context;

public class Shablon03 { //тест с вопросами в фигурных скобках внутри строк ресурсов

    static boolean b_uploadShablon = false; //признак, что результат записан и шаблон нужно обновить
    static int i_begin = R.string.usho503;
    static int i_end = R.string.usho853;
    static String s_url = ""; //сохраняем url для определения повторения

    static int iAbsolutHistory = 1;

    static String sHtml_21_ForColor = ""; //строка текущего вопроса, нужна для цвета
    static String sWord0 = ""; //список неправильно отвеченных слов (через |)
    static String sWord1 = ""; //слово для getVybor
    static String s_urlView = ""; //вывод в заголовок
    private static final boolean[] bRzt = new boolean[Utils02.ibRt]; //результат ответа на вопрос
    private static final boolean[] bIsh = new boolean[Utils02.ibRt]; //указатель, с какой стороны нужно использовать

    /**
     * Re-armed by every render before the end and cleared by the score write, so the score is
     * written only once per run.
     */
    static boolean b_insertEntry = false;

    /**
     * Unlike Shablon01, there is no shuffle and no cap: the test covers i_end - i_begin + 1
     * questions in resource order.
     */
    static boolean set(
            int iBegin, //обучающий массив начало
            int iEnd, //обучающий массив конец
            String url, //основная ссылка
            String s_urlView //вывод в заголовок
    ) {
        if (0 == url.compareTo(s_url))
            return false; //не запускать, если url тот же
        if (url.length() < 3)
            return false; //слишком короткий url
        Shablon03.i_begin = iBegin;
        Shablon03.i_end = iEnd;
        Shablon03.s_url = url; //запомнить вызванный url страницы
        Shablon03.s_urlView = s_urlView;
        for (int i = 0; i < Utils02.ibRt; i++) {
            bIsh[i] = Math.random() < 0.5;
        }
        return true;
    }

    /**
     * The parameter is reused after storing the answer to hold the score delta: -1 for right and 1
     * for wrong.
     */
    static void setbRzt(int iRzt, boolean bRzt_) {
        if (-1 < iRzt && iRzt < Utils02.ibRt) {
            Shablon03.bRzt[iRzt] = bRzt_;
            if (Shablon03.sWord1.length() > 0 && !bRzt_) { //если уже есть заполненное слово-вопрос
                if (Shablon03.sWord0.length() > 0)
                    Shablon03.sWord0 += '|'; //конкатировать набор неправильных ответов для записи
                Shablon03.sWord0 += Shablon03.sWord1;
            }
            iRzt = bRzt_ ? -1 : 1;
            MyDBHash.setErTrOne(sHtml_21_ForColor, iRzt);
        }
    }

    /**
     * iTestNum runs from 0 up to the question count; the count itself renders the finished page.
     */
    static String setWebView(int iTestNum, Context context) {
        sWord1 = "";// выбранное слово задаётся в getVybor
        if (0 == iTestNum)
            sWord0 = ""; // обнуление в начале тестирования
        Shablon03.b_uploadShablon = false;

        int i;
        {
            String sLosh = ""; //список уже отвеченных вопросов
            for (i = 0; i < iTestNum && i <= i_end - i_begin; i++) {
                sLosh += Shablon03.getRt(i, context);
            }
            sLosh = sLosh.length() > 0 ? Utils01arr.sHtml_otvet + sLosh : "";
            // On the finished page iTestNum is past the range, so no buttons are built and sWord1
            // stays empty.
            String sVybor = iTestNum <= i_end - i_begin ? Shablon03.getVybor(context, iTestNum) : "";
            String list = "";
            // The remaining lines start at the current question, so it appears both as buttons and
            // as text.
            for (int j = iTestNum; j <= i_end - i_begin; j++) {
                final String sWord = context.getString(i_begin + j);
                String color = MyDBHash.getColor(sWord, context);
                String s5;
                if (color.indexOf("gray0Hash") < 0) {
                    String s1, s2, sCol;
                    int e = sWord.indexOf("(br)");
                    sCol = "<span class=" + color + ">&nbsp;";
                    // The colour span is placed after the first "(br)", so the line break and its
                    // number stay outside the highlight: "(br)X" becomes "(br)<span
                    // ...>&nbsp;X&nbsp;</span>".
                    if (e >= 0) { //цвет начинается после "(br)"
                        e += 4;
                        s1 = sWord.substring(0, e);
                        s2 = sWord.substring(e);
                        s5 = s1 + sCol + s2;
                    } else s5 = sCol + sWord;
                    s5 += "&nbsp;</span>";
                } else {
                    s5 = sWord;
                }
                // Questions beyond the bIsh slots fall back to false.
                String one = Utils01arr.getIshodnik(s5, 0 <= j && j < Utils02.ibRt && bIsh[j]);
                if (one.length() > 0) list += one + ' ';
            }
            list = Utils01arr.delKvSkobki(list);
            // Square brackets are greyed only in the answered part; the remaining lines had them
            // removed just above.
            String s02 = Utils01arr.grayKvSkobki(sLosh) + sVybor + list;
            int e02 = s02.indexOf("(br)");
            {
                //каждый "(br)" заменяется переводом строки с номером пункта
                int iIndx = 1;
                // Markers are replaced left to right across the answered, choice and remaining
                // parts together, so numbering counts markers, not questions. The third marker
                // becomes "<br>" followed by "&nbsp;&nbsp;3)".
                while (0 <= e02) {
                    String sN = 9 < iIndx
                            ? String.format("<font class=listnum>%d)&nbsp;</font> ", iIndx)
                            : String.format("<font class=listnum>&nbsp;&nbsp;%d)&nbsp;</font> ", iIndx);
                    s02 = s02.substring(0, e02) + "<br>" + sN + s02.substring(e02 + 4);
                    e02 = s02.indexOf("(br)");
                    iIndx++;
                }
            }
            list = s02;
            String sChet1 = MyDBUtils.delStrSort(s_url);
            int i_sort = sChet1.indexOf(";");
            if (i_sort >= 0) sChet1 = sChet1.substring(0, i_sort); //часть до ";"
            // The test counts as finished once iTestNum passes the last offset.
            if (i_end - i_begin < iTestNum) { //когда тест выполнен
                int wrong = 0, right = 0;
                // Scoring stops at the bRzt slots even if the range is longer.
                for (i = 0; i < Utils02.ibRt && i <= i_end - i_begin; i++) {
                    if (bRzt[i])
                        right++;
                    else
                        wrong++;
                }
                // The score is written only on the page exactly at the count, and only while
                // b_insertEntry is set.
                if (((i_end - i_begin + 1) == iTestNum) && b_insertEntry) {
                    {
                        String s = " " + right + ":" + wrong; //пробел для отделения
                        MyDBAdapter.insertEntryChet(sChet1, s, Shablon03.sWord0);
                    }
                    if (0 == wrong)
                        Consu00.i_pobed_podryad++;
                    else Consu00.i_pobed_podryad = 0;
                    Shablon03.b_uploadShablon = true;
                    b_insertEntry = false;
                }
            } else b_insertEntry = true;
            String sChet = MyDBUtils.getEntryChet1big(sChet1, s_urlView);

            String buttons = "<table><tr><td class=lef><a class=butBlock href='xmom.htm#" + s_url + "sort1" + "'>Повторение упражнения</a></td>";
            buttons += "</tr>";
            buttons += "<tr><td class=lef><a class=butBlock href='xmom2.htm#pcontent1'>Выбор упражнения</a></td></tr>";
            buttons += "<tr><td class=lef><a class=butBlock href=\"xmom.htm#j0101;\">Консультация</a></table>";
            // Only the finished page shows the end table.
            String sTestAnime = i_end - i_begin + 1 == iTestNum ? AnimeEnd.get_table2() : "";
            String sVyborMom = sTestAnime + sChet + buttons;
            // i holds the value left by the last loop that ran. Before the end it equals iTestNum,
            // so the script is added from the second page on.
            if (i > 0)
                sVyborMom += Utils01arr.s_Script_vybor;
            if (0 == iTestNum) { //в начале теста
                sVyborMom += AnimeOpn.get_photo3();
            } else if (iTestNum == i_end - i_begin + 1) { //по завершении теста
                sVyborMom += AnimeOpn.get_photo3();
            }

            String html = list + sVyborMom;
            html += "</body></html>";

            // Unlike Shablon01, s_url is kept unchanged after rendering.
            html = Utils03css.getTestsCss(iTestNum, i_end - i_begin + 1, s_url) + html;
            return html;
        }
    }

    /**
     * Resolves each brace group in answer n. For example, "go {went|gone} home" first becomes "go
     * {went} home", keeping the text before the first '|', and then "go " + sRed + "went</font>
     * home". A group starting with '?' is removed entirely. If a '}' is missing, the string is
     * returned as processed so far.
     */
    protected static String getRt(int n, Context context) {
        int i, j;
        boolean b;
        // The darker red is chosen when MainActivity.sColorFon contains 'S'.
        String sRed = MainActivity.sColorFon.indexOf('S') >= 0 ?
                "<font color=#C00000>" : "<font color=red>";
        String sFraze1 = context.getString(i_begin + n);
        i = sFraze1.indexOf("{");
        b = false;
        while (i >= 0) {
            i++;
            String s1 = sFraze1.substring(0, i);
            String s2 = sFraze1.substring(i);
            int e = s2.indexOf("|");
            i = s2.indexOf("}");
            if (i < 0)
                return sFraze1; //нет закрывающей скобки
            if (e < 0 || (i < e))
                e = i;
            s1 += s2.substring(0, e) + s2.substring(i); //в скобках остаётся только первый вариант
            sFraze1 = s1;
            // For a wrong answer, a red point goes after the first closing brace, at the next
            // space or at the end. In the example, it lands between "{went}" and " home".
            if (n < Utils02.ibRt && !bRzt[n] && !b) { //отметка неверного ответа ставится один раз
                b = true;
                j = sFraze1.indexOf("}");
                int k = sFraze1.indexOf(" ", j);
                if (j < k)
                    sFraze1 = sFraze1.substring(0, k) + Utils01arr.sHtml_redpoint + sFraze1.substring(k);
                else
                    sFraze1 += Utils01arr.sHtml_redpoint;
            }
            i = sFraze1.indexOf("{");
            j = sFraze1.indexOf("?", i);
            int end = sFraze1.indexOf("}");
            if ((i + 1 == j)) { //"{?...}" удаляется целиком
                s1 = sFraze1.substring(0, i);
                s1 += sFraze1.substring(end + 1);
                sFraze1 = s1;
            } else if (i >= 0 && i < end) { //содержимое скобок выделяется цветом
                s1 = sFraze1.substring(0, i);
                j = 1 + i;
                String s11 = sFraze1.substring(j, end);
                j = 1 + end;
                s2 = sFraze1.substring(j);
                s1 += sRed + s11 + "</font>";
                sFraze1 = s1 + s2;
            }
            i = sFraze1.indexOf("{");
        }
        // The colour is looked up with the raw resource string, matching the key that setbRzt
        // passes to MyDBHash.
        String color = MyDBHash.getColor(context.getString(i_begin + n), context);
        if (color.indexOf("gray0Hash") < 0) {
            String sCol = "<span class=" + color + ">&nbsp;";
            i = sFraze1.indexOf("(br)");
            if (i >= 0) { //цвет начинается после "(br)"
                i += 4;
                sFraze1 = sFraze1.substring(0, i) + sCol + sFraze1.substring(i);
            } else sFraze1 = sCol + sFraze1;
            sFraze1 += "&nbsp;</span>";
        }
        // The trailing space separates consecutive answered lines once they are joined.
        return sFraze1 + ' ';
    }

    /**
     * Both button rows use class td21 here. Question indexes outside the bIsh slots put word 2
     * first.
     */
    protected static String getVybor(Context context, int i) {
        String sHtml_07_1, sHtml_07_2, sVybor, sWord;
        {
            sWord = context.getString(Shablon03.i_begin + i);
            sHtml_21_ForColor = sWord;
            sWord1 = Utils01arr.getWord(sWord, 1);
        }
        sVybor = Utils01arr.getWord(sWord, 2);
        sHtml_07_1 = "<tr><td class=td21><a class=butBlock href='javascript:go1();' id=c1><h1>" + sWord1 + "</h1></a></td></tr>";
        sHtml_07_2 = "<tr><td class=td21><a class=butBlock href='javascript:go2();' id=c2><h1>" + sVybor + "</h1></a></td></tr>";
        boolean bB = -1 < i && i < Utils02.ibRt && bIsh[i];
        String sHtml_07 = bB ? "<center><table>" + sHtml_07_1 + sHtml_07_2 : "<center><table>" + sHtml_07_2 + sHtml_07_1;
        sHtml_07 += "</table></center>";
        return sHtml_07;
    }
}
