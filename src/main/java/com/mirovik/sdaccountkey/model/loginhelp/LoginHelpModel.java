/*
 * Describes one login help element by its elementId, elementType, upTime, flag and elementFrom
 * strings, and wraps one LoginHelpContent. Apart from content, every field can only be written
 * through setters and read through toString.
 */
package com.mirovik.sdaccountkey.model.loginhelp;

public class LoginHelpModel {
    private String elementId = "";
    private String elementType = "";
    private String upTime = "";
    private String flag = "";
    private String elementFrom = "";
    /**
     * Null until setContent is called; getContent then returns that same object, not a copy.
     */
    private LoginHelpContent content;

    public LoginHelpContent getContent() {
        return content;
    }

    public void setContent(LoginHelpContent content) {
        this.content = content;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setElementFrom(String elementFrom) {
        this.elementFrom = elementFrom;
    }

    @Override
    public String toString() {
        // Joins fields under snake_case labels. A content that was never set prints as null;
        // otherwise the nested LoginHelpContent.toString text is inlined.
        return "LoginHelpModel{" +
                "element_id='" + elementId + '\'' +
                ", element_type='" + elementType + '\'' +
                ", up_time='" + upTime + '\'' +
                ", flag='" + flag + '\'' +
                ", element_from='" + elementFrom + '\'' +
                ", element_content=" + content +
                '}';
    }
}
