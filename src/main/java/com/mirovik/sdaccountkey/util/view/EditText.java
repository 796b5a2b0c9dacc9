package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 内容每次变化都通知OnValueChangeListener的输入框
 */
public class EditText extends android.widget.EditText {

	private OnValueChangeListener onValueChangeListener;

	public EditText(Context context) {
		super(context);
	}

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		onValueChangeListener = listener;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (onValueChangeListener != null) {
			onValueChangeListener.OnValueChange();
		}
	}
}
