/*
 * Takes the web address from the intent first and the configuration second, maps a local-page
 * prefix onto the app's assets, and loads the result in the hybrid view. The screen closes when no
 * address is left.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.crash.StringUtils;

/**
 * 示例综合资讯 ("1-18-4"): the composite information web page, from the "url" extra or the
 * configured information address; its items open "1-18-5".
 */
public class FZInfo extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fz_info);
		HybridView hybridView = (HybridView) findViewById(R.id.fz_info_hybrid);
		String url = getIntent().getStringExtra("url");
		if (StringUtils.isEmpty(url)) {
			url = getWinnerApplication().getConfigStore().getString("web_url_info");
		}
		// 本地页面映射到assets目录
		if (url != null && url.startsWith("localhost://")) {
			url = url.replace("localhost://", "file:///android_asset/www");
		}
		if (StringUtils.isEmpty(url)) {
			finish();
			return;
		}
		hybridView.loadUrl(url);
	}
}
