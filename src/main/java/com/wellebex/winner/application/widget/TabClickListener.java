package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

/**
 * A tap on a tab of MyTabView: marks it selected and tells the listener its (one-based) tag.
 */
final class TabClickListener implements View.OnClickListener {
	final MyTabView owner;

	TabClickListener(MyTabView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!owner.enabled) {
			return;
		}
		if (owner.selectedTab != null) {
			owner.selectedTab.setSelected(false);
			owner.selectedTab.setTextColor(owner.getResources().getColor(R.color._676769));
		}
		owner.selectedTab = (TextView) v;
		v.setSelected(true);
		owner.selectedTab.setTextColor(ColorTheme.getColor2(R.color.title_bg_red));
		if (owner.tabListener != null) {
			owner.tabListener.onModeChanged((Integer) v.getTag());
		}
	}
}
