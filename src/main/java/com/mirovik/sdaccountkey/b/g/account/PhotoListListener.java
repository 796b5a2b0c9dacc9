/*
 * Receives a photo-list result: status, message, converted entries and the raw JSON array.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

import org.json.JSONArray;

public interface PhotoListListener {
    void onPhotoList(int statusCode, String statusMessage, List data, JSONArray rawData);
}
