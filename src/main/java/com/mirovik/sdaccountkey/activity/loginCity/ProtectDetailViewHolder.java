/*
 * Caches a detail row's city text view, kept in the row's tag by ProtectDetailAdapter.getView for
 * reuse.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.widget.TextView;

class ProtectDetailViewHolder
{

    TextView cityText;
    final ProtectDetailAdapter adapter;

    ProtectDetailViewHolder(ProtectDetailAdapter protectDetailAdapter)
    {
        adapter = protectDetailAdapter;
    }
}
