/*
 * Mutable row model for the SIM picker. It holds an IMSI, a phone number, a zero-based slot index
 * and a selected flag. SmsVerifyHelper.showSimSelectDialog fills it and SimCardListAdapter draws
 * it.
 */
package com.mirovik.sdaccountkey.activity.common;

public class SimCardInfo {

    /**
     * 此sim卡是否被选中
     */
    private boolean selected = false;

    /**
     * 此sim卡的imsi
     */
    private String imsi = "";

    /**
     * 此sim卡的号码
     */
    private String phoneNumber = "";
    
    /**
     * Zero-based slot: the adapter labels slot 0 as card 1.
     */
    private int slotIndex = 0;

    public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}
    
	/**
     * 设置此sim卡的IMSI
     *
     * @param imsi
     */
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getImsi() {
        return imsi;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

	public int getSlotIndex() {
		return slotIndex;
	}
    
}
