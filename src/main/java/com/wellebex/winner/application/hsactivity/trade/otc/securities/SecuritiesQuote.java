/*
 * Lists over-the-counter transaction rows on a table page and opens a follow-up trade page for the
 * row the user picks. The list packet depends on the trade_otc_aisle setting. onSubmit reads the
 * row's trans_type to choose a function string and a TradeType, then passes these, the row and its
 * index to ActivityNavigator.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Intent;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.biz.packet.ifs.otc.OrderListRequest;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.k.fundquery.ProdTransRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.DirectionOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.TradeType;
import com.wellebex.winner.crash.ActivityNavigator;

public class SecuritiesQuote extends TradePageDelegate implements WithdrawCallback {
	public SecuritiesQuote(AbstractTradePage page) {
		super(page);
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "";
	}

	@Override
	public RecordPacket onCreatePacket() {
		RecordPacket packet;
		// With "ifs" the list comes from OrderListRequest; otherwise it comes from a
		// ProdTransRequest with an empty code, an empty trans type and a prod type of "5".
		if (WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs")) {
			packet = new OrderListRequest();
		} else {
			ProdTransRequest transRequest = new ProdTransRequest();
			transRequest.setProdCode("");
			transRequest.setProdType("5");
			transRequest.setTransType("");
			packet = transRequest;
		}
		return packet;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return new DirectionOptionAdapter(getContext());
	}

	@Override
	public void onSubmit(int position) {
		// Casts to WinnerTradeTablePage, so this delegate must be attached to that page type or a
		// ClassCastException follows.
		WinnerTradeTablePage page = (WinnerTradeTablePage) getPage();
		TablePacket row = page.getResponseItem(position);
		String functionNo = "";
		Intent extras = new Intent();
		// The row's position is stored as dataset_index alongside the row itself.
		extras.putExtra("dataset_index", position);
		String transType = row.getField("trans_type");
		// Each of the four handled trans_type values pairs a function string with a TradeType; for
		// example, "OB" gives "1-21-21-1-18" and TradeType.IS. Any other value, including null,
		// leaves functionNo empty and adds no tradeType extra, yet navigation still runs.
		if ("OB".equals(transType)) {
			functionNo = "1-21-21-1-18";
			extras.putExtra("tradeType", TradeType.IS);
		} else if ("OS".equals(transType)) {
			functionNo = "1-21-21-1-17";
			extras.putExtra("tradeType", TradeType.IB);
		} else if ("HS".equals(transType)) {
			functionNo = "1-21-21-1-15";
			extras.putExtra("tradeType", TradeType.HB);
		} else if ("HB".equals(transType)) {
			functionNo = "1-21-21-1-16";
			extras.putExtra("tradeType", TradeType.HS);
		}
		ActivityNavigator.startWithCallback(getContext(), row, extras, functionNo);
	}
}
