/*
 * Builds, as one HTML string, the settings page that ThirdFragment loads into its WebView, plus a
 * helper that clamps font sizes. setWebView5 writes a style block chosen from the letters in
 * MainActivity.sColorFon. While b_test is set it hands the body to setWebView6's error-editing
 * page; otherwise it lists numbered settings. Each option is a link to mom_x.htm with a
 * '#setNNN=value' fragment that ThirdFragment's WebViewClient parses.
 */
package ru.syrelio.gramm;

import android.content.Context;

public class Shablon22 {

    /**
     * When true, adds the exercise count, question count and teacher view items and the gray
     * background choice; ThirdFragment toggles it on set235.
     */
    public static boolean b_nagradnoy_interface;
    /**
     * While true, setWebView5 shows only the test page from setWebView6; set236 sets it and set237
     * clears it.
     */
    public static boolean b_test;

    /**
     * Writes one add or remove link for each of the i_max12 questions, chosen from
     * Shablon01.bRzt[i], so bRzt must hold at least i_max12 entries.
     */
    public static String setWebView6() { // назначение ошибок для теста
        String st;
        int i_max12 = Utils02.i_max12;
        // Values below 3 add "Шаблон 1" here and exactly 3 adds "Шаблон 3" below; larger values
        // get no suffix.
        if (FirstFragment.i_shablon_22 < 3) {
            st = "<dl><dt>Установите ошибки для текущего упражнения Шаблон 1";
        } else {
            st = "<dl><dt>Установите ошибки для текущего упражнения";
        }
        if (3 == FirstFragment.i_shablon_22) {
            st += " Шаблон 3";
        }
        st += "\n<dt>0. <a href='mom_x.htm#set240=1'>" +
                "<font color=darkgreen>Удалите все ошибки</font></a>";
        st += "<dd>&#160;";
        for (int i = 0; i < i_max12; i++) {
            String s2 = Integer.toString(i);
            // Pads the zero-based index to two digits, so index 7 becomes "07" and ThirdFragment
            // can parse it with substring(7, 9); the visible number is i + 1, here 8.
            if (i < 10) {
                s2 = "0" + s2;
            }
            st = st + "\n<dd>" + (i + 1);
            // A true entry gives a set238 (add error) link and a false one a set239 (remove error)
            // link.
            if (Shablon01.bRzt[i]) {
                st += ". <a href='mom_x.htm#set238=" + s2 + "'>" +
                        "<font color=darkgreen>Добавьте ошибку</font></a>";
            } else {
                st += ". <a href='mom_x.htm#set239=" + s2 + "'>" +
                        "<font color=maroon>Удалите ошибку</font></a>";
            }
            st += "<dd>&#160;";
        }
        // The set237 link clears b_test and returns to the normal settings page.
        st += "\n<dt>x. <a href='mom_x.htm#set237=B'> Закончить тест </a></dl>";
        return st;
    }

