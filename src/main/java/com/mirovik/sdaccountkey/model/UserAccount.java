/*
 * Serializable holder for a user's balance, nickname, avatar, status and session id. It also holds
 * a login promotion's app id, button text, page url, account type and page title. Every accessor
 * reads or writes one field directly with no checks.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

public class UserAccount implements Serializable {

    /**
     * balance is kept as text and starts as "0", so no parsing or rounding of the amount happens
     * here.
     */
    private String balance = "0";

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String nickname = "";

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String avatar = "";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private int status = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * sessionId starts as "" rather than null, so a user who is not logged in reads an empty
     * string.
     */
    private String sessionId = "";

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Also a login promotion (auth.service.example/app/activity/loginJump): the app it is for, the
     * button text, the page it opens and that page's title. The page url is read as encodeUrl and
     * its title as pageTitle.
     */
    private String appId = "";

    private String buttonText = "";

    private String jumpUrl = "";

    /**
     * accountType starts at 0, and every other promotion field starts as "".
     */
    private int accountType = 0;

    private String webTitle = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getEncodeUrl() {
        // Returns the text stored by setJumpUrl unchanged; no encoding is done here.
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getPageTitle() {
        // Returns the value stored by setWebTitle.
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }
}
