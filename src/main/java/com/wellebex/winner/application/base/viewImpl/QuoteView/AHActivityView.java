/*
 * Shows a list comparing H-share and A-share quotes for the same companies. loadQuotes sends a
 * short query through TradeRequests with AHActivityHandler on resume, page change and scroll.
 * refreshList pairs whatever hPrices and aPrices hold, index by index, into AHPriceRatio rows and
 * rebinds the adapter. A header row carries the column titles and a price note, and the Hong Kong
 * info query is sent while premiumUnset still holds -1.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHPriceRatio;
import com.wellebex.winner.application.hsactivity.quote.hk.AhAdapter;
import com.wellebex.winner.application.hsactivity.quote.hk.AhItemView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * AH股比价页面
 */
public class AHActivityView extends AbstractListView {

	protected AhAdapter adapter;

	/**
	 * Guards the one-time removal of focus from the title bar buttons in refreshList.
	 */
	private boolean firstLoad = true;

	protected List<StockPosition> hPrices = new ArrayList<StockPosition>();
	protected List<StockPosition> aPrices = new ArrayList<StockPosition>();

        private short sortType = 0;
        /**
         * Captures pageSize when the view is built and is passed unchanged as the last argument of
         * every short query.
         */
        private short defaultSort = pageSize;

	/**
	 * Id of the latest query, overwritten by each loadQuotes call.
	 */
	int requestId;

	private int itemCount;

	protected int pageIndex2 = 1;

	/**
	 * Static, so it is shared by every instance: each new view sends queryHkInfo as long as it
	 * still holds -1.
	 */
	public static double premiumUnset = -1;

	public Handler ahHandler = new AHActivityHandler(this);

	private List<AHPriceRatio> ahItems;

	TextView noticeView;

	@Override
	protected final int getHeaderCount() {
		return itemCount;
	}

	public AHActivityView(Context context, String name, Bundle args) {
		super(context, name, args);
		initViews();
	}

	@Override
	public final void initViews() {
		contentView = (LinearLayout) inflater.inflate(R.layout.quote_hk_ah_activity, null);
		super.initViews();

		if (premiumUnset == -1)
			TradeRequests.queryHkInfo(ahHandler);

		View headView = null;
		headView = LayoutInflater.from(context).inflate(R.layout.quote_hk_ah_head, null);
		TextView tvName = null;
		TextView tvCurrent = null;
		noticeView = (TextView) headView.findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		tvName = (TextView) headView.findViewById(R.id.yijia_tv);
		tvName.setText("比价");
		tvCurrent = (TextView) headView.findViewById(R.id.h_tv);
		tvCurrent.setText("H股报价(港元)");
		tvCurrent = (TextView) headView.findViewById(R.id.a_tv);
		tvCurrent.setText("A股报价(人民币)");
		// Adding the header with isSelectable false means tapping it produces no item click, but
		// it still shifts list positions by one.
		this.getListView().addHeaderView(headView, null, false);
		this.getListView().setHeaderDividersEnabled(true);
		this.getListView().setOnCreateContextMenuListener((HsMainActivity) context);

		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setOnScrollListener(getScrollListener());
		getListView().setOnKeyListener(getKeyListener());
		getListView().setOnTouchListener(getTouchListener());

	}

	@Override
	protected final void onListItemClick(ListView l, View v, int position, long id) {
		// Uses id rather than position because position counts the header row; this relies on
		// AhAdapter returning the item index as its id.
		StockPosition stockPosition = ((AHPriceRatio) adapter.getItem(((int) id))).getQuoteA();
		ActivityNavigator.openTrend((Activity) context, stockPosition);
	}

        /**
         * Both paging callbacks store the incoming value in sortType and reload, so it becomes the
         * second argument of sendShortQuery.
         */
        @Override
        protected final void onPageChanged(short pageIndex) {
                this.sortType = pageIndex;
                loadQuotes(this.sortType);
        }

        @Override
        protected final void onScrollTo(short newStart) {
                this.sortType = newStart;
                loadQuotes(this.sortType);
        }

        @Override
        public final void onResume() {
                super.onResume();
                loadQuotes(this.sortType);
        }

        /**
         * Shows the progress dialog before sending; context must be an HsMainActivity.
         */
        private void loadQuotes(short sortType) {
                ((HsMainActivity) context).showProgressDialog();
                requestId = TradeRequests.sendShortQuery(ahHandler, sortType, defaultSort);
        }

	protected final void refreshList() {
		int i;
		if (firstLoad) {
			((ImageButton) this.findView(R.id.left_back_button)).setFocusable(false);
			((ImageButton) this.findView(R.id.search_button)).setFocusable(false);
			firstLoad = false;
		}
		if (adapter == null)
			adapter = new AhAdapter(context);
		// Rows are paired by index, so only the shorter list's length is used: 20 H quotes and 18
		// A quotes give 18 rows, and both lists must be in matching order.
		int hSize = hPrices.size();
		int aSize = aPrices.size();
		int max = hSize < aSize ? hSize : aSize;
		// A fresh list on every refresh, so rows from the previous load are dropped.
		ahItems = new ArrayList<AHPriceRatio>();
		AhItemView item = new AhItemView(context);
		for (i = 0; i < max; i++) {
			AHPriceRatio ratio = new AHPriceRatio();
			ratio.update(hPrices.get(i), aPrices.get(i));
			item.setItem(ratio);
			ahItems.add(ratio);
		}

		adapter.setItems(ahItems);

		// The adapter is set again on every refresh, and the saved scrollPosition is then
		// restored.
		this.setListAdapter(adapter);
		getListView().setSelection(scrollPosition);
	}

}
