/*
 * Callback that receives a return code, a message, and two favored-city lists, one for recent
 * cities and one for all cities.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.core.model.city.FavoredCity;

import java.util.List;

public interface CityListCallback {
    public void onResult(int returnCode, String msg, List<FavoredCity> recentFavoredList, List<FavoredCity> allFavoredList);
}
