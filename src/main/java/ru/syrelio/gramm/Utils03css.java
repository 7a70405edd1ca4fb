/*
 * Assembles HTML around stylesheets read from the assets folder. init1 caches fifteen sheets in
 * static strings on first use. get_WBdysign32txt, reached directly or through get_WBdysign32url,
 * which first reads a page from assets, replaces a page's first link tag with an inline style
 * block. That block holds the sheet that fits the page kind and colour theme, with its font
 * percentage rewritten. getConsultCss and getTestsCss build document starts from the themed sheet
 * plus scripts from other classes, and set_3_5_Script_oglavlenie splices a stored script in before
 * the closing body tag.
 */
package ru.syrelio.gramm;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils03css {
	/**
	 * Read by getTestsCss and getConsultCss but filled only by init1, which only get_WBdysign32txt
	 * calls; before that first call these sheets are empty.
	 */
	static String s_tests_b_css="";
	static String s_tests_w_css="";
	static String s_tests_s_css="";

	private static String s_cons_b_css="";
	private static String s_cons_w_css="";
	private static String s_cons_s_css="";

	private static String s_rules_b_css="";
	private static String s_rules_w_css="";
	private static String s_rules_s_css="";

	private static String s_content_rules_b_css="";
	private static String s_content_rules_w_css="";
	private static String s_content_rules_s_css="";

	private static String s_content_tests_b_css="";
	private static String s_content_tests_w_css="";
	private static String s_content_tests_s_css="";

	/**
	 * Set before loading, so later calls skip all fifteen asset reads and the cached sheets are
	 * never reloaded.
	 */
	private static boolean b_init=false;
	private static void init1(Context context1)
	{
		if(!b_init)
		{
			b_init=true;
			s_tests_b_css=getStringFromAssetFile("www/tests_b.css",  context1);
			s_tests_w_css=getStringFromAssetFile("www/tests_w.css",  context1);
			s_tests_s_css=getStringFromAssetFile("www/tests_s.css",  context1);

			s_cons_b_css=getStringFromAssetFile("www/cons_b.css",  context1);
			s_cons_w_css=getStringFromAssetFile("www/cons_w.css",  context1);
			s_cons_s_css=getStringFromAssetFile("www/cons_s.css",  context1);

			s_rules_b_css=getStringFromAssetFile("www/rules_b.css",  context1);
			s_rules_w_css=getStringFromAssetFile("www/rules_w.css",  context1);
			s_rules_s_css=getStringFromAssetFile("www/rules_s.css",  context1);

			s_content_rules_b_css=getStringFromAssetFile("www/content_rules_b.css",  context1);
			s_content_rules_w_css=getStringFromAssetFile("www/content_rules_w.css",  context1);
			s_content_rules_s_css=getStringFromAssetFile("www/content_rules_s.css",  context1);

			s_content_tests_b_css=getStringFromAssetFile("www/content_tests_b.css",  context1);
			s_content_tests_w_css=getStringFromAssetFile("www/content_tests_w.css",  context1);
			s_content_tests_s_css=getStringFromAssetFile("www/content_tests_s.css",  context1);

		}
	}

	/**
	 * Both are cleared at the start of getConsultCss and getTestsCss; sHead is appended to the
	 * consultation table header.
	 */
	static String sButton="";
	static String sHead="";//ссылки из script

	static String getConsultCss (Context context1, String txtSmS)
	{
		sButton="";
		sHead="";
		// 'W' is tested before 'B', so a theme value containing both picks the white sheet here.
		String ss="";

// шрифт
		if ( MainActivity.sColorFon.indexOf('W') >= 0 )
			ss=s_cons_w_css;
		else
			if ( MainActivity.sColorFon.indexOf('B') >= 0 )
				ss=s_cons_b_css;
			else
				ss=s_cons_s_css;

		// Only the first '100%' is replaced, and only when it is not at index 0; with iFontSizeUpr
		// 120, 'font-size:100%' becomes 'font-size:120%'.
		int iN=ss.indexOf("100%");
		if (iN>0) {
			ss = ss.substring(0, iN) + MainActivity.iFontSizeUpr + "%" + ss.substring(iN + 4);
		}

		// Operands are evaluated left to right, so the argument to get_table3 reads sHead after
		// get_script3 and get_body3 have run.
		String sbegin=
				"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>"+ss+"</style>"
			+ ConsuOpn.get_script3(context1, txtSmS)
					+ "</head>"
			+ ConsuOpn.get_body3()
		+ ConsuOpn.get_table3("<font class=primgray>Консультация:</font><br>"+sHead);

		return sbegin;
	}

// -------------------------------------------------------------------

	static String getTestsCss (int iPos, int maxInt, String s_ScriptPhoto)
	{
		sButton="";
		sHead="";// ссылки из script
		String ss="";

// шрифт
		if ( MainActivity.sColorFon.indexOf('W') >= 0 ) ss=s_tests_w_css;
		else
		if ( MainActivity.sColorFon.indexOf('B') >= 0 ) ss=s_tests_b_css;
		else ss=s_tests_s_css;

		int iN=ss.indexOf("100%");
		if (iN>0)
		{
			ss=ss.substring(0, iN) + MainActivity.iFontSizeUpr + "%" + ss.substring(iN + 4);
		}

		// go1 navigates to xmom.htm#1posY followed by the current scroll offset unless b_go1 is
		// cleared; go2 restyles element c1, clears b_go1 and after 1500 ms calls go22, which
		// navigates to xmom.htm#2posY plus the offset.
		String sbegin=
				  "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>"
				+ ss //шрифт
				+ "</style> <script src=\"Anime_green.js\"></script>"
				+ "<script type='text/javascript'>"
						+ "  var b_go1 = true;" //глобальная переменная
						+ "function go1() {"
						+ " if (b_go1) {sss = 'xmom.htm#1posY' + document.body.scrollTop;window.location.href=sss;}; return false;"
						+ "};"
						+ "function go2() {"//обмен переход вниз 1-go2()-----------------------
						+ "document.getElementById( 'c1' ).className = 'zoom1 butBlock';"
						+ "b_go1 = false; setTimeout('go22()',1500);"
						+ "};"
						+ "function go22() {"
						+ " sss = 'xmom.htm#2posY' + document.body.scrollTop;window.location.href=sss; return false;};" //обмен переход вниз 2-go22()
						+ " </script>";


		// Position 0 adds the opening animation, position maxInt adds the closing one, and any
		// other position only closes the head; if maxInt is 0 the opening branch wins. Only the
		// start of the document is returned.
		if (iPos==0)
		{
			sbegin=sbegin+ AnimeOpn.get_script3(s_ScriptPhoto)
			+ "</head>"
			+ AnimeOpn.get_body3()
			+ AnimeOpn.get_table3();
		}
		else
			if (iPos == maxInt) {
				sbegin = sbegin + AnimeEnd.get_script2()
						+ "</head>"
						+ AnimeEnd.get_body2();
			}
			else
			sbegin = sbegin
					+ "</head><body>";

		return sbegin;
	}

	static String get_WBdysign32url(String filename1, Context context1, String sColorFon1, int iProz)
	{
		int iPosPunkt=filename1.indexOf("www");
		if (iPosPunkt>0)
			filename1=filename1.substring(iPosPunkt);

		String s_html_summa1=getStringFromAssetFile(filename1 , context1); // прочитать

		return get_WBdysign32txt (s_html_summa1, context1, sColorFon1, iProz);
	}

	/**
	 * Holds the result of the latest get_WBdysign32txt call and is overwritten by each call.
	 */
	private static String s_html_summa1="";

	static String get_WBdysign32txt(String s_html_summa1_in, Context context1, String sColorFon1, int iProz)
	{
		// Loads the sheet cache on first use; without it every sheet chosen below would be empty.
		init1(context1);

		s_html_summa1=s_html_summa1_in;

		String s2="";

		String s3="<link rel";
		// Only the first '<link rel' is handled, and only past index 0; a document without one is
		// returned unchanged.
		int iPosPunkt=s_html_summa1.indexOf(s3);

		if (iPosPunkt>0)
			{
			String s4=s_html_summa1.substring(0, iPosPunkt); //до
			String sFromLink=s_html_summa1.substring(iPosPunkt); // с тегом <link rel ...

			  s3=">";
			  iPosPunkt=sFromLink.indexOf(s3);
			if (iPosPunkt>0)
				{
					s2=sFromLink.substring(0, iPosPunkt+1); // тег <link rel ... >

					int iStyle=1;

					// The tag is matched by file name: content_rules_ selects the content-rules
					// sheet, content_tests_ the content-tests sheet, and anything else the rules
					// sheet.
					if (s2.indexOf("content_rules_")>0) iStyle=2;
					else
						if (s2.indexOf("content_tests_")>0) iStyle=3;

					String sTail=sFromLink.substring(iPosPunkt+1); // весь остальной хвост документа - без css/
					s_html_summa1=s4 + "<style>";

					String sStyle="";
					// Here 'B' is checked before 'W', unlike getConsultCss, so a value containing
					// both picks the black sheets.
					if(sColorFon1.indexOf('B') >= 0)
					{
						if (1==iStyle)
							sStyle=sStyle+s_rules_b_css;
						if (2==iStyle)
							sStyle=sStyle+s_content_rules_b_css;
						if (3==iStyle)
							sStyle=sStyle+s_content_tests_b_css;
					}
					else
						if (sColorFon1.indexOf('W') >= 0)
						{
							if (1==iStyle)
								sStyle=sStyle+s_rules_w_css;
							if (2==iStyle)
								sStyle=sStyle+s_content_rules_w_css;
							if (3==iStyle)
								sStyle=sStyle+s_content_tests_w_css;
						}
						else
						{
							if (1==iStyle)
								sStyle=sStyle+s_rules_s_css;
							if (2==iStyle)
								sStyle=sStyle+s_content_rules_s_css;
							if (3==iStyle)
								sStyle=sStyle+s_content_tests_s_css;
						}

						int iN=sStyle.indexOf("100%");
						if (iN>0)
						{
							sStyle=sStyle.substring(0, iN) + iProz + "%" + sStyle.substring(iN+4);
						}

					// With theme 'W' and iProz 120, '<head><link rel=stylesheet
					// href=css/content_tests_w.css></head>' becomes '<head><style>', then
					// content_tests_w.css with its first 100% set to 120%, then '</style></head>'.
					s_html_summa1=s_html_summa1 + sStyle + "</style>" + sTail;
				}
			}

		return s_html_summa1;
	}
	//----------------------------------------------


	static String getStringFromAssetFile ( String FilePathStrings, Context context1)
	{
// ====================================================================
//STRings read AssetFile open
// ====================================================================
		AssetManager asset1;
		StringBuilder buf = new StringBuilder();
		InputStream stream = null;
		InputStreamReader in1 = null;
		BufferedReader in = null;
		String str;

		String str1="";

		try
			{
			asset1 = context1.getResources().getAssets();

			// A missing path makes open throw an IOException, which lands in the catch below.
			stream = asset1.open(FilePathStrings, AssetManager.ACCESS_RANDOM);

			// Bytes are decoded with the platform default charset.
			in1=new InputStreamReader(stream);
			in=new BufferedReader(in1);

			// readLine strips line terminators, so each line gets its '\n' back.
			while ((str=in.readLine()) != null)
			{
				buf.append(str).append('\n');
			}

			in1.close();
			if(stream != null) stream.close();
			in.close();

			str1=buf.toString();

			} //try
		    catch(Exception ex)
		        {
		        	// On failure the exception message, which may be null, is returned in place of
		        	// the file text, so callers receive it as if it were content.
		        	str1=ex.getMessage();

		    		try {
		    			if(in1 != null) in1.close();
		    			if(stream != null) stream.close();
		    			if(in != null) in.close();
		    		} catch (IOException e) {
		    			str1=e.getMessage();
		    		}
		        }//catch

// ====================================================================
		return str1;
	}//getStrings


// -------------------------------------------------------------------
	static	 String s_Script_oglavlenie="";

	public static String set_3_5_Script_oglavlenie(String s_html)
	{
		String  s_htmlBolShe="";

		int iPosFinish;

		// Without a '</body>' past index 0 the input comes back unchanged; otherwise whatever
		// s_Script_oglavlenie holds is inserted right before it.
		iPosFinish= s_html.indexOf("</body>");
		if (iPosFinish>0) {
			s_htmlBolShe = s_html.substring(0, iPosFinish);	// до /BODY
			s_html = s_html.substring(iPosFinish);		// /BODY
			s_htmlBolShe = s_htmlBolShe + s_Script_oglavlenie;
			s_htmlBolShe = s_htmlBolShe + s_html;
			s_html = s_htmlBolShe;
		}

		return s_html;
	}

}//end class
