package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * A tap on an AEStyle entry opens it: a menu id opens its page, an address the web page (1-90).
 */
final class StyleItemSelectListener implements AdapterView.OnItemClickListener {
	final AEStyle style;

	StyleItemSelectListener(AEStyle style) {
		this.style = style;
	}

	static void open(Context context, String url) {
		if (url == null) {
			return;
		}
		if (url.startsWith("1-")) {
			ActivityNavigator.openPage(context, url);
		} else {
			Intent intent = new Intent();
			intent.putExtra("key_url", url);
			ActivityNavigator.openPageWithIntent(context, "1-90", intent);
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open(style.getContext(), (String) view.getTag());
	}
}
