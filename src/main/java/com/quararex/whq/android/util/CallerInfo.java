/*
 * Returns the name of the method that calls currentMethodName. A fresh exception's stack trace is
 * read: frame 0 is this method itself, so frame 1 is its caller.
 */
package com.quararex.whq.android.util;

/**
 * 简单工具方法，运行时调用栈处理
 * 
 * 
 */
public abstract class CallerInfo {

    /**
     * 获取当前方法名
     * 
     * @return 当前方法名
     */
    public static String currentMethodName() {
        return new Exception().getStackTrace()[1].getMethodName();
    }
}
