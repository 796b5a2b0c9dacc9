/*
 * Supplies one page of the emoticon grid for BaseInputRichTextActivity. The constructor copies
 * every icon resource id from Emotions.sIconIds into a list and keeps only the slice for the
 * requested page. getView inflates an emotionitem cell for each position, showing that slice's
 * icon, or the delete icon in the last cell. Cells are built only when the grid passes no view to
 * reuse. getEmotionText reads the emotion_texts resource array by index.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.Emotions;

import java.util.ArrayList;
import java.util.List;

class EmotionGridAdapter extends BaseAdapter
{

    final BaseInputRichTextActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private int maxPage;
    private int pageNumber;
    private int iconIds[];
    /**
     * Icon resource ids as Integers; after the constructor this is only the current page's
     * sublist, a view backed by the full list.
     */
    private List items;
    private String emotionTexts[];

    EmotionGridAdapter(BaseInputRichTextActivity baseinputrichtextactivity, Context context1, int i)
    {
        super();
        activity = baseinputrichtextactivity;

        iconIds = Emotions.sIconIds;
        context = context1;
        emotionTexts = context.getResources().getStringArray(R.array.emotion_texts);
        inflater = LayoutInflater.from(context1);
        // Page count at 15 icons per page, rounded up: 40 icons give 2 full pages plus a remainder
        // of 10, so 3.
        if(iconIds.length % 15 > 0)
            maxPage = iconIds.length / 15 + 1;
        else
            maxPage = iconIds.length / 15;
        // Saved before the loop below, which reuses the parameter i as its counter and so
        // overwrites the page argument.
        pageNumber = i;
        Log.i("maxPage", (new StringBuilder("maxPage:")).append(maxPage).toString());
        items = new ArrayList();
        int ids[] = iconIds;
        int j = ids.length;
        for(i = 0; i < j; i++)
        {
            items.add(Integer.valueOf(ids[i]));
        }

        // 截取当前页的表情
        i = pageNumber * 15;
        if(i > items.size())
        {
            j = items.size();
        } else
        {
            j = i;
        }
        // Page n's slice ends at min(n*15, size) and starts at (n-1)*14, as each page shows 14
        // icons; with 40 icons, page 2 holds items 14 to 29.
        if(pageNumber != 1)
        {
            i--;
        }
        // subList throws unless pageNumber is at least 1 and the start is not past the end, e.g.
        // page 4 of 40 icons gives start 42 and end 40.
        items = items.subList((pageNumber - 1) * 14, j);
        Log.i("xy", (new StringBuilder("x:")).append(i).append("y").append(j).toString());
    }

    /**
     * Returns entry i of emotion_texts; an index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    final String getEmotionText(int i)
    {
        return emotionTexts[i];
    }

    /**
     * Every page reports 15 cells, 14 icons plus the delete button, even when its slice is
     * shorter: a 12-icon slice leaves positions 12 and 13 blank.
     */
    public int getCount()
    {
        return 15;
    }

    /**
     * Returns the position itself, not the icon resource id stored at that position.
     */
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Builds a cell only when no view is passed in; a recycled view is returned as it is, with its
     * holder read from the tag but not rebound.
     */
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
        {
            EmotionViewHolder emotionviewholder = new EmotionViewHolder(activity);
            try
            {
                // Positions 0 to 13 take items.get(i) from the page slice; only position 14 falls
                // to the else branch.
                if(i != 14)
                {
                    view = inflater.inflate(R.layout.emotionitem, null);
                    emotionviewholder.image = (ImageView)view.findViewById(R.id.emotimg);
                    Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), ((Integer)items.get(i)).intValue());
                    emotionviewholder.image.setImageDrawable(new BitmapDrawable(bitmap1));
                    view.setTag(emotionviewholder);
                }else
                {
                    // 最后一格为删除按钮
                    view = inflater.inflate(R.layout.emotionitem, null);
                    emotionviewholder.image = (ImageView)view.findViewById(R.id.emotimg);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gask_icon_delete);
                    emotionviewholder.image.setImageDrawable(new BitmapDrawable(bitmap));
                    view.setTag(emotionviewholder);
                }
            }
            catch(Exception exception)
            {
                // A failed decode or a position past the slice yields an invisible cell, which still
                // keeps its place in the grid.
                view = inflater.inflate(R.layout.emotionitem, null);
                emotionviewholder.image = (ImageView)view.findViewById(R.id.emotimg);
                emotionviewholder.image.setVisibility(View.INVISIBLE);
                view.setTag(emotionviewholder);
                return view;
            }
        } else
        {
            EmotionViewHolder emotionviewholder1 = (EmotionViewHolder)view.getTag();
        }
        return view;
    }
}
