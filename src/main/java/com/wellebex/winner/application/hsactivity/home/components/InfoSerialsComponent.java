/*
 * Shows one info list on the home screen, with its category taken from the "home_info_no" config.
 * createView inflates the list and must run before loadData, which parses the config the same way
 * as IndexHomeComponent and then sets the category and divider. The response, resume and destroy
 * callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.InfoSerialsListView;

public final class InfoSerialsComponent extends HomeComponent {
	public InfoSerialsComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void loadData() {
		String infoConfig = WinnerApplication.getInstance().getConfigStore()
				.getString("home_info_no");
		if (infoConfig == null || infoConfig.length() == 0)
			return;
		String[] allTabs = infoConfig.split(",");
		String[][] tabs = new String[allTabs.length][];
		for (int i = 0; i < tabs.length; i++)
			tabs[i] = allTabs[i].split("-");
		// Always uses the second entry's code, so the config needs at least two entries, each with
		// a dash, or nothing is configured.
		if (tabs.length < 2 || tabs[1].length < 2)
			return;
		String typeCode = tabs[1][1];
		this.listView.setCategory(typeCode);
		this.listView.setDividerHeight(1);
	}

	@Override
	public final void createView(ViewGroup parent) {
		// Inflated straight into parent, so the returned view is the parent itself, and the list
		// is looked up inside it.
		View view = LayoutInflater.from(this.activity)
				.inflate(R.layout.info_list_widget, parent);
		this.listView = (InfoSerialsListView) view.findViewById(R.id.infolist);
	}

	@Override
	public final void onResponse(ResponseMessage response) {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onDestroy() {
	}

	private InfoSerialsListView listView;
}
