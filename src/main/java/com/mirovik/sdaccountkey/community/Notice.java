/*
 * Plain data holder for one notice, filled through setters: title, summary, category, date, rank,
 * view, reply and favourite counts, and related user and article ids.
 */
package com.mirovik.sdaccountkey.community;

import java.util.Date;

public class Notice extends IdentifiedEntity {
    /**
     * Shadows the private id in IdentifiedEntity. getId is overridden below so that callers typed
     * as IdentifiedEntity still see this value.
     */
    private int id;
    private int rank;
    private String title;
    private String summary;
    private int category;
    /**
     * Kept only as a Date, with no preformatted text copy as Comment has.
     */
    private Date date;
    private int viewCount;
    private int replyCount;
    private int favoriteCount;
    private int userId;
    private int articleId;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Stores the parameter as given, with no range check on the category value.
     */
    public void setCategory(int categroy)
    {
        category = categroy;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public int getViewCount()
    {
        return viewCount;
    }

    public void setReplyCount(int replyCount)
    {
        this.replyCount = replyCount;
    }

    public int getFavoriteCount()
    {
        return favoriteCount;
    }

    public void setViewCount(int viewCount)
    {
        this.viewCount = viewCount;
    }

    public Date getDate()
    {
        return date;
    }

    public void setFavoriteCount(int favoriteCount)
    {
        this.favoriteCount = favoriteCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
