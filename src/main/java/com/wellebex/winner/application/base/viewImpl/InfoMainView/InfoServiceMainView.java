/*
 * Shows the information service catalogue: a horizontal table of top-level columns above a list
 * holding either a column's sub-columns or a page of its news titles. Setup sends a site query,
 * and the reply is parsed into a tree of InfoServiceEntry by site length, shown in the table, and
 * its first column is opened. A column without children triggers a paged news request. The
 * overscroll callbacks then page through it using lastSite, pageNo and hasNextPage. handleResponse
 * dispatches replies by function id, and adapter changes are posted to the UI thread as small
 * Runnable tasks.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.info.request.NoticeDetail;
import com.wellebex.info.request.ServiceSiteRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;

/**
 * @description 资讯界面
 */
public class InfoServiceMainView extends BasePage implements OverscrollListener {

	protected ListView listView;
	private InfoServiceHorizontalScrollView tableView;
	protected InfoPageSettings titleHelper;

	/**
	 * Column names read from catalogue rows; the expandable subclass replaces the last three for
	 * its own reply.
	 */
	protected String siteKey = "vc_service_site";
	protected String nameKey = "vc_service_name";
	protected String serviceNoKey = "l_service_no";
	protected String parentNoKey = "l_parent_no";
	/**
	 * Rows kept per news page; each request fetches one extra row to detect a following page.
	 */
	protected int pageSize = 20;

	private String pageTitle = "";
	protected String site = "";
	public int pageNo = 0;
	protected int totalCount;
	/**
	 * Column number of the last news request, reused when paging back or forward.
	 */
	protected String lastSite = "";
	private boolean hasNextPage = false;
	protected int pageIndex;

	protected String[] titles;
	protected String[] subtitles;
	protected String[] extras;

	InfoServiceEntry currentItem;

	/**
	 * Requests sent by this view name this handler for their replies.
	 */
	public Handler handler = new InfoServiceResponseHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new ServiceItemClickListener(this);

	public InfoServiceMainView(Context context, String title, Bundle arguments) {
		super(context, title, arguments);
		initViews();
	}

	/**
	 * Asks for pageSize + 1 rows starting at pageSize * position; with pageSize 20, page 2 starts
	 * at row 40.
	 */
	private void requestPage(Handler handler, String site, int position) {
		((HsMainActivity) context).showProgressDialog();
		lastSite = site;
		TradeRequests.sendPairQuery(site, String.valueOf(pageSize * position), pageSize + 1, handler);

	}

	/**
	 * @description 显示资讯列表。 只保留当前页的记录，多出的记录表示还有下一页
	 */
	private void showPage(NoticeDetail recvPacket) {

		if (0 == recvPacket.getRecordCount()) {// 非栏目目录，没有内容
			hasNextPage = false;
			((HsMainActivity) context).runOnUiThread(new ServiceClearAdapterTask(this));
			((HsMainActivity) context).showMessage("没有该栏目内容！");
		} else {
			// For example, 21 rows with pageSize 20 give one drop at index 20, leaving 20 rows and
			// marking a next page.
			if (recvPacket.getRecordCount() > pageSize) {
				int dropPages = recvPacket.getRecordCount() - pageSize;
				for(int i = 0; i < dropPages; i++){
					recvPacket.removeRow(pageSize);
				}
				hasNextPage = true;
			} else
				hasNextPage = false;
			recvPacket.reset();

			totalCount = recvPacket.getRecordCount();
			pageIndex = 0;

			// Copies the serial number, title and date of each kept row into arrays that openItem
			// later hands to the detail pager.
			if (recvPacket.moveNext()) {
				titles = new String[totalCount];
				subtitles = new String[totalCount];
				extras = new String[totalCount];
				for (int i = 0; i < totalCount; i++) {
					recvPacket.setPosition(i);
					titles[i] = recvPacket.getSerialNo();
					subtitles[i] = recvPacket.getTitle();
					extras[i] = recvPacket.getSendDate();
				}
			}

			// init list view with data received
			ColligateInfoTitleBinder adapter = new ColligateInfoTitleBinder(context,
					ColligateInfoTitleView.class);
			adapter.setRecords(recvPacket);
			adapter
					.setTitleColor(context.getResources().getColor(
							R.color.shallow_background_gray));
			((HsMainActivity) context).runOnUiThread(new ServiceTitleAdapterTask(this, adapter));
		}
	}

