/*
 * Serializable pair of a string key and a string value, both starting as empty strings and changed
 * only through the setters.
 */
package com.mirovik.sdaccountkey.model.account;

import java.io.Serializable;

public class KeyValue implements Serializable {

    private String key = "";
    private String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
