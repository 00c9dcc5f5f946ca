/*
 * Shows a selectable list of server addresses read from three configuration keys and lets the user
 * run a speed test and confirm one site. onWellebexCreate inflates one row per address and tags
 * both the row and its radio button with the address. SiteItemClickListener tracks the choice, and
 * SiteClickListener starts SiteProbeThread or saves the choice. SiteProbeListener fills
 * pingResults, which PingUpdateTask copies into the rows through uiHandler. The helper classes
 * read and write the package-private fields directly, so those fields are the state they share.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.net.api.connection.ProbeResultListener;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.PrefStore;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * 
 * 站点选择界面
 * 
 */
public class SiteSelectActivity extends AbstractActivity {


	LinearLayout siteListLayout; // 站点列表布局
	Button velocimetryButton; // 一键测速按钮
	Button confirmButton; // 确定按钮
	String selectedSiteCode; // 选择的站点
	/**
	 * Filled by loadSites in the order site_cm, site_ct, site_un; an address listed under two keys
	 * appears twice.
	 */
	List<ServerAddress> siteList = new ArrayList<ServerAddress>();
	/**
	 * Maps a server address to the text shown in its row, either a ping number or "--" for a
	 * timeout. The probe listener writes it and PingUpdateTask reads it.
	 */
	HashMap<String, String> pingResults = new HashMap<String, String>();
	/**
	 * A value of -1 means no probe result has arrived yet.
	 */
	long minPing = -1;
	String fastestSiteCode;
	/**
	 * Created during activity construction on the main thread, so the runnables posted to it
	 * update views on that thread.
	 */
	Handler uiHandler = new Handler();
	Thread pingThread;
	String velocimetryTaskId=null;
	
	private PrefStore configStore;
	private Properties winnerConfig;
	private AccountDbHelper fallbackConfigStore;

	private View.OnClickListener buttonClickListener = new SiteClickListener(
			this);

	/**
	 * Splits a comma-separated config value into ServerAddress entries. A missing key adds
	 * nothing, and an entry the constructor rejects is skipped, so the list can hold fewer sites
	 * than the value names.
	 */
	private void loadSites(String key) {
		String value = readConfigValue(key);
		if (value == null)
			return;
		for (String addr : value.split(",")) {
			try {
				ServerAddress server = new ServerAddress(addr);
				siteList.add(server);
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Lookup order is the application config store, then PrefStore, then AccountDbHelper,
	 * then the bundled winner_config properties; the first non-null value wins.
	 */
	private String readConfigValue(String key) {
		String value = ((WinnerApplication) getApplication()).getConfigStore()
				.getConfig(key);
		if (value == null) {
			if (configStore == null) {
				configStore = PrefStore.getInstance(getApplicationContext());
			}
			value = configStore.get(key);
		}
		if (value == null) {
			if (fallbackConfigStore == null) {
				fallbackConfigStore = AccountDbHelper
						.getInstance(getApplicationContext());
			}
			value = fallbackConfigStore.getValue(key);
		}
		if (value == null) {
			// fallback to config file
			if (winnerConfig == null) {
				winnerConfig = new Properties();
				InputStream is = null;
				try {
					is = ResourceUtils.openRaw(this, R.raw.winner_config);
					winnerConfig.load(is);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
			value = winnerConfig.getProperty(key);
			if (value != null) {
				try {
					// Properties.load decodes the file as ISO-8859-1. Turning the value back into
					// those bytes and decoding them as UTF-8 recovers UTF-8 text such as Chinese
					// names; if this fails the raw value is kept.
					value = new String(value.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {
					// ignore
				}
			}
		}

		return value == null ? null : value;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "站点选择";
	}


	/**
	 * Static, so it outlives the activity instance: the confirm button sets it and the next
	 * creation reads it.
	 */
	static boolean siteChanged = false;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.siteselect_activity);
		siteListLayout = (LinearLayout) this.findViewById(R.id.sites_list);
		velocimetryButton = (Button) this.findViewById(R.id.sites_velocimetry);
		velocimetryButton.setOnClickListener(buttonClickListener);
		confirmButton = (Button) this.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(buttonClickListener);

		// The list order, and with it the row order, follows these three calls.
		loadSites("site_cm");
		loadSites("site_ct");
		loadSites("site_un");

		// The session id is split as a comma-separated site list, and when it is null no rows are
		// built at all.
		String originSiteList = TradeConnection.getSessionId();
		if (originSiteList != null) {
			String sites[] = originSiteList.split(",");

			// 如果站点切换过的话，sites选中当前站点
			if (siteChanged) {
				String selectedSiteList = WinnerApplication.getInstance()
						.getCacheStore().getValue("site_current");
				sites = selectedSiteList.split(",");
			}

			// A non-null string always splits into at least one entry, so the first entry becomes
			// the current site. If it matches none of the loaded addresses, no row starts checked.
			if (sites.length > 0) {
				selectedSiteCode = sites[0];
			}

			if (siteListLayout.getChildCount() > 0) {
				siteListLayout.removeAllViews();
			}
			for (int i = 0; i < siteList.size(); i++) {
				ServerAddress serverSite = siteList.get(i);
				LinearLayout siteItemLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.siteselect_sitelist_item, null);
				RadioButton siteRadioButton = (RadioButton) siteItemLayout
						.findViewById(R.id.site_radiobtn);
				TextView siteName = (TextView) siteItemLayout
						.findViewById(R.id.site_name);
				TextView siteDivider = (TextView) siteItemLayout
						.findViewById(R.id.site_divider);

				// When no current site is set, the first row becomes the default selection.
				if (selectedSiteCode == null && i == 0) {
					selectedSiteCode = serverSite.getAddress();
					siteRadioButton.setChecked(true);
				} else {
					if (selectedSiteCode != null
							&& selectedSiteCode.equals(serverSite.getAddress())) {
						siteRadioButton.setChecked(true);
					} else {
						siteRadioButton.setChecked(false);
					}
				}

				siteName.setText(serverSite.getPath());
				// itemClickListener is declared further down, but as an instance field initializer
				// it is already set when this method runs.
				siteItemLayout.setOnClickListener(itemClickListener);
				// The radio button itself ignores taps, so every tap reaches the row listener,
				// which keeps the selection exclusive.
				siteRadioButton.setClickable(false);
				// The row tag is the key PingUpdateTask uses to look up results, and the radio
				// button tag supplies selectedSiteCode.
				siteItemLayout.setTag(serverSite.getAddress());
				siteRadioButton.setTag(serverSite.getAddress());
				siteItemLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources()
								.getDimension(R.dimen.site_item_height)));
				int padding10 = StringUtils.dipToPx(10.0F);
				siteItemLayout.setPadding(padding10, 0, padding10, 0);
				siteItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				siteListLayout.addView(siteItemLayout);

				// The last row hides its divider.
				if (i == siteList.size() - 1) {
					siteDivider.setVisibility(View.GONE);
				}
			}

			// Posts a refresh so the new rows show any results already stored in pingResults.
			uiHandler.post(updatePingTask);
			
			// Drops the cached properties, so a later readConfigValue reloads the file.
			winnerConfig = null;
		}

	}

	private View.OnClickListener itemClickListener = new SiteItemClickListener(
			this);

	ProbeResultListener probeListener = new SiteProbeListener(this);

	Runnable updatePingTask = new PingUpdateTask(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}

}
