/*
 * Turns a contact's phone number into bare digits for the picker's result.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter
{
    // Keeps only digits, then strips a country code or an IP-dialing prefix
    public static String normalizeNumber(String number)
    {
        String reg = "[^0-9]";
        String ret = null;
        // A null number returns null.
        if (number != null)
        {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(number);
            ret = m.replaceAll("").trim().replaceAll(" ", "").replaceAll("　",
                    "").trim();
            // Prefixes are checked on the digit-only string in this order, and at most one is
            // removed: "086 12345" becomes "08612345" and then "12345"; "8612345" loses "86".
            if ((ret.startsWith("+86")) || (ret.startsWith("086")))
            {
                ret = ret.substring(3, ret.length());
            }
            else if (ret.startsWith("86"))
            {
                ret = ret.substring(2, ret.length());
            }
            else if ((ret.startsWith("17951")) || (ret.startsWith("12593")))
            {
                ret = ret.substring(5, ret.length());
            }
            else if ((ret.startsWith("+17951")) || (ret.startsWith("+12593"))
                    || (ret.startsWith("017951"))
                    || (ret.startsWith("012593")))
            {
                ret = ret.substring(6, ret.length());
            }
        }
        return ret;
    }
}