	/**
	 * @description 翻页到首页或末页时的提示
	 */
	private void showEdgeMessage(boolean isLast) {
		if (isLast) {
			((HsMainActivity) context).showMessage("已经是最后一页了");
		} else {
			((HsMainActivity) context).showMessage("已经是第一页了");
		}
	}

	/**
	 * Builds a column tree from the flat reply by site length. Rows as long as the first one
	 * become siblings, a longer row recurses into the last sibling's children, and a shorter row
	 * returns false. For example, sites "AB", "ABCD", "ABEF" yield AB with two children.
	 */
	private boolean parseItems(ServiceSiteRequest request,ArrayList<InfoServiceEntry> entries){
		String tempSite = null;
		do {
			String site = request.getField(siteKey).trim();
			// Inside the do-while, continue goes to the moveNext test, so blank sites are skipped.
			if (site == null ||site.length() <= 0)
				continue;
			if (tempSite == null || tempSite.trim().length() <= 0)
				tempSite = site;
			if (site.length() == tempSite.length()) {
				String title = request.getField(nameKey);
				String serviceNo = request.getField(serviceNoKey);
				String parentNo = request.getField(parentNoKey);
				InfoServiceEntry entry = new InfoServiceEntry(serviceNo, title);
				entry.setParentNo(parentNo);
				entry.setSite(site);
				entries.add(entry);
			} else if (site.length() > tempSite.length()) {
				// A longer row before any sibling leaves no parent to attach to, so parsing stops.
				if (entries.size() <= 0)
					return false;
				InfoServiceEntry lastEntry = entries.get(entries.size() - 1);
				if(parseItems(request, lastEntry.getChildren()))
					continue;
				else
					request.removeLast();//已经递归了无权限的子目录。
			} else {
				return false;
			}
		} while (request.moveNext());

		return true;
	}
	
