/*
 * Runnable that lets NewPushLoginHandler open its login screen off the receiving thread by calling
 * launchLoginActivity with the stored packet.
 */
package com.mirovik.sdaccountkey.push.handler;

import com.mirovik.sdaccountkey.push.model.Packet;

class NewPushLoginTask implements Runnable {

  final NewPushLoginHandler handler;
  final Packet packet;

  NewPushLoginTask(NewPushLoginHandler handler, Packet packet) {
    this.handler = handler;
    this.packet = packet;
  }

  @Override
  public void run() {
    handler.launchLoginActivity(this.packet);
  }

}
