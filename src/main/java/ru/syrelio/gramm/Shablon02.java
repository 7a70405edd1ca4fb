/*
 * Alternative choice and list builders that Shablon01.setWebView uses when iKvSkobkami is not 1.
 * They split each resource with Utils01arr.getWord and getIshodnik instead of numbered tags. They
 * read Shablon01's i_begin, aiSort and bIsh. getVybor_202 writes Shablon01.sWord1 and
 * sHtml_21_ForColor, which the following Shablon01.setbRzt call uses to log the answer.
 */
package ru.syrelio.gramm;

import android.content.Context;

class Shablon02 { //вариант Shablon01 на основе getWord и getIshodnik

    protected static String getVybor_202(int i, Context context) {
        String sHtml_07;
        String sHtml_07_1;
        String sHtml_07_2;
        String sVybor, sWord;
        {
            {
                // Uses the shuffled order from Shablon01.set, so that set must have run first.
                sWord = context.getString(Shablon01.i_begin + Shablon01.aiSort[i]);
                Shablon01.sHtml_21_ForColor = sWord;
                Shablon01.sWord1 = Utils01arr.getWord(sWord, 1);
            }
            sVybor = Utils01arr.getWord(sWord, 2);
            sHtml_07_1 = "<tr><td><a class=butBlock href='javascript:go1();' id=c1><h1>" + Shablon01.sWord1 + "</h1></a></td></tr>";
            sHtml_07_2 = "<tr><td class=td21><a class=butBlock href='javascript:go2();' id=c2><h1>" + sVybor + "</h1></a></td></tr>";
            // As in Shablon01, the go1 link always carries word 1, and bIsh only decides whether
            // it is shown first.
            sHtml_07 = Shablon01.bIsh[i] ? "<center><table>" + sHtml_07_1 + sHtml_07_2 : "<center><table>" + sHtml_07_2 + sHtml_07_1;
            sHtml_07 += "</table></center>";
        }
        return sHtml_07;
    }

    protected static String getIshodnik_203(int i, Context context, int num) {
        String s, s5;
        String sWord1;
        {
            final String sWord = context.getString(Shablon01.i_begin + Shablon01.aiSort[i]);
            // Positions outside the bIsh slots fall back to false rather than reading past the
            // array.
            s = Utils01arr.getIshodnik(sWord, -1 < i && i < Utils02.ibRt && Shablon01.bIsh[i]);
            String color = MyDBHash.getColor(sWord, context);
            if (color.indexOf("gray0Hash") < 0) {
                String sCol = "<span class=" + color + ">&nbsp;";
                s = sCol + s + "&nbsp;</span>";
            } else
                s = "&nbsp;" + s;
            // Square brackets are removed after the colour span has been added, so the removal
            // works on the whole wrapped row.
            s = Utils01arr.delKvSkobki(s);
            sWord1 = s;
            {/*оформление под таблицу*/
                final int inum = i + 1;
                // Numbers below 10 get two extra spaces so that one- and two-digit numbers line
                // up.
                sWord1 = 9 < inum
                        ? String.format("<font class=listnum>%d)&nbsp;</font><font class=listtxt>%s</font>", inum, s)
                        : String.format("<font class=listnum>&nbsp;&nbsp;%d)&nbsp;</font><font class=listtxt>%s</font>", inum, s);
            }
            s5 = Utils01arr.insertRedColor11(sWord1);
        }
        return s5;
    }
}
