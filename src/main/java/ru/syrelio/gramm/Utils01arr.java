/*
 * Lookup tables and string helpers that turn a compact text markup into HTML fragments. Three
 * parallel tables are keyed by codes such as "u0105ship01" and give each code a title, a rule
 * label or a test label. The markup converters replace '$' with '<', resolve "{first|second}"
 * groups into red font spans, and handle "[...]" notes. Each red span uses plain red, or #C00000
 * when MainActivity.sColorFon contains 'S'. getWord narrows text to one word and hands it to
 * insertRedColor12. get_sPar_212 and get_h2_212 return a position and leave the extracted text in
 * the shared field sPar_212.
 */
package ru.syrelio.gramm;

public class Utils01arr {

	static String sHtml_otvet=
		"<font color=gray>&nbsp;&nbsp;<i>Ответ:</i></font>";
	static String sHtml_redpoint=
		"<font color=red>&#149;</font> ";

	static String s_Script_vybor=
"";

	public static String simg12="img1";
	/**
	 * Flat array of pairs: each even index holds a code and the next index holds its title. The
	 * lookups below divide the length by 2, so entries must stay in pairs.
	 */
	static String[] s_href_id={
"u0105ship01",	"1.2. Видишь ночью",
"u0105ship02",	"1.1. Скотч липуч",
"u0105ship03",	"1.3. 'Крутой коуч",

"u0109sho01",	"2.2. Холщовый клочок",
"u0109sho02",	"2.1. Тяжелая ночевка",
"u0109sho03",	"2.3. 'шоколадка Алёнка",

"u0216nne01", "5.2. Не хорошо - нехорошо",
"u0217nne01", "5.2. 'Не хорошо - нехорошо",
"u0216nne02", "5.1. Небезызвестный невидимка",
"u0217nne02", "5.1. 'Небезызвестный невидимка",
"u0216nne03", "Неосмотрительные поступки",
"u0216nne04", "Правда, он некрасив",
"u0218nne01", "5.3. 'Река была неширокая",
"u0219nne01", "5.4. 'Далеко не достаточно",

"u0222cit01", "3.2. Курицын сын",
"u0222cit02", "3.1. Цирковая традиция",
"u0222cit03", "3.3. 'Идеальный пациент",

"u0326nnn01", "4.2. Прочитанный",
"u0326nnn02", "4.1. Кованный кузнецом",
"u0326nnn03", "4.4. 'Ветреный день",
"u0328krpr02", 	"4.3. Девочка воспитанна",
"u0329otrmes01",	"Никак ни с кем",

"u0432nine01", "6.2. Не видно ни души",
"u0432nine02", "6.1. Ни читать, ни писать",

"u0434neni01", "6.4. 'Как ни жаль",
"u0434neni02", "6.3. Как мы ни бились",
"u0434neni03", "6.5. 'Ни боже мой",

"u0435kor01", "7.2. Загорелый загар",
"u0435kor02", "7.1. Ростовщик в возрасте",
"u0435kor03", "7.3. 'Обжигать горшки",

"u0537sz01", "8.2. Разгрузка растаможка",
"u0537sz02", "8.1. Сделано здесь",

"u0538pre01", "8.4. 'Привет",
"u0538pre02", "8.3. Непременно приувеличить",

"u0540prko01", "9.2. Взъерошенный субъект",
"u0540prko02", "9.1. Обыграть дезинформацию",
"u0540prko03", "9.3. 'Поддержать контрреволюцию",

"u0638chik01", "10.2. Объездчик процентщик",
"u0638chik02", "chik02",
"u0649sky01", "10.4. 'Шведский рыбацкий",
"u0751ikek01", "10.1. Ключик замочек",
"u0752ova01", "Проведывать исповедовать",
"u0752ova02", "ova02",
"u0754nnsf01", "10.3. Посеянный намасленный",
"u0754nnsf02", "Навешенная дверь",

"u0859esh01", "11.2. Ходишь смотришь",
"u0859esh02", "11.1. Положим ляжем",
"u0859esh03", "11.3. 'На дворе воет",

"u0966pod01", "12.2. По-видимому",
"u0966pod02", "12.1. Во-первых",
"u0968pol01", "12.3. Пол-лимона",
"u0968pol02", "12.4. 'Пол рабочего дня",

"u2302sls01", "Белый бычок",
"u2312ods01", "Маленький микроб",
"u0968roz02", "Разыскивать розыск"
};

/**
 * Read as groups of three: two R.string constants followed by a small integer between 1 and 6.
 */
static int	i_border[]={
	R.string.uship101, R.string.uship451, 1, 
	R.string.uship502, R.string.uship852, 3, 
	R.string.uchip105, R.string.uchip855, 1, 
	R.string.usho102, R.string.usho452, 1, 
	R.string.usho503, R.string.usho853, 3, 
	R.string.ushe101, R.string.ushe726, 1, 
	R.string.unne103, R.string.unne453, 1, 
	R.string.unne103, R.string.unne453, 1, 
	R.string.unne502, R.string.unne852, 3,
	R.string.unne502, R.string.unne852, 3,
	R.string.unee112, R.string.unee922, 1, 
	R.string.uene104, R.string.uene574, 3, 
	
	R.string.uneee121, R.string.uneee321, 2, 
	R.string.uneie121, R.string.uneie511, 2, 
	
	R.string.ucit101, R.string.ucit451, 1, 
	R.string.ucit501, R.string.ucit851, 3, 
	
	R.string.ucic109, R.string.ucic349, 1, 
	
	R.string.unnn101, R.string.unnn451, 1, 	
	R.string.unnn501, R.string.unnn851, 2, 
	R.string.ukrpr101, R.string.ukrpr451, 3, 
	R.string.ukrpr501, R.string.ukrpr986, 2, 
	
	R.string.uotrmes101, R.string.uotrmes451, 1, 
	
	R.string.unine101, R.string.unine451, 3, 
	R.string.unine501, R.string.unine851, 3, 
	
	R.string.uneni101, R.string.uneni451, 2, 
	R.string.uneni501, R.string.uneni851, 3, 
	R.string.uneni920, R.string.uneni982, 1, 	
	
	R.string.ukor101, R.string.ukor451, 1, 
	R.string.ukor501, R.string.ukor851, 3, 
	R.string.ukrop142, R.string.ukrop662, 2, 
	
	R.string.usz101, R.string.usz451, 1, 
	R.string.usz501, R.string.usz851, 1, 	
	R.string.upre101, R.string.upre451, 1, 
	R.string.upre501, R.string.upre851, 3, 
	
	R.string.uprko101, R.string.uprko341, 1, 
	R.string.uprko351, R.string.uprko491, 1, 
	R.string.uprko501, R.string.uprko851, 1, 	
	
	R.string.uchik101, R.string.uchik451, 1, 
	R.string.uchik502, R.string.uchik852, 1, 
	R.string.usky101, R.string.usky451, 1, 
	
	R.string.uikek101, R.string.uikek451, 1, 
	
	R.string.uova101, R.string.uova451, 1, 
	R.string.uova502, R.string.uova852, 1, 
	
	R.string.unnsf101, R.string.unnsf451, 1, 
	R.string.unnsf702, R.string.unnsf852, 3, 
		
	R.string.uesh101, R.string.uesh451, 1, 
	R.string.uesh502, R.string.uesh852, 3, 
	R.string.uess152, R.string.uess972, 2, 	
	
	R.string.upod101, R.string.upod451, 1, 
	R.string.upod502, R.string.upod852, 1, 
	
	R.string.upol101, R.string.upol451, 1, 
	R.string.upol502, R.string.upol852, 1, 
	
	R.string.usls102, R.string.usls292, 5, 
	
	R.string.uods096, R.string.uods766, 6, 
	
	R.string.uroz502, R.string.uroz852, 3
	};	

/**
 * Scans the pairs in order and returns the pair index of the first code that S starts with, or -1
 * if none matches. For example, "u0109sho02_x" gives 4, the index of the pair holding
 * "u0109sho02".
 */
static int get_num_from_s_href_id(String S){
	int	i, iL=s_href_id.length/2;
	for (i=0;i<iL;i++) {
		if (S.indexOf(s_href_id[i*2])==0) break;
		}
	if (iL<=i) i=-1;
	return i;
	}

/**
 * Pair index to title, with "" for any index outside 0..length/2-1, so a -1 from
 * get_num_from_s_href_id can be passed in directly.
 */
static String get_name_from_s_href_id(int i){
	if (i<0) {return "";}
	if ((s_href_id.length/2)<=i) {return "";}	
	return s_href_id[i*2+1];
	}
	
static String get_id_from_s_href_id(int i){
	if (i<0) {return "";}
	if ((s_href_id.length/2)<=i) {return "";}	
	return s_href_id[i*2];
	}	
	
/**
 * Rewrites markup in three passes. Every '$' becomes '<', every '{' becomes the red font opening
 * tag, and every '}' becomes "</font>". For example, "$b>{x}" becomes "<b><font
 * color=red>x</font>". The inserted text contains none of the three markers, so each loop ends.
 */
static String	insertRedColor11(String my11){
	String S=MainActivity.sColorFon;
	int	point;
	String ss="", s1="<font color=red>";
	String s2="</font>";
	if (0 <= S.indexOf('S')) {
		s1="<font color=#C00000>";
		}
	point=my11.indexOf('$');
	while (0<=point){
		ss=my11.substring(0,point);
		point=point+1;
		ss=ss+"<"+my11.substring(point);
		my11=ss;
		point=my11.indexOf('$');
		}
	point=my11.indexOf('{');
	while (0<=point){
		ss=my11.substring(0,point);
		point=point+1;
		ss=ss+s1+my11.substring(point);
		my11=ss;
		point=my11.indexOf('{');
		}
	point=my11.indexOf('}');
	while (0<=point){
		ss=my11.substring(0,point);
		point=point+1;
		ss=ss+s2+my11.substring(point);
		my11=ss;
		point=my11.indexOf('}');
		}
	return my11;			
	}	

/**
 * Returns the text between the first "(*t)" and the next "(t)" after it, or "" when either marker
 * is absent. For example, s0="a(*q)hi(q)b" and t="q" give "hi".
 */
static String getTeg1(String s0, String t){
String s1="", s2="(*"+t+")", s3="("+t+")";
int i=s2.length();
int p = s0.indexOf(s2);
if (p<0) return s1;
s1=s0.substring(p+i);
p = s1.indexOf(s3);
if (p<0) return "";
s1=s1.substring(0,p);
return s1;
}

/**
 * Resolves each "{first|second}" group, keeping the first alternative when itr is 1 and the second
 * otherwise, and wrapping the kept text in the red tag. With itr 2, "a{b|c}d" becomes "a<font
 * color=red>c</font>d". A kept alternative of '?' removes the whole group instead.
 */
static String insertRedColor12(String s_sc, int itr){

	String s=MainActivity.sColorFon;
	int	p=0, p1, p2, p3;
	String ss="", s1="<font color=red>";
	if (0<=s.indexOf('S')) {
		s1="<font color=#C00000>";
		}
	p=s_sc.indexOf('{');
	if (p<0) return s_sc;
	while (0<=p) {
		s=s_sc;
		// These are the first occurrences in the whole string, so they are taken as belonging to
		// the current '{' group.
		p1=s.indexOf('?');
		p2=s.indexOf('|');
		p3=s.indexOf('}');
		// если разметка не распознана
		s_sc="line "+itr;
		if (1==itr) {
			if ((p+1)==p1) {
 s_sc=s.substring(0,p) + s.substring(p3+1);
				}
			else {
				// Cuts from '|' through '}', leaving "{first</font>", then swaps the '{' for the
				// red opening tag.
				if ((p<p2)&&(p2<p3)){
					ss=s.substring(0,p2)+"</font>"+s.substring(p3+1);
					p=ss.indexOf('{');
					s_sc=ss.substring(0,p)+s1+ss.substring(p+1);
				}
			}
		}
		else {
			if ((p2+1)==p1) {
 s_sc=s.substring(0,p) + s.substring(p3+1);
				}
			else {
				if ((p<p2)&&(p2<p3)){
				// Cuts only the '}' and then drops everything from '{' through '|', so the second
				// alternative stays before "</font>".
				ss=s.substring(0,p3)+"</font>"+s.substring(p3+1);
				p=ss.indexOf('{');
				s_sc=ss.substring(0,p)+s1+ss.substring(p2+1);
			}
		}
		}
		p=s_sc.indexOf('{');
		}	
	return s_sc;
	}	
/**
 * Shared output of get_sPar_212 and get_h2_212; it keeps its previous value when neither finds its
 * marker.
 */
static String sPar_212="";
/**
 * Set by set_3_5_RedGreen: the first counts the non-empty entries it inserts, and the second
 * counts those whose text contains "red>0".
 */
public static int iVypolnenoConsu04=0;
public static int iVypolneno5Consu04=0;


/**
 * Returns the position of the matched marker, or -1, and stores the text that follows it in
 * sPar_212.
 */
static int get_sPar_212(String s1){
	int i01 = s1.indexOf("p>$em>§"), i03;
	if (i01<0) {
		i01 = s1.indexOf("$!--§ ");
		if (0<=i01) {
			// Skips the six characters of "$!--§ " and keeps the text up to the first '-'.
			sPar_212=s1.substring(i01+6);
			i03 = sPar_212.indexOf("-");
			if (0<i03) 
				sPar_212=sPar_212.substring(0, i03);
			}
		else i01=-1;
		return(i01);
		}
	else {
		// Offset 6 lands on the '§' sign, which stays in the result. For example, "<p>$em>§5.
		// Text.$/em>" leaves "§5. Text".
		sPar_212= s1.substring(i01+6);
		i03=sPar_212.indexOf(".$");
		if (0<i03) {
			sPar_212=sPar_212.substring(0, i03);
			}
		else {
			i03=sPar_212.indexOf("$");
			if (0<i03) {
				sPar_212=sPar_212.substring(0, i03);
				}
			}
		return i01;
		}
	} 

/**
 * Stores the heading text after "$h2>" in sPar_212, ending at "$/h2>" or else at the first '$'.
 * Returns the marker position, or -1.
 */
static int get_h2_212(String s1){
	int i01 = s1.indexOf("$h2>"), i03;
	if (0<=i01) {
		sPar_212=s1.substring(i01+4);
		i03=sPar_212.indexOf("$/h2>");
		if (0<i03) {
			sPar_212=sPar_212.substring(0, i03);
			}
		else {
			i03=sPar_212.indexOf("$");
			if (0<i03) {
				sPar_212=sPar_212.substring(0, i03);
				}
			}
		// Text longer than 9 characters is cut to its first 8. For example, "Глава первая" becomes
		// "Глава пе".
		if (9<sPar_212.length()) {
			sPar_212=sPar_212.substring(0, 8);
			} 
		}
	return i01;
	} 

// слово с исходной формой в скобках
static String getIshodnik(String s, boolean Begin)
	{	String s1="<font color=red>", s2, s3, s4;
		// Replaces each "{a|b}" group with a red parenthesised form after the text before '{'. The
		// loop runs while a '}' sits past index 0.
		int	p1, p2, p3, p4;
		if (0<=MainActivity.sColorFon.indexOf('S')) {
			s1="<font color=#C00000>";
			}
		s1=s1+"(";
		p1=s.indexOf('}');
		while (0 < p1) {
			s2=s.substring(p1+1); // остальное
			s=s.substring(0, p1); 
			p3=s.indexOf('|');
			if (0<=p3) {
				s3=s.substring(p3+1);
				s=s.substring(0, p3);
				}
			else s3="3";
			p1=s.indexOf('{');
			if (p1<0) return s;
			s4=s.substring(p1+1);
			s=s.substring(0, p1);
			p2=s4.indexOf('?');
			p4=s3.indexOf('?');
			// An alternative that contains '?' is dropped, and so is one that equals the other
			// plus a trailing space. Otherwise both are shown, in the order set by Begin. With
			// Begin set, "x{a|b}y" gives "x<red>(a&nbsp;b)</font>y".
			if (0<=p2)	s = s + s1 + s3 + ")</font>";
			else if (0<=p4)	s = s + s1 + s4 + ")</font>";
			else if (0==s4.compareTo(s3+" "))	s = s + s1 + s3 + ")</font>";
			else if (0==s3.compareTo(s4+" "))	s = s + s1 + s4 + ")</font>";
			else if (Begin) s = s + s1 + s4 + "&nbsp;" + s3 + ")</font>";
			else s = s + s1 + s3 + "&nbsp;" + s4 + ")</font>";
			s = s + s2;
			p1=s.indexOf('}');
			}
		return s;
		}

/**
 * Isolates the word around the first '{' and renders it with insertRedColor12.
 */
static String getWord(String s_sc, int itr){
	int	p = 0, p1 = 0, p2 = 0, p3 = 0, p4 = 0, p5 = 0;
	p = s_sc.indexOf('{');
	if (p<0) return s_sc;
	// The word starts after the later of the last space or comma before '{'; a comma at index 0 is
	// ignored.
	p1 = s_sc.lastIndexOf(' ', p);
	p2 = s_sc.lastIndexOf(',', p);
	if ((0<p2))		
		if ((p1<p2)||(p1<0)) p1 = p2;			
	if (0<=p1) 
		s_sc=s_sc.substring(p1+1);	
	// The word ends at the nearest space, comma or period after the first '}'. For example, "Я
	// вижу ко{т|?}, а" narrows to "ко{т|?}", and itr 2 then yields just "ко".
	p2  = s_sc.indexOf("}");
	if (p2<0) return s_sc;
	p3 = s_sc.indexOf(' ', p2);
	p4 = s_sc.indexOf(',', p2);
	if ((0<p4))		
		if ((p4<p3)||(p3<0)) p3 = p4;			
	p5 = s_sc.indexOf('.', p2);
	if ((0<p5))		
		if ((p5<p3)||(p3<0)) p3 = p5;			
	if (0<=p3) 
		s_sc=s_sc.substring(0,p3);		
	p = s_sc.indexOf("(br)");
	while (0<=p) {
		s_sc=s_sc.substring(0,p) + s_sc.substring(p + 4);	
		p=s_sc.indexOf("(br)");
		}
	return	insertRedColor12(s_sc, itr);		
	}

/**
 * Replaces each ": yu" or ": xu" marker, together with the key text up to "</a></li>", with a
 * non-breaking space and the MyDBUtils.getEntryChet1_small result for that key. Both counters are
 * reset first.
 */
public static String set_3_5_RedGreen(String s_sc){

	int	p = 0;
	int	p2 = 0;
	String ss ="", sa="&#160;";
	
	p2 = s_sc.indexOf(": yu");
	p = s_sc.indexOf(": xu");

	// Picks whichever marker comes first; it falls back to ": xu" when ": yu" is absent and leaves
	// -1 when both are absent.
	if (p < p2 && p > 0 || p2 < 0) p2 = p;		
	iVypolnenoConsu04 = 0;
	iVypolneno5Consu04 = 0;
	while (0 <= p2) {
		ss = s_sc.substring(0, p2);
		// Skipping 3 characters drops ": y" or ": x" but keeps the 'u', so the key passed on
		// starts with 'u'.
		int	p4 = p2 + 3;
		s_sc = s_sc.substring(p4);
		p4 = s_sc.indexOf("</a></li>");
		if (p4 >= 0) {
			String se = MyDBUtils.getEntryChet1_small(s_sc.substring(0, p4));
			if (se.length()>0){
					iVypolnenoConsu04++;
					if (se.indexOf("red>0")>0) iVypolneno5Consu04++;
					}
			s_sc = ss + sa + se + s_sc.substring(p4);
				}
		p2 = s_sc.indexOf(": yu");
		p = s_sc.indexOf(": xu");
		if (p < p2 && p > 0 || p2 < 0) p2 = p;		
		}
	return s_sc;
	}

/**
 * Keeps only the first alternative of each "{first|second}" group and shows it in red. A '?' right
 * after '{' deletes the group. For example, "ко{т|?}" becomes "ко<font color=red>т</font>", and
 * "ко{?|т}" becomes "ко". An unclosed '{' returns the text as it stands.
 */
public static String getTrueString(String SS){
	int	p=0, p1=0, p2=0;
	String ss="", s2="", s1="<font color=red>";
	if (0<=MainActivity.sColorFon.indexOf('S')) {
		s1="<font color=#C00000>";
		}
	p=SS.indexOf("{");
	while (0 <= p) {
		ss=SS.substring(0,p+1);
		s2=SS.substring(p+1);
		p1=s2.indexOf("|");
		p2=s2.indexOf("}");
		if (p2<0) return SS;
		// With no '|' inside the braces, the cut point is the '}' itself, so nothing is removed.
		if ((p1<0)||(p2<p1)) p1=p2;	
		SS=ss+s2.substring(0, p1)+s2.substring(p2);
		// {.|.}
		p=SS.indexOf("{");
		p1=SS.indexOf("?", p);
		p2=SS.indexOf("}");
		if ((p+1)==p1) {
			ss=SS.substring(0,p);
			SS= ss+SS.substring(p2+1);
			} else
		if ((0<=p)&&(p<p2)) {
			ss=SS.substring(0,p);
			// <font color=red>, {Х}, </font>
			SS=ss+s1+SS.substring(p+1,p2)+"</font>"+SS.substring(p2+1);
			}
		p=SS.indexOf("{");
		}
	return SS;
	}

/**
 * Removes every "[...]" segment, brackets included, so "дом [сущ.] у" becomes "дом  у". It stops
 * at a '[' that has no later ']'.
 */
public static String delKvSkobki(String SS){
	int	p = SS.indexOf("[");
	String s = "";
	while (p >= 0) { 
		s = SS.substring(p+1);
		int p1 = s.indexOf("]");
		if (p1 >= 0) SS = SS.substring(0, p) + s.substring(p1 + 1);
		else break;
	   	p = SS.indexOf("[");
		}
	return SS;
	}

/**
 * Returns the content of the first bracketed segment; for example, "a[b]c[d]" gives "b". Text
 * without '[' comes back unchanged, and a '[' with no ']' returns everything after it.
 */
public static String getKvSkobki(String SS) {
	int	p = SS.indexOf("[");
	while (p >= 0) {
		SS = SS.substring(p + 1);
		p = SS.indexOf("]");
		if (p >= 0) SS = SS.substring(0, p);
		p = SS.indexOf("[");
		}
	return SS;
	}

/**
 * Every '[' becomes "<font class=listnum>(" and every ']' becomes ")</font>", so "[3]" turns into
 * "<font class=listnum>(3)</font>". This is done separately for each bracket, without pairing
 * them.
 */
public static String grayKvSkobki(String SS){
	int	p=SS.indexOf("[");
	while (p>=0) {
		SS=SS.substring(0, p)+"<font class=listnum>("+SS.substring(p+1);
		p=SS.indexOf("[");
		}
	p=SS.indexOf("]");
	while (p>=0) {
		SS=SS.substring(0, p)+")</font>"+SS.substring(p+1);
		p=SS.indexOf("]");
		}
	return SS;
	}

/**
 * Returns everything after "posY", so "page?posY120" gives "120".
 */
public static String getScrollTo(String SS){
	int	p = SS.indexOf("posY");
	// Both absence and a match at index 0 yield "0".
	if (p <= 0) return "0";
	p += 4;
	return SS.substring(p);
	}

/**
 * Code-to-rule-label pairs, in the same even/odd layout as s_href_id.
 */
static String[] s_paragraf_rules={
"u0105ship01","1",
"u0105ship02","1",
"u0105ship03","1",
"u0109sho01","2",
"u0109sho02","2",
"u0109sho03","2",

//5.
"u0216nne01","5-А",
"u0217nne01","5-А",
"u0216nne02","5-А",
"u0217nne02","5-А",
"u0216nne03","5-А",
"u0216nne04","5-А",
"u0218nne01","5-Б",
"u0219nne01","5-В",

"u0222cit01","3",
"u0222cit02","3",
"u0222cit03","3",

"u0326nnn01","4-А",
"u0326nnn02","4-А",
"u0326nnn03","4-Б",
"u0328krpr02", 	"4-А",
"u0329otrmes01",	"никак ни с кем",

"u0432nine01","6-А",
"u0432nine02","6-А",

"u0434neni01","6-Б",
"u0434neni02","6-Б",
"u0434neni03","6-Б",

"u0435kor01","7",
"u0435kor02","7",
"u0435kor03","7",

"u0537sz01","8-А",
"u0537sz02","8-А",

"u0538pre01","8-Б",
"u0538pre02","8-Б",

"u0540prko01","9",
"u0540prko02","9",
"u0540prko03","9",

"u0638chik01","10-Б",
"u0638chik02","10-Б",
"u0649sky01","10-Г",
"u0751ikek01","10-А",
"u0752ova01","10-9",
"u0752ova02","10-9",
"u0754nnsf01","10-В",
"u0754nnsf02","10-В",

"u0859esh01","11",
"u0859esh02","11",
"u0859esh03","11",

"u0966pod01","12-А",
"u0966pod02","12-А",
"u0968pol01","12-Б",
"u0968pol02","12-Б",

"u2302sls01","белый бычок",
"u2312ods01","маленький микроб",
"u0968roz02", "разыскивать розыск",
};		

/**
 * Code-to-test-label pairs; where a pair has no numbered label, the label is text or the code
 * itself.
 */
static String[] s_paragraf_test={
"u0105ship01","1.2",
"u0105ship02","1.1",
"u0105ship03","1.3'",

"u0109sho01","2.2",
"u0109sho02","2.1",
"u0109sho03","2.3'",

//5.
"u0216nne01","5.2",
"u0217nne01","5.2'",
"u0216nne02","5.1",
"u0217nne02","5.1'",
"u0216nne03","u0216nne03",
"u0216nne04","u0216nne04",
"u0218nne01","5.3'",
"u0219nne01","5.4'",

"u0222cit01","3.2",
"u0222cit02","3.1",
"u0222cit03","3.3'",

"u0326nnn01","4.2",
"u0326nnn02","4.1",
"u0326nnn03","4.4'",
"u0328krpr02", 	"4.3'",
"u0329otrmes01",	"никак ни с кем",

"u0432nine01","6.2",
"u0432nine02","6.1",

"u0434neni01","6.4'",
"u0434neni02","6.3",
"u0434neni03","6.5'",

"u0435kor01","7.2",
"u0435kor02","7.1",
"u0435kor03","7.3'",
"u0537sz01","8.2",
"u0537sz02","8.1",
"u0538pre01","8.4'",
"u0538pre02","8.3",

"u0540prko01","9.2",
"u0540prko02","9.1",
"u0540prko03","9.3'",

"u0638chik01","10.2",
"u0638chik02","Суффиксы",
"u0649sky01","10.4'",
"u0751ikek01","10.1",

"u0752ova01","Суффиксы",
"u0752ova02","Суффиксы",

"u0754nnsf01","10.3",
"u0754nnsf02","Суффиксы",

"u0859esh01","11.2",
"u0859esh02","11.1",
"u0859esh03","11.3'",

"u0966pod01","12.2",
"u0966pod02","12.1",
"u0968pol01","12.3",
"u0968pol02","12.4'",

"u2302sls01","белый бычок",
"u2312ods01","маленький микроб",
"u0968roz02", "разыскивать розыск",
};	

/**
 * Matches in the reverse direction from get_num_from_s_href_id: the first code that begins with S
 * wins, so "u0216" gives "5-А". An unknown S is returned unchanged.
 */
public static String get_s_paragraf_from_rules(String S){
	int	i, iL=s_paragraf_rules.length/2;
	// An empty S would match the first code, because indexOf("") is 0, so it is rejected here.
	if (S.length()==0) return "";
	for (i=0;i<iL;i++) {
		if (s_paragraf_rules[i*2].indexOf(S)==0) break;
		}
	if (iL<=i) i=-1;
	if (-1<i) S=s_paragraf_rules[i*2+1];
	return S;
	}


/**
 * Here S must begin with a stored code, so "u0105ship03x" gives "1.3'". An unknown S is returned
 * unchanged.
 */
public static String get_s_paragraf_from_test(String S){
	int	i, iL=s_paragraf_test.length/2;
	if (S.length()==0) return "";
	for (i=0;i<iL;i++) {
		if (S.indexOf(s_paragraf_test[i*2])==0) break;
		}
	if (iL<=i) i=-1;
	if (-1<i) S=s_paragraf_test[i*2+1];
	return S;
	}
}
