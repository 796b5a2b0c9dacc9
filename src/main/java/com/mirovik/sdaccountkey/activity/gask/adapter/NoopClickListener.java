/*
 * Click listener whose onClick does nothing; MessageDetailAdapter sets it on every bubble.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final MessageDetailAdapter owner;

    NoopClickListener(MessageDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
