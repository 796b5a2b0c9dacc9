package com.mirovik.sdaccountkey.community;

/**
 * Plain holder for paging state. Nothing here derives totalPages from totalCount and pageSize,
 * keeps currentPage within totalPages, or links pageIndex to currentPage.
 */
public class PagingInfo extends IdentifiedEntity
{
	// 分页信息VO
	private int pageIndex;
	private int pageSize;
	private String sortKey;
	private boolean ascending;
	private boolean enabled;
	private String filterText;

	private int totalCount;
	private int totalPages;
	private int currentPage;

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public void setSortKey(String sortKey)
	{
		this.sortKey = sortKey;
	}

	public void setAscending(boolean ascending)
	{
		this.ascending = ascending;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setFilterText(String filterText)
	{
		this.filterText = filterText;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isAscending()
	{
		return ascending;
	}

	public void setTotalPages(int totalPages)
	{
		this.totalPages = totalPages;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public String getFilterText()
	{
		return filterText;
	}

	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
	}

	public int getTotalPages()
	{
		return totalPages;
	}

	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public int getTotalCount()
	{
		return totalCount;
	}

}
