/*
 * Serializable pair of an int id and a text string that starts as "" rather than null.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

public class TextItem implements Serializable {

	
	private int id;
	private String text = "";
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public TextItem() {}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}

}
