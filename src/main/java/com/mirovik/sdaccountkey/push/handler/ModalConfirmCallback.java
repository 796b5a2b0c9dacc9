/*
 * Handles the reply to ModalConfirmLoginHandler's request, and for a web-view confirmation opens
 * TxzConfirmWebviewActivity_. The reply's msg field is URL-decoded as UTF-8 and parsed as JSON
 * holding Content, Title and UIType. Those values are copied into an ApiResult and passed as the
 * "md" extra.
 */
package com.mirovik.sdaccountkey.push.handler;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TxzConfirmWebviewActivity_;
import com.mirovik.sdaccountkey.model.ApiResult;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.net.URLDecoder;

import org.json.JSONObject;

class ModalConfirmCallback implements JsonObjectCallback
{
    final ModalConfirmLoginHandler handler;

    ModalConfirmCallback(ModalConfirmLoginHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jsonObject)
    {
        try {

            // Any non-zero status code is ignored without logging.
            if (statusCode == 0) {

              String msg = URLDecoder.decode(jsonObject.getString("msg"), "UTF-8");
              JSONObject jo = new JSONObject(msg);
              final ApiResult apiResult = new ApiResult();
              apiResult.setContent(jo.getString("Content"));
              apiResult.setTitle(jo.getString("Title"));
              apiResult.setUiType(jo.getInt("UIType"));

              Intent intent = null;
              // An intent is built only for UIType 5 with non-null, non-empty Content. Every other
              // case leaves it null and returns without starting anything.
              switch (apiResult.getUiType()) {

                // web view confirmation page
                case 5:

                  if (apiResult.getContent() != null)
                  if (!apiResult.getContent().equals(""))
                  {
                    intent = new Intent(AkApplication.getInstance(),
                            TxzConfirmWebviewActivity_.class);
                  }

                  break;

                default:
                  break;
              }
              if (intent == null) {
                return;
              }
              Bundle bundle = new Bundle();
              bundle.putSerializable("md", apiResult);
              intent.putExtras(bundle);
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              // Starts the activity from the handler's application context, which is why
              // FLAG_ACTIVITY_NEW_TASK is set above.
              this.handler.context.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            // A missing key, bad encoding, JSON error or null reply all end here and are only
            // logged.
            Log.e(ModalConfirmLoginHandler.TAG, "parse json [" + jsonObject + "] exception:", e);
        }
    }
}
