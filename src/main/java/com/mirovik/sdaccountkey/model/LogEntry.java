package com.mirovik.sdaccountkey.model;

/**
 * One stored log row of tbl_log: its id and its formatted content.
 */
public class LogEntry {

	private long id;
	private String content;

	public LogEntry(long id, String content) {
		this.id = id;
		this.content = content;
	}

	public long getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}
