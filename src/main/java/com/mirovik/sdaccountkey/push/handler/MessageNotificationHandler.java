/*
 * Turns a message-center push packet into a system notification or screen, then acknowledges the
 * packet. onReceive stores the parsed body, and dispatchNotification parses msgid, msg and the
 * attr JSON into fields. It then branches: msgid "2" posts an invitation notification; "1003"
 * posts a login-record notification and may open a promotion screen for a cached account matching
 * gid; any other id asks MessageApi for the unread count, and that callback calls
 * showMsgCenterNotification. The ack is sent after dispatch whenever the body parsed. Parsed
 * fields live on the instance, so values from an earlier packet remain if a later attr omits them.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.gask.GaskInvitedListActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TxzLoginPromotionActivity_;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.UserAccount;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.push.model.Packet;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.HashMap;

import org.json.JSONObject;

public class MessageNotificationHandler extends MessageHandler {

  private static final String TAG = MessageNotificationHandler.class
      .getSimpleName();

  /**
   * Written by UnreadCountCallback just before it calls showMsgCenterNotification, which is why it
   * is package-visible.
   */
  int unreadCount = 0;

  private String msgId = "";
  private String text = "";
  private String gid = "";
  /**
   * Defaults to 3, and the show methods post only for 2 or 3, so a packet with no attr still
   * notifies. A blank attr leaves the previous value in place.
   */
  private int notifyType = 3;

  /**
   * Builds a back stack from cls's declared parent activities, so pressing back from the opened
   * screen walks up that chain. The request code is always 0 with FLAG_UPDATE_CURRENT, so intents
   * for the same component share one PendingIntent and the newest extras replace older ones.
   */
  private PendingIntent buildPendingIntent(Intent intent, Class cls) {

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(AkApplication.getInstance());
    stackBuilder.addParentStack(cls);
    stackBuilder.addNextIntent(intent);
    int requestCode = 0;
    PendingIntent pendingIntent =
            stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);

    return pendingIntent;
  }

  /**
   * Reads the cached login-promotion map keyed by gid. A null context, a read or cast failure, or
   * a missing cache all yield an empty map, so callers never receive null.
   */
  private static HashMap loadPromotionMap(Context context) {
    HashMap promotionMap = new HashMap(0);
    if(context==null){
      return promotionMap;
    }
    try {
      promotionMap = (HashMap) ObjectFileStore.readObject(context,
                      "login_promotion_setting.cache");
    } catch (Exception ex) {
    }
    if (promotionMap == null) {
      promotionMap = new HashMap(0);
    }
    return promotionMap;
  }

  private void dispatchNotification()
  {
    // When parsing fails, for example because msg is absent, nothing is shown.
    if (this.parseAttributes()) {
      if ("2".equals(msgId)) {
        showGaskNotification();
      } else if ("1003".equals(msgId)) {
        showLoginPromotionNotification();
        Context context = AkApplication.getInstance();
        HashMap promotionMap = loadPromotionMap(context);
        // The promotion screen opens only if a cached account exists for this gid; the
        // notification above is posted either way.
        if (promotionMap != null && gid != null && promotionMap.containsKey(gid)){
          UserAccount userAccount =
                  (UserAccount)promotionMap.get(gid);
          TxzLoginPromotionActivity_.createBuilder(context)
                  .setMsgContent(text)
                  .setLoginPromotion(userAccount)
                  .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  .start();
        }
      } else {
        // Ids other than "2" and "1003", including the "" default for a missing msgid, land here.
        // This branch uses the inherited context field and posts nothing until the unread-count
        // callback runs.
        new MessageApi(context)
                .getUnreadMessageCount(new UnreadCountCallback(this));
      }
    }
  }

  /**
   * Posts notification 888890, which opens the main activity with gotoFirstLoginLogDetail set to
   * 1.
   */
  private void showLoginPromotionNotification() {
    // Any nt value other than 2 or 3 suppresses the notification.
    if (!((notifyType == 2) || (notifyType == 3)))
      return;
    String message = text;
    Context context = AkApplication.getInstance();
    NotificationManager notificationManager =
            (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
    Intent intent = new Intent(AkApplication.getInstance(), TXZMainActivity_.class);
    Bundle bundle = new Bundle();
    bundle.putInt("gotoFirstLoginLogDetail", 1);

    intent.putExtras(bundle);
    try {
      final String title = context.getResources().getString(R.string.app_name);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("loginrecordEntryFlag", "loginrecordEntryNoticeFlag");
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setContentTitle(title);
      builder.setContentText(message);
      builder.setSmallIcon(R.drawable.icon_logo);
      builder.setAutoCancel(true);
      builder.setPriority(NotificationCompat.PRIORITY_MAX);
      // Cancels any existing matching PendingIntent before creating a fresh one. An older
      // notification's tap intent stops working, and the new extras take effect.
      this.buildPendingIntent(intent, TXZMainActivity_.class).cancel();
      builder.setContentIntent(this.buildPendingIntent(intent, TXZMainActivity_.class));
      // Each kind uses a fixed id: 888888 for MsgCenterActivity_, 888889 for
      // GaskInvitedListActivity_ and 888890 here. A new post of the same kind replaces the
      // previous one.
      notificationManager.notify(888890, builder.build());
    } catch (Exception e) {
      Log.e(TAG, "generate notification exception:", e);
    }
  }

  /**
   * Echoes appid, msgid and ack_type from the body with ret "1". If one of those keys is missing,
   * the exception is logged and the ack still goes out, carrying only the fields put before the
   * failure.
   */
  private void ackMsgCenter(final Packet pack) {
        if (body == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("msg", "receive MsgCenter notify");
            jo.put("appid", body.getString("appid"));
            jo.put("msgid", body.getString("msgid"));
            jo.put("ret", "1");
            jo.put("ack_type", body.getString("ack_type"));
            jo.put("sound", body.optString("sound", ""));
            jo.put("attr", body.optString("attr", ""));
        } catch (Exception ex) {
            Log.e(TAG, "create json exception:", ex);
        }
        this.sendAck(pack, jo.toString());
    }

    /**
     * Text and target depend on unreadCount. With two or more, the text becomes a count summary,
     * for example 5 gives "您有5条未读消息", and the list opens (gotoFirstMsgDetail 0). With exactly one,
     * the pushed text is kept and the first message opens (1). With zero or less, nothing is
     * posted.
     */
    final void showMsgCenterNotification() {
    if (!((notifyType == 2) || (notifyType == 3)))
      return;
    String message = text;
    Context context = AkApplication.getInstance();
    NotificationManager notificationManager =
            (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
    Bundle bundle = new Bundle();
    bundle.putBoolean("notify", true);
    bundle.putInt("tab", 3);
    Intent intent = null;
    if (unreadCount >= 2) {
      message = "您有" + unreadCount + "条未读消息";
      bundle.putInt("gotoFirstMsgDetail", 0);
      intent = new Intent(AkApplication.getInstance(), MsgCenterActivity_.class);
      intent.putExtras(bundle);
    } else if (unreadCount == 1) {
      bundle.putInt("gotoFirstMsgDetail", 1);
      intent = new Intent(AkApplication.getInstance(), MsgCenterActivity_.class);
      intent.putExtras(bundle);
    } else {
      return;
    }
    try {
      final String title = context.getResources().getString(R.string.app_name);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("loginrecordEntryFlag", "loginrecordEntryNoticeFlag");
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setContentTitle(title);
      builder.setContentText(message);
      builder.setSmallIcon(R.drawable.icon_logo);
      builder.setAutoCancel(true);
      builder.setPriority(NotificationCompat.PRIORITY_MAX);
      this.buildPendingIntent(intent, MsgCenterActivity_.class).cancel();
      builder.setContentIntent(this.buildPendingIntent(intent, MsgCenterActivity_.class));
      notificationManager.notify(888888, builder.build());
    } catch (Exception e) {
      Log.e(TAG, "generate notification exception:", e);
    }

  }

  /**
   * Unlike the other two show methods, this one also skips an empty text. It posts id 888889,
   * opening GaskInvitedListActivity_ with from=notify.
   */
  private void showGaskNotification() {
    if (StringUtil.isEmpty(this.text))
      return;
    if (notifyType == 2 || notifyType == 3) {
      String message = text;
      Context context = AkApplication.getInstance();
      NotificationManager notificationManager = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
      Intent intent = new Intent(AkApplication.getInstance(),
          GaskInvitedListActivity_.class);
      intent.putExtra("from","notify");
      
      try {
        final String title = context.getResources().getString(R.string.app_name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.drawable.icon_logo);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        this.buildPendingIntent(intent, GaskInvitedListActivity_.class).cancel();
        builder.setContentIntent(this.buildPendingIntent(intent, GaskInvitedListActivity_.class));
        notificationManager.notify(888889, builder.build());
      } catch (Exception e) {
        Log.e(TAG, "generate notification exception:", e);
      }
    }
  }

  /**
   * A missing msgid becomes "", but a missing msg throws and returns false. attr holds a JSON
   * object encoded as a string: nt defaults to 3 and gid to "". A malformed attr also returns
   * false, after msgId and text have already been updated.
   */
  private boolean parseAttributes() {
    boolean success = true;
    try {
      this.msgId = body.optString("msgid", "");
      text = body.getString("msg");
      String attrs = body.optString("attr"); // attr is string in json
      if (!GameDateFormatter.isBlank(attrs)) {
        JSONObject attrJson = new JSONObject(attrs);
        this.notifyType = attrJson.optInt("nt", 3);
        this.gid = attrJson.optString("gid");
      }
    } catch (Exception e) {
      Log.e(TAG, "parse json exception:", e);
      success = false;
    }
    return success;
  }

  @Override
  public void onReceive(Packet pack) {
    Log.d(TAG, "OnReceivePsg start ...");
    if (pack != null) {
      body = pack.getBodyJson();
      if (body != null) {
        Log.d(TAG, "msg body is " + body);
        dispatchNotification();
        this.ackMsgCenter(pack);
      }
    }
  }


}
