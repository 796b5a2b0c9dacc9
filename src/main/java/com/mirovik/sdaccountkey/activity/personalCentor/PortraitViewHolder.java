/*
 * Per-cell cache of the avatar and shade image views, stored as the cell's tag by
 * PortraitGridAdapter.getView.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.widget.ImageView;

class PortraitViewHolder {
  final PortraitGridAdapter owner;
  // 头像
  ImageView avatarView;
  // 阴影
  ImageView shadeView;

  PortraitViewHolder(PortraitGridAdapter owner) {
    this.owner = owner;
  }
}
