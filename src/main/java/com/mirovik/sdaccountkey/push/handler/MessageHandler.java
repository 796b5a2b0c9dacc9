/*
 * Base for push message handlers. Each subclass parses the packet body into the shared body field
 * inside onReceive, then replies through sendAck, which starts a new thread for every
 * acknowledgement.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.content.Context;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.push.model.Packet;

import org.json.JSONObject;

public abstract class MessageHandler
{
  protected Context context = AkApplication.getInstance();
  protected JSONObject body;  
  
  private int statusCode = 0;
  private String statusMessage = null;
  

  public void setStatus(final int code, final String message)
  {
      this.statusCode  = code;
      this.statusMessage = message;
  }
  
  public abstract void onReceive(final Packet pack);

  public void sendAck(final Packet pack, final String json)
  {
    // Returns at once; the reply is sent later on the new thread, so callers cannot tell whether
    // it succeeded.
    new Thread(new AckTask(this, pack, json)).start();
  }
       
}
