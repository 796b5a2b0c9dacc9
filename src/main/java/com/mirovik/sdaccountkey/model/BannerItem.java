/*
 * Serializable holder used for two kinds of list item. One is a banner with image, link, title,
 * position and type. The other is a country or region entry with name, dial code, section name and
 * section index. The two field groups share no state, every accessor reads or writes one field
 * with no checks, and the int fields default to 0.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

public class BannerItem implements Serializable {
	private static final String TAG = PushMessage.class.getSimpleName();
	private String imageUrl;
	private String linkUrl;
	private String title;
	private int position;
	private int type;


    public BannerItem() {}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getLinkUrl() {
		return linkUrl;
	}
	
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getPosition() {
		return position;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	
	
	
	// 国家和地区列表（手机注册）中的一项：名称、电话区号、拼音首字母分组及其序号
	private String countryName;
	private String dialCode;
	private String sectionName;
	/**
	 * sectionIndex is stored exactly as given; nothing here ties it to sectionName, so whoever
	 * fills the item must keep the two consistent.
	 */
	private int sectionIndex;

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getDialCode() {
		return dialCode;
	}

	public void setDialCode(String dialCode) {
		this.dialCode = dialCode;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public int getSectionIndex() {
		return sectionIndex;
	}

	public void setSectionIndex(int sectionIndex) {
		this.sectionIndex = sectionIndex;
	}
}
