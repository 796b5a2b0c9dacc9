/*
 * Shows the given text as a short-duration Android toast in the given context, so callers need not
 * call the Toast API themselves.
 */
package com.quararex.whq.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 对toast的简单封装
 * 
 * 
 */
public class ToastUtil {
    /**
     * 显示一个toast，封装对android api的调用
     * 
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
