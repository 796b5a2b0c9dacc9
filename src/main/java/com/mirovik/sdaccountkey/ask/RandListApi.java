/*
 * Requests a ranking list for a game and type for the current month, with RandListCallback turning
 * the reply into Badge objects.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RandListApi extends AskApiClient {

    public RandListApi(Context context) {
        super(context);
    }

    public void loadRandList(ListCallback listener, int gameType, int areaId) {
        if (listener == null) {
            return;
        }

        // Year and month come from the device clock in the default time zone.
        Date now = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);

        Map<String, String> params = new HashMap<String, String>();
        params.put("gameNo", gameType + "");
        params.put("type", areaId + "");
        params.put("year", calendar.get(Calendar.YEAR) + "");
        // Calendar.MONTH counts from 0, so 1 is added. The int sum happens before the string
        // concatenation because the expression is read left to right, so a MONTH of 11 gives "12",
        // not "111".
        params.put("month", calendar.get(Calendar.MONTH) + 1 + "");
        requestWithCallback("http://qa.portal.example/handlerv2/GetRandList",
                params, new RandListCallback(this, listener));
    }

}
