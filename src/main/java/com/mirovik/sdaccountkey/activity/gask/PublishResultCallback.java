/*
 * Handles the publish result code. Code 0 clears the cached draft title, catalog and content,
 * marks the game dialog as shown, and hands off to handlePublishSuccess with the submit button.
 * Any other code hides the progress dialog and tells the user why, leaving the draft cache in
 * place.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class PublishResultCallback implements ErrorCallback {

    final GaskGiveBenefitsActivity activity;

    PublishResultCallback(GaskGiveBenefitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // This branch does not hide the progress dialog itself; only the failure branch does.
        if (0 == code) {
            // 清空发帖内容的缓存
            PrefUtils.removeKey("temp_post_title");
            PrefUtils.removeKey("temp_post_catalog");
            PrefUtils.removeKey("temp_post_content");

            GameConfig.setGameDialogShown(true);

            GaskGiveBenefitsActivity.handlePublishSuccess(activity, activity.submitButton);
        } else {
            activity.hideProgressDialog();
            // -1 means an empty question, -2 a length outside 5 to 150, -3 a wrong reward, -4 too
            // few G蛋 and -5 no nickname. -6 means the user is muted. Any other code gets a generic
            // failure toast.
            switch (code) {
                case -1:
                    GaskHelper.showShortToast(this.activity, "咦？您的问题呢？");
                    break;
                case -2:
                    GaskHelper.showShortToast(this.activity, "问题长度请保持在5到150字");
                    break;
                case -3:
                    GaskHelper.showShortToast(this.activity, "哦呀，悬赏额好像不对");
                    break;
                case -4:
                    GaskHelper.showShortToast(this.activity, "您的G蛋不够了");
                    break;
                case -5:
                    // Both dialog buttons only hide the dialog.
                    activity.showSimpleContentDialog("没有昵称", "没有昵称不能发言，您要现在去取个么？", new CancelDialogClickListener(this), new CloseDialogClickListener(this));
                    break;
                case -6:
                    // For -6 the server message is shown when it is non-blank; otherwise a default
                    // muted notice appears.
                    if (GameDateFormatter.isBlank(message)) {
                        GaskHelper.showShortToast(this.activity, "哦呀，您被禁言了");
                    } else {
                        GaskHelper.showShortToast(this.activity, message);
                    }
                    break;
                default:
                    GaskHelper.showShortToast(this.activity, "发布失败");
                    break;
            }
        }
    }
}
