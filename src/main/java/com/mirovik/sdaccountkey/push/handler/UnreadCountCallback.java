/*
 * Receives the unread-message count for MessageNotificationHandler. When the count is positive, it
 * stores it on the handler and triggers the message-center notification.
 */
package com.mirovik.sdaccountkey.push.handler;

import com.mirovik.sdaccountkey.net.ObjectCallback;

class UnreadCountCallback implements ObjectCallback {

  final MessageNotificationHandler owner;

  UnreadCountCallback(MessageNotificationHandler owner) {
    this.owner = owner;
  }

  public void onUnreadCount(int statusCode, String statusMessage, Integer unreadCount) {
    if (unreadCount != null && unreadCount > 0) {
      this.owner.unreadCount = unreadCount;
      owner.showMsgCenterNotification();
    }
  }

  @Override
  public void onResponse(int statusCode, String statusMessage, Object data) {
    // Casts the data to Integer. The status code is not checked, and null or zero posts nothing.
    onUnreadCount(statusCode, statusMessage, (Integer) data);
  }

}
