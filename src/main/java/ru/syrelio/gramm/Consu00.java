/*
 * Assembles a dialogue reply from sa_C00, which is read as rows of two strings: the odd entry
 * names a command and the even entry holds its text. get_function walks the rows from the shared
 * static index i_tec and runs the matching helper. Text goes into the returned string, while
 * button rows are appended to Utils03css.sButton. The helpers read shared state such as last_Date,
 * last_Comm and Consu01's dialog selector, and getTema sets a flag that a later butTema row reads.
 */
package ru.syrelio.gramm;

import java.util.Date;

public class Consu00 {
	public static long first_Date;
	public static long last_Date;
	static String[] sa_C00 = {
			""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""

			,""
			,""
	};
	public static boolean bNeSprashivat = false;
	public static int i_pobed_podryad = 0;
	public static String last_Comm = "";
	public static String last_Tema = "";
	private static boolean b_butTema = false; 

	static int i_tec;
	private static String get0(){
		String str = "<yttss>" + sa_C00[i_tec*2] + "</yttss>";
		return str;
	}
	private static String get0a(){
		// get0a and get1b are complements: a selector value of 0 for the current dialog uses the
		// fixed text, and any other value lets get1b pick a variant.
		if(Consu01.ia_C[Consu01.i_tecush_dialog] == 0){
			return get0();
		}else return "";
	}
	private static String get1b(){
		if(Consu01.ia_C[Consu01.i_tecush_dialog] == 0){
			return "";
		}else return get1();
	}
	private static String get1(){
		String txt = sa_C00[i_tec*2 + 1];
		int i_pos = 0;

		// count the consecutive "get1" variants and pick one of them
		while(txt.indexOf("get1") == 0){
			txt = sa_C00[(i_tec + ++i_pos)*2 + 1];
		}
		// Example: get1 rows at indexes 4, 5 and 6 with selector 7 give i_pos 3 and i_sel 1, so
		// row 5's text is used. i_tec then becomes 6, and the loop's increment moves on to row 7.
		int i_sel = Consu01.ia_C[Consu01.i_tecush_dialog] % i_pos;
		
		String str = "<yttss>" + sa_C00[i_tec*2 + i_sel*2] + "</yttss>";
		i_tec += i_pos-1;
		
		return str;
	}
	private static String but0(){
		String str = sa_C00[i_tec*2];
		int i = str.indexOf('|');
		// Splits the text at the first '|' into a label and a link target. With no '|', or with
		// '|' first, the raw text is kept. For example, "Ok|j0101" becomes an Ok link to
		// xmom.htm#j0101;.
		if(i>0){
			String name = str.substring(0, i);
			str = str.substring(i+1);
			str = "<a class=butBlock href='xmom.htm#" + str + ";'>" + name + "</a>";
		}
		str = "<tr><td class=cen>" + str;
		return str;
	}
	private static String but1(){
		String str = sa_C00[i_tec*2];
		int i = str.indexOf('|');
		if(i>0){
			String name = str.substring(0, i);
			str = str.substring(i+1);
			// Closes the current table and opens a new left-aligned one, so this button starts a
			// new group. Without a '|', the raw text is returned with no row prefix.
			str = "</table></p><p align=left><table><tr><td class=cen><a class=butBlock href='xmom.htm#" + str + ";'>" + name + "</a>";
		}
		return str;
	}
	private static String but9(){
		String str = sa_C00[i_tec*2];
		str = "<tr><td>" + str;
		return str;
	}
	private static String butInterface() {
		String str = "</table></p><p align=left><table><tr><td class=cen><a class=butBlock href='xmom.htm#j0301;'>Интерфейс</a>";
		str += "<tr><td class=cen>";
		str += "<a class=butBlock href='xmom.htm#j0601;'>Грамматика</a>";
		return str;
	}
	private static String but_otz() {
		String s = "";
		if(bNeSprashivat) return s;
		if(i_pobed_podryad < 2) return s;
		s = but0();
		return s;
	}
	private static String butTema0() {
		String s = "";
		// Only getTema sets b_butTema, and it clears the flag first. So a butTema row yields a
		// button only after a getTema row in the same pass found a last_Comm.
		if(b_butTema == false) return s;
		if(Consu00.last_Comm.length() == 0) return s;
		s = "<a class=butBlock href='xmom.htm#" + Consu00.last_Comm + ";'>" + Consu00.last_Tema + "</a>";
		s = "<tr><td class=cen>" + s;
		s += "</table></p><p align=left><table><tr><td class=cen>";
		return s;
	}
	
