/*
 * ListView adapter that renders Notice objects as one HTML-styled text line plus a formatted date
 * per row. The list passed to the constructor is used as is, not copied, so its order and size
 * drive the rows directly. getView reuses recycled rows through LogItemViewHolder, builds the line
 * from the title, an optional summary and two signed point changes, then hands it to a LinkView
 * for parsing. getItem and getItemId return fixed placeholders, so callers must read the list
 * themselves.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.main.R;
import com.mirovik.sdaccountkey.community.Notice;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.util.view.LinkView;

import java.util.List;

public class LogItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int layoutRes;
    private Context context;
    private List items;

    public LogItemAdapter(Context context, List noticeList, int layoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.items = noticeList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null here, and getItemId always returns 0; rows are read by position from items
        // inside getView instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogItemViewHolder holder;

        if (convertView == null) {
            // The holder is created only for a newly inflated row and kept in its tag, so recycled
            // rows skip the findViewById lookups.
            convertView = inflater.inflate(layoutRes, null);
            holder = new LogItemViewHolder(this);
            holder.titleLink = (LinkView) convertView
                    .findViewById(R.id.question_listitem_title);
            holder.commentText = (TextView) convertView
                    .findViewById(R.id.question_listitem_comment);

            convertView.setTag(holder);
        } else {
            holder = (LogItemViewHolder) convertView.getTag();
        }

        // Every piece after the title is joined with a full-width comma, and each suffix is added
        // only when it has content.
        Notice item = (Notice) items.get(position);
        StringBuffer itemText = new StringBuffer();
        itemText.append(item.getTitle());

        if (!GameDateFormatter.isBlank(item.getSummary())) {
            itemText.append("，");
            itemText.append(item.getSummary());
        }

        // A positive view count reads as a gain and a negative one as a loss printed as its
        // absolute value; e.g. -5 appends the decrease text with a bold 5, while 0 appends nothing
        // at all.
        if (item.getViewCount() > 0) {
            itemText.append("，");
            itemText.append("增加 <font color='#eb6100'><b>"
                    + item.getViewCount() + "</b></font> G经");
        } else if (item.getViewCount() < 0) {
            itemText.append("，");
            itemText.append("减少 <font color='#22ac38'><b>"
                    + (0 - item.getViewCount()) + "</b></font> G经");
        }

        // The favorite count follows the same sign rule with its own wording, so a row can carry
        // both suffixes, either one, or neither.
        if (item.getFavoriteCount() > 0) {
            itemText.append("，");
            itemText.append("赚取 <font color='#eb6100'><b>"
                    + (item.getFavoriteCount()) + "</b></font> G蛋");
        } else if (item.getFavoriteCount() < 0) {
            itemText.append("，");
            itemText.append("支出 <font color='#22ac38'><b>"
                    + (0 - item.getFavoriteCount()) + "</b></font> G蛋");
        }

        // parseLinkText must run after setLinkText so the new markup is parsed; the Notice is then
        // kept as the title's tag.
        holder.titleLink.setLinkText(itemText.toString());
        holder.titleLink.parseLinkText();
        holder.commentText.setText(GameDateFormatter.formatDate(item.getDate()));
        holder.titleLink.setTag(item);

        return convertView;
    }
}
