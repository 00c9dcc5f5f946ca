/*
 * Lists information services. Entries passed in the info_service_data extra are shown at once.
 * When an info_site extra is given, services for that site are also queried. The reply handler
 * uses parseSites to turn rows into a tree and displayServices to show it. The paging callbacks do
 * nothing here.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.info.request.ServiceSiteRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;

public class InfoServiceListActivity extends AbstractActivity implements OverscrollListener {
	ListView listView;
	private String titleText3 = "";
	/**
	 * These are the field names read from each row of a service-site reply.
	 */
	private final String siteKey = "vc_service_site";
	private final String nameKey = "vc_service_name";
	private final String serviceNoKey = "l_service_no";
	private final String parentNoKey = "l_parent_no";
	private String site = "";

	@Override
	public CharSequence getCustomeTitle() {
		return titleText3 == null ? super.getCustomeTitle() : titleText3;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_serial_activity);
		listView = (ListView) findViewById(R.id.list);
		Intent intent = getIntent();
		titleText3 = intent.getStringExtra("activity_title_key");
		@SuppressWarnings("unchecked")
		ArrayList<InfoServiceEntry> entries = (ArrayList<InfoServiceEntry>) intent.getSerializableExtra("info_service_data");
		site = intent.getStringExtra("info_site");
		if (entries != null) {
			showServiceList(entries);
		}
		// When both the extra list and a site are given, the list is shown first and then replaced
		// when the reply arrives.
		if (site != null) {
			String entrySite = site;
			if (entrySite != null) {
				showProgressDialog();
				TradeRequests.queryByFund(responseHandler, entrySite);
			}
		}
		listView.setOnItemClickListener(itemClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new InfoServiceItemClickListener(this);

	// Lets the handler classes of this package show a received service list.
	static void displayServices(InfoServiceListActivity activity, ArrayList list) {
		activity.showServiceList(list);
	}

	/**
	 * A null or empty list leaves the current adapter in place. A non-empty one is built here and
	 * attached on the UI thread.
	 */
	void showServiceList(ArrayList<InfoServiceEntry> entries) {
		if (entries == null || entries.size() <= 0) {
			return;
		}
		InfoServiceAdapter adapter = new InfoServiceAdapter(getApplicationContext());
		adapter.setEntries(entries);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
			}
		});
	}

	private Handler responseHandler = new InfoServiceListHandler(this);

	// Lets the handler classes of this package parse a received service tree.
	static boolean parseSites(InfoServiceListActivity activity, ServiceSiteRequest serviceRequest, ArrayList list) {
		return activity.parseServices(serviceRequest, list);
	}

	/**
	 * Builds a tree from row order, using the length of vc_service_site as depth. The first
	 * non-blank site sets this level's length, and rows of that length are siblings. A longer site
	 * recurses into the children of the last sibling; with no sibling yet it returns false. A
	 * shorter site returns false and ends this level, and the caller then calls removeLast on the
	 * request.
	 */
	boolean parseServices(ServiceSiteRequest serviceRequest, ArrayList<InfoServiceEntry> entries) {
		String site = null;
		do {
			String nextSite = serviceRequest.getField(siteKey).trim();
			// Blank sites are skipped; continue still advances through moveNext.
			if (nextSite == null || nextSite.length() <= 0)
				continue;
			if (site == null || site.trim().length() <= 0) {
				site = nextSite;
			}
			if (nextSite.length() == site.length()) {
				String name = serviceRequest.getField(nameKey);
				String serviceNo = serviceRequest.getField(serviceNoKey);
				String parentNo = serviceRequest.getField(parentNoKey);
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

	/**
	 * The whole list is one page, so paging and scroll events are ignored.
	 */
	@Override
	public final void onNextPage() {
	}

	@Override
	public final void onPrevPage() {
	}

	@Override
	public final void onScroll(int first, int visibleCount) {
	}

}
