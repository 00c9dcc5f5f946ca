/*
 * Lists fund companies page by page from FundCompanyRequest replies and opens a company's fund
 * page when a row is tapped. requestPage computes a start row from the page number and the
 * isPrevPage and isFirstPage flags, shows the progress dialog and sends the request through
 * TradeConnection with FundMarketHandler. The static helpers take the view as a parameter and work
 * on its fields: inserting a bank column, posting FundMarketUpdater to the UI thread, and
 * adjusting the list and progress display. pageNumber and the two flags together decide which rows
 * are asked for next.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.dataset.memory.DefaultValues;
import com.wellebex.sdk.data.impl.dataset.value.types.Value;
import com.wellebex.sdk.data.impl.dataset.value.types.ValueFactory;
import com.wellebex.fund.request.FundCompanyRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.config2.ShBankFundStore;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.Map;
import java.util.Vector;

/**
 * 基金行情页面
 */
public class FundMarketView extends AbstractListView implements AdapterView.OnItemClickListener {
	ItemViewAdapter<FundSituationView> fundSituationPages;

	/**
	 * One-based number of the page being shown, changed by the paging callbacks after each
	 * request.
	 */
	private int pageNumber = 1;

	int requestId = 0;

	boolean pendingLoad = true;

	/**
	 * Column index at which addBankColumn inserts the bank column, taken from the bank argument;
	 * -1 turns the insertion off.
	 */
	int bankIndex = -1;
	private boolean isPrevPage = false;

	ValueFactory packetBuilder = ValueFactory.create(new DefaultValues());
	private short startPosition = 0;

	/**
	 * Rows per page used to compute start positions; setPageSize copies it into the base pageSize.
	 */
	public int pageSize2 = 20;

	private Handler handler = new FundMarketHandler(this);

	boolean isFirstPage = true;

	public FundMarketView(Context context, String pageName, Bundle args) {
		super(context, pageName, args);
		initViews();
	}

	// 在返回的数据中插入银行列，并填入基金公司信息
	static void addBankColumn(FundMarketView view, FundCompanyRequest request) {
		// Only when a bank column is configured: builds rowCount null values, passes them to
		// insertRow at bankIndex, then marks that column on the request.
		if (view.bankIndex != -1) {
			Vector<Value> values = new Vector<Value>();
			int rowCount = request.getDataset().getRowCount();
			for (int i = 1; i <= rowCount; i++) {
				values.add(view.packetBuilder.createValue((Object) null));
			}
			request.getDataset().insertRow(values, view.bankIndex);
			request.setBankColumn(view.bankIndex);
			// Each company entry is copied into the dataset with putValue; a null or empty map
			// adds nothing.
			Map<String, String> companies = ShBankFundStore.getInstance().getCompanyInfo();
			if (companies != null && companies.size() != 0) {
				for (String key : companies.keySet()) {
					String value = companies.get(key);
					request.getDataset().putValue(key, value);
				}
			}
		}
	}

	/**
	 * runOnUiThread lets the list update be started from any thread; context must be an
	 * HsMainActivity.
	 */
	static void showCompanies(FundMarketView view, FundCompanyRequest request) {
		((HsMainActivity) view.context).runOnUiThread(new FundMarketUpdater(view, request));
	}

	private void requestPage(int page) {
		((HsMainActivity) context).showProgressDialog();

		// isPrevPage takes precedence over isFirstPage: requestPage(2) with isPrevPage starts at
		// 20, with neither flag it starts at 40, and with only isFirstPage it starts at 0. The
		// short cast wraps above 32767.
		if (isPrevPage)
			startPosition = (short) ((page - 1) * pageSize2);
		else if (isFirstPage) {
			startPosition = 0;

		} else {
			startPosition = (short) (page * pageSize2);
		}
		FundCompanyRequest fundCompanyRequest = new FundCompanyRequest();
		fundCompanyRequest.setPositionStr(String.valueOf(startPosition));
		fundCompanyRequest.setRequestNum("21");
		// requestId keeps the connection's id for the latest request only.
		requestId = TradeConnection.sendOverConnection(fundCompanyRequest, handler);
	}

