/*
 * Builds the HTML of a consultation page. set keeps a command of at least three characters in
 * s_command. setWebView passes that command to Utils03css.getConsultCss, then appends a button
 * table, navigation links and a photo block. Call set first, or setWebView uses the previous
 * command.
 */
package ru.syrelio.gramm;

import android.content.Context;

public class Shablon21 {

    public static Context mContext21;

    private static String s_command = "";

    public Shablon21(Context context21) {
        mContext21 = context21;
    }

    static boolean set(String command) {
        // Shorter commands are rejected and leave s_command as it was.
        if (command.length() < 3) {
            return false;
        }
        s_command = command;
        return true;
    }

    static String setWebView(Context con) {
        String st = Utils03css.getConsultCss(con, s_command);

        st += "<p align=right><table>";
        st += Utils03css.sButton;
        st += "</table></p>";

        // Portrait gets links to the last exercise and to exercise choice, while landscape gets
        // only a close link.
        if (MainActivity.b_portret) {
            st += "<table><tr><td class=lef><a class=butBlock href='xmom.htm#0000'>" +
                    "К последнему упражнению</a></td></tr>";
            st += "<tr><td class=lef><a class=butBlock href='xmom2.htm#pcontent1'>Выбор упражнения</a></td></tr></table>";
        } else {
            st += "<table><tr><td class=lef><a class=butBlock href='xmom2.htm#close'>Закрыть</a></td></tr></table>";
        }

        st += AnimeOpn.get_photo3();

        st += "</body></html>";

        return st;
    }
}
