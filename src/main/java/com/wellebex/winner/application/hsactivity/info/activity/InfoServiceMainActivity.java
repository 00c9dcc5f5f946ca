/*
 * Drives a screen that browses an information service tree and pages through a column's notices.
 * On create it requests the site's service rows (response 20018), and parseServiceEntries nests
 * them into InfoServiceEntry trees by the length of their site codes; the top level goes to the
 * horizontal scroll view and the first entry is opened. showSubEntries either lists an entry's
 * children or, for a leaf, requests a notice page (response 20526), which showRecordSet trims,
 * copies into names, summaries and dates, and shows through a binder. Responses arrive through
 * InfoServiceMainHandler, list changes are posted with runOnUiThread, and overscroll moves between
 * pages.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.info.request.ServiceSiteRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;

public class InfoServiceMainActivity extends AbstractStockActivity implements
		OverscrollListener {
	/**
	 * Number of rows on the page now shown; the names, summaries and dates arrays have this
	 * length.
	 */
	protected int recordCount;
	/**
	 * Row last opened in the detail dialog; each new page resets it to 0.
	 */
	protected int selectedIndex;
	protected ListView listView;
	private InfoServiceHorizontalScrollView scrollView;
	private AdapterView.OnItemClickListener itemClickListener = new InfoServiceMainItemClickListener(
			this);
	/**
	 * Parallel per-row arrays from the notice page, holding the serial number, title and send date
	 * of row i.
	 */
	protected String[] names;
	protected String[] summaries;
	protected String[] dates;

	/**
	 * 站点字段名
	 */
	protected String siteField = "vc_service_site";
	/**
	 * 服务项名称字段名
	 */
	protected String nameField = "vc_service_name";
	/**
	 * 本服务项代码字段名
	 */
	protected String serviceNoField = "l_service_no";
	/**
	 * 父服务项代码字段名
	 */
	protected String parentNoField = "l_parent_no";
	/**
	 * Rows per page; requestPage asks for one more, and the presence of that extra row sets
	 * hasMore.
	 */
	protected int pageSize = 20;
	private String customTitle = "";
	/**
	 * Site code sent with the service tree request; it is "HA" when the intent has no info_site.
	 */
	protected String site = "";

	/**
	 * Built on the first notice click and reused afterwards, with new arrays set before each show.
	 */
	protected InfoPageSettings serialsDialog;
	/**
	 * 当前页
	 */
	public int pageIndex = 0;
	/**
	 * Column code of the last page request; onPrevPage and onNextPage request other pages of this
	 * code.
	 */
	protected String currentCode = "";
	private boolean hasMore = false;
	/**
	 * Entry last opened through a 99999 message; the handler skips a message for an equal entry.
	 */
	com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry currentEntry;
	/**
	 * Handler passed to every request here and given to the scroll view, so their messages reach
	 * handleResponse or handleMessage.
	 */
	public Handler responseHandler = new InfoServiceMainHandler(this);

	/*
	 * 请求栏目内容的指定页，多取一条记录用于判断是否还有下一页
	 */
	private void requestPage(Handler handler, String key, int id) {
		showProgressDialog();
		currentCode = key;
		// The offset is pageSize * id as a string and the count is pageSize + 1. For example, page
		// 2 sends offset "40" and count 21.
		TradeRequests.sendPairQuery(key, String.valueOf(pageSize * id),
				pageSize + 1, handler);
	}

	private void showRecordSet(NoticeDetail noticeDetail) {
		if (noticeDetail.getRecordCount() != 0) {
			// With 21 records and a size of 20, removeRow(pageSize) runs once to drop the surplus
			// record so only one page is shown.
			if (noticeDetail.getRecordCount() > pageSize) {
				int m = noticeDetail.getRecordCount() - pageSize;
				for (int p = 0; p < m; p++) {
					noticeDetail.removeRow(pageSize);
				}
				hasMore = true;
			} else {
				hasMore = false;
			}
			noticeDetail.reset();
			// After trimming, recordCount is the number of kept rows and sizes the three arrays,
			// and selectedIndex restarts at the first row.
			recordCount = noticeDetail.getRecordCount();
			selectedIndex = 0;
			// The arrays are replaced only when there is a first row; otherwise the earlier values
			// remain.
			if (noticeDetail.moveNext()) {
				names = new String[recordCount];
				summaries = new String[recordCount];
				dates = new String[recordCount];
				int i = 0;
				for (i = 0; i < recordCount; i++) {
					noticeDetail.setPosition(i);
					names[i] = noticeDetail.getSerialNo();
					summaries[i] = noticeDetail.getTitle();
					dates[i] = noticeDetail.getSendDate();
				}
			}
			ColligateInfoTitleBinder adapter = new ColligateInfoTitleBinder(
					this.getApplicationContext(),
					ColligateInfoTitleView.class);
			adapter.setRecords(noticeDetail);
			adapter.setTitleColor(getResources().getColor(
					R.color.shallow_background_gray));
			runOnUiThread(new SetColligateMainAdapterTask(this, adapter));
		} else {
			// With no rows, the list is cleared on the UI thread rather than left showing the
			// previous page.
			hasMore = false;
			runOnUiThread(new ClearListTask(this));
			showToast("没有该栏目内容！");
		}
	}

	private void showPageEdgeToast(boolean flag) {
		if (flag) {
			showToast("已经是最后一页了");
		} else {
			showToast("已经是第一页了");
		}
	}

	public void showEntries(
			ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry> entries) {
		// The scroll view receives the list even when it is empty; only a non-empty list opens its
		// first entry.
		scrollView.setServices(entries);
		if (entries.size() > 0) {
			showSubEntries(entries.get(0));
		} else {
			showToast("没有任何栏目数据！");
		}
	}

	/**
	 * Shows the progress dialog, which the handler closes in onSuccess or onFinished, and asks for
	 * the site's service rows.
	 */
	public void requestSite(Handler handler, String site) {
		showProgressDialog();
		TradeRequests.queryByFund(handler, site);
	}

	protected final void showSubEntries(
			com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry item) {
		// A null entry is ignored. A leaf entry, with no children, restarts at page 0 and requests
		// its notices; an entry with children replaces the list with an InfoServiceAdapter over
		// them.
		if (item != null) {
			ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry> services = item
					.getChildren();
			if (services == null || services.size() <= 0) {
				// 如果点前点击的项没有下一级栏目，则作为栏目请求数据
				pageIndex = 0;
				requestPage(responseHandler, item.getCode(), pageIndex);
			} else {
				// 如果点前点击的项还有下一级栏目数据，则展开到下一层
				if (services != null && services.size() > 0) {
					com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter adapter = new com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter(
							this.getApplicationContext());
					adapter.setEntries(services);
					runOnUiThread(new SetMainAdapterTask(this, adapter));
				} else {
					showToast("没有子栏目数据！");
				}
			}
		}
	}

	protected final void openItemDetail(View view, int position) {
		if (view != null) {
			Intent context = new Intent();
			// Service rows open another screen as InfoServiceItemClickListener does, and notice
			// rows open the paging dialog.
			if (view instanceof InfoServiceItemView) {
				InfoServiceItemView item = (InfoServiceItemView) view;
				if (item.getServices() != null && item.getServices().size() > 0) {
					context.putExtra("activity_title_key", item.getTitle());
					context.putExtra("info_service_data", item.getServices());
					ActivityNavigator.openPageWithIntent(this, "1-18-1",
							context);
				} else {
					context.putExtra("activity_title_key", item.getTitle());
					context.putExtra("info_service", item.getCode());
					ActivityNavigator.openPageWithIntent(this, "1-18-3",
							context);
				}
			} else if (view instanceof ColligateInfoTitleView) {
				selectedIndex = position;
				String[] names = this.names;
				String[] detailtitles = dates;
				String[] details = summaries;
				int name = recordCount;
				int detail = selectedIndex;
				if (serialsDialog == null) {
					serialsDialog = new InfoPageSettings(this);
				}
				// Summaries go in as titles, names as serials and dates as dates, with the clicked
				// position as the position and recordCount as the total.
				serialsDialog.setTitles(details);
				serialsDialog.setSerials(names);
				serialsDialog.setDates(detailtitles);
				serialsDialog.setPosition(detail);
				serialsDialog.setTotal(name);
				serialsDialog.show();
			}
		}
	}

	@Override
	public final void onScroll(int leftx, int topy) {

	}

	@Override
	protected final void onNextStock(StockPosition stock) {

	}

	@Override
	protected final void onPrevStock(StockPosition stock) {

	}

	@Override
	protected final boolean canSwitchStock() {
		return false;
	}

	protected void handleResponse(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case 20526:
			NoticeDetail serialNoticeDetail = new NoticeDetail(
					message.getBody());
			showRecordSet(serialNoticeDetail);
			break;
		case 20018:
			ServiceSiteRequest request = new ServiceSiteRequest(
					message.getBody());
			request.reset();
			ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry> entries = new ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry>();
			// Parsing starts only when a first row exists, since parseServiceEntries reads the
			// current row before it moves on.
			if (request.moveNext()) {
				parseServiceEntries(request, entries);
			}
			showEntries(entries);
			break;
		}
	}

	/**
	 * 从返回的请求包中将服务项解析出来存放在传入的列表中
	 * 
	 * @param request
	 *            报文
	 * @param entries
	 *            用于存放从报文中解析出来的服务项
	 * @return 解析正常完成
	 */
	private boolean parseServiceEntries(ServiceSiteRequest request,
			ArrayList<com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry> entries) {
		// site stays null until the first non-empty code, whose length fixes this level. For
		// example, with a first code of length 2, a length-4 row is nested under the last length-2
		// entry, and a length-1 row ends this level with false.
		String site = null;
		do {
			String vc_site = request.getField(siteField).trim();
			// continue in a do-while jumps to the moveNext test, so rows with an empty site are
			// skipped without ending the loop.
			if (vc_site == null || vc_site.length() <= 0)
				continue;
			if (site == null || site.trim().length() <= 0)
				site = vc_site;
			if (vc_site.length() == site.length()) {
				String serviceName = request.getField(nameField);
				String serviceNo = request.getField(serviceNoField);
				String parentNo = request.getField(parentNoField);
				com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry entry = new com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry(
						serviceNo, serviceName);
				entry.setParentNo(parentNo);
				entry.setSite(vc_site);
				entries.add(entry);
			} else if (vc_site.length() > site.length()) {
				// A deeper row that arrives before any entry exists at this level cannot be
				// placed, so the level fails.
				if (entries.size() <= 0)
					return false;
				com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry entry = entries.get(entries
						.size() - 1);
				// The recursive call fills the last entry's children from the following rows and
				// returns false when it meets a row it cannot place. In that case removeLast is
				// called before this loop moves on.
				if (!parseServiceEntries(request, entry.getChildren())) {
					request.removeLast();
				}
			} else {
				return false;
			}
		} while (request.moveNext());
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// customTitle may be null when the intent carries no title and there is no activity
		// structure; the empty string is returned then.
		if (customTitle != null)
			return customTitle;
		return this.getActivityStruct() != null ? this.getActivityStruct().getTitle() : "";
	}

	@Override
	public final void onPrevPage() {
		// Only a notice page, shown by ColligateInfoTitleBinder, pages; with no adapter or with
		// the service list, nothing happens.
		ListAdapter adapter = listView.getAdapter();
		if (listView.getAdapter() == null) {

		} else if (adapter instanceof com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter) {

		} else if (adapter instanceof ColligateInfoTitleBinder) {
			if (pageIndex > 0) {
				pageIndex--;
				// The page being left lies after the new one, so hasMore is set before the
				// request. From page 1, for example, this requests offset "0".
				hasMore = true;
				requestPage(responseHandler, currentCode, pageIndex);
			} else {
				this.showPageEdgeToast(false);
			}
		}
	}

	@Override
	public final void onNextPage() {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {

		} else if (adapter instanceof com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter) {
		} else if (adapter instanceof ColligateInfoTitleBinder) {
			if (hasMore) {
				pageIndex++;
				// hasMore stays false until the new page's response shows an extra row.
				hasMore = false;
				requestPage(responseHandler, currentCode, pageIndex);
			} else {
				this.showPageEdgeToast(true);
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		this.setContentView(R.layout.info_service_main_activity);
		this.listView = ((ListView) this.findViewById(R.id.list));
		((MovePageListView) this.listView).setOverscrollListener(this);
		Intent intent = this.getIntent();
		this.site = intent.getStringExtra("info_site");
		customTitle = intent.getStringExtra("activity_title_key");
		if (site == null)
			site = "HA";
		// A title from the activity structure takes precedence over the intent's
		// activity_title_key.
		if (this.getActivityStruct() != null)
			customTitle = this.getActivityStruct().getTitle();
		listView.setOnItemClickListener(itemClickListener);
		scrollView = (InfoServiceHorizontalScrollView) this
				.findViewById(R.id.item_info_service_table);
		scrollView.setMessageHandler(responseHandler);
		// This first request is for the site's service rows, and its response starts the tree
		// display.
		this.requestSite(responseHandler, site);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
