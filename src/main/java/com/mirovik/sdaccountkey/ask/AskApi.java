/*
 * Builds read and logging requests for articles, reviews, comet updates and user cards against the
 * Q&A portal. Each method fills a map of string parameters and hands it, with a reply callback, to
 * an AskApiClient request method. The user id comes from the inherited userId field, and the card
 * lookup reads a stored id from preferences. A null listener makes the public load methods send
 * nothing.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.quararex.whq.android.util.NetworkInfoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AskApi extends AskApiClient {

    static final String TAG = AskApi.class.getSimpleName();

    public AskApi(Context context) {
        super(context);
    }

    public void fetchUserCard(JsonCallback callback) {
        if (callback == null) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>(0);
        // The stored mid defaults to "" when absent, and the request is still sent.
        String mid = PrefUtils.getString2("txz_user_mid", "", context);
        params.put("mid", mid);
        getWithJsonCallback("http://qa.portal.example/handlerv2/GetUserCardInfoByMid",
                params, new JsonPassCallback(this, callback));
    }

    public void loadArticle(ObjectCallback listener, int gameType,
            String sequence, int articleId) {
        if (listener == null) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>(0);
        params.put("articleid", "" + articleId);
        // URL-encodes the title as UTF-8; any failure, including a null sequence, leaves the title
        // as "".
        String encoded;
        try {
            encoded = URLEncoder.encode(sequence, "UTF-8");
        } catch (Exception e) {
            encoded = "";
        }
        params.put("title", encoded);
        params.put("userid", "" + userId);
        params.put("gameno", "" + gameType);
        requestWithCallback("http://qa.portal.example/handlerv2/getarticle",
                params, new ExpertInfoCallback(this, listener));
    }

    public void loadComets(RawCallback listener, int articleId,
            int lastId, int direction, Date cometTime) {
        if (listener == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("ArticleId", "" + articleId);
        params.put("MaxReviewId", "" + lastId);
        params.put("UserId", "" + userId);
        // The pattern does not zero-pad, so 09:05:07 is sent as 9:5:7; hours run 0 to 23 in the
        // device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d H:m:s");
        // A null cometTime means the current moment.
        if (cometTime == null) {
            params.put("MaxTime", dateFormat.format(new Date()));
        } else {
            params.put("MaxTime", dateFormat.format(cometTime));
        }
        super.requestCached("http://qa.portal.example/CometHandler.ashx",
                params, new PassThroughCallback(this, listener));
    }

    /**
     * Parameter names do not match the keys: activity2 is sent as Direction, and direction as
     * AdoptionUserId only when hasAdvice is true. direction is also handed to TopicDetailCallback.
     */
    public void loadReviews(ObjectCallback listener, int articleId,
            int lastId, int count, int direction, String sequence,
            String advice, int activity1, int activity2,
            boolean hasAdvice) {
        if (listener == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("articleid", "" + articleId);
        params.put("pageIndex", "0");
        params.put("pageSize", "" + count);
        params.put("Direction", "" + activity2);
        params.put("Lastid", "" + lastId);
        if (hasAdvice) {
            params.put("AdoptionUserId", "" + direction);
        }
        // Unlike loadArticle, only UnsupportedEncodingException is caught. It ends the call with
        // no request and no callback, and a null sequence throws out of the method.
        try {
            params.put("title", URLEncoder.encode(sequence, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        params.put("userid", "" + userId);
        // CaiHongId is added only when GameDateFormatter.isBlank rejects advice.
        if (!GameDateFormatter.isBlank(advice)) {
            params.put("CaiHongId", advice);
        }
        requestWithCallback("http://qa.portal.example/handlerv2/getreviews", params,
                new TopicDetailCallback(this, direction, listener));
    }

    /**
     * Logs a named step for the current user and the device IP, with fixed values for
     * OperationSystem ("android"), ReviewId (0), OpFrom and OpKey (both empty); NoOpCallback
     * receives the reply.
     */
    private void reportStep(int articleId, String step) {
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("StepName", step);
        params.put("OpFrom", "");
        params.put("OpKey", "");
        params.put("OperationSystem", "android");
        String ip = NetworkInfoUtils.getIpAddress(context);
        params.put("OperationIP", ip);
        params.put("ArticleId", "" + articleId);
        params.put("ReviewId", "0");
        params.put("UserId", "" + userId);
        requestWithCallback("http://qa.portal.example/handlerv2/AddReportLog",
                params, new NoOpCallback(this));
    }

    /**
     * Reports the "ShowImage" step for the given article.
     */
    public void handleLoginInvalid(int articleId) {
        reportStep(articleId, "ShowImage");
    }

}
