/*
 * Home-screen pager of web pages. createPages builds one HybridView per URL in a comma-separated
 * list but loads only the first. onPageSelected loads each other page the first time it is shown,
 * with the view tag "true" marking it as loaded. The list comes from the web_url_home config. In
 * local web mode the entries are file names resolved under the src folder of the app's files
 * directory; otherwise they are used as given.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.HsGridView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHybridViewPage extends HsGridView {
	private boolean localMode = false;

	/**
	 * Filled in the same order as the views returned by createPages, so a page position is also
	 * its URL index.
	 */
	private ArrayList<String> urls;

	public HomeHybridViewPage(Context context) {
		super(context);
	}

	public HomeHybridViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> createPages() {

		localMode = StringUtils.isLocalWebMode();
		String url = null;

		if (localMode) {
			url = "file:///";
			url += this.getContext().getFilesDir().getPath() + "/src";
			String webUrls = WinnerApplication.getInstance()
					.getConfigStore().getConfig("web_url_home");
			if (TextUtils.isEmpty(webUrls)) {
				url += "/index01.html," + url + "/index02.html," + url
						+ "/index03.html";
			} else {
				String[] currentUrls = webUrls.split(",");
				StringBuffer newUrl = new StringBuffer();
				for (int i = 0; i < currentUrls.length; i++) {
					newUrl.append(url + "/" + currentUrls[i]);
					newUrl.append(",");
				}
				if (newUrl.length() > 1) {
					newUrl.deleteCharAt(newUrl.length() - 1);
				}
				url = newUrl.toString();
			}

		} else {
			url = WinnerApplication.getInstance()
					.getConfigStore().getConfig("web_url_home");
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// String.split drops trailing empty strings, so a list ending in a comma adds no empty
		// page.
		final String urls[] = url.split(",");
		final List<View> views = new ArrayList<View>();
		this.urls = new ArrayList<String>();

		for (int i = 0; i < urls.length; i++) {
			HybridView view = new HybridView(this.getContext());
			view.setLayoutParams(params);
			this.urls.add(urls[i]);
			views.add(view);
		}

		if (this.urls.size() > 0) {
			HybridView view = (HybridView) views.get(0);
			view.loadUrl(urls[0]);
			view.setTag("true");
		}

		return views;
	}

	@Override
	protected final void onPageSelected(int position) {
		HybridView view = (HybridView) this.getPages().get(position);
		// Loads a page only the first time it is selected. The first page was already loaded and
		// tagged in createPages.
		if (view.getTag() == null || !view.getTag().equals("true")) {
			view.loadUrl(this.urls.get(position));
			view.setTag("true");
		}
	}
}
