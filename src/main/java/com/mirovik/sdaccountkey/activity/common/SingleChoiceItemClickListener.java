/*
 * Item tap handler of the SIM card list that keeps one selection: it clears every card's flag,
 * marks the tapped card and redraws the list, so CardConfirmClickListener later finds that card.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;
import java.util.List;

final class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener
{
    final List items;

    final SimCardListAdapter adapter;

    SingleChoiceItemClickListener(List list, SimCardListAdapter adapter)
    {
        this.items = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
            long id)
    {
        // Every entry must be non-null here, unlike in CardConfirmClickListener, which skips
        // nulls.
        for (Iterator iterator = items.iterator(); iterator
                .hasNext();)
        {
            SimCardInfo item = (SimCardInfo) iterator.next();
            item.setSelected(false);
        }
        // A null item at pos leaves no card selected.
        SimCardInfo ci = (SimCardInfo) adapter.getItem(pos);
        if (ci != null)
        {
            ci.setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }
}
