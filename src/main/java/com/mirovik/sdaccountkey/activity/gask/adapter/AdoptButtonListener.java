/*
 * Handles a click on a message-detail row's adopt button by showing the in-progress label,
 * disabling the button and passing the stored row position to the adapter's adopt call.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.main.R;

class AdoptButtonListener implements View.OnClickListener {
    final MessageDetailAdapter owner;
    private int position;

    public AdoptButtonListener(MessageDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.d("adopteClickListener", "OnClick" + position);
        ((TextView) v).setText(owner.context.getString(R.string.gask_message_adopte_btn_pro));
        ((TextView) v).setEnabled(false);
        // Disabling first stops a second tap from sending another request; AdoptCallback
        // re-enables the button only on failure.
        owner.adopt(position, (TextView) v);
    }
}
