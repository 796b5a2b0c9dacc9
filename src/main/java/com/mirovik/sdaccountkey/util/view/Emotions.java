package com.mirovik.sdaccountkey.util.view;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 表情图标，与R.array.emotion_texts的表情代码一一对应
 */
public class Emotions {

	public static final int[] sIconIds = {
			R.drawable.base_emotion_01, R.drawable.base_emotion_02, R.drawable.base_emotion_03, R.drawable.base_emotion_04,
			R.drawable.base_emotion_05, R.drawable.base_emotion_06, R.drawable.base_emotion_07, R.drawable.base_emotion_08,
			R.drawable.base_emotion_09, R.drawable.base_emotion_10, R.drawable.base_emotion_11, R.drawable.base_emotion_12,
			R.drawable.base_emotion_13, R.drawable.base_emotion_14, R.drawable.base_emotion_15, R.drawable.base_emotion_16,
			R.drawable.base_emotion_17, R.drawable.base_emotion_18, R.drawable.base_emotion_19, R.drawable.base_emotion_20,
			R.drawable.base_emotion_21, R.drawable.base_emotion_22, R.drawable.base_emotion_23, R.drawable.base_emotion_24,
			R.drawable.base_emotion_25, R.drawable.base_emotion_26, R.drawable.base_emotion_27, R.drawable.base_emotion_28 };
}
