/*
 * Each create call builds a new instance through the private constructor; no instance is cached,
 * so two calls give two objects.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

public final class SingletonMessageClient extends AccountRequest {
  private Context context3;

  private SingletonMessageClient(Context context) {
    super(context);
    this.context3 = context;
    // 初始化操作
    init();
  }

  public static SingletonMessageClient create(Context ctx) {
    return new SingletonMessageClient(ctx);
  }

  private void init() {

  }
}
