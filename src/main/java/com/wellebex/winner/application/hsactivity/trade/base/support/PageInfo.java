/*
 * Plain holder for paging state: a tag, a key, a page index and a page count, with no checks
 * linking them; the strings start null and the numbers start at zero.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

public final class PageInfo {

	private String pageTag = null;

	private String pageKey = null;

	/**
	 * Any int is accepted, including negatives or a value beyond pageCount.
	 */
	private int pageIndex = 0;

	private int pageCount = 0;

	public final String getPageTag() {
		return this.pageTag;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final void setPageTag(String pageTag) {
		this.pageTag = pageTag;
	}

	public final String getPageKey() {
		return pageKey;
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public final void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	public final int getPageCount() {
		return pageCount;
	}
}
