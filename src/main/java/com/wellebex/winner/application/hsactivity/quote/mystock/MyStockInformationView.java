/*
 * Paged list of information items for one stock code, loaded through
 * TradeRequests.sendCodeShortQuery with responseCallback as the receiver. An offset moves by
 * pageSize when the list signals a previous or next page, and each request asks for one item more
 * than pageSize. The static helpers let handler and listener classes reach the view. showInfo runs
 * its result on the main thread, and openInfoPage fills and shows an InfoPageSettings that is
 * created on first use.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.info.request.ContentFileRequest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 自选股个股资讯
 */
public class MyStockInformationView extends MovePageListView implements
		OverscrollListener {

	private String queryCode;
	/**
	 * Index of the first item on the current page.
	 */
	private short offset;
	private boolean ready = true;

	int firstIndex;
	GroupedTableAdapter<MyStockInfoItemView> pageAdapter;
	String[] titles, codes, names, times, dates;

	public MyStockInformationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 在主线程中显示资讯结果
	static void showInfo(MyStockInformationView view, ContentFileRequest packet) {
		Runnable runnable = new InfoListRunnable(view, packet);
		// Compares thread ids to see whether the caller is already on the main looper's thread; if
		// it is not, post queues the runnable on the view's UI thread.
		if (Thread.currentThread().getId() == Looper.getMainLooper()
				.getThread().getId()) {
			runnable.run();
		} else {
			view.post(runnable);
		}
	}

	static void notifyMessage(MyStockInformationView view, String message) {
		view.showMessage(message);
	}

	// 设置资讯详情页数据并显示
	static void openInfoPage(MyStockInformationView view, String[] codes,
			String[] names, String[] titles, int count, int position,
			String[] times, String[] dates) {
		// Created once and reused, so later calls only replace its data before showing it.
		if (view.infoSettings == null) {
			view.infoSettings = new InfoPageSettings(view.getContext());
		}
		view.infoSettings.setTitles(titles);
		view.infoSettings.setSerials(codes);
		view.infoSettings.setPosition(position);
		view.infoSettings.setTotal(count);
		view.infoSettings.setDates(dates);
		view.infoSettings.show();
	}

	private void showMessage(String message) {
		// Messages go through HsMainActivity when that is the host, and appear as a toast
		// otherwise.
		if (getContext() instanceof HsMainActivity)
			((HsMainActivity) getContext()).showMessage(message);
		else
			StringUtils.showToast(message);
	}

	@Override
	public final void onScrolled(int x, int y) {
	}

	@Override
	protected void attachViewToParent(View child, int index,
			ViewGroup.LayoutParams lp) {
		super.attachViewToParent(child, index, lp);
		// Listeners are set here rather than in the constructor, and set again each time a child
		// view is attached.
		setOnItemClickListener(itemClickListener);
		setOverscrollListener(this);
	}

	/**
	 * With the default of 20, each request asks for 21 items starting at offset.
	 */
	short pageSize = 20;

	private void loadPage(String code, short pageSize) {
		// A zero size or an empty code clears the list and sends no request.
		if (pageSize == 0 || code == null || code.length() == 0)
			setAdapter(null);
		else {
			this.pageSize = pageSize;
			this.queryCode = code;
			setAdapter(new GroupedTableAdapter(getContext(),
					MyStockInfoItemView.class));
			if (getContext() instanceof HsMainActivity)
				((HsMainActivity) getContext()).showProgressDialog();
			else
				((AbstractActivity) getContext()).showProgressDialog();
			TradeRequests.sendCodeShortQuery(queryCode, offset,
					(short) (this.pageSize + 1), responseCallback);
		}
	}
	
	InfoPageSettings infoSettings;

	
	private ResponseHandler responseCallback = new InformationHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new InfoItemClickListener(this);

	@Override
	public final void onPreviousPage() {
		// Paging is ignored while ready is false.
		if (ready) {
			// At offset 0 only a message is shown; otherwise the offset steps back one page, for
			// example from 40 to 20 with the default size.
			if (offset == 0)
				showMessage("已经是第一页了");
			else {
				offset -= pageSize;
				loadPage(queryCode, pageSize);
			}
		}
	}

	@Override
	public final void onNextPage() {
		if (ready) {
			// Moving forward needs hasMore; with size 20 the offset goes 0, 20, 40 as pages
			// advance.
			if (!hasMore)
				showMessage("已经是最后一页了");
			else {
				offset += pageSize;
				loadPage(queryCode, pageSize);
			}
		}
	}
	
	boolean hasMore;

	int lastIndex;
}
