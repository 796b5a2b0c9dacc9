/*
 * Screen that shows a promotion dialog for a push message. The first time the window gains focus
 * it either closes at once, when no promotion is set, or inflates a dialog holding the message
 * text. The dialog's confirm button takes the promotion's label, and confirm, close and dismiss
 * listeners are attached.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.model.UserAccount;

public class TxzLoginPromotionActivity extends BaseActivity {

    private static final String TAG = TxzLoginPromotionActivity.class
            .getSimpleName();

    /**
     * Set on the first focus gain, so later focus changes never rebuild the dialog.
     */
    private boolean shown = false;
    // push message
    protected String message = "";
    protected UserAccount promotion = null;


    private void showPromotionDialog() {
        if (shown) {
            return;
        }
        shown = true;
        // Without a promotion the screen just closes and no dialog is shown.
        if (promotion == null) {
            finish();
        } else {
            View promotionDialogView = LayoutInflater.from(this).inflate(
                    R.layout.txz_login_promotion_dialog, null);
            TextView contentView = (TextView) promotionDialogView
                    .findViewById(R.id.tv_dialog_content);
            if (message != null) {
                // Inserts a space before each 于, so "A于B" becomes "A 于B". A null message skips
                // this step and is set as-is.
                message = message.replaceAll("于", " 于");
            }

            contentView.setText(message);
            Button confirmBtn = (Button) promotionDialogView
                    .findViewById(R.id.btn_confirm);
            confirmBtn.setText(promotion.getButtonText());
            confirmBtn.setOnClickListener(new PromotionDetailClickListener(this));

            Button cancel = (Button) promotionDialogView
                    .findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new PromotionCloseClickListener(this));

            showDialog("消息通知", promotionDialogView,
                    new PromotionDismissListener(this));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The dialog waits for window focus rather than onCreate, so it opens once the window is
        // showing.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showPromotionDialog();
        }
    }
}
