package com.mirovik.sdaccountkey.model.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存(Cached)页面
 */
public class PageCache {

	private String title = "";
	private String name;
	private int page = 0;
	/**
	 * No range is enforced: page starts at 0 and pageSize at 1, and the setters take any int.
	 */
	private int pageSize = 1;

	/**
	 * getPages hands out this same list, so changes made through it change this cache. The field
	 * is final, but its contents are not.
	 */
	private final List pages = new ArrayList(0);

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	public List getPages() {
		return pages;
	}

}
