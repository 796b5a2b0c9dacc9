/*
 * Holds a key and a value with display attributes (label, hint, unit, format, type, extra,
 * remark), plus a group of login-history fields. Every field starts as "" and is written by a
 * plain setter. Only key, value and extra have getters.
 */
package com.mirovik.sdaccountkey.model;

public class KeyValueInfo {

    /**
     * Because every field defaults to "", a reader sees an empty string rather than null until a
     * setter stores null.
     */
    private String key = "";
    private String value = "";
    private String label = "";
    private String hint = "";
    private String unit = "";
    private String format = "";
    private String type = "";
    private String extra = "";
    private String remark = "";
    // 登录历史记录的其余字段
    private String areaId = "";
    /**
     * clientIp, logCity, logTime and the other history fields keep the text exactly as given, with
     * no parsing or format check.
     */
    private String clientIp = "";
    private String logCity = "";
    private String logTime = "";
    private String logType = "";
    private String ptId = "";
    private String sndaId = "";

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getExtra() {
        return extra;
    }

    public KeyValueInfo(){}

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setLogCity(String logCity) {
        this.logCity = logCity;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setPtId(String ptId) {
        this.ptId = ptId;
    }

    public void setSndaId(String sndaId) {
        this.sndaId = sndaId;
    }
}
