package com.mirovik.sdaccountkey.gamelist;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image source for Html.fromHtml in question titles: an img src that is a local file path is drawn
 * at its own size; any other source (a remote url) gives null, so no network load runs while a list
 * row is bound.
 */
class HtmlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = source == null ? null : Drawable.createFromPath(source);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
