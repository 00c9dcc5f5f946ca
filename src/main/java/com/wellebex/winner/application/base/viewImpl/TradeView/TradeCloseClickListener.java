/*
 * Click handler shared by trade views: a click on the trade stock button closes the owner's title
 * popup if it exists and is showing, and clicks on any other view id are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class TradeCloseClickListener implements View.OnClickListener {
	
	final TradeAbstractView owner;
	
	TradeCloseClickListener(TradeAbstractView owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// 每个子类的公共按钮点击事件处理
		switch (v.getId()) {

		case R.id.trade_stock_button:
			if (owner.titlePopup != null)
				if (owner.titlePopup.isShowing())
					owner.titlePopup.dismiss();
			break;

		default:
			break;
		}
	}
}
