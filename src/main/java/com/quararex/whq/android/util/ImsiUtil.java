package com.quararex.whq.android.util;

/**
 * 由IMSI得到选卡列表中显示的卡名
 */
public class ImsiUtil {

    /**
     * IMSI本身不含手机号，这里按前5位(MCC+MNC)返回运营商名，
     * 例如 "46000..." 为 "中国移动"；无法识别时返回IMSI本身，null为""
     */
    public static String getPhoneNumber(String imsi) {
        if (imsi == null) {
            return "";
        }
        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46004")
                || imsi.startsWith("46007") || imsi.startsWith("46008")) {
            return "中国移动";
        }
        if (imsi.startsWith("46001") || imsi.startsWith("46006") || imsi.startsWith("46009")) {
            return "中国联通";
        }
        if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
            return "中国电信";
        }
        return imsi;
    }
}
