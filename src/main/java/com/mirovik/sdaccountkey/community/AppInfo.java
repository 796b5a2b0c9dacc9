/*
 * Holds one app entry with an id, a count, a name and a visibility flag, built from org.json
 * objects. parseAppInfoList runs parseAppInfo over each array element and hides entries whose id
 * appears in an exclusion list. Instances sort by ascending count through compareTo, which
 * delegates to compareByCount.
 */
package com.mirovik.sdaccountkey.community;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo implements Serializable,Comparable {

    private String appId;
    private int count;
    private String name;
    private boolean visible;

    public AppInfo() {
        // parseAppInfo never touches this flag, so parsed entries start out visible.
        visible = true;
    }

    /**
     * A missing or mistyped key stops parsing at that key. Fields read before it stay set, and the
     * partial object is still returned.
     */
    public static AppInfo parseAppInfo(JSONObject jsonObject) {
        AppInfo appInfo = new AppInfo();
        try {
            appInfo.setAppId(jsonObject.getString("appid"));
            appInfo.setCount(jsonObject.getInt("count"));
            appInfo.setName(jsonObject.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * Excluded entries stay in the list with visible set to false. A JSONException ends the loop
     * and returns what was parsed so far. excludeIds must be non-null.
     */
    public static ArrayList<AppInfo> parseAppInfoList(JSONArray jsonArray, String[] excludeIds) {
        ArrayList<AppInfo> appInfoList = new ArrayList<AppInfo>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                AppInfo appInfo = AppInfo.parseAppInfo(jsonArray.getJSONObject(i));
                for (String id:excludeIds){
                    if(id.equals(appInfo.getAppId())){
                        appInfo.setVisible(false);
                    }
                }
                appInfoList.add(appInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfoList;
    }

    /**
     * Gives ascending order by count. Counts 3 and 5 give -2, so the first entry sorts before the
     * second.
     */
    public int compareByCount(AppInfo appInfo) {
        return getCount() - appInfo.getCount();
    }

    public String getAppId() {
        return appId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing with anything other than an AppInfo throws
        // ClassCastException.
        return this.compareByCount((AppInfo) o);
    }

    public boolean isVisible() {
        return visible;
    }
}