    /**
     * Returns a complete HTML document whose body font size comes from the iFontSizeUpr argument.
     */
    public static String setWebView5(Context con, int iFontSizeUpr) {
        String st;
        String tColorFon;

        st = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">";

        st += "<style> body {font-size:" + iFontSizeUpr + "%;}";

        st += " td a {font-size: 120%;}";

        // 'B' is tested before 'W'. A value with neither, such as "S.htm" stored by set224=S, gets
        // the gray style, and tColorFon names the choice for item 1.
        if (MainActivity.sColorFon.indexOf('B') >= 0) {
            st += " b {color: red; font-weight: normal;}";
            st += " body {background : RGB(70,70,70) url(css/content_B1.png); color: gray;}";
            st += " a {text-decoration: none; color:silver;}";
            st += " a:hover{color:white;background-color:RGBA(0,0,0,0.2);} ";
            tColorFon = "темный";
        } else if (MainActivity.sColorFon.indexOf('W') >= 0) {
            st += " b {color: red; font-weight: normal;}";
            st += " body {background : #DDDDDD url(css/content_W2.png); color: gray;}";
            st += " a {text-decoration: none; color: RGB(64,64,64);}";
            st += " a:hover{color:black;background-color:RGBA(64,64,64,0.2);} ";
            tColorFon = "светлый";
        } else {
            st += " b {color: #C00000; font-weight: normal;}";
            st += " body {background : RGB(160,160,160) url(css/content_S2.png); color: black;}";
            st += " a {text-decoration: none; color: RGB(64,64,64);}";
            st += " a:hover{color:black;background-color:RGBA(32,32,32,0.2);} ";
            tColorFon = "серый";
        }

        st += "</style></head><body>";

        // In test mode the settings list is replaced entirely by the error-editing page.
        if (b_test) {
            st = st + setWebView6();
            st = st + "</body></html>";
            return st;
        }

        // 1. Цвет фона
        st += "<dl><dt>" + "1." + " <b>" + tColorFon + "</b>" + " - цвет фона</dt>";
        st += "<dd><table><tr><td><dl>";
        st += "<dt> <a href='mom_x.htm#set224=W'> [светлый] </a></dt>";
        st += "</dl></td><td>&#160;</td><td><dl>";
        st += "<dt> <a href='mom_x.htm#set224=B'> [темный] </a></dt>";
        // The gray option is offered only with the reward interface.
        if (b_nagradnoy_interface) { // Наградной интерфейс
            st += "</dl></td><td>&#160;</td><td><dl>";
            st += "<dt> <a href='mom_x.htm#set224=S'> [серый] </a></dt>";
        }
        st += "</dl></td></tr></table>";

        // 2. Размер шрифта
        st += "<dt>" + "2." + " Размер шрифта.";
        // Both sizes are stepped by 10 through getNewSize when set221 or set225 is sent with m or
        // p.
        st += "<dd> <b>" + MainActivity.iFontSizeUpr + "%</b> - для упражнений</dt>";
        st += "<dd><table><tr><td>&#160;&#160;&#160;&#160;</td><td>";
        st += "<a href='mom_x.htm#set221=m'>&#160;[&#160;-&#160;]&#160;</a>";
        st += "</td><td>&#160;</td><td>";
        st += "<a href='mom_x.htm#set221=p'>&#160;[&#160;+&#160;]&#160;</a>";
        st += "</dl></td><td>&#160;</td><td>";
        st += "</td></tr></table>";

        st += "<dd> <b>" + MainActivity.iFontSizePrav + "%</b> - для таблиц правил</dt>";
        st += "<dd><table><tr><td>&#160;&#160;&#160;&#160;</td><td>";
        st += "<a href='mom_x.htm#set225=m'>&#160;[&#160;-&#160;]&#160;</a>";
        st += "</td><td>&#160;</td><td>";
        st += "<a href='mom_x.htm#set225=p'>&#160;[&#160;+&#160;]&#160;</a>";
        st += "</dl></td><td>&#160;</td><td>";
        st += "</td></tr></table>";

        if (b_nagradnoy_interface) { // Наградной интерфейс
            // 3. Число доступных упражнений
            if (43 == FirstFragment.i_pcont2843) {
                st += "<dt>" + "3." + " <b> 43 шт. </b>";
            } else {
                st += "<dt>" + "3." + " <b> 28 шт. </b>";
            }
            st += " - число доступных упражнений";
            st += "<dd><table>";
            st += "<tr><td> <a href='mom_x.htm#set234=28'> [&#160;&#160;&#160;28 шт.&#160;&#160;]</a>";
            st += "<td> <a href='mom_x.htm#set234=43'> [&#160;&#160;&#160;43 шт.&#160;&#160;&#160;]</a>";
            st += "</table>";

            // 4. Число вопросов в упражнении
            st += "<dt>" + "4." + " <b>" + Utils02.i_max12 + "</b> - число вопросов в упражнении</dt>";
            st += "<dd><table>";
            st += "<tr><td> <a href='mom_x.htm#set227=ss'>" +
                    "[&#160;&#160;" + Utils02.i_max64 / 8 + " вопросов&#160;&#160;]</a></td></tr>";
            st += "<tr><td> <a href='mom_x.htm#set227=sp'>" +
                    "[&#160;&#160;" + Utils02.i_max64 / 4 + " вопросов&#160;&#160;]</a></td></tr>";
            st += "<tr><td> <a href='mom_x.htm#set227=st'>" +
                    "[&#160;&#160;" + Utils02.i_max64 / 2 + " вопроса&#160;&#160;]</a></td></tr>";
            st += "<tr><td> <a href='mom_x.htm#set227=mr'>" +
                    "[&#160;&#160;" + Utils02.i_max64 + " вопроса&#160;&#160;]</a></td></tr>";
            st += "</table>";

            // 5. Вид учительницы
            if (Utils01arr.simg12.indexOf("img1") == 0) {
                st += "<dt>" + "5." + " <b> По пояс </b>";
            } else {
                st += "<dt>" + "5." + " <b> В рост </b>";
            }
            st += " - вид учительницы";
            st += "<dd><table>";
            st += "<tr><td> <a href='mom_x.htm#set231=portr'> [&#160;&#160;По&#160;пояс&#160;&#160;]</a>";
            st += "<td> <a href='mom_x.htm#set231=vrost'> [&#160;&#160;В&#160;рост&#160;&#160;&#160;]</a>";
            st += "</table>";
            st += "<dd> Внимание! Режим <b>В рост</b> предназначен для гаджетов с хорошим экраном.</dd>";

            // 6. Произнесение вслух
            st += "<dt>" + "6." + " <b>" + MainActivity.s_bVsluch + "</b> - произнесение вслух";
            st += "<dd> <a href='mom_x.htm#set226=1'> 1 - Выкл. </a></dd>";
            st += "<dd> <a href='mom_x.htm#set226=2'> 2 - Вкл.</a></dd>";

            // 7. язык TTS-модуля
            st += "<dt>" + "7." + " <b>" + MainActivity.sInit_tts + "</b> - язык TTS-модуля";
            st += "<dd> <a href='mom_x.htm#set223=RU'> Русский </a></dd>";
            st += "<dd> <a href='mom_x.htm#set223=LL'> Default </a></dd>";
        } else {
            // 3. Произнесение вслух
            st += "<dt>" + "3." + " <b>" + MainActivity.s_bVsluch + "</b> - произнесение вслух";
            st += "<dd> <a href='mom_x.htm#set226=1'> 1 - Выкл. </a></dd>";
            st += "<dd> <a href='mom_x.htm#set226=2'> 2 - Вкл.</a></dd>";

            // 4. язык TTS-модуля
            st += "<dt>" + "4." + " <b>" + MainActivity.sInit_tts + "</b> - язык TTS-модуля";
            st += "<dd> <a href='mom_x.htm#set223=RU'> Русский </a></dd>";
            st += "<dd> <a href='mom_x.htm#set223=LL'> Default </a></dd>";
        }

        st += "<dd>&#160;<dd>&#160;<dd>&#160;<dd>&#160;";
        // The two gray cross links send set235, which toggles the reward interface, and set236,
        // which enters test mode. ThirdFragment acts on either only when Anime01.i_stydno is above
        // 0.
        st += "<dd> <a href='mom_x.htm#set235=a'>" +
                "<font color=gray>&#10007</font></a></dd>";
        st += "<dd>&#160;";
        st += "<dd> <a href='mom_x.htm#set236=A'>" +
                "<font color=gray>&#10007</font></a>";
        st += "</dl>";
        st += "</body>";
        st += "</html>";
        return st;
    }

    /**
     * Steps iOld up or down by iStep and clamps the result to 50..250, so 245 plus 10 gives 250
     * and 55 minus 10 gives 50.
     */
    public static int getNewSize(int iOld, boolean bPlus, int iStep) {
        int iNew;

        if (bPlus) {
            iNew = iOld + iStep;
        } else {
            iNew = iOld - iStep;
        }
        if (iNew < 50) iNew = 50;

        if (250 < iNew) iNew = 250;

        return iNew;
    }
}
