/*
 * Splits a JS bridge url into a path before the "?" and a map of URL-decoded query parameters,
 * then checks the path against two fixed name sets. The static block fills navigationMethods and
 * allowedMethods once when the class loads. isNavigation and isAllowed only test whether the whole
 * path is a member of those sets. Every name in navigationMethods also appears in allowedMethods.
 */
package com.mirovik.sdaccountkey.model;

import android.util.Log;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.quararex.whq.android.util.StringUtil;

public class JsBridgeUrl implements Serializable {
	private static final String TAG = JsBridgeUrl.class.getSimpleName();

	private static final Set navigationMethods = new HashSet(0);
	private static final Set allowedMethods = new HashSet(0);
    private String path = "";
    /**
     * Only the constructor fills this map. getParams hands out this same map, so changes a caller
     * makes to it are seen by this object.
     */
    private final Map params = new HashMap(0);

    public JsBridgeUrl() {
    }

    public JsBridgeUrl(String url) {
        // Example: "ghome_chgPageTitle?title=a%20b&x&=v" gives path "ghome_chgPageTitle" and
        // params {title="a b"}, and "x" and "=v" are skipped. A null or empty url leaves path ""
        // and no params.
        if (!StringUtil.isEmpty(url)) {
            // split drops trailing empty parts, so "path?" yields one slice and no params. A url
            // with a second "?" followed by more text, such as "a?b?c", yields three slices and is
            // ignored entirely, which leaves path as "".
            String[] slices = url.split("\\?");
            if (slices != null && slices.length <= 2) {
                // path
                this.path = slices[0];

                if (slices.length != 1) {
                    String query = slices[1];
                    if (query != null) {
                        String[] queries = query.split("\\&");
                        if (queries != null) {
                            int length = queries.length;
                            for (int i = 0; i < length; i++) {
                                String q = queries[i];
                                if (!StringUtil.isEmpty(q)) {
                                    // A pair must split into exactly two parts with a non-empty
                                    // name. "k=" gives one part, because split drops the trailing
                                    // empty string, and "k=a=b" gives three, so both are skipped.
                                    String[] pair = q.split("\\=");
                                    if (pair != null && pair.length == 2 && !StringUtil.isEmpty(pair[0])) {
                                        String value = pair[1];
                                        try {
                                            // URLDecoder turns "+" into a space and %XX sequences
                                            // into bytes read as UTF-8. If decoding throws, for
                                            // example on a stray "%", the raw value is stored
                                            // instead.
                                            value = URLDecoder.decode(value, "UTF-8");
                                        } catch (Exception e) {
                                            Log.e(TAG, "URLDecoder.decode(" + value + ") exception: ", e);
                                        }
                                        // Names are not decoded, and when a name repeats, the last
                                        // value is kept.
                                        params.put(pair[0], value);
                                    } // if null label
                                } // if null query
                            } // for each query
                        } // if null queries
                    } // if null query
                }
            }
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map getParams() {
        return params;
    }
    
    public boolean isNavigation(){
    	 // Compares the whole path exactly, so any prefix before the name or any difference in
    	 // case makes the check fail.
    	 return navigationMethods.contains(path);
    }
    
    public boolean isAllowed() {
   	 	return allowedMethods.contains(path);
    }

    static {
    	
    	// This block runs once at class load, before any constructor or check can read the sets.
    	navigationMethods.add("ghome_openDetailUrl");
    	navigationMethods.add("ghome_openPage_dianquanbao");
    	navigationMethods.add("ghome_openPage_rechargeDianquan");
    	navigationMethods.add("ghome_openPage_transferDianquan");
    	navigationMethods.add("ghome_openPage_oneSndaAccountDetail");
    	navigationMethods.add("ghome_openPage_gAskHome");
        navigationMethods.add("ghome_openUrlByOsBrowser");
    	navigationMethods.add("ghome_openPage_sendSms");
    	navigationMethods.add("ghome_share_initInfo"); 
    	navigationMethods.add("ghome_share_openMenu");
    	
    	allowedMethods.add("ghome_openDetailUrl");
    	allowedMethods.add("ghome_closePage");
    	allowedMethods.add("ghome_refreshPage");
    	allowedMethods.add("ghome_getPhoneTicket");
    	allowedMethods.add("ghome_getSndaAccountTicket");
   	    allowedMethods.add("ghome_selectOneSndaAccount");
      	allowedMethods.add("ghome_getAppVersion"); 
      	allowedMethods.add("ghome_popAppHint");
      	allowedMethods.add("ghome_openPage_dianquanbao");
      	allowedMethods.add("ghome_openPage_rechargeDianquan");
      	allowedMethods.add("ghome_openPage_transferDianquan");
      	allowedMethods.add("ghome_openPage_oneSndaAccountDetail");
      	allowedMethods.add("ghome_openPage_gAskHome");
      	allowedMethods.add("ghome_selectPhoneNumberFromContacts");
      	allowedMethods.add("ghome_chgPageTitle");
      	allowedMethods.add("ghome_getMobileDeviceInfo");
        allowedMethods.add("ghome_openUrlByOsBrowser");
	    allowedMethods.add("ghome_getPhoneUserInfo");
	    allowedMethods.add("ghome_openPage_sendSms");
    	allowedMethods.add("ghome_share_initInfo"); 
    	allowedMethods.add("ghome_share_openMenu");
    	allowedMethods.add("ghome_share_hideShareBtn");
    	allowedMethods.add("ghome_openPage_callPhone");
    	allowedMethods.add("ghome_share_openMenuWithCallback");
    	allowedMethods.add("ghome_kick_kickGamePlayer");
    	allowedMethods.add("ghome_alipay_pay"); 
    	allowedMethods.add("ghome_confirm_showButton");
    	allowedMethods.add("ghome_confirm_hideButton");
    	allowedMethods.add("ghome_confirm_showGesturePwd");
    	allowedMethods.add("ghome_app_chkInstalled");
    	allowedMethods.add("ghome_app_openApp");
    	allowedMethods.add("ghome_shortcut_initInfo"); 
    	allowedMethods.add("ghome_shortcut_add");
    	allowedMethods.add("ghome_openPage_feedback");
    	
    }
}
