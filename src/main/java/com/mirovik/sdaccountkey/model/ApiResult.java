package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

/**
 * Raw result holder. data stays an unparsed String, message and data may be null, and code reads 0
 * until setCode runs.
 */
public class ApiResult implements Serializable {

    private String message;
    private int code;
    private String data;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
