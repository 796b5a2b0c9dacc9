package com.mirovik.sdaccountkey.util.view;

import android.content.Context;

import com.dloiajdoiefr.wiuqw.R;

/**
 * 判断文字中是否含有表情代码（R.array.emotion_texts）
 */
public class EmotionParser {

	/** 文字和表情都有 */
	public static final int TYPE_MIXED = 0;
	/** 只有文字 */
	public static final int TYPE_TEXT = 1;
	/** 只有表情 */
	public static final int TYPE_EMOTION = 2;

	private final String[] emotionTexts;

	public EmotionParser(Context context) {
		emotionTexts = context.getResources().getStringArray(R.array.emotion_texts);
	}

	public int getTextType(String text) {
		if (text == null) {
			return TYPE_TEXT;
		}
		String rest = text;
		for (String code : emotionTexts) {
			if (code.length() > 0) {
				rest = rest.replace(code, "");
			}
		}
		if (rest.length() == text.length()) {
			return TYPE_TEXT;
		}
		return rest.trim().length() == 0 ? TYPE_EMOTION : TYPE_MIXED;
	}
}
