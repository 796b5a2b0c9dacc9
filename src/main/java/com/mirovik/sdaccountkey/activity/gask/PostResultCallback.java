/*
 * Maps the result code of a question post to feedback on QuestionPub. It always hides the progress
 * dialog first. Code 0 clears the saved draft and closes the page, and each known negative code
 * shows a toast or, for -5, a dialog. Any other code does nothing more.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class PostResultCallback implements ErrorCallback {
    PostResultCallback(QuestionPub questionPub) {
        this.questionPub = questionPub;
    }

    @Override
    public void onError(int errno, String message) {
        // Runs for every result code, so the spinner never stays up after a response.
        questionPub.hideProgressDialog();
        switch (errno) {
            case 0:
                GaskHelper.showShortToast(questionPub, "\u63d0\u95ee\u6210\u529f");
                // The three saved draft entries are removed only after a successful post.
                PrefUtils.removeKey("temp_post_title");
                PrefUtils.removeKey("temp_post_catalog");
                PrefUtils.removeKey("temp_post_content");
                GameConfig.setGameDialogShown(true);
                // Only a successful post closes the page; every error code leaves it open so the
                // user can edit and retry.
                questionPub.finish();
                break;

            case -1:
                GaskHelper.showShortToast(questionPub, "\u54a6\uff1f\u60a8\u7684\u95ee\u9898\u5462\uff1f");
                break;

            case -2:
                GaskHelper.showShortToast(questionPub, "\u95ee\u9898\u957f\u5ea6\u8bf7\u4fdd\u6301\u57285\u5230150\u5b57");
                break;

            case -5:
                // Focus is cleared before the dialog opens; its two buttons go to
                // NicknameRetryClickListener and DismissDialogClickListener.
                questionPub.contentEdit.clearFocus();
                questionPub.showSimpleContentDialog("\u6ca1\u6709\u6635\u79f0", "\u6ca1\u6709\u6635\u79f0\u4e0d\u80fd\u53d1\u8a00\uff0c\u60a8\u8981\u73b0\u5728\u53bb\u53d6\u4e2a\u4e48\uff1f", new NicknameRetryClickListener(this), new DismissDialogClickListener(this));
                break;

            case -3:
                GaskHelper.showShortToast(questionPub, "\u54e6\u5440\uff0c\u60ac\u8d4f\u989d\u597d\u50cf\u4e0d\u5bf9");
                break;

            case -4:
                GaskHelper.showShortToast(questionPub, "\u60a8\u7684G\u86cb\u4e0d\u591f\u4e86");
                break;

            case -6:
                // Shows the server's message when one is given and a default text when it is
                // blank.
                if (GameDateFormatter.isBlank(message))
                    GaskHelper.showShortToast(questionPub, "\u54e6\u5440\uff0c\u60a8\u88ab\u7981\u8a00\u4e86");
                else
                    GaskHelper.showShortToast(questionPub, message);
                break;
        }
    }

    final QuestionPub questionPub;
}
