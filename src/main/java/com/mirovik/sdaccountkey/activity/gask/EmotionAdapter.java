/*
 * Supplies the icon cells for one page of the emotion picker grid. The constructor copies every
 * icon resource id from Emotions into a list and then cuts it down to the window for the requested
 * page. getView decodes each cell's bitmap into an EmotionViewHolder kept as the view's tag, so
 * recycled cells are only rebound. The last cell of every page is a delete key, not an icon.
 * EmotionItemClickListener reads getEmotionText to map a tapped cell back to its text code.
 */
package com.mirovik.sdaccountkey.activity.gask;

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

class EmotionAdapter extends BaseAdapter {
    EmotionAdapter(QuestionPub questionPub, Context context, int page) {
        super();
        this.questionPub = questionPub;
        emotionIconIds = Emotions.sIconIds;
        this.context = context;
        emotionTexts = context.getResources().getStringArray(R.array.emotion_texts);
        inflater = LayoutInflater.from(context);
        // The page count is the icon count divided by 15, rounded up. For example, 31 icons give
        // 31 / 15 = 2, and the remainder of 1 adds a page, so the count is 3.
        if (emotionIconIds.length % 15 > 0)
            pageCount = emotionIconIds.length / 15 + 1;
        else
            pageCount = emotionIconIds.length / 15;
        this.page = page;
        Log.i("maxPage", (new StringBuilder("maxPage:")).append(pageCount).toString());
        items = new ArrayList();
        for (int j = 0, k = emotionIconIds.length; j < k; j++) {
            int i = emotionIconIds[j];
            items.add(Integer.valueOf(i));
        }

        // The window is items start - 15 through end - 1, with end capped at the list size. For
        // page 1, start and end are both 15, so the page gets items 0 to 14. For page 2, start is
        // 30, end is 30 and start drops to 29, so the page gets items 14 to 29.
        int start = page * 14 + (page == 1 ? 1 : 2);
        int end;
        if (start > items.size())
            end = items.size();
        else
            end = start;
        if (page != 1)
            start--;
        // After this line items holds only this page's window, and getView indexes it from 0.
        items = items.subList(start - 15, end);
        Log.i("xy", (new StringBuilder("x:")).append(start).append("y").append(end).toString());
    }

    /**
     * Indexes the full emotion_texts array, not this page's window, so callers on later pages must
     * add their own page offset.
     */
    final String getEmotionText(int position) {
        return emotionTexts[position];
    }

    @Override
    public int getCount() {
        // The grid always has 15 slots, whatever the window size: slots 0 to 13 hold icons and
        // slot 14 is the delete key.
        return 15;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the icon id at that position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are built only when none is recycled; a recycled view is rebound to this position's
        // icon.
        if (convertView == null) {
            EmotionViewHolder holder = new EmotionViewHolder(questionPub);
            try {
                // Slot 14 always shows the delete icon, even when the window holds an icon at that
                // index.
                if (position == 14) {
                    convertView = inflater.inflate(R.layout.emotionitem, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.emotimg);
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.gask_icon_delete);
                    holder.icon.setImageDrawable(new BitmapDrawable(bmp));
                    convertView.setTag(holder);
                } else {
                    convertView = inflater.inflate(R.layout.emotionitem, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.emotimg);
                    // When the window is shorter than 15, get throws here, and the catch below
                    // leaves the cell blank.
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), ((Integer) items.get(position)).intValue());
                    holder.icon.setImageDrawable(new BitmapDrawable(bmp));
                    convertView.setTag(holder);
                }
            } catch (Exception ex) {
                // The cell is made invisible, so it keeps its grid slot but shows nothing.
                convertView = inflater.inflate(R.layout.emotionitem, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.emotimg);
                holder.icon.setVisibility(View.INVISIBLE);
                convertView.setTag(holder);
            }
        } else {
            EmotionViewHolder holder = (EmotionViewHolder) convertView.getTag();
            try {
                int resId = position == 14 ? R.drawable.gask_icon_delete : ((Integer) items.get(position)).intValue();
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                holder.icon.setImageDrawable(new BitmapDrawable(bmp));
                // A recycled cell may have been hidden for an earlier short window, so it is made
                // visible again whenever an icon decodes.
                holder.icon.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    final QuestionPub questionPub;
    private int emotionIconIds[];
    private String emotionTexts[];
    private LayoutInflater inflater;
    /**
     * Holds every icon id until the constructor replaces it with this page's subList view.
     */
    private List items;
    private int pageCount;
    private int page;
    private Context context;
}
