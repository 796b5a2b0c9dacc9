/*
 * Holds the comments of one page plus the raw entry count, and parses the nested-user JSON format.
 * parseComment builds one Comment with a UserInfo attached. parseCommentList walks the array,
 * merges runs by the same author and marks where a time label should appear. count is
 * package-visible so that Comment.parseComments can set it too.
 */
package com.mirovik.sdaccountkey.community;

import android.util.Log;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentList

        extends IdentifiedEntity {
    protected int count;
    private List<Comment> comments;

    public CommentList() {
        comments = new ArrayList<Comment>();
    }

    /**
     * Reads PublishIP, CreateDate, ImgUrl, SubmitSource, FormatContent, ID and a nested User
     * object, plus BigImgUrl when present. Any exception is swallowed, so the caller gets a
     * Comment filled only up to the failing key, never null.
     */
    private static Comment parseComment(JSONObject jsonChild,int userId) {
        Comment comment = null;
        try {
            comment = new Comment();
            comment.setPublishIp(jsonChild.getString("PublishIP"));
            Date dateTime = GameDateFormatter.parseDate(jsonChild.getString("CreateDate"));
            comment.setFormattedDate(GameDateFormatter.formatDateOrUnknown(dateTime));
            comment.setCreateDate(dateTime);
            comment.setImageUrl(jsonChild.getString("ImgUrl"));
            comment.setSourceType(jsonChild.getInt("SubmitSource"));
            String formatContent = jsonChild.getString("FormatContent");
            comment.setContent(Comment.formatContent(formatContent));
            if (jsonChild.has("BigImgUrl"))
                comment.setBigImgUrl(jsonChild.getString("BigImgUrl"));
            comment.setId(jsonChild.getInt("ID"));
            comment.setUser(UserInfo.parseBasic(jsonChild.getJSONObject("User")));
            if (userId == 0) {
                comment.setFirstPage(true);
            } else {
                comment.setFirstPage(false);
            }
            // Ownership is compared against the nested user's id rather than a flat UserId field.
            if(comment.getUser().getUserId()==userId){
                comment.setMine(true);
            }else{
                comment.setMine(false);
            }
        } catch (Exception e) {

        }
        return comment;
    }

    /**
     * count holds the raw array length and, unlike in Comment.parseComments, is not reset on
     * failure. An exception leaves the comments added so far in place. The first comment always
     * shows its time.
     */
    public static CommentList parseCommentList(String sourceText, int userId) {
        CommentList commentList = new CommentList();
        try {
            Log.d("CommentList", sourceText);
            JSONArray jsonArray = new JSONArray(sourceText);
            commentList.count = jsonArray.length();
            if (jsonArray.length() == 0) {
                return commentList;
            } else if (jsonArray.length() == 1) {
                Comment comment = parseComment(jsonArray.getJSONObject(0),userId);
                comment.setShowTime(true);
                commentList.getComments().add(comment);
                return commentList;
            } else {
                Comment lastComment = parseComment(jsonArray.getJSONObject(0),userId);
                lastComment.setShowTime(true);
                int i = 1;
                while (i < jsonArray.length()) {
                    Comment comment = parseComment(jsonArray.getJSONObject(i),userId);
                    // 同一用户连续的无图评论合并为一条
                    if (GameDateFormatter.isBlank(comment.getImageUrl()) && comment.getUserId() == lastComment.getUserId() && comment.getCreateDate().getTime() - lastComment.getCreateDate().getTime() >= 0L) {
                        String content = lastComment.getContent();
                        lastComment.getReplyIds().add(Integer.valueOf(lastComment.getId()));
                        lastComment.setId(comment.getId());
                        lastComment.setContent((new StringBuilder()).append(content).append("<br/>").append(comment.getContent()).toString());
                    } else {
                        //如果评论时间相隔超过5分钟，就显示时间
                        if ((comment.getCreateDate().getTime() - lastComment.getCreateDate().getTime()) > 5 * 60 * 1000) {
                            comment.setShowTime(true);
                            commentList.getComments().add(lastComment);
                        } else {
                            commentList.getComments().add(lastComment);
                        }
                        lastComment = comment;
                    }
                    i++;
                }
                // Flushes the last held comment, which the loop never appends itself.
                commentList.getComments().add(lastComment);
            }
        } catch (Exception e) {

        }
        return commentList;
    }

    public int getCount() {
        return count;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
