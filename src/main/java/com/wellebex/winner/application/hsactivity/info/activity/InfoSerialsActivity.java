/*
 * Pages through the news of one service, given by the info_service extra. requestPage sends a
 * news-list request when app_type is "xnzq", or a pair query otherwise, always for pageSize + 1
 * rows. The reply handler fills the page fields such as hasNextPage. onNextPage and onPrevPage
 * move offset by pageSize and request again. updateList hands a page's arrays to an
 * InfoPageSettings, which opens it at the given position.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.AdapterView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;

public class InfoSerialsActivity extends AbstractActivity implements OverscrollListener {
	private String serviceId = "";
	private String titleText2 = "";
	private String branchNoSend;
	String[] pageTitles;
	private StringPageBuffer cacheHelper = new StringPageBuffer();
	NewsListRequest pageData;
	boolean hasNextPage;
	InfoPageSettings adapter;
	String lockFlag = "";
	MovePageListView pageListView;
	String[] serviceNames, serviceCodes, serviceSites;
	/**
	 * offset is the row index of the current page's first item: 0, 20, 40 and so on.
	 */
	private int offset;
	int lastIndex;
	int selectedIndex;
	int pageSize = 20;
	private GestureDetector gestureDetector;

	@Override
	public CharSequence getCustomeTitle() {
		return titleText2 == null ? super.getCustomeTitle() : titleText2;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_serial_activity);
		pageListView = (MovePageListView) findViewById(R.id.list);
		pageListView.setOverscrollListener(this);
		Intent intent = getIntent();
		serviceId = intent.getStringExtra("info_service");
		titleText2 = intent.getStringExtra("activity_title_key");
		lockFlag = intent.getStringExtra("info_lock_flag");
		branchNoSend = intent.getStringExtra("branch_no_send");
		pageListView.setOnItemClickListener(itemClickListener);
		pageListView.setLongClickable(false);
		// The page buffer is cleared before the first request.
		cacheHelper.reset();
		gestureDetector = new GestureDetector(InfoSerialsActivity.this, gestureListener);
		requestPage(0);
	}

	private AdapterView.OnItemClickListener itemClickListener = new InfoSerialsItemClickListener(this);

	private GestureDetector.OnGestureListener gestureListener = new InfoSerialsGestureListener(this);

	private Handler responseHandler = new InfoSerialsHandler(this);

	private void requestPage(int pageIndex) {
		this.showProgressDialog();
		String appType = WinnerApplication.getInstance().getConfigStore().getString("app_type");
		if (appType.equals("xnzq")) {
			NewsListRequest infoReq = new NewsListRequest();
			// The constant-first equals allows a missing branch_no_send extra.
			if ("true".equals(this.branchNoSend) && WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
				infoReq.setField("branch_no_send", WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBranchNo());
			}
			infoReq.setServiceNo(serviceId);
			// Converts the row offset into a one-based page number: offset 40 with pageSize 20
			// gives page 3, limit 21.
			infoReq.setStart(String.valueOf((pageIndex / pageSize) + 1));
			infoReq.setLimit(String.valueOf(pageSize + 1));
			infoReq.setSystemId(115);
			TradeConnection.sendOverConnection(infoReq, responseHandler);
		} else {
			// The pair query gets the row offset itself rather than a page number.
			TradeRequests.sendPairQuery(serviceId, String.valueOf(pageIndex), pageSize + 1, responseHandler);
		}
	}

	// Hands the page to the detail page, opened at the given position.
	static void updateList(InfoSerialsActivity activity, String[] titles, String[] dates, String[] serialNos, int offset, int count) {
		// One InfoPageSettings is created and then reused for later pages.
		if (activity.adapter == null) {
			activity.adapter = new InfoPageSettings(activity);
		}
		activity.adapter.setSerials(serialNos);
		activity.adapter.setTitles(titles);
		activity.adapter.setDates(dates);
		activity.adapter.setTotal(count);
		activity.adapter.setPosition(offset);
		activity.adapter.show();
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount) {
	}

	@Override
	public final void onNextPage() {
		// hasNextPage comes from the last reply; when false, only a toast is shown.
		if (!hasNextPage) {
			showToast("已经是最后一页了");
			return;
		}

		// The sum is narrowed to short, so offsets above 32767 wrap.
		offset = (short) (offset + pageSize);
		requestPage(offset);
	}

	@Override
	public final void onPrevPage() {
		// offset 0 is the first page, so going back shows a toast instead.
		if (offset == 0) {
			showToast("已经是第一页了");
			return;
		}

		offset = offset - pageSize;
		requestPage(offset);
	}

}
