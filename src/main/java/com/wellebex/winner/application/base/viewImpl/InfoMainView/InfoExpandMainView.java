/*
 * Shows markets as a top menu over an expandable list whose groups are the columns of the selected
 * market, each holding a news list. Markets come from the "xninfo_market_type" config entry or,
 * when that is empty, from a service catalogue query. The listener classes handle selection and
 * expansion by calling back into queryService, bindAdapter and requestWithBranch. handleResponse
 * fills marketList or a market's children and stores news replies in childCache under
 * expandedGroup. UI changes are posted as small Runnable tasks through runOnUiThread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.ServiceLockRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandPageAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description 资讯界面
 */
public class InfoExpandMainView extends InfoServiceMainView {

	InfoMainExpandView expandView;
	InfoExpandPageAdapter currentAdapter;
	/**
	 * Top-level market entries whose children are the list groups; showServices replaces the whole
	 * list.
	 */
	public ArrayList<InfoServiceEntry> marketList;
	/**
	 * Maps a group position to its news reply; the same map is handed to the current adapter, so
	 * entries put here appear after a notify.
	 */
	HashMap<Integer, NewsListRequest> childCache;
	/**
	 * One adapter per market index, so picking a market again in bindAdapter restores the groups
	 * it has already loaded.
	 */
	private HashMap<Integer, InfoExpandPageAdapter> adapterCache;

	int selectedIndex;
	/**
	 * Group whose news request is outstanding; the next news reply is stored under this position.
	 */
	int expandedGroup;
	String serviceType;

	private MenuSelectListener itemSelectListener = new GroupSelectListener(this);

	private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(
			this);

	public InfoExpandMainView(Context context, String title, Bundle arguments) {
		super(context, title, arguments);
		initViews();
	}

