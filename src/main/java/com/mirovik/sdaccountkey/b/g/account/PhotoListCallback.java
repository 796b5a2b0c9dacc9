/*
 * Converts the "photos" array of strings in a JSON reply into a list of SparseArray entries. It
 * hands both that list and the raw array to a PhotoListListener. A non-zero status returns early
 * with null for both. Each entry maps key 0 to the photo's index as a string and key 1 to the
 * photo string; for example, the third photo gives {0:"2", 1:photo}.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;
import android.util.SparseArray;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoListCallback implements JsonObjectCallback {
    final UserApi owner;
    final PhotoListListener listener;

    PhotoListCallback(UserApi owner, PhotoListListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jo) {
        if (statusCode != 0) {
            if (listener != null) {
                listener.onPhotoList(statusCode, statusMessage, null, null);
            }
            return;
        }

        List data = new ArrayList();
        JSONArray jsonPhotos = null;

        try {
            // A missing "photos" key throws here. The exception is printed, and the listener
            // receives an empty list and a null raw array.
            jsonPhotos = jo.getJSONArray("photos");
            Log.d(UserApi.TAG, "photos : " + jsonPhotos.toString());
            // no photos: the listener gets an empty list
            if (jsonPhotos == null || jsonPhotos.length() == 0) {
                if (listener != null) {
                    listener.onPhotoList(statusCode, statusMessage, data, jsonPhotos);
                }
                return;
            }
            int photosItemCount = jsonPhotos.length();
            for (int i = 0; i < photosItemCount; i++) {
                String photo = (String) jsonPhotos.get(i);
                SparseArray<Object> item = new SparseArray<>();

                item.put(0, i + "");
                item.put(1, photo);
                data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached both after a full conversion and after a caught JSONException, so the listener
        // is always called on status 0.
        if (listener != null) {
            listener.onPhotoList(statusCode, statusMessage, data, jsonPhotos);
        }
    }
}
