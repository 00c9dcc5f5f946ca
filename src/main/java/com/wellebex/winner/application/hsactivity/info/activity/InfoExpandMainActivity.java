/*
 * Shows information services as expandable groups and fetches news lists for them. The group list
 * comes either from a "titles" extra or from a 710106 service query. handleResponse turns 710106
 * replies into service entries. It turns 730011 news replies into requestMap slots keyed by
 * pendingKey. refreshAdapter keeps one adapter per currentKey, so switching groups reuses a
 * group's earlier adapter and its news replies. The listener objects built from this activity
 * share that state through the package-level fields.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.ServiceLockRequest;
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

public class InfoExpandMainActivity extends InfoServiceMainActivity {
	InfoMainExpandView expandView;
	InfoExpandPageAdapter expandAdapter;
	String titles;
	public ArrayList<InfoServiceEntry> serviceList;
	HashMap<Integer, NewsListRequest> requestMap;
	private HashMap<Integer, InfoExpandPageAdapter> adapterCache;
	/**
	 * pendingKey is the requestMap slot that the next 730011 reply fills; currentKey picks the
	 * cached adapter and, in titles mode, the group that receives child services.
	 */
	int pendingKey;
	int currentKey;

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯产品";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.info_expand_main);
		// sendBranchRequest asks for pageSize + 1 rows, so 3 per request.
		pageSize = 2;
		expandView = (InfoMainExpandView) this.findViewById(R.id.info_main_view);
		expandView.setMenuSelectListener(expandListener);
		expandView.setGroupExpandListener(new InfoExpandGroupListener(this));
		expandView.setChildClickListener(childClickListener);
		nameField = "service_name";
		serviceNoField = "service_no";
		parentNoField = "parent_service_no";
		titles = this.getIntent().getStringExtra("titles");
		if (!StringUtils.isEmpty(titles)) {
			// The list is parsed only when it is still null, so an existing serviceList is kept.
			if (serviceList == null) {
				serviceList = new ArrayList<InfoServiceEntry>();
				// Each comma-separated item is split on "-" into name, service number and code;
				// "A-100-X" gives an entry numbered "100", named "A", with code "X". Every item
				// needs all three parts.
				String[] sites = titles.split(",");
				for (int i = 0; i < sites.length; i++) {
					String[] parts = sites[i].split("-");
					InfoServiceEntry entry = new InfoServiceEntry(parts[1], parts[0]);
					entry.setCode(parts[2]);
					serviceList.add(entry);
				}
			}
			final ArrayList<String> titleList = new ArrayList<String>();
			for (int i = 0; i < serviceList.size(); i++) {
				titleList.add(serviceList.get(i).getTitle());
			}
			runOnUiThread(new InfoExpandTitlesRunnable(this, titleList));
		} else {
			// Without titles, top-level services are queried with an empty parent number, and the
			// reply arrives as a 710106 response.
			querySevices("");
		}
	}

	// Lets the listener classes of this package start a service query.
	static void requestServices(InfoExpandMainActivity activity, String parentNo) {
		activity.querySevices(parentNo);
	}

	private void querySevices(String parentNo) {
		ServiceLockRequest request = new ServiceLockRequest();
		// The client id is added only when an account is logged in.
		if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			request.setAppClientId(WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientId());
		}
		request.setParentServiceNo(parentNo);
		TradeConnection.sendOverConnection(request, responseHandler);
	}

	private MenuSelectListener expandListener = new InfoExpandMenuSelectListener(this);

	private ExpandableListView.OnChildClickListener childClickListener = new InfoExpandChildClickListener(this);

	/**
	 * Each currentKey gets its own adapter and requestMap. A new adapter gets a fresh map. A
	 * cached one gives its map back, so later news replies land in that group's map.
	 */
	final void refreshAdapter() {
		if (adapterCache == null) {
			adapterCache = new HashMap<Integer, InfoExpandPageAdapter>();
		}
		if (adapterCache.get(currentKey) == null) {
			requestMap = new HashMap<Integer, NewsListRequest>();
			expandAdapter = new InfoExpandPageAdapter(serviceList, requestMap, this, currentKey);
			adapterCache.put(currentKey, expandAdapter);
		} else {
			expandAdapter = adapterCache.get(currentKey);
			requestMap = expandAdapter.getRequestMap();
		}
		runOnUiThread(new InfoExpandRefreshRunnable(this));
	}

	@Override
	public final void requestSite(Handler resHandler, String site) {
	}

	/**
	 * start is pageIndex + 1, making it one-based. hasBranch must be exactly "true", and an
	 * account must exist, before the branch number is sent.
	 */
	protected final void sendBranchRequest(Handler resHandler, String serviceNo, String hasBranch) {
		NewsListRequest request = new NewsListRequest();
		request.setServiceNo(serviceNo);
		request.setStart(String.valueOf(pageIndex + 1));
		request.setLimit(String.valueOf(pageSize + 1));
		if (hasBranch.equals("true") && WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
			request.setField("branch_no_send", WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBranchNo());
		}
		TradeConnection.sendOverConnection(request, resHandler);
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMessage) {
		super.handleResponse(responseMessage);
		if (710106 == responseMessage.getFunctionId()) {
			ServiceLockRequest serviceRequest = new ServiceLockRequest(responseMessage.getBody());
			// reset followed by moveNext positions on the first row; an empty reply leaves entries
			// empty.
			serviceRequest.reset();
			ArrayList<InfoServiceEntry> entries = new ArrayList<InfoServiceEntry>();
			if (serviceRequest.moveNext()) {
				if (StringUtils.isEmpty(titles)) {
					this.parseServices(serviceRequest, entries);
				} else {
					// In titles mode the rows are read as a flat list that also carries each row's
					// lock flag, with no nesting.
					do {
						String name = serviceRequest.getField(nameField);
						String serviceNo = serviceRequest.getField(serviceNoField);
						String parentNo = serviceRequest.getField(parentNoField);
						InfoServiceEntry entry = new InfoServiceEntry(serviceNo, name);
						entry.setParentNo(parentNo);
						entry.setPermission(serviceRequest.getLockFlag());
						entries.add(entry);
					} while (serviceRequest.moveNext());
				}
			}
			if (StringUtils.isEmpty(titles)) {
				this.showEntries(entries);
			} else {
				// The parsed services replace the children of group currentKey.
				serviceList.get(currentKey).setChildren(entries);
			}
			refreshAdapter();
		} else if (730011 == responseMessage.getFunctionId()) {
			final NewsListRequest request = new NewsListRequest(responseMessage.getBody());
			// News replies that arrive before any adapter exists are dropped.
			if (requestMap == null || expandAdapter == null) {
				return;
			}
			// A later reply for the same pendingKey overwrites the earlier one.
			requestMap.put(pendingKey, request);
			runOnUiThread(new InfoExpandNotifyRunnable(this));
		}
	}

	/**
	 * Builds a tree from row order, using the length of the service number as depth. For rows
	 * "01", "0101", "0102": "01" sets length 2 and is added. "0101" is longer, so parsing recurses
	 * into the children of "01", which collect "0101" and "0102". Blank numbers are skipped by
	 * continue, which still advances via moveNext. A shorter number returns false, and the caller
	 * then calls removeLast on the request.
	 */
	private boolean parseServices(ServiceLockRequest serviceRequest, ArrayList<InfoServiceEntry> entries) {
		String site = null;
		do {
			String nextSite = serviceRequest.getField(serviceNoField).trim();
			if (nextSite == null || nextSite.length() <= 0)
				continue;
			if (site == null || site.trim().length() <= 0) {
				site = nextSite;
			}
			if (nextSite.length() == site.length()) {
				String name = serviceRequest.getField(nameField);
				String serviceNo = serviceRequest.getField(serviceNoField);
				String parentNo = serviceRequest.getField(parentNoField);
				InfoServiceEntry entry = new InfoServiceEntry(serviceNo, name);
				entry.setParentNo(parentNo);
				entry.setSite(nextSite);
				entries.add(entry);
			} else if (nextSite.length() > site.length()) {
				if (entries.size() <= 0) {
					return false;
				}
				InfoServiceEntry entry = entries.get(entries.size() - 1);
				if (!parseServices(serviceRequest, entry.getChildren())) {
					serviceRequest.removeLast();
				}
			} else {
				return false;
			}
		} while (serviceRequest.moveNext());
		return true;
	}

	@Override
	public final void showEntries(ArrayList<InfoServiceEntry> entries) {
		super.showEntries(entries);
		serviceList = entries;
		if (entries == null || entries.size() <= 0) {
			return;
		}
		final ArrayList<String> titleList = new ArrayList<String>();
		for (int i = 0; i < entries.size(); i++) {
			titleList.add(entries.get(i).getTitle());
		}
		runOnUiThread(new InfoExpandEntriesRunnable(this, titleList));
	}

}
