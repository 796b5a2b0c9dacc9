/*
 * Calls VIP service endpoints with signed GET URLs and reads the locally cached account list.
 * buildSignedUrl adds a key id and a timestamp in seconds, signs the sorted key=value pairs with
 * md5 over a fixed suffix, and appends every pair to the base URL. queryVipInfo and
 * filterUserOnCall then append an identity hash of the phone and pass the finished URL, with an
 * empty map, to getWithJsonCallback. FilterUserCallback reads cached accounts back through
 * getCachedAccounts.
 */
package com.mirovik.sdaccountkey.vip;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.net.ApiClient;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class VipApi extends ApiClient {
    final static String TAG = VipApi.class.getSimpleName();
    public VipApi(Context context) {
        super(context);
    }
    
    /**
     * Returns the MD5 of the string's bytes in the platform default charset as 32 lowercase hex
     * characters, high nibble first; it returns null only if MD5 is unavailable.
     */
    private static String md5(String s) {   
        char hexDigits[]={'0','1','2','3','4','5','6','7',    
                '8','9','a','b','c','d','e','f'};    
        byte[] strTemp = s.getBytes();   
        MessageDigest mdTemp;   
        try {   
            mdTemp = MessageDigest.getInstance("MD5");   
            mdTemp.update(strTemp);   
            byte[] md = mdTemp.digest();   
            int j = md.length;   
            char str[] = new char[j*2];   
            int k = 0;   
            for (int i = 0; i < j; i++) {    
                byte byte0 = md[i];     
                // The mask after the shift removes sign extension, so a negative byte such as -1
                // (0xff) still yields 'f' then 'f'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];     
                str[k++] = hexDigits[byte0 & 0xf];    
            }    
            return new String(str);     
        } catch (NoSuchAlgorithmException e) {    
            e.printStackTrace();    
            return null;    
        }   
    }
    
    /**
     * 创建sign算法
     * @param urlBuilder
     * @param sMap
     * @return
     */
    private String sign(TreeSet urlBuilder, HashMap sMap){
        String sign = "";
        try {
            StringBuilder builder = new StringBuilder();
            // Keys are visited in sorted order, and the pairs are joined with no separator. For
            // example, keys k, phone and timestamp give "k=Aphone=Btimestamp=C" before the suffix.
            // Values are URL-decoded first, so the signature covers the decoded text.
            for (String str : (TreeSet<String>) urlBuilder) {
                builder.append(str);
                builder.append("=");
                builder.append(URLDecoder.decode((String) sMap.get(str), "UTF-8"));
            }
            sign = md5(builder.append("YOUR_SIGNATURE_SECRET").toString());
        } catch (Exception e) {
            // Any failure, such as a null value, is logged and leaves the returned signature
            // empty.
            Log.e(TAG, "create signature exception: ", e);
        }
        return sign;
    }
    
    private String buildSignedUrl(String baseUrl, HashMap sMap) {

        // k and timestamp are added before the key set is copied, so both are signed.
        sMap.put("k", "YOUR_KEY_ID");
        sMap.put("timestamp", String.valueOf(currentTimeSeconds()));

        // The sorted copy is taken before signature is put in the map, so the signature never
        // covers itself.
        TreeSet urlTS = new TreeSet(sMap.keySet());

        sMap.put("signature", sign(urlTS, sMap));

        StringBuilder params = new StringBuilder();
        int i = 0;
        // Pairs are joined in HashMap order with their values written as given. Each base URL here
        // ends in "?", so the first pair follows it directly.
        Set<String> keys = sMap.keySet();
        for (String key : keys) {
            if(i >0){
                params.append("&");
            }
            params.append(key);
            params.append("=");
            params.append((String) sMap.get(key));
            i++;
        }
        StringBuilder finalUrl = new StringBuilder(baseUrl);
        finalUrl.append(params.toString());
        return finalUrl.toString();
    }
    
    /**
     * Never returns null: a missing file, a read error or an object of another type all give an
     * empty list.
     */
    final ArrayList getCachedAccounts() {
        ArrayList accounts = new ArrayList(0);
        try {
            accounts = (ArrayList) ObjectFileStore.readObject(context, "account_list.cache");
        } catch (Exception e) {
        }
        return null == accounts ? new ArrayList(0) : accounts;
    }
    
    private static long currentTimeSeconds() {
        // Timestamp(millis).getTime() returns the same milliseconds, and integer division
        // truncates, so 1234567 ms gives 1234 s.
        return new Timestamp(System.currentTimeMillis()).getTime() / 1000;
    }
    
    /**
     * 查询手机号码绑定的VIP帐号。
     * @param phone
     */
    public void queryVipInfo(String phone, ObjectCallback listener) {
        String api = "http://vip-api.service.example/account.vipInfoByPhone?";
        Map params= new HashMap(0);
        params.put("phone", phone);
        api = buildSignedUrl(api, (HashMap)params);
        // identity is appended after signing, so it is not part of the signature input.
        api += "&identity=" + md5(phone);
        super.getWithJsonCallback(api, new HashMap(0), new VipInfoCallback(this,listener));
    }
    
    /**
     * 对某手机号码的客服来电接听情况进行过滤，返回该用户的VIP会员账号
     * @param phone
     */
    public void filterUserOnCall(String sdid, String phone, FilterUserListener listener) {
        String api = "http://vip-api.service.example/dkh.filterUserOnCall?";
        Map params= new HashMap();
        params.put("sdid", sdid);
        params.put("phone", phone);
        api = buildSignedUrl(api, (HashMap)params);
        Log.i(TAG,"filterUserOnCall = " + api);
        api += "&identity=" + md5(phone);
        super.getWithJsonCallback(api, new HashMap(0), 
                new FilterUserCallback(this,listener));
    }
}
