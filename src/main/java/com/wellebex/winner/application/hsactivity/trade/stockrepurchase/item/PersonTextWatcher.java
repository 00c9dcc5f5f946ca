/*
 * After each text change, and only while a product is selected, builds a FinanceQueryRequest and
 * sends it with the view's queryListener as the reply handler. The request takes the selected
 * product's code, market, name and shareholder code, the current account's branch number, and the
 * text of the view's endDateInput.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.sdk.core.data.packet.trade.finance.FinanceQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

final class PersonTextWatcher implements TextWatcher{

	private final RepurchasePersonView view;

	PersonTextWatcher(RepurchasePersonView view) {
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if(view.getSelectedProduct() != null){
			FinanceQueryRequest request = new FinanceQueryRequest();

			request.setStockCode(view.getSelectedProduct().getProductCode());
			request.setBranchNo(WinnerApplication
					.getInstance().getAccountStore().getCurrentAccount()
					.getBranchNo());
			request.setDeptCode("");
			request.setMarket(view.getSelectedProduct().getMarket());
			request.setFlag("0");
			request.setProductName(view.getSelectedProduct().getProductName());
			// The amount is read from endDateInput's text, not from the Editable passed in.
			request.setAmount(view.endDateInput.getText().toString());
			request.setRemark("");
			request.setShareholderCode(view.getSelectedProduct()
					.getShareholderCode());
			request.setBusinessType("34");

			TradeRequests.sendBusinessDefaultD(request,view.queryListener);

		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {}
}