	static void setPageSize(FundMarketView view) {
		view.pageSize = (short) view.pageSize2;
	}

	/**
	 * The last page is shown, so no further page is offered.
	 */
	static void hiddenRequestBar(FundMarketView view) {
		view.showPageEdge(true);
	}

	static void showContentBar(FundMarketView view) {
		view.getListView().setVisibility(View.VISIBLE);
		disableTitleButtonFocus(view);
	}

	static void hiddenProgressBar(FundMarketView view) {
		((HsMainActivity) view.context).dismissProgressDialog();
	}

	/**
	 * Any failure, such as a missing title button, is only printed, so callers continue.
	 */
	static void disableTitleButtonFocus(FundMarketView view) {
		try {
			((ImageButton) view.findView(R.id.left_back_button)).setFocusable(false);
			((ImageButton) view.findView(R.id.search_button)).setFocusable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void initViews() {
		contentView = (LinearLayout) inflater.inflate(R.layout.fund_market_company, null);
		super.initViews();
		
		this.getListView().setFocusable(true);
		this.getListView().requestFocus();
		this.getListView().setItemsCanFocus(true);
		this.listView.setOnKeyListener(getKeyListener());
		this.listView.setOnTouchListener(getTouchListener());
		this.listView.setOnScrollListener(getScrollListener());
		this.listView.setOnItemClickListener(this);
		
        String bankStr = arguments.getString("bank");
        // A missing bank argument falls back to -1.
        bankIndex = StringUtils.parseIntOrDefault(bankStr, -1);
		TitleBarManager titleBarManager = TitleBarManager.getInstance();
		// The title comes from config item 1-17 when it exists, otherwise a built-in default.
		ConfigItem actionItem = (ConfigItem) WinnerApplication.getInstance().getDataStore().getItems().get("1-17");
		titleBarManager.setTitle((String) (actionItem != null ? actionItem.getValue() : ("基金行情")));

	}

	@Override
	protected final void onPageChanged(short newPage) {
		// requestPage recomputes startPosition, so the request depends on pageNumber and the
		// flags, not on newPage. The current page is requested before the increment: from page 1
		// it requests page 1 and the toast shows 第2页.
		this.startPosition = newPage;
		isPrevPage = false;
		requestPage(pageNumber);
		pageNumber++;
		StringUtils.showToast("第" + pageNumber + "页");
	}

	@Override
	protected final void onScrollTo(short newStart) {
		this.startPosition = (short) (newStart - 1);
		// Going back from page 2 returns to the first page; with isPrevPage also set,
		// requestPage(1) still starts at 0.
		if (pageNumber == 2) {

			isFirstPage = true;
		}
		isPrevPage = true;
		requestPage(pageNumber - 1);
		pageNumber--;
		StringUtils.showToast("第" + pageNumber + "页");
	}

	@Override
	public final void onResume() {
		super.onResume();
		requestPage(pageNumber);
	}

	/**
	 * Only resets isFirstPage; the base onPause is not called here.
	 */
	@Override
	public final void onPause() {
		isFirstPage = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the code from the tapped row's text view, so every row layout must contain
		// fundcompanycode.
		TextView textView = (TextView) ((LinearLayout) view).findViewById(R.id.fundcompanycode);
		String companyCode = textView.getText().toString();
		if (companyCode == null || companyCode.equals("")) {
			((HsMainActivity) context).showMessage("没有基金公司代码");
		} else {
			// The company whose code matches ShBankFundStore's is opened with a fixed key instead
			// of its own code; every other company passes its code. Both open page 1-17-1.
			if (companyCode.equals(ShBankFundStore.getInstance().getCompanyCode())) {
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", "AAAAAAA");
				ActivityNavigator.openPageWithIntent(context, "1-17-1", intent);
			} else {
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", companyCode);
				ActivityNavigator.openPageWithIntent(context, "1-17-1", intent);
			}
		}
	}
}
