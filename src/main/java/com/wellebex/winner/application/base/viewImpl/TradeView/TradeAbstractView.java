/*
 * Base for trade pages: initViews builds the title popup at full width and content height,
 * touchable and focusable, and closed by an outside touch. Its stock and more buttons share one
 * click listener, and only the stock button is styled by initButton. Subclasses must call
 * super.initViews, because titlePopup is created here.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.crash.StringUtils;

public abstract class TradeAbstractView extends BasePage {

	PopupWindow titlePopup;
	private View.OnClickListener popupClickListener = new TradeTitleClickListener(this);
	
	public TradeAbstractView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}
	@Override
	protected void initViews() {
		View popview = inflater.inflate(R.layout.trade_title_pop, null);

		titlePopup = new PopupWindow(popview, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		titlePopup.setTouchable(true);
		titlePopup.setFocusable(true);
		titlePopup.setOutsideTouchable(true);
		// A non-null background drawable lets the PopupWindow close on outside touches on older
		// Android versions.
		titlePopup.setBackgroundDrawable(new BitmapDrawable());

		popview.findViewById(R.id.trade_stock_button).setOnClickListener(popupClickListener);
		popview.findViewById(R.id.trade_more_button).setOnClickListener(popupClickListener);
		StringUtils.initButton((Button) popview.findViewById(R.id.trade_stock_button));
	}
}
