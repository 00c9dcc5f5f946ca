package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.client.StockPosition;

/**
 * Shows the web page given by the "url" extra. A missing extra becomes an empty string, and the
 * page is loaded once, in onWellebexCreate.
 */
public class StockInformationMoreActivity extends AbstractActivity {

	private WinnerWebView webView;
	private StockPosition stock; 
	String url = null;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) { 
		Intent intent = this.getIntent(); 
		stock = (StockPosition) intent.getSerializableExtra("stock_key");
		this.setContentView(R.layout.stock_information_more_activity);
		webView = (WinnerWebView) this.findViewById(R.id.news_hybrid);
		url = intent.getStringExtra("url");
		if(url==null){
			url="";
		}
		webView.loadPage(url);
	}
		
	@Override
	protected void onResume() {
		super.onResume();
	} 
}
