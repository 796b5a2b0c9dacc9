/*
 * Loads one page of message-center cards for the current user and passes the parsed list to the
 * caller through CardListCallback; a null callback sends nothing.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.HashMap;
import java.util.Map;

/** 消息中心列表获取客户端 */
public class MessageListClient extends AskApiClient {
  static final String TAG5 = MessageListClient.class.getSimpleName();

  public MessageListClient(Context context) {
    super(context);
  }

  /**
   * @param callback 结果回调
   * */
  public void loadMessages(ListCallback callback, int pageIndex, int pageSize, String time) {
    if (callback != null) {
      Map map = new HashMap(0);
      map.put("pageIndex", "" + pageIndex);
      map.put("pagesize", "" + pageSize);
      // userId is inherited from AskApiClient; numbers go out as strings, for example pageIndex 2
      // becomes "2".
      map.put("UserId", "" + userId);
      map.put("From", time);
      String url = "http://ask.example/handlerv2/LoadGhomeMsg";
      requestWithCallback(url, map, new CardListCallback(this, callback));
    }
  }
}
