/*
 * Finds the fund-balance record of one money type. It writes that record's total, current,
 * available, frozen, market value and fetchable balances into the asset view's fields, each
 * formatted by NumberFormatter.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.crash.FormattedAmount;
import com.wellebex.winner.crash.NumberFormatter;

/**
 * Shows the balances of one money type from the stored fund-balance records.
 */
final class AssetTextRunnable implements Runnable {
	final TradeHKZiChanView view;
	final String code;

	AssetTextRunnable(TradeHKZiChanView view, String code) {
		this.view = view;
		this.code = code;
	}

	@Override
	public final void run() {
		// A null or empty code is treated as "0", which the label below shows as 人民币.
		String code = TextUtils.isEmpty(this.code) ? "0" : this.code;
		view.assetData.reset();
		// The condition does all the work. moveNext advances the cursor, and the loop stops on the
		// first record whose money type equals code, so the getters below read that record.
		while (view.assetData.moveNext() && !code.equals(view.assetData.getMoneyType())) {
		}
		// "1" is labelled 美元 and "2" 港币. Any other code, including the default "0", is labelled
		// 人民币.
		String label = code.equals("1") ? "美元" : code.equals("2") ? "港币" : "人民币";
		view.totalLabel.setText("总资产(" + label + "):");
		FormattedAmount total = NumberFormatter.formatAmount(view.assetData.getAssetBalance());
		view.totalView.setText(total.getValue());
		// totalView gets only getValue, so the separate unit view is shown only when the total's
		// unit is UNIT_YI. The other fields take getFullText.
		view.moneyUnitView.setVisibility(total.getUnit() == FormattedAmount.UNIT_YI ? View.VISIBLE : View.GONE);
		view.balanceView.setText(NumberFormatter.formatAmount(view.assetData.getCurrentBalance()).getFullText());
		view.availableAView.setText(NumberFormatter.formatAmount(view.assetData.getEnableBalance()).getFullText());
		view.availableHkView.setText(NumberFormatter.formatAmount(view.assetData.getEnableBalanceG()).getFullText());
		view.frozenHkView.setText(NumberFormatter.formatAmount(view.assetData.getEntrustFrozenBalance()).getFullText());
		view.marketValueView.setText(NumberFormatter.formatAmount(view.assetData.getMarketValue()).getFullText());
		view.canGetView.setText(NumberFormatter.formatAmount(view.assetData.getFetchBalance()).getFullText());
	}
}
