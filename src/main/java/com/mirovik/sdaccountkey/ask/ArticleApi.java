/*
 * Builds question-list requests for the Q&A service and turns their JSON replies into Question
 * objects. Each public fetch method fills a parameter map and pairs the caller's ListCallback with
 * a RawCallback wrapper. It then passes both to the inherited requestWithCallback, which logs in
 * first when the shared cookies are stale. The wrappers read Code, Message and Data from the reply
 * and feed Data to the static parseArticles, so every list endpoint shares one item format. A null
 * ListCallback means no request is sent.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.RawCallback;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds article endpoints on top of AskApiClient, reusing its shared session cookies and the static
 * userId set at login.
 */
public class ArticleApi extends AskApiClient {
    /**
     * Log tag shared with the callback classes in this package, which log their parse failures
     * under it.
     */
    final static String TAG4 = ArticleApi.class.getSimpleName();

    public ArticleApi(Context context) {
        super(context);
    }
    /**
     * 解析问题列表
     * 对应ID.ID
     * 游戏ID.GameNo
     * 问题标题.FormatTitle
     * 采纳用户ID.AdoptionUserId
     * 提问用户.User
     * 提问时间.CreateDate
     * 最后回复时间.LastReviewTime
     * 首次回复时间.FirstReviewTime
     * 是否置顶.IsTop
     * 是否推荐.IsRecommend
     * 回复的最后内容.LastReviewContent
     * 是否有新回复.IsNewReview
     * 彩虹ID.CaiHongId
     */
    public static List parseArticles(JSONArray jsonArray) {
        // Returned even when the input is null or parsing fails, so callers never receive null
        // from this method.
        List list = new ArrayList(0x0);
        // A null array yields an empty list rather than an exception.
        if (jsonArray != null) {
            // One try covers the whole loop. If item 3 of 5 lacks a required key such as "Gold",
            // items 1 and 2 stay in the list, items 3 to 5 are dropped, and the error is only
            // logged.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Question question = new Question();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // "User" is required; getJSONObject throws when it is absent or not an object,
                    // which ends the loop as described above.
                    JSONObject userObject = jsonObject.getJSONObject("User");

                    UserInfo user = new UserInfo();
                    user.setUserId(userObject.getInt("UserId"));
                    user.setNickName(userObject.getString("NickName"));
                    user.setPhotoHead(userObject.getString("PhotoHead"));
                    user.setGm(userObject.getBoolean("IsGM"));
                    user.setExpert(userObject.getBoolean("IsExpert"));
                    user.setExpertGameIds(userObject.getString("ExpertGameNo"));

                    question.setUser(user);
                    question.setId(jsonObject.getInt("ID"));
                    question.setGameNo(jsonObject.getInt("GameNo"));
                    question.setTitle(jsonObject.getString("FormatTitle"));
                    question.setImgUrl(jsonObject.getString("ImgUrl"));
                    question.setGold(jsonObject.getInt("Gold"));
                    // Only AdoptionUserId, myreviewnews and CaiHongId are guarded by has(). The
                    // other get calls are required keys, while the opt calls fall back to
                    // defaults.
                    if(jsonObject.has("AdoptionUserId")) question.setAdoptionUserId(jsonObject.getInt("AdoptionUserId"));
                    question.setCreateDate(GameDateFormatter.parseDate(jsonObject.getString("CreateDate")));
                    question.setLastReviewTime(GameDateFormatter.parseDate(jsonObject.getString("LastReviewTime")));

                    // A new formatter is made per item, and FirstReviewTime is parsed with this
                    // fixed pattern instead of GameDateFormatter.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // optString avoids a JSONException for a missing key, so absence ends in the
                    // ParseException branch below instead of aborting the whole loop.
                    String firstReviewTime = jsonObject.optString("FirstReviewTime");
                    try {
                        Date date = simpleDateFormat.parse(firstReviewTime);
                        question.setFirstReviewTime(date);
                    } catch (ParseException e) {
                        // 解析失败时不设置首次回复时间
                    }

                    // A last-review time before the epoch (negative millis) is replaced by
                    // CreateDate, parsed again. A null from getLastReviewTime would throw
                    // NullPointerException here and be caught by the outer catch.
                    if(question.getLastReviewTime().getTime()<0) question.setLastReviewTime(GameDateFormatter.parseDate(jsonObject.getString("CreateDate")));

                    // Keys are matched exactly, so "AnstwerCount" must stay spelled as written for
                    // the answer count to be read.
                    question.setAnswerCount(jsonObject.getInt("AnstwerCount"));
                    question.setViewCount(jsonObject.getInt("ViewCount"));
                    question.setTop(jsonObject.getBoolean("IsTop"));
                    question.setRecommended(jsonObject.getBoolean("IsRecommend"));
                    question.setStatus(jsonObject.getInt("Status"));
                    // The score is read from the "News" key; the level on the next line comes from
                    // "myreviewnews".
                    question.setScore(jsonObject.getInt("News"));
                    if(jsonObject.has("myreviewnews")) question.setLevel(jsonObject.getInt("myreviewnews"));
                    question.setLastReviewContent(jsonObject.getString("LastReviewContent"));
                    question.setNewReview(jsonObject.getBoolean("IsNewReview"));
                    if(jsonObject.has("CaiHongId")) question.setCaiHongId(jsonObject.getString("CaiHongId"));
                    //显示类型信息
                    question.setImageShowUrl1(jsonObject.optString("ImgShowUrl01"));
                    question.setImageShowUrl2(jsonObject.optString("ImgShowUrl02"));
                    question.setImageShowUrl3(jsonObject.optString("ImgShowUrl03"));
                    question.setFilterImageUrl1(jsonObject.optString("ImgFilterUrl01"));
                    question.setFilterImageUrl2(jsonObject.optString("ImgFilterUrl02"));
                    question.setFilterImageUrl3(jsonObject.optString("ImgFilterUrl03"));
                    // optInt returns 0 for a missing or non-numeric value, so an item without
                    // display info gets status 0 and type 0.
                    question.setShowStatus(jsonObject.optInt("ImgShowStatus"));
                    question.setShowType(jsonObject.optInt("ImageShowType"));
                    question.setShowTypeUrl(jsonObject.optString("ImageShowTypeUrl"));
                    question.setAdvice(jsonObject.optString("Advice"));
                    // Added only after every required field parsed, so a half-filled Question
                    // never enters the list.
                    list.add(question);
                }
            } catch (Exception e) {
                // The whole array text is logged; the items parsed before the failure are still
                // returned.
                Log.e(TAG4, "parse jsonArray [" + jsonArray + "] exception: ", e);
            }
        }
        return list;
    }

    /**
     * Requests one page of questions for a game filtered by status, with the reply parsed through
     * ArticlesCallback.
     */
    public void getArticles(ListCallback listCallback, int gameno, int status, int orderby, int pageIndex, int pageSize) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", gameno + "");
            params.put("status", status + "");
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            // orderbytype is fixed at "0" in every request here; only orderby varies.
            params.put("orderbytype", "0");
            // The params are built before requestWithCallback may log in, so the first request
            // after startup or clearSession sends UserId 0. LoginCallback then sets the static
            // field during that login.
            params.put("UserId", "" + userId);
            RawCallback callback = new ArticlesCallback(this, listCallback);
            // requestWithCallback adds the Operation* keys and logs in first if the cookies are
            // empty or more than five minutes old.
            requestWithCallback("http://qa-service.example/handlerv2/getarticles", params, callback);
        }
    }

    /**
     * Searches questions in a game by word; unlike getArticles, no status filter is sent.
     */
    public void queryArticles(ListCallback listCallback, int gameno, int orderby, int pageIndex, int pageSize, String word) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", gameno + "");
            // A null word is stored as is, since HashMap accepts null values.
            params.put("word", word);
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            params.put("orderbytype", "0");
            params.put("UserId", "" + userId);
            RawCallback callback = new QueryCallback(this, listCallback);
            requestWithCallback("http://qa-service.example/handlerv2/Query", params, callback);
        }
    }

    /**
     * The request carries gameno "0" and takes UserId from the userId argument, which shadows the
     * static field of the same name.
     */
    public void getMyReviews(ListCallback listCallback, int gameno, int orderby, int pageIndex, int pageSize, int userId) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", "0");
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            params.put("orderbytype", "0");
            params.put("UserId", "" + userId);
            RawCallback callback = new MyReviewsCallback(this, listCallback);
            requestWithCallback("http://qa-service.example/handlerv2/GetMyReviews", params, callback);
        }
    }

    /**
     * Same request shape as getMyReviews, sent to GetMyAccept and answered through
     * MyAcceptCallback.
     */
    public void getMyAccept(ListCallback listCallback, int gameno, int orderby, int pageIndex, int pageSize, int userId) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", "0");
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            params.put("orderbytype", "0");
            params.put("UserId", "" + userId);
            RawCallback callback = new MyAcceptCallback(this, listCallback);
            requestWithCallback("http://qa-service.example/handlerv2/GetMyAccept", params, callback);
        }
    }

    /**
     * Same request shape as getMyReviews, sent to GetMyAccepted and answered through
     * MyAcceptedCallback.
     */
    public void getMyAccepted(ListCallback listCallback, int gameno, int orderby, int pageIndex, int pageSize, int userId) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", "0");
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            params.put("orderbytype", "0");
            params.put("UserId", "" + userId);
            RawCallback callback = new MyAcceptedCallback(this, listCallback);
            requestWithCallback("http://qa-service.example/handlerv2/GetMyAccepted", params, callback);
        }
    }

    /**
     * Same request shape as getMyReviews, sent to GetMyQuestion and answered through
     * MyQuestionCallback.
     */
    public void getMyQuestion(ListCallback listCallback, int gameno, int orderby, int pageIndex, int pageSize, int userId) {
        if (listCallback != null) {
            Map<String, String> params = new HashMap(0x0);
            params.put("gameno", "0");
            params.put("pageIndex", pageIndex + "");
            params.put("pagesize", pageSize + "");
            params.put("orderby", orderby + "");
            params.put("orderbytype", "0");
            params.put("UserId", "" + userId);
            RawCallback callback = new MyQuestionCallback(this, listCallback);
            requestWithCallback("http://qa-service.example/handlerv2/GetMyQuestion", params, callback);
        }
    }
}
