/*
 * Asks the portal how many questions for a game are newer than a given id, with
 * QuestionCountCallback turning the reply into a QuestionCountListener call.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QuestionCountApi extends AskApiClient {

    public QuestionCountApi(Context context) {
        super(context);
    }

    /**
     * A null listener sends nothing, and both numbers go out as decimal strings.
     */
    public void loadQuestionCount(QuestionCountListener listener,
            int gameType, int lastQuestionId) {
        if (listener == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("gameNo", "" + gameType);
        params.put("LastId", "" + lastQuestionId);
        requestWithCallback("http://qa.portal.example/handlerv2/GetNewQuestionCount",
                params, new QuestionCountCallback(this, listener));
    }

}
