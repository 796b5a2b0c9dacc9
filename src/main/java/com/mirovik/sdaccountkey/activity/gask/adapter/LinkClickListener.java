/*
 * Shows the image whose URL is the clicked view's tag; MessageDetailAdapter tags each uploaded
 * image with the comment's big-image URL, and a blank tag does nothing.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class LinkClickListener implements View.OnClickListener {
    final MessageDetailAdapter owner;

    LinkClickListener(MessageDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String uploadBImgUrl = (String) v.getTag();
        if (!GameDateFormatter.isBlank(uploadBImgUrl)) {
            GaskHelper.showImageByUrl(v.getContext(), uploadBImgUrl);
        }
    }
}
