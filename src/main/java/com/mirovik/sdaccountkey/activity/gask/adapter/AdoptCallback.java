/*
 * Receives the result of an adopt request started by MessageDetailAdapter.adopt, where an error
 * code of 0 means success. On success it updates the adapter's rows, stores the adopted comment's
 * values in MessageDetail and GameConfig, redraws the list and notifies any registered
 * OnAdoptedListener. Any other code shows a failure toast and gives the button back its normal
 * label and enabled state.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.TextView;

import com.app.main.R;
import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.activity.gask.MessageDetail;
import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class AdoptCallback implements ErrorCallback {
    final MessageDetailAdapter owner;
    final Comment item;
    final TextView textView;

    AdoptCallback(MessageDetailAdapter owner, Comment item, TextView textView) {
        this.owner = owner;
        this.item = item;
        this.textView = textView;
    }

    @Override
    public void onError(int errCode, String errMsg) {

        if (errCode == 0) {
            // 更新列表状态
            for (Object object : owner.items) {
                Comment t = (Comment) object;
                if (t.getUserId() == item.getUserId()) {
                    t.setMine(true);
                }
                t.setFirstPage(false);
            }

            // A static field, so the value outlives this adapter and is visible to MessageDetail.
            MessageDetail.pageCursor = item.getUserId();

            owner.notifyDataSetChanged();

            GaskHelper.showShortToast(owner.context, "采纳成功");

            GameConfig.setGameRequested(true);
            GameConfig.setGameIndex(item.getPraiseCount());
            GameConfig.setGameType(item.getUserId());

            if (owner.adoptListener != null) {
                owner.adoptListener.onAdopted();
            }
        } else {
            GaskHelper.showShortToast(owner.context, "采纳失败");
            // Undoes what AdoptButtonListener did before the request so the user can try again.
            textView.setText(owner.context.getString(R.string.gask_message_adopte_btn));
            textView.setEnabled(true);
        }
    }
}
