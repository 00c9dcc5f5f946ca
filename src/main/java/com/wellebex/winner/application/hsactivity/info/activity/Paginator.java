package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Uses a 1-based record offset rather than a page number. pageIndex moves in steps of pageSize, so
 * 1, 21, 41 map to pages 1, 2, 3.
 */
public final class Paginator {
	private int pageIndex;
	private int pageSize;
	private int totalCount;

	public Paginator() {
		this.pageIndex = 1;
		this.pageSize = 20;
		this.totalCount = 0;
		// totalCount starts at one page, so a single next page is allowed until setTotalCount is
		// called.
		totalCount = pageSize;
	}

	public final void nextPage() {
		if (pageIndex + pageSize <= totalCount) {
			pageIndex += pageSize;
		}
	}

	public final void setTotalCount(int count) {
		totalCount = count;
	}

	public final void previousPage() {
		if (pageIndex - pageSize > 0) {
			pageIndex -= pageSize;
		}
	}

	public final boolean hasNextPage() {
		// The check uses <= as nextPage does, so with a total of 21 and offset 1, hasNextPage
		// is true and nextPage moves to offset 21.
		return pageIndex + pageSize <= totalCount;
	}

	public final boolean hasPreviousPage() {
		return pageIndex - pageSize > 0;
	}

	public final int getPageNumber() {
		return pageIndex / pageSize + 1;
	}

	public final int getPageSize() {
		return pageSize;
	}
}
