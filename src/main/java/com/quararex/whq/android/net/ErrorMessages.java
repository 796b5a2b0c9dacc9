/*
 * Static lookup from the negative failure codes HttpRequest returns to user-facing messages; keys
 * are boxed Integers, so an int argument finds them.
 */
package com.quararex.whq.android.net;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public static final Map MESSAGES = new HashMap(0);

    static {
    	MESSAGES.put(-1001, "没有联网");
    	MESSAGES.put(-1002, "建立网络连接失败");  
    	
        MESSAGES.put(-1003, "后台服务异常"); 
        MESSAGES.put(-1004, "后台服务响应异常"); 
        
        MESSAGES.put(-1005, "网络请求异常");
        MESSAGES.put(-1006, "网络已设为飞行模式");
    }

}