	/**
	 * Requests the child services of the given parent number, attaching the client id only when an
	 * account is logged in; the reply arrives under function 710106.
	 */
	void queryService(String parent) {
		ServiceLockRequest request = new ServiceLockRequest();
		if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			request.setAppClientId(WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientId());
		}
		request.setParentServiceNo(parent);
		TradeConnection.sendOverConnection(request, handler);
	}

	/**
	 * Builds a tree from the flat reply by the length of each row's service number. A row as long
	 * as the first one adds a sibling, a longer row recurses into the last sibling's children, and
	 * a shorter row returns false. For example, rows "10", "1001", "1002" give entry 10 holding
	 * 1001 and 1002.
	 */
	private boolean parseServiceList(ServiceLockRequest request,
			ArrayList<InfoServiceEntry> entries) {
		String tempSite = null;
		do {
			String site = request.getField(serviceNoKey).trim();// 取服务编号，虽然变量名字为site。
			// Inside the do-while, continue jumps to the moveNext test, so rows without a number
			// are skipped.
			if (site == null || site.length() <= 0)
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
				if (entries.size() <= 0)
					return false;
				InfoServiceEntry lastEntry = entries.get(entries.size() - 1);
				if (parseServiceList(request, lastEntry.getChildren()))
					continue;
				else
					request.removeLast();// 已经递归了无权限的子目录。
			} else {
				return false;
			}
		} while (request.moveNext());
		return true;
	}

	/**
	 * Reuses the market's cached adapter together with its request map, or creates both and caches
	 * them, then swaps the adapter in on the UI thread.
	 */
	final void bindAdapter() {
		if (adapterCache == null) {
			adapterCache = new HashMap<Integer, InfoExpandPageAdapter>();
		}

		if (adapterCache.get(selectedIndex) == null) {
			childCache = new HashMap<Integer, NewsListRequest>();
			currentAdapter = new InfoExpandPageAdapter(marketList, childCache,
					context, selectedIndex);
			adapterCache.put(selectedIndex, currentAdapter);
		} else {
			currentAdapter = adapterCache.get(selectedIndex);
			childCache = currentAdapter.getRequestMap();
		}
		((Activity) context).runOnUiThread(new ExpandAdapterTask(this));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		contentView = (LinearLayout) inflater.inflate(
				R.layout.info_expand_main, null);
		pageSize = 2;
		// 本地资讯
		expandView = (InfoMainExpandView) findView(R.id.info_main_view);
		expandView.setMenuSelectListener(itemSelectListener);
		expandView
				.setGroupExpandListener(new GroupExpandListener(this));
		expandView.setChildClickListener(childClickListener);

		// 资讯二级菜单
		nameKey = "service_name";
		serviceNoKey = "service_no";
		parentNoKey = "parent_service_no";
		String typeString = WinnerApplication.getInstance().getConfigStore()
				.getString("xninfo_market_type");
		if (!StringUtils.isEmpty(typeString)) {
			// Each comma-separated entry needs at least three dash-separated parts: title, service
			// number and branch flag, as in "News-100-true". The list is built only while it is
			// still null.
			if (marketList == null) {
				marketList = new ArrayList<InfoServiceEntry>();
				String[] typeSet = typeString.split(",");
				for (int i = 0; i < typeSet.length; i++) {
					String[] contents = typeSet[i].split("-");
					InfoServiceEntry service = new InfoServiceEntry(
							contents[1], contents[0]);

					service.setBranchFlag(contents[2]);
					marketList.add(service);
				}
			}

			ArrayList<String> titles = new ArrayList<String>();
			for (int t = 0; t < marketList.size(); t++) {
				titles.add(marketList.get(t).getTitle());
			}
			((Activity) context).runOnUiThread(new ExpandViewDataTask(this,
					titles));
		} else {
			// With no configured markets, the top menu is filled from a catalogue query for the
			// root parent instead.
			queryService("");
		}
	}

	/**
	 * Empty, so the base setup's loadData call sends no site query for this view.
	 */
	@Override
	public final void loadData(Handler handler, String site) {
	}

	protected final void requestWithBranch(Handler handler, String serviceNo,
			String hasBranch) {
		NewsListRequest request = new NewsListRequest();
		request.setServiceNo(serviceNo);
		// With pageNo 0 and pageSize 2 this asks for start "1" and limit "3".
		request.setStart(String.valueOf(pageNo + 1));
		request.setLimit(String.valueOf(pageSize + 1));

		// The branch number is sent only for markets flagged "true" and only when an account
		// exists.
		if (hasBranch.equals("true")
				&& WinnerApplication.getInstance().getAccountStore()
						.getCurrentAccount() != null)// 需要营业部号时才取
			request.setField("branch_no_send", WinnerApplication
					.getInstance().getAccountStore().getCurrentAccount()
					.getBranchNo());
		TradeConnection.sendOverConnection(request, handler);
	}

	@Override
	protected final void handleResponse(ResponseMessage message) {
		super.handleResponse(message);
		if (710106 == message.getFunctionId()) {// 服务目录请求包返回
			ServiceLockRequest request = new ServiceLockRequest(
					message.getBody());
			request.reset();
			ArrayList<InfoServiceEntry> services = new ArrayList<InfoServiceEntry>();
			if (request.moveNext()) {
				// Without a service type the reply becomes the top-level tree; otherwise it is a
				// flat list of the selected market's children, each carrying its lock flag as
				// permission.
				if (StringUtils.isEmpty(serviceType)) {
					parseServiceList(request, services);
				} else {// 显示分支下的资讯
					do {
						String title = request.getField(nameKey);
						String serviceNo = request.getField(serviceNoKey);
						String parentNo = request.getField(parentNoKey);
						InfoServiceEntry entry = new InfoServiceEntry(
								serviceNo, title);
						entry.setParentNo(parentNo);
						entry.setPermission(request.getLockFlag());
						services.add(entry);
					} while (request.moveNext());
				}
			}
			if (StringUtils.isEmpty(serviceType)) {
				showServices(services);
			} else {
				marketList.get(selectedIndex).setChildren(services);
			}

			// Runs in both cases, so a market whose children were just queried gets bound here.
			bindAdapter();
		} else if (730011 == message.getFunctionId()) {// 经纪服务指定新闻信息列表包返回
			NewsListRequest recvPacket = new NewsListRequest(
					message.getBody());

			// A news reply is dropped while no adapter has been bound.
			if (childCache != null && currentAdapter != null) {
				childCache.put(expandedGroup, recvPacket);
				((Activity) context).runOnUiThread(new ExpandNotifyTask(this));
			}
		}
	}

	@Override
	public final void showServices(ArrayList<InfoServiceEntry> services) {
		super.showServices(services);
		// Replaces the markets with the new list; an empty list leaves the menu titles unchanged.
		marketList = services;
		if (services != null && services.size() > 0) {
			ArrayList<String> els = new ArrayList<String>();
			for (int i = 0; i < services.size(); i++) {
				els.add(services.get(i).getTitle());
			}
			((Activity) context).runOnUiThread(new ExpandViewRefreshTask(this,
					els));
		}
	}
}
