package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of a list bound by an ItemBinder; each kind of row inflates its own layout into it.
 */
public class BaseListItemView extends LinearLayout {

	public BaseListItemView(Context context) {
		super(context);
	}
}
