/*
 * Groups a titled recommendation set with a name, url, description, subtitle and an untyped item
 * list. No method of the class reads back the description or the subtitle.
 */
package com.mirovik.sdaccountkey.model.recommend;

import java.util.List;

public class RecommendBundle{
	
	private static final String TAG = RecommendBundle.class.getSimpleName();
	
	private String name = "";
	private String url = "";
	private String description = "";
	private String subtitle = "";
	/**
	 * Null until setItems stores the caller's list itself, so getItems returns that same list and
	 * not a copy.
	 */
	private List items;
	private String title = "";


	public List getItems() {
		return items;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