	private static String zdrav0(){
		long long_time= (new Date().getTime() - last_Date) / 1000;
		// Integer division truncates, so 11 hours 59 minutes counts as 11 and returns nothing.
		long_time = long_time / 60 / 60;	//часы
			
		String str = "";
		if(long_time < 12){
			return str;
		}
		
		str = "<yttss>" + sa_C00[i_tec*2] + "</yttss>";
		return str;
	}
	private static String getTema() {
		String str = "";
		b_butTema = false;
		if(Consu00.last_Comm.length() == 0) return str;
		
		long long_time= (new Date().getTime() - last_Date) / 1000;
		long_time = long_time / 60;	//минуты
		
		// Example: 200 minutes is past every minute bucket, becomes 3 hours and gives "несколько
		// часов назад". At 7 days or more the phrase stays empty.
		if(long_time <= 5){
			str = "только что";
		}else if(long_time <= 15){
			str = "10 минут назад";
		}else if(long_time <= 30){
			str = "20 минут назад";
		}else if(long_time <= 50){
			str = "меньше часа назад";
		}else if(long_time <= 90){
			str = "час назад";
		}else if(long_time <= 150){
			str = "2 часа назад";
		}else{
			long_time = long_time / 60;	//часы
			
			if(long_time <= 18){	
				str = "несколько часов назад";
			}else if(long_time <= 48){
				str = "вчера";
			}else if(long_time <= 72){
				str = "позавчера";
			}else{
				long_time = long_time / 24;	//дни
				
				if(long_time < 7)		str = "на этой неделе";
			}
		}
		
		b_butTema = true;
		
		str = "<dt>Напомню, что " + str;
		str += "<dt>" + sa_C00[i_tec*2];
		str += "<dt>\"" + Consu00.last_Tema + "\"";
		str = "<yttss>" + str + "</yttss>";
		return str;
	}
	private static String davno0(){
		long long_time= (new Date().getTime() - last_Date) / 1000;
		long_time = long_time / 60 / 60 / 24;	//дни
		
		String str = "";
		if(long_time < 7){
			return str;
		}
		
		str = "<yttss>" + sa_C00[i_tec*2] + "</yttss>";
		return str;
	}
	static String get_function(){
		String full = "";
		int n = sa_C00.length/2;
		// continues from the current position in sa_C00
		for(;i_tec < n;i_tec++){
			String txt = sa_C00[i_tec*2 + 1];
			// Matching is by prefix, so get0a and get1b must be tested before get0 and get1;
			// otherwise they would be taken as the shorter commands.
			if(txt.indexOf("begin") == 0){
				// Drops text gathered so far, but buttons already appended to Utils03css.sButton
				// stay.
				full = "";
			}else if(txt.indexOf("get0a") == 0){
				full += get0a();
			}else if(txt.indexOf("get1b") == 0){
				full += get1b();
			}else if(txt.indexOf("get0") == 0){
				full += get0();
			}else if(txt.indexOf("get1") == 0){
				full += get1();
			}else if(txt.indexOf("zdrav0") == 0){
				full += zdrav0();
			}else if(txt.indexOf("davno0") == 0){
				full += davno0();
			}else if(txt.indexOf("getTema") == 0){
				full += getTema();
			
			
			}else if(txt.indexOf("if_nofirst") == 0){
				full += Consu02.if_nofirst();
			}else if(txt.indexOf("get_MuGe") == 0){
				full += Consu02.get_MuGe();
			}else if(txt.indexOf("get_TyVy") == 0){
				full += Consu02.get_TyVy();
			}else if(txt.indexOf("get_18") == 0){
				full += Consu02.get_18();
			}else if(txt.indexOf("chetnost") == 0){
				full += Consu02.chetnost();
			}else if(txt.indexOf("get_upr_5pp") == 0){
				full += Consu02.get_upr_5pp();
			}else if(txt.indexOf("pesnya_go") == 0){
				full += Consu02.pesnya_go();
			}else if(txt.indexOf("tanec_go") == 0){
				full += Consu02.tanec_go();
			}else if(txt.indexOf("interface_go") == 0){
				full += Consu02.interface_go();
			}else if(txt.indexOf("but0") == 0){
				Utils03css.sButton += but0();
			}else if(txt.indexOf("but1") == 0){
				Utils03css.sButton += but1();
			}else if(txt.indexOf("but9") == 0){
				Utils03css.sButton += but9();
			}else if(txt.indexOf("butInterface") == 0){
				Utils03css.sButton += butInterface();
			}else if(txt.indexOf("but_otz") == 0){
				Utils03css.sButton += but_otz();
			}else if(txt.indexOf("butTema") == 0){
				Utils03css.sButton += butTema0();
			
			
			}else if(txt.indexOf("endbegin") == 0){
				// break skips the increment and leaves i_tec on the endbegin row. A later call
				// then returns empty text at once unless i_tec is moved first.
				break;
				
			}

		}
		return full;
	}	
}
