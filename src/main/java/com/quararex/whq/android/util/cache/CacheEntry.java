/*
 * Holds one cached value with its key and an absolute expiry time in epoch milliseconds. The entry
 * counts as valid only while the current time is still before that moment.
 */
package com.quararex.whq.android.util.cache;

public class CacheEntry {
	private String key = "";
	private Object value = null;
	/**
	 * Defaults to the moment of creation, so an entry built with the no-argument constructor is
	 * never valid.
	 */
	private long expireTime = System.currentTimeMillis();

	public CacheEntry() {

	}
	
	public CacheEntry(String key, Object value, long expireTime) {
		this.key = key;
		this.value = value;
		this.expireTime = expireTime;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public boolean isValid() {
		return expireTime > System.currentTimeMillis();
	}
}
