/*
 * Holds one login help entry (title, body text, url and account type), all starting as empty
 * strings; LoginHelpModel carries one of these as its content.
 */
package com.mirovik.sdaccountkey.model.loginhelp;

public class LoginHelpContent {
    private String title = "";
    private String text = "";
    private String url = "";
    private String accountType = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccountType(){
        return accountType;
    }

    public void setAccountType(String type){
        this.accountType = type;
    }

    @Override
    public String toString() {
        // Labels fields in snake_case under the name LoginHelpContentModel, so the account type
        // shows as account_type; LoginHelpModel.toString inlines this text for its content.
        return "LoginHelpContentModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", account_type='" + accountType + '\'' +
                '}';
    }
}
