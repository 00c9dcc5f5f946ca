/*
 * Shows an F10 web page for the stock passed under stock_key. onWellebexCreate sets the layout and
 * builds the URL from the F10_URL config key and that stock, and onResume loads the URL into the
 * WinnerWebView.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

public class NewF10QuoteActivity extends AbstractActivity {

	private WinnerWebView webView;
	private StockPosition stock;
	String url = null;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		Intent intent = this.getIntent();
		// stock is null when the intent has no stock_key, and it is passed on to buildUrl as it
		// is.
		stock = (StockPosition) intent.getSerializableExtra("stock_key");
		this.setContentView(R.layout.info_new_f10_activity);
		webView = (WinnerWebView) this.findViewById(R.id.f10_hybrid);
		// The URL is built once in onWellebexCreate and reloaded on every resume, so returning to
		// the screen refreshes the page.
		url = StringUtils.buildUrl(this,
				ConfigKeys.F10_URL, stock);
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.loadPage(url);
		webView.setTag("true");
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "F10";
	}
}
