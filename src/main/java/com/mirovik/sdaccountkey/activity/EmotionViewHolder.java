/*
 * Holds the image view of one emoticon cell, which EmotionGridAdapter stores as the cell view's
 * tag.
 */
package com.mirovik.sdaccountkey.activity;

import android.widget.ImageView;

// 表情单元视图
class EmotionViewHolder {

	   ImageView image;//图片源
	   final BaseInputRichTextActivity activity;

       EmotionViewHolder( BaseInputRichTextActivity baseinputrichtextactivity)
	   {   activity = baseinputrichtextactivity;
	   }
}
