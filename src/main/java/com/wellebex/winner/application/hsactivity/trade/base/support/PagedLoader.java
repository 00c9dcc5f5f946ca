/*
 * Base for paged table requests. goNext and goPrevious ask the subclass whether a page exists,
 * move its position, then call loadPage; the subclass answers through onResponse. index is the
 * zero-based position and is sent as index + 1, so the first page is requested as page 1, as is
 * the page reload fetches when index is zero.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.crash.StringUtils;

/**
 * 请求分页表格的基类。
 * 
 */
public abstract class PagedLoader implements PageListener {
	protected int index = 0;

	/**
	 * 翻到上一页。
	 * 
	 */
	@Override
	public final void goPrevious() {
		if (hasPrevious()) {
			rewindPage();
			loadPage(index + 1, this.currentKey(), this.currentType());
		} else {
			// At the first page no toast is shown, unlike in goNext.
			onNoMorePages();
		}
	}

	/**
	 * 加载页面。
	 * 
	 */
	protected abstract void loadPage(int pageIndex, String pageKey, String pageType);

	/**
	 * 处理后续响应。
	 * 
	 */
	public abstract void onResponse(final TablePacket tableRow);

	/**
	 * 翻到下一页。
	 * 
	 */
	@Override
	public final void goNext() {
		if (hasNext()) {
			advancePage();
			loadPage(index + 1, this.currentKey(), this.currentType());
		} else {
			StringUtils.showToast("已经是最后一页");
			this.onNoMorePages();
		}
	}

	protected abstract void onNoMorePages();

	protected abstract boolean hasPrevious();

	protected abstract boolean hasNext();

	protected abstract void rewindPage();

	protected abstract void advancePage();

	protected abstract String currentKey();

	protected abstract String currentType();

	/**
	 * Clears only the index; subclasses that keep more state must override this, as StackedPager
	 * does.
	 */
	public void reset() {
		index = 0;
	}

	/**
	 * 重新加载当前页面。
	 * 
	 */
	public final void reload() {
		this.loadPage(index + 1, this.currentKey(), this.currentType());
	}

}
