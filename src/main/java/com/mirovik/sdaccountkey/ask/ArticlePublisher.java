/*
 * Sends question, message and adoption requests to the Q&A portal, and chains image uploads ahead
 * of a question post. A question with images goes through up to three uploads in a fixed order:
 * the general image, then the show images, then the filter images. Each upload callback writes the
 * returned paths into the shared Question and, on code 0, calls the next method here, and
 * addQuestion finally posts the fields the Question holds. Any non-zero code stops the chain and
 * goes to the caller's listener, while a message takes one optional upload and then addMessage.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.quararex.whq.android.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlePublisher extends AskApiClient {

    static final String TAG3 = ArticlePublisher.class.getSimpleName();

    public ArticlePublisher(Context context) {
        super(context);
    }

    /**
     * Posts a message, and a null listener sends nothing. Angle brackets in the text are swapped
     * for their full-width forms, so "a<b>" is sent as "a＜b＞".
     */
    void addMessage(ObjectCallback listener,
            int topicId, int activity1Id, String message, String url) {
        if (listener == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>(0);
        if (message != null) {
            message = message.replaceAll("\\>", "＞");
            message = message.replaceAll("\\<", "＜");
        }
        params.put("uid", topicId);
        params.put("ArticleId", activity1Id);
        params.put("Content", message);
        // Image is sent only when StringUtil.isNotEmpty accepts the url; addMessageWithImage
        // passes "" when it has no file.
        if (StringUtil.isNotEmpty(url)) {
            params.put("Image", url);
        }

        requestCached("http://qa.portal.example/AddMessage.ashx", params,
                new CodeMessageCallback(this, listener, url));
    }

    /**
     * With a file, the image is uploaded first and MessageUploadCallback posts the message with
     * the returned path; without one, the message goes out at once.
     */
    public void addMessageWithImage(ObjectCallback listener,
            long topicId, int activity1Id, String message, File file) {
        if (listener == null) {
            return;
        }

        if (file != null) {
            uploadMessageImage(new MessageUploadCallback(this,
                    listener, topicId, activity1Id, message), file);
        } else {
            // The long topicId is narrowed to int, keeping only its low 32 bits.
            addMessage(listener, (int) topicId, activity1Id, message, "");
        }
    }

    /**
     * Maps the arguments to server keys as topicId to ArticleId, activityId to AdoptionUserId,
     * answerId to adoptUserId and answererId to reviewId, and PlainCodeCallback handles the reply.
     */
    public void adoptArticle(ErrorCallback listener,
            int topicId, int activityId, int answerId, int answererId) {
        if (listener == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>(0);
        params.put("ArticleId", topicId);
        params.put("AdoptionUserId", activityId);
        params.put("adoptUserId", answerId);
        params.put("reviewId", answererId);
        requestCached("http://qa.portal.example/AdoptionArticle.ashx",
                params, new PlainCodeCallback(this, listener));
    }

    /**
     * Uploads one file under the multipart key "capture". The listeners given here,
     * MessageUploadCallback and QuestionUploadCallback, cast the data they receive to String.
     */
    private void uploadMessageImage(ObjectCallback listener, File file) {
        if (listener == null) {
            return;
        }

        Map<String, File> uploads = new HashMap<String, File>();
        uploads.put("capture", file);
        super.requestCached("http://qa.portal.example/uploadpicture.ashx",
                uploads, new ImagePathCallback(this, listener));
    }

    /**
     * Last upload step. Without a file the question is posted directly; otherwise the file goes to
     * the filter upload, and QuestionImageCallback posts the question once that reports code 0.
     */
    void addQuestionWithImage(ErrorCallback listener,
            Question question, File file) {
        if (file == null) {
            addQuestion(listener, question);
        } else {
            uploadFilterImage(new QuestionImageCallback(this,
                    listener, question), question, file);
        }
    }

    /**
     * The file passed as filter goes to the show-image upload, and ShowUploadCallback keeps show
     * and hands it to addQuestionWithImage after that upload succeeds. With no filter file, show
     * moves straight to addQuestionWithImage.
     */
    final void addQuestionWithImages(ErrorCallback listener,
            Question question, File filter, File show) {
        if (filter == null) {
            addQuestionWithImage(listener, question, show);
        } else {
            uploadShowImage(new ShowUploadCallback(this,
                    listener, question, show), question, filter);
        }
    }

    /**
     * Entry point for a question with up to three files. cache1 goes to the general upload, whose
     * path becomes the question's image URL, and file1 and file2 are passed on in that order to
     * addQuestionWithImages; a null listener sends nothing.
     */
    public void addQuestionWithAllImages(ErrorCallback listener,
            Question question, File cache1, File file1, File file2) {
        if (listener == null) {
            return;
        }

        if (cache1 != null) {
            uploadMessageImage(new QuestionUploadCallback(this,
                    question, listener, file1, file2), cache1);
        } else {
            addQuestionWithImages(listener, question, file1, file2);
        }
    }

    /**
     * Posts the file to the filter upload endpoint, where FilterImageUploadCallback stores up to
     * three returned paths on the question before reporting to the listener.
     */
    private void uploadFilterImage(ErrorCallback listener,
            Question question, File file) {
        if (listener == null) {
            return;
        }

        Map<String, File> uploads = new HashMap<String, File>();
        uploads.put("capture", file);
        super.requestCached("http://qa.portal.example/uploadpicturefilter.ashx",
                uploads, new FilterImageUploadCallback(this, question, listener));
    }

    /**
     * Works like uploadFilterImage but against the show endpoint, with ShowImageUploadCallback
     * storing the paths.
     */
    private void uploadShowImage(ErrorCallback listener,
            Question question, File file) {
        if (listener == null) {
            return;
        }

        Map<String, File> uploads = new HashMap<String, File>();
        uploads.put("capture", file);
        super.requestCached("http://qa.portal.example/uploadpictureshow.ashx",
                uploads, new ShowImageUploadCallback(this, question, listener));
    }

    /**
     * Builds the final question post from the Question's fields. question must not be null, since
     * its getters are called without a check.
     */
    void addQuestion(ErrorCallback listener, Question question) {
        if (listener == null) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>(0);
        String content = question.getTitle();
        // Title and advice get the same angle-bracket swap as message text.
        if (content != null) {
            content = content.replaceAll("\\>", "＞");
            content = content.replaceAll("\\<", "＜");
        }
        // gameNo is sent as a string, while gold and ImageShowType go in as their getters return
        // them.
        params.put("gameNo", question.getGameNo() + "");
        params.put("gold", question.getGold());
        params.put("Content", content);
        if (StringUtil.isNotEmpty(question.getImgUrl())) {
            params.put("Image", question.getImgUrl());
        }

        if (StringUtil.isNotEmpty(question.getAdvice())) {
            String advice = question.getAdvice();
            if (advice != null) {
                advice = advice.replaceAll("\\>", "＞");
                advice = advice.replaceAll("\\<", "＜");
            }
            params.put("Advice", advice);
        }

        params.put("ImageShowType", question.getShowType());

        // Each image URL key is added only when non-empty, so a question with no uploads carries
        // just the text fields and ImageShowType.
        if (StringUtil.isNotEmpty(question.getImageShowUrl1())) {
            params.put("ImageShow01", question.getImageShowUrl1());
        }
        if (StringUtil.isNotEmpty(question.getImageShowUrl2())) {
            params.put("ImageShow02", question.getImageShowUrl2());
        }
        if (StringUtil.isNotEmpty(question.getImageShowUrl3())) {
            params.put("ImageShow03", question.getImageShowUrl3());
        }
        if (StringUtil.isNotEmpty(question.getImageFilterUrl1())) {
            params.put("ImageFilter01", question.getImageFilterUrl1());
        }
        if (StringUtil.isNotEmpty(question.getImageFilterUrl2())) {
            params.put("ImageFilter02", question.getImageFilterUrl2());
        }
        if (StringUtil.isNotEmpty(question.getImageFilterUrl3())) {
            params.put("ImageFilter03", question.getImageFilterUrl3());
        }
        // AddQuestionCallback stores the id the server returns on the question and then reports
        // the result.
        requestCached("http://qa.portal.example/AddQuestion.ashx", params,
                new AddQuestionCallback(this, question, listener));
    }

    /**
     * Sends one request naming several users; a null listener sends nothing.
     */
    public void sendGhomeMsg(FriendListListener listener,
            List<String> friend, int userId2) {
        if (listener == null) {
            return;
        }
        String users = "";
        // Joins non-empty ids with commas and skips empty ones, so no stray commas appear: ["12",
        // "", "34"] gives "12,34", and an empty list gives "".
        for (String userId3 : friend) {
            if (StringUtil.isNotEmpty(userId3)) {
                if (StringUtil.isNotEmpty(users)) {
                    users += "," + userId3;
                } else {
                    users += userId3;
                }
            }
        }
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("UserIds", users);
        // userId is the field inherited from AskApiClient, while userId2 becomes ArticleId.
        params.put("FromUserId", "" + userId);
        params.put("ArticleId", "" + userId2);
        params.put("Msg", "");
        requestWithCallback("http://qa.portal.example/handlerv2/SendGhomeMsg",
                params, new FriendListCallback(this, listener));
    }

}
