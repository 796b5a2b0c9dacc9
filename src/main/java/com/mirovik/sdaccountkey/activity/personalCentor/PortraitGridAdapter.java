/*
 * Grid adapter for one page of the default-portrait chooser. All pages share one list of
 * SparseArray items, each holding an index string at key 0 and an avatar URL at key 1; page
 * pageIndex covers items pageIndex*12 to pageIndex*12+11. Each cell shows either the network
 * avatar, loaded through AQuery and rounded, or a rounded built-in avatar when the URL is empty. A
 * shade image marks the cell whose global index equals the static
 * TXZChooseDefaultPortraitActivity.selectedIndex.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.DensityUtil;
import com.quararex.whq.android.util.ImageUtils;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PortraitGridAdapter extends BaseAdapter {
  private static final String TAG = PortraitGridAdapter.class.getSimpleName();

  private List items;
  /**
   * Created again for each bound cell in getView, tied to that cell's view.
   */
  private AQuery avatarLoader;

  private LayoutInflater inflater;

  private Bitmap defaultAvatar;

  /**
   * Filled in the constructor from the display; only its density is used, to size the default
   * avatar.
   */
  private DisplayMetrics metrics = new DisplayMetrics();

  private int pageIndex; // 分页下标

  public PortraitGridAdapter(Activity context, List items, int pageIndex) {
    this.pageIndex = pageIndex;
    this.items = items;
    inflater = context.getLayoutInflater();
    // Must run before loadDefaultAvatar, which reads metrics.density; an unfilled DisplayMetrics
    // would give a density of 0.
    context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    if (this.items == null) {
      this.items = new ArrayList(0);
    }

    // 默认头像
    loadDefaultAvatar(context);
  }

  /**
   * Built once per adapter, so every empty-URL cell shares one rounded bitmap instead of
   * converting the drawable per cell.
   */
  private void loadDefaultAvatar(Context context) {
    Drawable drawable = context.getResources().getDrawable(R.drawable.txz_de_ava);
    Bitmap newBitmap = ImageUtils.drawableToBitmap(drawable);
    defaultAvatar =
        ImageUtils.toRoundBitmap(newBitmap, DensityUtil.dipToPx(150.0F, metrics.density));
  }

  public SparseArray getItemData(int position) {
    // Maps a page-local position into the shared list: page 2, position 3 reads item 27.
    return (SparseArray) items.get(pageIndex * 12 + position);
  }

  /**
   * Example: 30 items on page 2 gives min(12, 30 - 24) = 6 cells.
   */
  @Override
  public int getCount() {
    // Only this page's share of the list: 12, or what is left on the last page.
    return Math.min(12, items.size() - pageIndex * 12);
  }

  @Override
  public Object getItem(int position) {
    return getItemData(position);
  }

  @Override
  public long getItemId(int position) {
    // The page-local position is the id, so the same ids repeat on every page.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Log.d(TAG, "getView position[" + position + "]");

    PortraitViewHolder holder;
    // New cells inflate the layout and keep both image views in a holder set as the view tag;
    // recycled cells read that holder back, so the tag must be a PortraitViewHolder.
    if (convertView == null) {
      holder = new PortraitViewHolder(this);
      // 列表项视图
      convertView = inflater.inflate(R.layout.txz_default_portrait_item, null);
      // 头像
      holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_imageview);
      // 阴影
      holder.shadeView = (ImageView) convertView.findViewById(R.id.shade_imageview);

      convertView.setTag(holder);
    } else {
      holder = (PortraitViewHolder) convertView.getTag();
    }

    // 取数据对象
    SparseArray array = (SparseArray) items
        .get(pageIndex * 12 + position);
    // A null entry skips binding, so the cell keeps what it showed before.
    if (array != null) {
      // 图片加载器
      avatarLoader = new AQuery(convertView);

      String index = (String) array.get(0);
      String avatarUrl = (String) array.get(1);
      // AQuery loads the rewritten URL with memory and file caching, target width 150 and fallback
      // id 0, and AvatarLoadListener rounds the result.
      if (!StringUtil.isEmpty(avatarUrl)) {
        // 网络头像
        avatarLoader.id(holder.avatarView)
            .image(UrlUtils.rewrite(avatarUrl),
                true,
                true,
                150,
                0,
                new AvatarLoadListener(this));
      } else {
        // 默认头像
        holder.avatarView.setImageBitmap(defaultAvatar);
      }

      Log.d(TAG, "list item index[" + index + "] avatarUrl[" + avatarUrl + "]");

      // Compares the global index, not the page position, so the selected shade appears on one
      // page only; with selectedIndex 27, only page 2, position 3 is marked.
      if (pageIndex * 12 + position == TXZChooseDefaultPortraitActivity.selectedIndex) {
        // 选中
        holder.shadeView.setImageResource(R.drawable.txz_ava_bg1_on);
      } else {
        holder.shadeView.setImageResource(R.drawable.txz_ava_bg1);
      }
    }

    return convertView;
  }
}
