/*
 * Client for the question service's config and random-word endpoints. Each fetch method builds a
 * one-entry parameter map and posts it with postWithObjectCallback. A handler then parses the JSON
 * reply and reports to the caller's callback. A null callback means no request is made.
 */
package com.mirovik.sdaccountkey.ask;

import android.content.Context;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

/** 提问相关配置客户端 */
public class HelpConfigClient extends BaseApiClient {
  /**
   * Shared log tag; the parse handlers log their JSON failures under it.
   */
  static final String TAG = HelpConfigClient.class.getSimpleName();

  public HelpConfigClient(Context context) {
    super(context);
  }

  /*
   * 获取福利照配置
   */
  public void fetchFuliConfig(ListCallback callback) {
    if (callback != null) {
      Map map = new HashMap(0);
      // The key sent here must match the key FuliConfigHandler reads back from the reply.
      map.put("configKey", "gask.fulizhao.android");
      postWithObjectCallback("http://question.g.example/gAppClient/getConfig",
          962, map,
          new FuliConfigHandler(this, callback));
    }
  }

  /**
   * 获取提问福利照跳过按钮配置
   *
   * 1. 配置服务失败，处理为失败
   * */
  public void fetchSkipButtonConfig(ErrorCallback callback) {
    if (callback != null) {
      Map map = new HashMap(0);
      map.put("configKey", "gask.help.skipbuttion");
      postWithObjectCallback("http://question.g.example/gAppClient/getConfig",
          962, map, new SkipButtonConfigHandler(this, callback));
    }
  }

  /**
   * 获取随机词
   * */
  public void fetchRandomWords(ListCallback callback) {
    if (callback != null) {
      Map map = new HashMap(0);
      map.put("count", "10");
      postWithObjectCallback("http://question.g.example/gAppClient/getRandomWords",
          962, map, new RandomWordsHandler(this, callback));
    }
  }
}
