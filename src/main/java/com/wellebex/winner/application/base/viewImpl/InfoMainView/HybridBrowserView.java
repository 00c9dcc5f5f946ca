/*
 * Shows a configured information page in a hybrid web view. The address is resolved once during
 * view setup and loaded again every time the page resumes.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.menu.MenuItems;

/**
 * @description 在网页视图中显示配置的资讯页面
 */
public class HybridBrowserView extends BasePage {
	//新闻部分的url地址
	private String url = null;
	
	private HybridView webView;
	
	private Context hostContext;
	
	public HybridBrowserView(Context context, String title, Bundle arguments) {
		super(context, title, arguments);
		this.hostContext = context;
		initViews();	
	}

	@Override
	protected final void initViews() {
	
		contentView = (LinearLayout) inflater.inflate(
				R.layout.info_hybrid_main_activity, null);
		
		webView = (HybridView)findView(R.id.gapview);

		// Only the page titled "1-18" gets an address, read from the "web_url_info" config key;
		// any other title leaves it null.
		if(title.equals("1-18")) {
			url = WinnerApplication.getInstance().getConfigStore().getString("web_url_info");
		}
		// 本地页面映射到assets目录
		if(url != null && url.startsWith("localhost://")){
			url = url.replace("localhost://", "file:///android_asset/www");
		}
		
	}
	@Override
	public final void onResume() {
		super.onResume();
		// The host context must be an HsMainActivity, because the progress dialog call casts it.
		webView.loadUrl(url);
		((HsMainActivity)hostContext).showProgressDialog();
		TitleBarManager.getInstance().setTitle(hostContext.getResources().getString(MenuItems.news.titleRes));
	}

}
