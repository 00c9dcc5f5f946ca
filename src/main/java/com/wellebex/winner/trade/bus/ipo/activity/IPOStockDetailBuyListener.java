/*
 * Handles the buy button on the new-stock detail screen. When RuntimeConfig.needsUserInfo() is
 * true, or no trade account is current, the user is sent to another page and this screen is
 * closed. In both cases the page gets this screen's own intent carrying next_activity_id "1-94-1".
 * With an account and a non-empty amount, the amount is written into the first stock's remark and
 * a single-stock IpoPurchaseDialog is shown.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.trade.bus.ipo.purchase.IpoPurchaseDialog;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 * IPO 新股发行申购按钮监听
 *
 */
final class IPOStockDetailBuyListener implements View.OnClickListener {
	
	final IPOStockDetailActivity activity;

	IPOStockDetailBuyListener(IPOStockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String amount;
		
		// 获得申购数量
		amount = activity.purchaseAmountView.getAmountText();
		
		if (!RuntimeConfig.needsUserInfo()) {
			// 未登录时跳转页面
			if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() == null) {
				// The screen's own intent is reused, so its existing extras travel to the opened
				// page together with the next page id.
				Intent loginIntent = activity.getIntent();
				loginIntent.putExtra("next_activity_id", "1-94-1");
				ActivityNavigator.openPageWithIntent(activity, "1-21-1", loginIntent);
				activity.finish();
			} else {
			    // getAmountText already trims, so an amount of spaces counts as empty and only
			    // raises the toast.
			    if (amount != null && !amount.equals("")) {
                    // stockList must hold at least one entry. Its remark carries the typed amount
                    // into the dialog's purchase list.
                    activity.stockList.get(0).setRemark(amount);
                    IpoPurchaseDialog dialog = new IpoPurchaseDialog(activity);
                    dialog.setPurchaseList(activity.stockList);
                    // False means the dialog works on this one stock rather than a batch.
                    dialog.setBatchMode(false);
                    dialog.show();
                } else {
                    StringUtils.showToast("申购数量应该大于0");
                }
			}
		} else {
			Intent loginIntent = activity.getIntent();
            loginIntent.putExtra("next_activity_id", "1-94-1");
			ActivityNavigator.openPageWithIntent(activity, "1-3",loginIntent);
			activity.finish();
		}
	}
}
