/*
 * Runnable that loads a FundCompanyRequest into the fund page's list. When pendingLoad is set it
 * builds a new ItemViewAdapter of FundSituationView rows; otherwise it reuses the existing
 * adapter. It then sets the data, restores the scroll position and attaches the adapter. It hides
 * the request bar when fewer records than a page came back, and on the first page it shows the
 * content bar and hides the progress bar.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.fund.request.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;

/**
 * 
 * 类名称：FundMarketUpdater
 * 类描述：更新基金数据
 *
 */
final class FundMarketUpdater implements Runnable {
	/** 基金视图 */
	final FundMarketView marketView;
	/** 基金请求信息 */
	final FundCompanyRequest data;

	/**
	 * 将基金视图与基金请求进行关联
	 * @param view 基金视图
	 * @param fundCompany 基金请求信息
	 */
	FundMarketUpdater(FundMarketView view, FundCompanyRequest fundCompany) {
		this.marketView = view;
		this.data = fundCompany;
	}

	/**
	 * 更新基金数据
	 */
	@Override
	public final void run() {
		// When pendingLoad is false, fundSituationPages must already exist, because the else
		// branch uses it directly.
		if (marketView.pendingLoad) {
			marketView.fundSituationPages = new ItemViewAdapter<>(
					marketView.context, FundSituationView.class);
			marketView.fundSituationPages.initNavigation();
			// The new adapter's selected index is seeded from pageSize before setPageSize runs.
			marketView.fundSituationPages.setSelectedIndex(marketView.pageSize);
			FundMarketView.setPageSize(marketView);
		} else {
			marketView.fundSituationPages.initNavigation();
		}
		marketView.fundSituationPages.setDataSet(data);
		marketView.getListView().setSelection(marketView.scrollPosition);
		marketView.setListAdapter(marketView.fundSituationPages);
		// A short page marks the end of the data: with pageSize 20, a reply of 12 records hides
		// the request bar, while exactly 20 leaves it shown.
		if (data.getRecordCount() < marketView.pageSize) {
			FundMarketView.hiddenRequestBar(marketView);
		}
		// The scroll position is applied again now that the adapter is attached.
		marketView.getListView().setSelection(marketView.scrollPosition);
		if (marketView.isFirstPage) {
			FundMarketView.showContentBar(marketView);
			FundMarketView.hiddenProgressBar(marketView);
		}
	}
}
