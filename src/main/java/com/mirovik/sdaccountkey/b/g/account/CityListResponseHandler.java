/*
 * Turns a JSON object response into two FavoredCity lists, one from recentLoginedCityList and one
 * from allCityList, and passes both to a CityListCallback with the return code and message. The
 * listener always gets non-null lists. A list is empty when its key is absent or JSON null.
 * Parsing stops at the first failure, so the lists keep only the entries read before it.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.core.model.city.FavoredCity;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CityListResponseHandler implements JsonObjectCallback {
    final LoginCityProtectApi api;
    final CityListCallback listener;

    CityListResponseHandler(LoginCityProtectApi api, CityListCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(int returnCode, String message, JSONObject response) {
        // Both lists start empty so the listener still gets non-null lists when parsing fails at
        // once, for example when response is null and isNull throws.
        List<FavoredCity> recentFavoredList = new ArrayList<FavoredCity>(0);
        List<FavoredCity> allFavoredList = new ArrayList<FavoredCity>(0);
        try {
            // All seven fields are required. A missing field throws, which ends parsing for both
            // arrays and keeps only the entries built so far. For example, if the third recent
            // entry lacks cityName, the recent list holds two entries and the all list stays
            // empty.
            if (!response.isNull("recentLoginedCityList")) {
                JSONArray dataArray = response.getJSONArray("recentLoginedCityList");
                int count = dataArray.length();
                for (int i = 0; i < count; i ++) {
                    JSONObject json = dataArray.getJSONObject(i);
                    FavoredCity favoredCity = new FavoredCity();
                    favoredCity.setCityCode(json.getString("cityCode"));
                    favoredCity.setCityName(json.getString("cityName"));
                    favoredCity.setProvinceName(json.getString("provinceName"));
                    favoredCity.setCountryCode(json.getString("countryCode"));
                    favoredCity.setCountryName(json.getString("countryName"));
                    favoredCity.setLoginCityProtectStatus(json.getInt("loginCityProtectStatus"));
                    favoredCity.setAllowUnknownIp(json.getInt("allowUnknownIp"));
                    recentFavoredList.add(favoredCity);
                }
            }
            if (!response.isNull("allCityList")) {
                JSONArray dataArray = response.getJSONArray("allCityList");
                int count = dataArray.length();
                for (int i = 0; i < count; i ++) {
                    JSONObject json = dataArray.getJSONObject(i);
                    FavoredCity favoredCity = new FavoredCity();
                    favoredCity.setCityCode(json.getString("cityCode"));
                    favoredCity.setCityName(json.getString("cityName"));
                    favoredCity.setProvinceName(json.getString("provinceName"));
                    favoredCity.setCountryCode(json.getString("countryCode"));
                    favoredCity.setCountryName(json.getString("countryName"));
                    favoredCity.setLoginCityProtectStatus(json.getInt("loginCityProtectStatus"));
                    favoredCity.setAllowUnknownIp(json.getInt("allowUnknownIp"));
                    allFavoredList.add(favoredCity);
                }
            }
        } catch (Exception e) {
            // The return code and message are passed on unchanged even when parsing failed.
            Log.e(LoginCityProtectApi.TAG, "parse json[" + response + "] exception: ", e);
        }
        if (listener != null) {
            listener.onResult(returnCode, message, recentFavoredList, allFavoredList);
        }
    }
}
