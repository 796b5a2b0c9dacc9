/*
 * Serializable set of badge counters, one int per badge kind, all starting at zero. The
 * ...CountText methods turn a counter into the short label a badge shows: nothing for zero or
 * less, the digit for 1 to 9, and "N" for anything above 9.
 */
package com.mirovik.sdaccountkey.community;

import java.io.Serializable;

public class BadgeCounts implements Serializable {

    /**
     * Every counter starts at zero, so a fresh instance shows no badges until the setters fill it.
     */
    private int messageCount = 0;
    private int commentCount = 0;
    private int replyCount = 0;
    private int likeCount = 0;
    private int fansCount = 0;
    private int noticeCount = 0;
    private int rankCount = 0;
    private int giftCount = 0;  //礼物
    private int homeCount = 0;  //首页新问题
    private int menuCount = 0;  //菜单
    private int questionCount = 0;  //我的提问
    private int answerCount = 0;  //我的回答
    /**
     * Unlike the other fields this holds an id rather than a count, and it has no text form.
     */
    private int lastId = 0;  //最新问题id
    private int needMeHelpCount = 0;  //求助我的

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyCountText() {
        // The checks run from the top: 12 gives "N", 3 gives "3", and 0 or a negative value gives
        // the empty string.
        return replyCount > 9 ? "N" : replyCount > 0 ? "" + replyCount : "";
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getLikeCountText() {
        // Uses the same three-way rule as the reply label, so 10 or more shows "N".
        return likeCount > 9 ? "N" : likeCount > 0 ? "" + likeCount : "";
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }

    /**
     * 通知信息数量文本：空、1-9 或 N
     *
     * @return text
     */
    public String getNoticeCountText() {
        // Negative counts also fall into the empty case.
        return noticeCount > 9 ? "N" : noticeCount > 0 ? "" + noticeCount : "";
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getRankCount() {
        return rankCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * The gift label is built the same way: 9 gives "9" and 10 gives "N".
     */
    public String getGiftCountText() {
        return giftCount > 9 ? "N" : giftCount > 0 ? "" + giftCount : "";
    }

    public void setHomeCount(int homeCount) {
        this.homeCount = homeCount;
    }

    public int getHomeCount() {
        return homeCount;
    }

    public void setMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public int getLastId() {
        return lastId;
    }

    public void setNeedMeHelpCount(int needMeHelpCount) {
        this.needMeHelpCount = needMeHelpCount;
    }

    public int getNeedMeHelpCount() {
        return needMeHelpCount;
    }
}
