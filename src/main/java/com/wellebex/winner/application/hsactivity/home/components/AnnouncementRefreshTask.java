/*
 * Rebuilds the flipper's children from the component's title list: one single-line, centered
 * TextView per title, each wired to the component's shared item click listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.util.List;

final class AnnouncementRefreshTask implements Runnable {

	final AnnouncementComponent component;
	
	AnnouncementRefreshTask(AnnouncementComponent component) {
		this.component = component;
	}

	@Override
	public final void run() {

		// 清空容器
		component.flipperContainer.removeAllViews();
		
		// Clearing first keeps repeated runs from stacking old lines next to new ones; an empty
		// list leaves the container empty and its background unchanged.
		List<String> list = component.titles;
		
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TextView textView = new TextView(component.activity);
				textView.setId(i);
				textView.setText(list.get(i));
				textView.setMaxLines(1);
				textView.setTextSize(16);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(Color.argb(255, 51, 51, 51));
				// The tag holds the list index that AnnouncementItemClickListener reads back.
				textView.setTag(i);
				textView.setOnClickListener(component.itemClickListener);
				component.flipperContainer.addView(textView, LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				component.flipperContainer.setBackgroundResource(R.drawable.home_marqueeinfobox); // 温馨提示背景
			}
		}

	}
	
}
