/*
 * Builds the same layered character page as AnimeEnd, with two changes in the script block.
 * s_VybPrVar holds a "choose an option" label, and textline1 comes from Anime01.get_text_forAnime3
 * applied to the caller's string. It does not compute i_bant_serdce; it uses whatever
 * AnimeEnd.get_script2 last stored, or 0 if that has never run. get_photo3 adds one-pixel-wide
 * copies of the sprite images.
 */
package ru.syrelio.gramm;

public class AnimeOpn {
	
static String get_script3(String s){
	 String str;
	 str = "<script language=\"JavaScript\">var i_bant_serdce = " + AnimeEnd.i_bant_serdce + ";";
	 str += "var simg12 = '" + Utils01arr.simg12 + "';";
	 str += "var s_bVsluch = '" + MainActivity.s_bVsluch + "';";
	 str += "var s_VybPrVar = '<font class=listnum><i>Выберите вариант:</i></font>';";
	 // The parameter is replaced by the converted text, and that text is placed between single
	 // quotes in textline1.
	 s = Anime01.get_text_forAnime3(s);
	 str += "var textline1 = '" + s + "';";
	 str += "</script>";
	 str += "<script src=\"Anime3.js\"></script>";
	 str += "<style>";
	 str += ".img0 {";
	 str += "border : 0px;";
	 str += "padding : 0px;";
	 str += "margin : 0px;";
	 str += "border-collapse: collapse";
	 str += "}\r\n";
	 str += ".abs1 {";
	 str += "padding : 0px;";
	 str += "margin : 0px;";
	 str += "position:absolute;";
	 str += "z-index:-1";
	 str += "}\r\n";
	 str += "i {font-style:normal;}\r\n";
	 str += "b {font-weight:normal;}\r\n";	 
	 str += "</style>";
	 return str;
}
static String get_table3(){
	 String str = "";
	 if(MainActivity.sColorFon.indexOf('W') >= 0){
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_w.svg' id=osn1 width='180px'></div>";
	 }else if(MainActivity.sColorFon.indexOf('B') >= 0){
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_b.svg' id=osn1 width='180px'></div>";
	 }else{
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_s.svg' id=osn1 width='180px'></div>";
	 }
	 // The point.png layers carry the ids srd1, rot1 and glaz1. All layers share z-index -1, so
	 // they sit behind the table and stack in document order.
	 str += "<div class=abs1><img src='img1/point.png' id=srd1 width='180px'></div>";
	 str += "<div class=abs1><img src='img1/point.png' id=rot1 width='180px'></div>";
	 str += "<div class=abs1><img src='img1/point.png' id=glaz1 width='180px'></div>";
	 // vls1 shows Volory.png only while Anime01.i_stydno is positive; zero or a negative value
	 // keeps the placeholder.
	 if(Anime01.i_stydno <= 0){
		 str += "<div class=abs1><img src='img1/point.png' id=vls1 width='180px'></div>";
	 }else{
		 str += "<div class=abs1><img src='img1/Volory.png' id=vls1 width='180px'></div>";
	 }
	 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Ruki1.svg' id=ruk1 width='180px'></div>";
	 
	 str += "<table class=img0><tr>";
	 str += "<td><a href='javascript:goodbye1();'><img src='img1/empty2.png' id=tbl1></a></td>";
	 str += "<td><img src='img1/empty3.png'>";
	 str += "<dl id='pech10'>";
	 str += "</dl>";
	 str += "</td>";
	 str += "</tr></table>";
	 return str;
}
static String get_photo3(){
	 // Opens with a closing div tag, so it must follow a div the page has already opened. Each
	 // image is one pixel wide, so the page loads every listed file while showing almost nothing.
	 String str = "</div>";
	 str += "<img src='" + Utils01arr.simg12 + "/Rot2.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/Rot3.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/GoodBy.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiPl.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiDg.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiOk.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiVk.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiBy.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/RukiRr.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/Ruki1.svg' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/GlazaZ.svg' width='1'>";
	 str += "<img src='img1/GlazaO.png' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/bant.png' width='1'>";
	 str += "<img src='" + Utils01arr.simg12 + "/serdce.png' width='1'>";
	 return str;
}
static String get_body3(){
	return "<body onload='setBegin1()'>";
}
}
