/*
 * Builds parts of an HTML page for an animated character. The script block sets JavaScript globals
 * and then loads Anime3.js; the stylesheet is followed by stacked, absolutely positioned image
 * layers over a table, and the body tag calls setBegin1 on load. get_script2 stores the
 * i_bant_serdce it computes in a static field, and AnimeOpn reads that field, so get_script2 must
 * run first for AnimeOpn to see a current value.
 */
package ru.syrelio.gramm;

public class AnimeEnd {
	static int i_bant_serdce;

static String get_script2(){
	 // Gives 2 when iRedLast is below 1, otherwise 1 when it is below iRedPreL, otherwise 0. For
	 // example, iRedLast 3 and iRedPreL 5 give 1.
	 if(MyDBAdapter.iRedLast < 1) i_bant_serdce = 2;
	 else if(MyDBAdapter.iRedLast < MyDBAdapter.iRedPreL) i_bant_serdce = 1;
	 else i_bant_serdce = 0;
	 String str;
	 str = "<script language=\"JavaScript\">var i_bant_serdce = " + i_bant_serdce + ";";
	 str += "var simg12 = '" + Utils01arr.simg12 + "';";
	 str += "var s_bVsluch = '" + MainActivity.s_bVsluch + "';";
	 str += "var s_VybPrVar = '';";
	 str += "var textline1 = '" + Anime01.get_text_forAnime2() + "';";
	 str += "</script>";
	 str += "<script src=\"Anime3.js\"></script>";
	 
	 str += "<style>";
	 str += ".img0 {";
	 str += "border : 0px;";
	 str += "padding : 0px;";
	 str += "margin : 0px;";
	 str += "border-collapse: collapse;";
	 str += "} ";
	 str += ".abs1 {";
	 str += "padding : 0px;";
	 str += "margin : 0px;";
	 str += "position:absolute;";
	 str += "z-index:-1;";
	 str += "} ";
	 str += "i {font-style:normal;}\r\n";
	 str += "b {font-weight:normal;}\r\n";
	 str += "</style>";
	 return str;
}
static String get_table2(){
	 String str = "";
	 // 'W' is tested before 'B', so a colour string that contains both letters gets the Osn_w
	 // image.
	 if(MainActivity.sColorFon.indexOf('W') >= 0){
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_w.svg' id=osn1  width='180px'/></div>";
	 }else if(MainActivity.sColorFon.indexOf('B') >= 0){
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_b.svg' id=osn1  width='180px'/></div>";
	 }else{
		 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Osn_s.svg' id=osn1  width='180px'/></div>";
	 }
	 str += "<div class=abs1><img src='img1/point.png' id=srd1  width='180px'></div>";
	 str += "<div class=abs1><img src='img1/point.png' id=rot1  width='180px'></div>";
	 str += "<div class=abs1><img src='img1/point.png' id=glaz1  width='180px'></div>";
	 if(Anime01.i_stydno <= 0){
		 str += "<div class=abs1><img src='img1/point.png' id=vls1  width='180px'></div>";
	 }else{
		str += "<div class=abs1><img src='img1/Volory.png' id=vls1  width='180px'></div>";
	 }	 
	 str += "<div class=abs1><img src='" + Utils01arr.simg12 + "/Ruki1.svg' id=ruk1  width='180px'></div>";

	 str += "<table class=img0><tr>";
	 str += "<td><a href='javascript:goodbye1();'><img src='img1/empty2.png' id=tbl1></a></td>";
	 str += "<td><img src='img1/empty3.png'>";
	 str += "<dl id='pech10'>";
	 str += "</dl>";
	 str += "</td>";
	 str += "</tr></table>";
	 return str;
}
static String get_body2(){
	return "<body onload=\"setBegin1()\">";
}
}
