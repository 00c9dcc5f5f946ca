/*
 * Table page delegate that lists products from a BondRequest and labels each row's action as a
 * purchase. Choosing a row opens the purchase entrust page "1-21-23-1-1" with the row's component
 * code as an intent extra. SZBjhgBuyBusiness reads that extra on view init to preselect the
 * product. getWithdrawFunctionId returns 0 and handleOtherEvent does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Intent;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.request3.BondRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.crash.ActivityNavigator;

public class SZBjhgBuyList extends TradePageDelegate implements WithdrawCallback {


	public SZBjhgBuyList(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		return new BondRequest();
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setLabel("购买");
		return adapter;
	}

	@Override
	public void onSubmit(int position) {
		// The row comes from the page's latest response, so this delegate has to be attached to a
		// WinnerTradeTablePage or the cast fails.
		TablePacket row = ((WinnerTradeTablePage)getPage()).getResponseItem(position);
		Intent intent = new Intent();
		intent.putExtra("component_code",row.getField("component_code"));
		// The intent carries only the component code, which is what the purchase page needs to
		// preselect the product.
		ActivityNavigator.openPageWithIntent(this.getContext(), "1-21-23-1-1",intent);
	}
	@Override
	public String getWithdrawConfirmMsg() {
		return "确定购买？";
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
	}
}
