/*
 * Parses ISO-8601-style timestamps with seven fractional-second digits into a Date. It first
 * normalizes the zone suffix into a form SimpleDateFormat's Z accepts: Z becomes +0000, colons in
 * a numeric offset are removed, and a two-digit offset gets "00" appended. Whether a colon remains
 * after that decides which of the two formats parses the text.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParser
{
  private static final DateFormat compactIsoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HHmmss.SSSSSSSZ");
  private static final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");

  /**
   * Removes every colon from pos onward. With pos at the '+' of "...30.1234567+08:00" the suffix
   * becomes "+0800", while the time's own colons before pos are kept.
   */
  private static String stripColons(String date, int pos) {
    String result = date;
    if (date.substring(pos).contains(":")) {
      result = date.substring(0, pos) + date.substring(pos).replace(":", "");
    }
    return result;
  }

  private static String padTimezoneOffset(String date, int pos, String direction) {
    String result = date;
    // Counts the characters after the sign. For "+08", length-1-index is 2, so "00" is appended to
    // give "+0800". "+0800" has 4 and is left unchanged.
    if (date.length() - 1 - date.indexOf(direction, pos) <= 2) {
      result = date + "00";
    }
    return result;
  }

  public static Date parseDate(String paramString)
          throws ParseException
  {
    String str1 = paramString.trim();
    String str2;
    // The check is on the uppercased string and requires an index above 0. The uppercased copy is
    // also what gets parsed.
    if (str1.toUpperCase().indexOf("Z") > 0) {
      str2 = str1.toUpperCase().replace("Z", "+0000");
    } else if (str1.indexOf("+") > 0) {
      str2 = stripColons(str1, str1.indexOf("+"));
      str2 = padTimezoneOffset(str2, str2.indexOf("+"), "+");}
    else if (str1.indexOf("-") > 0) {
      // lastIndexOf skips the hyphens of the date part. "...30.1234567-05:00" becomes "-0500".
      str2 = stripColons(str1, str1.lastIndexOf("-"));
      str2 = padTimezoneOffset(str2, str2.lastIndexOf("-"), "-");
    }else{
      str2 = str1;
    }

    Object localObject;
    if (str2.contains(":"))
      localObject = isoFormat.parse(str2);
    else
      localObject = compactIsoFormat.parse(str2);
    return (Date)localObject;
  }

}
