package com.mirovik.sdaccountkey.util.view;

/**
 * EditText内容变化的监听
 */
public abstract class OnValueChangeListener {

	public abstract void OnValueChange();
}
