package com.wellebex.winner.application.hsactivity.home;

import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.crash.StringUtils;

/**
 * 万宝利 ("1-4-3"): a page of the 智股通 server ("zhigu_server"), chosen by the "page" extra
 * (0 adviser, 1 financial planning, 3 integral market), or the "web_url" extra when one is given.
 */
public class ZhiGuActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_hybrid_main_activity);
		HybridView hybridView = (HybridView) findViewById(R.id.gapview);
		String url = getIntent().getStringExtra("web_url");
		if (StringUtils.isEmpty(url)) {
			String serverHost = getWinnerApplication().getConfigStore().getValue("zhigu_server");
			if (StringUtils.isEmpty(serverHost)) {
				finish();
				return;
			}
			String page = getIntent().getStringExtra("page");
			url = "http://" + serverHost + "/?page=" + (page == null ? "0" : page);
		}
		hybridView.loadUrl(url);
	}
}
