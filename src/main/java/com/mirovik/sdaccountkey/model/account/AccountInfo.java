/*
 * Serializable holder for an account's name, type, phone and account strings, each starting as an
 * empty string, plus a list of items that callers fill through getItems.
 */
package com.mirovik.sdaccountkey.model.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountInfo implements Serializable {

    private String name = "";
    private String type = "";
    private String phone = "";
    private String account = "";

    /**
     * Final, so the list object is never replaced; it starts empty and is untyped, so any kind of
     * element can be added.
     */
    private final ArrayList items = new ArrayList(0);


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the internal list itself, so callers' additions change this account; when the
     * account is serialized, its elements must be serializable too.
     */
    public List getItems() {
        return items;
    }
}
