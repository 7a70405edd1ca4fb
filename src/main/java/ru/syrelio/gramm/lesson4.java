/*
 * Builds a complete HTML results page for one exercise. The page gets an inline stylesheet chosen
 * from MainActivity.sColorFon, a heading taken from the text after ';' in the argument, and the
 * database entry looked up by the text before it. It ends with a Закрыть link to xmom.htm#close.
 */
package ru.syrelio.gramm;

import android.content.Context;

public class lesson4
{
	static public final String EXT_HREF3="number1";

	static public String setWebView4(Context context1, String srules)
	{
// number под таблицей
		String sADD4="";
		// Splits at the first ';': 'abc;7 из 10' gives the key 'abc' and the heading '7 из 10';
		// without a ';' the heading is empty and the whole string is the key.
		int i_ = srules.indexOf(";");
		if (i_ >= 0)
		{
			sADD4 = srules.substring(i_ + 1);
			srules = srules.substring(0, i_);
		}

//ввод
		String  sSumma= "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>";
		
		sSumma=sSumma + " td {vertical-align:top;}";
		sSumma=sSumma + " a {text-decoration:none;display:block;} ";
		sSumma=sSumma + " h2 {margin:0px;} ";
		sSumma=sSumma + " td a {padding:12px;-webkit-border-radius:10px;text-align:center;} ";
		sSumma=sSumma + " .smS {color:gray;font-size:75%;} ";

		// Theme is chosen by 'W', then 'B', else gray; each branch sets the body background image,
		// the link colours and the hover shading.
		String sbbsf="";
	// background
		if(MainActivity.sColorFon.indexOf('W') >= 0)
			{
			sbbsf=  " body "
					+ "{background : #DDDDDD url(css/content_W3.png); "
					     + "color: gray;}"
			    + " td a {background-color:RGB(230,230,230);} "
			    + " a {"
					+ "text-decoration: none; "
					+ "color: RGB(64,64,64);"
					+ "}"
			    + " a:hover{"
			    + "color:black;"
			    + "background-color:RGBA(64,64,64,0.2);"
			    + "} ";
			}
		else
			if(MainActivity.sColorFon.indexOf('B') >= 0)
			{
			sbbsf=  " body "
					+ "{background : RGB(40,40,40) url(css/content_B3.png); "
					     + "color: gray;}"
			    + " td a {background-color:RGB(30,30,30);} "
			    + " a {"
					+ "text-decoration: none; "
					+ "color:silver;"
					+ "}"
			    + " a:hover{"
			    + "color:white;"
			    + "background-color:RGBA(0,0,0,0.2);"
			    + "} ";
			}
		else //серый фон
			{
			sbbsf=  " body "
				+ "{background : RGB(160,160,160) url(css/content_S3.png); "
				     + "color: white;}"
		    + " td a {background-color:RGB(100,100,100);} "
		    + " a {"
				+ "text-decoration: none; "
				+ "color:silver;"
				+ "}"
		    + " a:hover{"
		    + "color:white;"
		    + "background-color:RGBA(32,32,32,0.2);"
		    + "} ";
			}
		sSumma=sSumma + sbbsf;
		sSumma=sSumma + "</style></head><body>";

		sSumma = sSumma
		+ "<font class=listnum>"
		+ "<i>Результаты выполнения упражнения:</i>"
		+ "<h1>" + sADD4 + "</h1>"
		+ "</font>"
		+ "<br>"
		;

//выбранное упражнение

		String sexam=MainActivity.dbAdapter.getEntryChet2( srules );

		// Only the key before ';' reaches getEntryChet2, and s_insertGreenBigPrim wraps the entry
		// it returns.
		sSumma = sSumma
				+ MyDBUtils.s_insertGreenBigPrim(sexam);
//	close
		sSumma=sSumma + "<p align=right>"
				+ "<table>"
				+ "<tr>"
				+ "<td class=cen>"
				+ "<a href='xmom.htm#close'>"
				+ "<h2>Закрыть</h2></a></table></p>";

		// Closes the page, so the result is a full document ready to display.
		sSumma = sSumma + "</body></html>";

		return sSumma;
	}


}
//end class
