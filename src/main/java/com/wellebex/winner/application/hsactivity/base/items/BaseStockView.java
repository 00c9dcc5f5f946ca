/*
 * Base table layout for views that display a StockPosition; subclasses implement bindStock to fill
 * their cells from it.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.TableLayout;

import com.wellebex.winner.client.StockPosition;

public abstract class BaseStockView extends TableLayout {

	public BaseStockView(Context context) {
		super(context);
	}

	public abstract void bindStock(StockPosition stock);
}
