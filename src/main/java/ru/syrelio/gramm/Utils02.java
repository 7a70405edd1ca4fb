/*
 * Builds small text pieces for pages: a current date-time stamp ready for HTML, and Russian number
 * words. getNum splits a value into tens and units and looks each up in its own table, getNum2 for
 * tens and getNum1 for units and teens.
 */
package ru.syrelio.gramm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils02 {
	static int i_max64=64;
	/**
	 * Derived from i_max64, so its value is 16.
	 */
	static int i_max12=i_max64/4;
	
	static final int ibRt = 500;


	// РЕЖИМ получения даты

	static String getDate()
	{
		// The characters of "&#160;" are not pattern letters, so they pass through literally as
		// HTML non-breaking spaces between date and time. The device default time zone is used.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd&#160;&#160;&#160;HH:mm");
		return dateFormat.format(new Date());
	}


	// -------------------------------------------------------------------
	private static String getNum2(int ii)
	{
		// Indexed by the tens digit: 1 to 9 give the tens words and 10 gives сто; zero yields an
		// empty string, and any other value yields its digits.
		String s="";
		switch(ii)
		{
		case  0: s="";    break;
		case  1: s="десять";  break;
		case  2: s="двадцать";  break;
		case  3: s="тридцать";  break;
		case  4: s="сорок";  break;
		case  5: s="пятьдесят";  break;
		case  6: s="шестьдесят";  break;
		case  7: s="семьдесят";  break;
		case  8: s="восемьдесят";  break;
		case  9: s="девяносто";  break;
		case  10: s="сто";   break;
		default: s=""+ii;   break;
		}
		return s;
	}

	// -------------------------------------------------------------------
	private static String getNum1(int ii)
	{
		// Covers 0 to 20, with the feminine forms одну and две; zero yields an empty string and
		// any other value, including a negative one, yields its digits.
		String s="";
		switch(ii)
		{
		case  0: s="";    break;
		case  1: s="одну";  break;
		case  2: s="две";  break;
		case  3: s="три";  break;
		case  4: s="четыре";  break;
		case  5: s="пять";  break;
		case  6: s="шесть";  break;
		case  7: s="семь";  break;
		case  8: s="восемь";  break;
		case  9: s="девять";  break;
		case  10: s="десять";   break;
		case  11: s="одиннадцать";      break;
		case  12: s="двенадцать";      break;
		case  13: s="тринадцать";      break;
		case  14: s="четырнадцать";      break;
		case  15: s="пятнадцать";      break;
		case  16: s="шестнадцать";      break;
		case  17: s="семнадцать";      break;
		case  18: s="восемнадцать";      break;
		case  19: s="девятнадцать";      break;
		case  20: s="двадцать";      break;
		default: s=""+ii;   break;
		}
		return s;
	}

	// -------------------------------------------------------------------
	public static String getNum(int ii)
	{
		String s;
		if ( ii<21 )
			 s=getNum1( ii );
		else
		{
			// For 47 the unit 7 gives семь, ii becomes 4 giving сорок, so the result is 'сорок
			// семь'; for 30 the unit part is empty and the result ends in a space, and from 110 on
			// the tens lookup falls back to digits, so 125 gives '12 пять'.
			int iedin = ii % 10;
			String sed = getNum1(iedin);
			ii = ii / 10;
			String sdes = getNum2(ii);
			s = sdes + " " + sed;
		}
		return s;
	}
	
	
	
}//end class
