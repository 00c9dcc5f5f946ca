/*
 * Base for trade pages: initViews switches the context to the trade theme and prepares a focusable
 * title popup, and the TradePageHandler in handler closes the progress dialog when a response
 * ends.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.crash.StringUtils;

public abstract class AbstractTradePageView extends BasePage {

	protected Handler handler = new TradePageHandler(this);

	private PopupWindow titlePopup;

	public AbstractTradePageView(Context context, String processId, Bundle bundle) {
		super(context, processId, bundle);
	}

	@Override
	protected void initViews() {
		context.setTheme(R.style.tradeTheme);
		View v = inflater.inflate(R.layout.trade_title_pop, null);
		// The popup is full width, wraps its content height and takes focus.
		titlePopup = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		titlePopup.setTouchable(true);
		titlePopup.setFocusable(true);
		titlePopup.setOutsideTouchable(true);
		// A background drawable is set so that Android's PopupWindow dismisses on outside touches.
		titlePopup.setBackgroundDrawable(new BitmapDrawable());
		StringUtils.initButton((Button) v.findViewById(R.id.trade_stock_button));
	}

}
