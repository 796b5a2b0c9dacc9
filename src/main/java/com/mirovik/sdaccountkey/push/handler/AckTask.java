/*
 * Runnable that sends a push acknowledgement off the calling thread by passing its stored packet
 * and reply JSON to PushClient.sendResponse.
 */
package com.mirovik.sdaccountkey.push.handler;

import com.mirovik.sdaccountkey.push.PushClient;
import com.mirovik.sdaccountkey.push.model.Packet;

class AckTask implements Runnable {
  final MessageHandler owner;
  final Packet packet;
  final String message;

  AckTask(MessageHandler owner, Packet packet, String message) {
    this.owner = owner;
    this.packet = packet;
    this.message = message;
  }

  @Override
  public void run() {
    PushClient.sendResponse(this.packet, this.message);
  }
}
