/*
 * Immutable result of an HTTP call: code 0 with the response body on success, otherwise a failure
 * code such as the ones HttpRequest uses, all keyed in ErrorMessages.
 */
package com.quararex.whq.android.net;

public class ApiResponse {
    private int     code                =  0;//0,请求成功
    private String  body                =  "";//网络请求body
    
    public ApiResponse(int code){
        this.code = code;
    }
    public ApiResponse(int code, String body){
        this.code = code;
        this.body = body;
    }  
    
    public int getCode() {
        return code;
    }
    
    public String getBody() {
        return body;
    }
    
    public boolean isSuccess() {
    	return code == 0;
    }
    @Override
    public String toString(){
        return "code["+code+"],resp["+body+"]";
    }
}
