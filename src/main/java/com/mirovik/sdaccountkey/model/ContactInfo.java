/*
 * Serializable holder for a contact's phone, name and type, which also carries an id and a service
 * number for a game entry. String fields start as "" and ints as 0. A fresh instance therefore
 * returns no nulls until a setter is passed null.
 */
package com.mirovik.sdaccountkey.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {

	private String phone = "";
	private String name = "";
	private int type = 0;
	
	public ContactInfo() {}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getPhone() {
		return this.phone;
	}

	/**
	 * As a G问 game entry (GameListLoader, GameInfoDao): the game's id and its service number.
	 */
	private String id = "";
	private int service = 0;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getService() {
		return service;
	}

	public void setService(int service) {
		this.service = service;
	}
}