	@Override
	protected void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.info_service_main_activity, null);
		listView = (ListView) findView(R.id.list);
		((MovePageListView) listView).setOverscrollListener(this);

		// Arguments may choose the site and title; "HA" is used when no site is given, and a
		// registered menu title overrides the title.
		site = null;
		if (arguments != null) {
			site = arguments.getString("info_site");
			pageTitle = arguments.getString("activity_title_key");
		}
		if (site == null) {// default
			site = "HA";
		}
		if (MenuRegistry.getInstance().findItem(title) != null)
			pageTitle = MenuRegistry.getInstance().findItem(title).getTitle();
		
		listView.setOnItemClickListener(itemClickListener);

		tableView = (InfoServiceHorizontalScrollView) findView(R.id.item_info_service_table);
		tableView.setMessageHandler(handler);

		// In the expandable subclass loadData is empty, so this call sends nothing there.
		loadData(handler, site);
	}

	@Override
	public final void onScroll(int step, int direction) {
	}

	public void loadData(Handler handler, String site) {
		((HsMainActivity) context).showProgressDialog();
		TradeRequests.queryByFund(handler, site);
	}

	/**
	 * @description 打开资讯报文包中的项目，或者打开栏目下的资讯
	 */
	protected final void openItem(View item, int index) {
		if (item == null)
			return;

		// Cells with sub-services open page "1-18-1" with the child list, cells without them open
		// "1-18-3" with their code, and news rows open the detail pager at the tapped index.
		Intent intent = new Intent();
		if (item instanceof InfoServiceItemView) {
			InfoServiceItemView container = (InfoServiceItemView) item;
			if (container.getServices() != null
					&& container.getServices().size() > 0) {
				intent.putExtra("activity_title_key", container.getTitle());
				intent.putExtra("info_service_data", container.getServices());
				ActivityNavigator.openPageWithIntent(context, "1-18-1", intent);
			} else {
				intent.putExtra("activity_title_key", container.getTitle());
				intent.putExtra("info_service", container.getCode());
				ActivityNavigator.openPageWithIntent(context, "1-18-3", intent);
			}
		} else if (item instanceof ColligateInfoTitleView) {
			pageIndex = index;
			String[] mTitles = titles;
			String[] mExtras = extras;
			String[] mSubtitles = subtitles;
			int mTotalCount = totalCount;
			int mPageIndex = pageIndex;
			// The pager is created once and reused, receiving the whole current page on each tap.
			if(titleHelper == null)
				titleHelper = new InfoPageSettings(context);
			titleHelper.setTitles(mSubtitles);
			titleHelper.setSerials(mTitles);
			titleHelper.setDates(mExtras);
			titleHelper.setPosition(mPageIndex);
			titleHelper.setTotal(mTotalCount);
			titleHelper.show();
		}
	}

	/**
	 * @description 服务端返回请求的包，包括一级目录的栏目，二级目录的资讯列表。
	 * @param response
	 *            返回消息
	 */
	protected void handleResponse(ResponseMessage response) {
		switch (response.getFunctionId()) {
		case 20018: {//取得开放了的服务
			ServiceSiteRequest request = new ServiceSiteRequest(response.getBody());
			request.reset();
			ArrayList<InfoServiceEntry> services = new ArrayList<InfoServiceEntry>();
			// An empty reply skips parsing, so showServices receives an empty list and shows its
			// message.
			if(request.moveNext()){
				parseItems(request, services);
			}
			showServices(services);
		}
			break;
		case 20526: {//栏目资讯列表
			showPage(new NoticeDetail((response.getBody())));
		}
			break;
		default:
			break;
		}
	}

	/**
	 * A column with children lists them as sub-columns; one without children resets to page 0 and
	 * requests its first news page.
	 */
	protected final void loadSubItems(InfoServiceEntry selected) {
		if (selected == null)
			return;
		ArrayList<InfoServiceEntry> entries = selected.getChildren();
		if (entries != null && entries.size() > 0) {// 有二级目录
			if (entries != null && entries.size() > 0) {
				InfoServiceAdapter adapter = new InfoServiceAdapter(WinnerApplication.getInstance());
				adapter.setEntries(entries);
				((HsMainActivity) context).runOnUiThread(new ServiceListAdapterTask(this, adapter));
			} else {
				((HsMainActivity) context).showMessage("没有子栏目数据！");
			}

		} else {// 没有二级目录，直接请求第一页资讯
			pageNo = 0;
			requestPage(handler, selected.getServiceNo(), pageNo);
		}
	}

	public void showServices(ArrayList<InfoServiceEntry> services) {
		tableView.setServices(services);
		if(services.size() > 0)
			loadSubItems(services.get(0));//自动选中第一个目录
		else
			((HsMainActivity) context).showMessage("没有任何栏目数据！");
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPrevPage() {
		// Paging applies only while news titles are listed; a sub-column list ignores overscroll.
		ListAdapter listAd = listView.getAdapter();

		if (listView.getAdapter() != null) {// 触发了资讯列表
			if (listAd instanceof InfoServiceAdapter)// 进入到二级目录页面，不进行翻页处理
				return;
			else if (listAd instanceof ColligateInfoTitleBinder) {
				if (pageNo > 0) {
					pageNo--;
					// Moving back from a later page means a following page exists.
					hasNextPage = true;
					requestPage(handler, lastSite, pageNo);
				} else {
					showEdgeMessage(false);
				}
			}
		}
	}

	@Override
	public final void onNextPage() {
		ListAdapter listAd = listView.getAdapter();
		if (listAd != null) {
			if (listAd instanceof InfoServiceAdapter)// 进入到二级目录页面，不进行翻页处理
				return;
			else if (listAd instanceof ColligateInfoTitleBinder) {
				if (hasNextPage) {
					pageNo++;
					// Stays cleared until the next reply's extra row sets it again in showPage.
					hasNextPage = false;
					requestPage(handler, lastSite, pageNo);
				} else {
					showEdgeMessage(true);
				}
			}
		}
	}
}
