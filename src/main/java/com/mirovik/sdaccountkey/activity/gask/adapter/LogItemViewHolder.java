/*
 * Caches the title LinkView and date TextView of one LogItemAdapter row; the holder lives in the
 * row's tag.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.TextView;

import com.mirovik.sdaccountkey.util.view.LinkView;

class LogItemViewHolder {
    final LogItemAdapter owner;
    LinkView titleLink;
    TextView commentText;

    LogItemViewHolder(LogItemAdapter owner) {
        this.owner = owner;
    }
}
