/*
 * Carries one server reply: a message, an int code and a data string, plus a title, content text
 * and uiType for a confirmation popup. Every accessor reads or writes one field directly with no
 * checks. Until they are set, code and uiType read 0 and the strings read null.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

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

    // 弹窗确认消息：标题、内容（UIType为5时是确认页地址）、界面类型
    private String title;
    private String content;
    private int uiType;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public int getUiType() {
        return uiType;
    }
}
