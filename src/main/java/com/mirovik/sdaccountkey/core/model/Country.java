package com.mirovik.sdaccountkey.core.model;

import java.io.Serializable;

/**
 * One row of a sectioned, letter-indexed list (adapter/CountryListAdapter): its name and key, the
 * index letter, the section it belongs to and its position in the list.
 */
public class Country implements Serializable {

	private String key = "";
	private String name = "";
	private String s = "";
	private int section;
	private String sectionLabel = "";
	private int position;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public String getSectionLabel() {
		return sectionLabel;
	}

	public void setSectionLabel(String sectionLabel) {
		this.sectionLabel = sectionLabel;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
