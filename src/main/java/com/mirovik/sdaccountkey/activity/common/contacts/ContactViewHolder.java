/*
 * Caches one contact row's views so ContactAdapter.getView looks them up only once per inflated
 * row.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder
{
    TextView headerView;

    TextView nameView;

    ImageView portraitView;

    TextView phoneView;
}
