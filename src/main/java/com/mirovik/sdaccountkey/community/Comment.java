/*
 * Represents a reply post with its author, content, dates, images and expert-game ids, and
 * provides parseComments, which turns a JSON array from the server into a CommentList. The author
 * getters prefer an attached UserInfo and fall back to fields set directly. This lets the same
 * object serve both the flat JSON read here and the nested-user format read by CommentList.
 * parseComments fills each comment through the setters and marks first-page and ownership flags
 * from the caller's user id. It folds runs of comments into one held comment, which is appended
 * when the next entry does not qualify for merging. formatContent turns paragraph markup into line
 * breaks.
 */
package com.mirovik.sdaccountkey.community;

import android.util.Log;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment extends IdentifiedEntity {

    /**
     * This is the class's own id, separate from the one in IdentifiedEntity; getId is overridden
     * to return this field.
     */
    private int id;
    private String headPhoto;
    private String content;
    private String nickName;
    private int userId;
    private String formattedDate;
    /**
     * Kept alongside formattedDate because the merge and time-gap checks compare raw milliseconds.
     */
    private Date createDate;
    private String publishIp;
    private int sourceType;
    private boolean anonymous;
    private List expertGameNos;
    private String imageUrl;
    /**
     * Starts as an empty list so merging can append earlier ids without a null check. It collects
     * the ids of the comments folded into this one.
     */
    private List replyIds = new ArrayList();
    private String bigImgUrl;
    private boolean showTime;
    private boolean firstPage;
    private boolean mine;
    private int praiseCount;
    private boolean gm;
    private String extraText;
    private int floor;
    /**
     * When set, the author getters read from this object and ignore the matching fields.
     * parseComments never sets it, while CommentList.parseComment sets it from the User key.
     */
    private UserInfo user;

    // 是否显示时间
    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }


    // 是否是第一页的回复贴
    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }


    //是否是我的帖子
    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }


    //点赞数
    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    //是否是GM
    public boolean isGm() {
        // The user id, nickname, head photo and expert-game getters follow the same pattern: a
        // non-null user wins over the stored field.
        return user != null ? user.isGm() : gm;
    }

    public void setGm(boolean gm) {
        this.gm = gm;
    }


    public int getUserId() {
        // With no user attached, this returns the raw UserId from the JSON, which parseComments
        // compares against the caller's id.
        return user != null ? user.getUserId() : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getNickName() {
        return user != null ? user.getNickName() : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    //头像
    public String getHeadPhoto() {
        // With a user attached, this returns the user's head photo, not the stored one.
        return user != null ? user.getPhotoHead() : headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }


    //回复内容
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String date) {
        formattedDate = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }


    public void setPublishIp(String publishIp) {
        this.publishIp = publishIp;
    }

    public List getReplyIds() {
        return replyIds;
    }

    public void setReplyIds(List replyIds) {
        this.replyIds = replyIds;
    }


    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    // 帖子来源
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List getExpertGameNos() {
        // Returns null when no user is attached and no expert ids were ever set, or were set to
        // null.
        return user != null ? user.getExpertGameIds() : expertGameNos;
    }

    /**
     * Splits a comma-separated id string into Integers and skips parts judged blank, so "3,7"
     * gives [3, 7]. If any part is not a plain integer, as in "3,x", parseInt throws and the list
     * is reset to empty instead of keeping 3.
     */
    public void setExpertGameNo(String expertIds) {
        // Replacing the list first means a call with no usable text still clears ids left by an
        // earlier call.
        expertGameNos = new ArrayList();
        if (!StringUtil.isEmpty(expertIds)) {
            try {
                if (!GameDateFormatter.isBlank(expertIds)) {
                    String tmp[] = expertIds.split(",");
                    for (int i = 0; i < tmp.length; i++) {
                        if (!StringUtil.isBlank(tmp[i]))
                            expertGameNos.add(Integer.valueOf(Integer.parseInt(tmp[i])));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                expertGameNos = new ArrayList();
            }
        }
    }


    public void setExpertGameNos(List expertGameNos) {
        this.expertGameNos = expertGameNos;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }


    public boolean containsGameId(int gameId) {
        // Boxes the id so List.contains compares by Integer equality. A null list gives false
        // instead of throwing.
        return getExpertGameNos() == null ? false : getExpertGameNos().contains(Integer.valueOf(gameId));
    }


    /**
     * sourceText must be a JSON array of objects with ID, NickName, UserId, CreateDate, ImageUrl,
     * IsGM, ExpertGameNo, and either FormatContent or Content. count is set to the raw array
     * length, so it can be larger than the number of comments left after merging.
     */
    public static CommentList parseComments(String sourceText, int userId) {
        CommentList commentList = new CommentList();
        try {
            Log.d("Comment", (new StringBuilder()).append(sourceText).append(" ").append(userId).toString());
            JSONArray jsonArray = new JSONArray(sourceText);
            commentList.count = jsonArray.length();
            if (jsonArray.length() != 0) {
                // A single entry skips the merge logic entirely and is added as it is.
                if (jsonArray.length() == 1) {
                    Comment comment3 = new Comment();
                    JSONObject jsonObject4 = jsonArray.getJSONObject(0);
                    comment3.setId(jsonObject4.getInt("ID"));
                    comment3.setNickName(jsonObject4.getString("NickName"));
                    // Every comment parsed here gets source type 0, whereas CommentList reads the
                    // real value from SubmitSource.
                    comment3.setSourceType(0);
                    comment3.setUserId(jsonObject4.getInt("UserId"));
                    // FormatContent is preferred; Content is read only when that key is absent.
                    if (jsonObject4.has("FormatContent")) {
                        comment3.setContent(formatContent(jsonObject4.getString("FormatContent")));
                    } else {
                        comment3.setContent(formatContent(jsonObject4.getString("Content")));
                    }
                    // The head photo falls back from PhotoHead to HeadPhoto, and then to a
                    // built-in default image address.
                    if (jsonObject4.has("PhotoHead")) {
                        comment3.setHeadPhoto(jsonObject4.getString("PhotoHead"));
                    } else if (jsonObject4.has("HeadPhoto")) {
                        comment3.setHeadPhoto(jsonObject4.getString("HeadPhoto"));
                    } else {
                        comment3.setHeadPhoto("http://static.example/gameplus/app/ask/pic/head/1.jpg");
                    }
                    // The parsed date is kept both as a Date for the merge time check and as
                    // preformatted text for display.
                    Date dateTime1 = GameDateFormatter.parseDate(jsonObject4.getString("CreateDate"));
                    comment3.setFormattedDate(GameDateFormatter.formatDateOrUnknown(dateTime1));
                    comment3.setCreateDate(dateTime1);
                    comment3.setImageUrl(jsonObject4.getString("ImageUrl"));
                    if (jsonObject4.has("BigImgUrl")) {
                        comment3.setBigImgUrl(jsonObject4.getString("BigImgUrl"));
                    }
                    comment3.setGm(jsonObject4.getBoolean("IsGM"));
                    comment3.setExpertGameNo(jsonObject4.getString("ExpertGameNo"));
                    // A caller user id of 0 marks the comment as first-page content.
                    if (userId == 0) {
                        comment3.setFirstPage(true);
                    } else {
                        comment3.setFirstPage(false);
                    }
                    // No user is attached during this parse, so the else branch decides by
                    // comparing the stored UserId with the caller's id.
                    if (comment3.getUser() != null) {
                        if (comment3.getUser().getUserId() == userId) {
                            comment3.setMine(true);
                        } else {
                            comment3.setMine(false);
                        }
                    } else {
                        if (comment3.getUserId() == userId) {
                            comment3.setMine(true);
                        } else {
                            comment3.setMine(false);
                        }
                    }

                    commentList.getComments().add(comment3);
                } else {
                    // Holds the comment that is still open for merging. It is appended only once a
                    // following entry fails the merge test, or after the loop ends.
                    Comment lastComment = new Comment();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    lastComment.setId(jsonObject1.getInt("ID"));
                    lastComment.setNickName(jsonObject1.getString("NickName"));
                    lastComment.setSourceType(0);
                    lastComment.setUserId(jsonObject1.getInt("UserId"));
                    String formatContent;
                    if (jsonObject1.has("FormatContent")) {
                        formatContent = jsonObject1.getString("FormatContent");
                        lastComment.setContent(formatContent(formatContent));
                    } else {
                        String content = jsonObject1.getString("Content");
                        lastComment.setContent(formatContent(content));
                    }
                    if (jsonObject1.has("PhotoHead")) {
                        lastComment.setHeadPhoto(jsonObject1.getString("PhotoHead"));
                    } else if (jsonObject1.has("HeadPhoto")) {
                        lastComment.setHeadPhoto(jsonObject1.getString("HeadPhoto"));
                    } else {
                        lastComment.setHeadPhoto("http://static.example/gameplus/app/ask/pic/head/1.jpg");
                    }
                    Date dateTime2 = GameDateFormatter.parseDate(jsonObject1.getString("CreateDate"));
                    lastComment.setFormattedDate(GameDateFormatter.formatDateOrUnknown(dateTime2));
                    lastComment.setCreateDate(dateTime2);
                    lastComment.setImageUrl(jsonObject1.getString("ImageUrl"));
                    if (jsonObject1.has("BigImgUrl")) {
                        lastComment.setBigImgUrl(jsonObject1.getString("BigImgUrl"));
                    }
                    lastComment.setGm(jsonObject1.getBoolean("IsGM"));
                    lastComment.setExpertGameNo(jsonObject1.getString("ExpertGameNo"));
                    if (userId == 0) {
                        lastComment.setFirstPage(true);
                    } else {
                        lastComment.setFirstPage(false);
                    }
                    if (lastComment.getUser() != null) {
                        if (lastComment.getUser().getUserId() == userId) {
                            lastComment.setMine(true);
                        } else {
                            lastComment.setMine(false);
                        }
                    } else {
                        if (lastComment.getUserId() == userId) {
                            lastComment.setMine(true);
                        } else {
                            lastComment.setMine(false);
                        }
                    }

                    // Starts at 1 because entry 0 was already parsed into lastComment.
                    for (int i = 1; i < jsonArray.length(); i++) {
                        Comment comment = new Comment();
                        JSONObject jsonObject5 = jsonArray.getJSONObject(i);
                        comment.setId(jsonObject5.getInt("ID"));
                        comment.setNickName(jsonObject5.getString("NickName"));
                        comment.setSourceType(0);
                        comment.setUserId(jsonObject5.getInt("UserId"));
                        String formatContent1;
                        if (jsonObject5.has("FormatContent")) {
                            formatContent1 = jsonObject5.getString("FormatContent");
                            comment.setContent(formatContent(formatContent1));
                        } else {
                            String content = jsonObject5.getString("Content");
                            comment.setContent(formatContent(content));
                        }
                        if (jsonObject5.has("PhotoHead")) {
                            comment.setHeadPhoto(jsonObject5.getString("PhotoHead"));
                        } else if (jsonObject5.has("HeadPhoto")) {
                            comment.setHeadPhoto(jsonObject5.getString("HeadPhoto"));
                        } else {
                            comment.setHeadPhoto("http://static.example/gameplus/app/ask/pic/head/1.jpg");
                        }
                        Date dateTime3 = GameDateFormatter.parseDate(jsonObject5.getString("CreateDate"));
                        comment.setFormattedDate(GameDateFormatter.formatDateOrUnknown(dateTime3));
                        comment.setCreateDate(dateTime3);
                        comment.setGm(jsonObject5.getBoolean("IsGM"));
                        comment.setExpertGameNo(jsonObject5.getString("ExpertGameNo"));
                        comment.setImageUrl(jsonObject5.getString("ImageUrl"));
                        if (jsonObject5.has("BigImgUrl")) {
                            comment.setBigImgUrl(jsonObject5.getString("BigImgUrl"));
                        }
                        if (userId == 0) {
                            comment.setFirstPage(true);
                        } else {
                            comment.setFirstPage(false);
                        }
                        if (comment.getUser() != null) {
                            if (comment.getUser().getUserId() == userId) {
                                comment.setMine(true);
                            } else {
                                comment.setMine(false);
                            }
                        } else {
                            if (comment.getUserId() == userId) {
                                comment.setMine(true);
                            } else {
                                comment.setMine(false);
                            }
                        }
                        // 同一用户连续的无图评论合并为一条
                        if (!GameDateFormatter.isBlank(comment.getImageUrl()) || comment.getUserId() != lastComment.getUserId() || comment.getCreateDate().getTime() - lastComment.getCreateDate().getTime() >= 0L) {
                            commentList.getComments().add(lastComment);
                            lastComment = comment;
                            continue;
                        }
                        // Folding puts the held id into replyIds, gives the held comment the
                        // incoming id, and joins the two texts with a break. For example, held id
                        // 10 "a" plus incoming id 11 "b" gives replyIds [10], id 11 and content
                        // "a<br/>b". The held CreateDate is not updated.
                        String content = lastComment.getContent();
                        lastComment.getReplyIds().add(Integer.valueOf(lastComment.getId()));
                        lastComment.setId(comment.getId());
                        lastComment.setContent((new StringBuilder()).append(content).append("<br/>").append(comment.getContent()).toString());
                    }

                    // Appends the comment still held when the loop ends, so the last run is not
                    // lost.
                    commentList.getComments().add(lastComment);
                }
            }
        } catch (Exception e) {
            // Only the count is reset; the comments list keeps whatever was added before the
            // failure.
            commentList.count = 0;
        }
        return commentList;
    }

    /**
     * If the text starts with "<p>", drops the first three and last four characters, assuming a
     * closing "</p>". Any remaining "<p>" then becomes "<br/>", "</p>" is removed, and newlines
     * become "<br/>". For example, "<p>a</p><p>b</p>" becomes "a<br/>b". A string that starts with
     * "<p>" but is shorter than seven characters throws StringIndexOutOfBoundsException, and null
     * content throws NullPointerException.
     */
    public static String formatContent(String content) {
        if (content.startsWith("<p>"))
            content = content.substring(3, content.length() - 4);
        return content.replace("<p>", "<br/>").replace("</p>", "").replace("\n", "<br/>");
    }


}
