/*
 * Mutable holder for two sets of values. One is paging state: page index and size, sort key and
 * direction, an enabled flag and filter text, plus total count, total pages and current page. The
 * other is one user's profile and level figures: id, nickname, GM and expert flags, logo id, level
 * name, exp, nextExp and money. Each field only stores what its setter is given, so no value is
 * derived from another and the request fields and result totals do not update each other.
 */
package com.mirovik.sdaccountkey.community;

public class PagingInfo extends IdentifiedEntity
{
	// 分页信息VO
	private int pageIndex;
	private int pageSize;
	private String sortKey;
	private boolean ascending;
	private boolean enabled;
	private String filterText;

	/**
	 * totalCount, totalPages and currentPage are independent: setting totalCount does not
	 * recompute totalPages from pageSize, so whoever fills them must keep them consistent.
	 */
	private int totalCount;
	private int totalPages;
	private int currentPage;

	// 用户等级信息（GetUserInfo）
	private int userId;
	private String nickName;
	private boolean gm;
	private boolean expertByGame;
	private int logoId;
	private String levelName;
	/**
	 * exp and nextExp are stored raw, so the reader has to compute any progress toward the next
	 * level.
	 */
	private int exp;
	private int nextExp;
	private int money;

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

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setGm(boolean gm)
	{
		this.gm = gm;
	}

	public void setExpertByGame(boolean expertByGame)
	{
		this.expertByGame = expertByGame;
	}

	public void setLogoId(int logoId)
	{
		this.logoId = logoId;
	}

	public void setLevelName(String levelName)
	{
		this.levelName = levelName;
	}

	public String getLevelName()
	{
		return levelName;
	}

	public void setExp(int exp)
	{
		this.exp = exp;
	}

	public int getExp()
	{
		return exp;
	}

	public void setNextExp(int nextExp)
	{
		this.nextExp = nextExp;
	}

	public int getNextExp()
	{
		return nextExp;
	}

	public void setMoney(int money)
	{
		this.money = money;
	}

	public int getMoney()
	{
		return money;
	}
}
