/*
 * Relays the avatar list reply, both the parsed list and the raw JSONArray, to
 * TXZChooseDefaultPortraitActivity.onAvatarListResult, so the activity handles the reply.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import com.mirovik.sdaccountkey.b.g.account.PhotoListListener;

import java.util.List;

import org.json.JSONArray;

class PortraitListResultCallback implements PhotoListListener {
  final TXZChooseDefaultPortraitActivity activity;

  PortraitListResultCallback(TXZChooseDefaultPortraitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPhotoList(int resultCode, String tips, List result, JSONArray resultBody) {
    activity.onAvatarListResult(resultCode, tips, result, resultBody);
  }
}
