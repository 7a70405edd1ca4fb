/*
 * Builds the HTML pieces of a reply page. get_script3 emits a script block of state variables and
 * the reply text from Consu01.get_text, loads Anime3.js and adds styles. get_table3 emits stacked
 * image layers and the table holding the topic, and get_body3 returns the body tag that calls
 * setBegin1 on load. The reply is produced inside get_script3, so each call to it advances the
 * dialog counters.
 */
package ru.syrelio.gramm;

import android.content.Context;

//Функции формирования HTML для обмена репликами

public class ConsuOpn {

    static String get_script3(Context mContext, String reply){
        String out = "<script language=\"JavaScript\">var i_bant_serdce = "+AnimeEnd.i_bant_serdce+";";
        out = out + "var simg12 = '" + Utils01arr.simg12 + "';";
        out = out + "var s_bVsluch = '" + MainActivity.s_bVsluch + "';";

        // Далее нам нужно запустить ту функцию, которая формирует начальную реплику
        out = out + "var textline1 = '";
        // Calling get_text here updates Consu01 and Consu00 state, so each get_script3 call uses
        // up one reply.
        String t = Consu01.get_text(mContext,reply);  //(mContext) - чтобы считать строку юникода
        out = out + t + "';";

        // The same reply text followed by a gray prompt to choose a button.
        out = out + "var s_VybPrVar = '"+t+"<br><font class=primgray>Выберите какую-либо кнопку ниже:</font>&nbsp;';";

        out = out + "</script>";
        // Placed after the script above, so the variables already exist when Anime3.js runs,
        // because scripts run in document order.
        out = out + "<script src=\"Anime3.js\"></script>";
        out = out + "<style>";
        out = out + ".img0 {";out = out + "border : 0px;";out = out + "padding : 0px;";out = out + "margin : 0px;";out = out + "border-collapse: collapse";out = out + "}\r\n";
        // abs1 positions the layered images absolutely, with z-index -1 placing them behind the
        // page content.
        out = out + ".abs1 {";out = out + "padding : 0px;";out = out + "margin : 0px;";out = out + "position:absolute;";out = out + "z-index:-1";out = out + "}\r\n";
        // i and b are kept in normal style, with no italic and no bold.
        out = out + "i {font-style:normal;}\r\n";
        out = out + "b {font-weight:normal;}\r\n";out = out + "</style>";

        return out;
    }  //String get_script3(Context mContext, String reply) {

    static String get_table3 (String s_tema){
        //Рисуем основную таблицу с двумя ячейками во всю комнату
        String out = "";

        // 'W' is tested before 'B', so a value containing both letters uses Osn_w, and one
        // containing neither uses Osn_s.
        if (MainActivity.sColorFon.indexOf('W')>=0)
        {
            out = "<div class=abs1><img src='"+ Utils01arr.simg12 + "/Osn_w.svg' id=osn1 width='180px'></div>";
        } else if (MainActivity.sColorFon.indexOf('B')>=0) {
            out = "<div class=abs1><img src='"+ Utils01arr.simg12 + "/Osn_b.svg' id=osn1 width='180px'></div>";
        } else {
            out = "<div class=abs1><img src='"+ Utils01arr.simg12 + "/Osn_s.svg' id=osn1 width='180px'></div>";
        }

        // The srd1, rot1 and glaz1 layers start with point.png; their ids give the loaded script a
        // handle on them.
        out = out + "<div class=abs1><img src='img1/point.png' id=srd1 width='180px'></div>";
        out = out + "<div class=abs1><img src='img1/point.png' id=rot1 width='180px'></div>";
        out = out + "<div class=abs1><img src='img1/point.png' id=glaz1 width='180px'></div>";

        // The vls1 layer shows Volory.png only when Anime01.i_stydno is positive.
        if (Anime01.i_stydno<=0){
            out = out + "<div class=abs1><img src='img1/point.png' id=vls1 width='180px'></div>";
        }else{
            out = out + "<div class=abs1><img src='img1/Volory.png' id=vls1 width='180px'></div>";
        }

        out = out + "<div class=abs1><img src='"+ Utils01arr.simg12 + "/Ruki1.svg' id=ruk1 width='180px'></div>";

        //Рисуем большую (во весь экран) таблицу с двумя большими ячейками
        out = out + "<table class=img0><tr>";
        // The left cell is a link that calls goodbye1().
        out = out + "<td><a href='javascript:goodbye1();'><img src='img1/empty2.png' id=tbl1></a></td>";

        out = out + "<td><img src='img1/empty3.png'>";

        //Выводим текст
        out = out + "<dl><dt>" + s_tema + "";
        out = out + "</dl>";

        // pech10 is left empty here.
        out = out + "<dl id='pech10'>";
        out = out + "</dl>";

        out = out + "</td>";

        out = out + "</tr></table>";

        return out;
    }

    static String get_body3 (){
        return "<body onload='setBegin1()'>";
    }



}  //public class ConsuOpn {
