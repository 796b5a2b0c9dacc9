/*
 * Sends a form-encoded POST and wraps the outcome in an ApiResponse. A connectivity check runs
 * first, then the url passes through UrlUtils.rewrite, the parameters become the request body, and
 * the response lines are joined into the body of a code-0 result. Any exception while connecting,
 * writing or reading yields code -1003 with an empty body, and the connection is disconnected on
 * every path.
 */
package com.quararex.whq.android.net;

import android.content.Context;
import android.util.Log;

import com.quararex.whq.android.util.NetworkInfoUtils;
import com.quararex.whq.android.util.StringUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpRequest {
    
    private static final String TAG = HttpRequest.class.getSimpleName();
    
    public static ApiResponse post(Context context, String urlString, Map<String, String> params) {
        // A blank network type counts as offline: airplane mode gives -1006, otherwise -1001, and
        // no connection is opened.
        if(StringUtil.isBlank(NetworkInfoUtils.getNetworkType(context))) {
            if(NetworkInfoUtils.isAirplaneMode(context)) {
                return new ApiResponse(-1006);
            }else {
                return new ApiResponse(-1001);
            }
        }
        HttpURLConnection conn = null;       
        try {
            URL url = new URL(UrlUtils.rewrite(urlString));
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Connecting and reading each time out after 30 seconds; a timeout throws and so ends
            // as -1003.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);  
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();
            //write params
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());  
            StringBuffer paramBuffer = new StringBuffer("");
            if(params != null) {
                int index = 0;
                Iterator<String> iterator = params.keySet().iterator();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    // Only values are URL-encoded and keys are written as given; a null value
                    // makes URLEncoder.encode throw, ending the call with -1003.
                    String value = params.get(key);
                    if(index > 0)
                        paramBuffer.append("&");
                    paramBuffer.append(key + "=" + URLEncoder.encode(value, "utf-8"));
                    index++;
                } 
            }                                      
            // writeBytes emits the low byte of each char, which carries the encoded values intact
            // because URLEncoder output is ASCII.
            out.writeBytes(paramBuffer.toString());
            out.flush();
            out.close(); 
            //read response                
            InputStream is = conn.getInputStream();          
            //InputStreamReader是个字符流，不是InputStream字节流，字节流转换成字符流的桥梁  
            InputStreamReader inputReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(inputReader);
            String tempLine = "";            
            String resultValue = "";
            // readLine drops line endings, so a body of "a\nb" comes back as "ab".
            while ((tempLine = reader.readLine()) != null) {
                resultValue += tempLine;
            }
            Log.i(TAG, url + ", params["+params+"] return[" + resultValue+"]");
            return new ApiResponse(0, resultValue);    
        } catch (Exception e) {
            Log.e(TAG, "access url ["+urlString+"] exception: ", e);
        }finally{
            if (conn != null)
                conn.disconnect();
            conn = null;
        }
        return new ApiResponse(-1003, "");
    }
}
