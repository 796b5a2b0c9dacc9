package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 消息输入框
 */
public class MsgEditText extends android.widget.EditText {

	public MsgEditText(Context context) {
		super(context);
	}

	public MsgEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
