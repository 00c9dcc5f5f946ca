/*
 * A Handler that turns a row's delayed amount message into a share-count request. msg.what is the
 * row position and msg.obj is the amount text posted by AmountTextWatcher. The row's fields are
 * read from the adapter's packet and combined with the order settings stored on the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.packet.biz.trade.repurchase.RepurchaseAmountPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

final class SubmitHandler extends Handler {

	final RepurchaseEntrustAdapter owner;

	SubmitHandler(RepurchaseEntrustAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// The base dispatch runs first, and the request below is then built for every message this
		// handler receives.
		super.dispatchMessage(msg);
		// The packet is a shared cursor, so it must be on the queried row before exchange_type and
		// stock_code are read.
		owner.packet.setIndex(msg.what);

		// Recorded so RepurchaseResultCallback can put the answer on this row.
		owner.currentPosition = msg.what;

		RepurchaseAmountPacket packet = new RepurchaseAmountPacket();
		packet.setExchangeType(owner.packet.getString("exchange_type"));
		// The stockholder account comes from the current login, looked up with the
		// shareholderAccount set on the adapter.
		packet.setStockAccount(WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount()
				.getFirstAccount(owner.shareholderAccount));
		packet.setStockCode(owner.packet.getString("stock_code"));
		// The adapter's stockCode is sent as the protocol code, while the stock code above comes
		// from the row.
		packet.setProtocolCode(owner.stockCode);
		packet.setEntrustBalance((String) msg.obj);
		packet.setEntrustPrice(owner.entrustPrice);
		packet.setEntrustQuantity(owner.entrustQuantity);
		packet.setContractNo("");
		packet.setRemark(owner.remark);
		packet.setProtocolType(owner.protocolType);
		
		// Responses go to the adapter's resultCallback, which updates inputAmounts.
		TradeRequests.sendStockQueryD(packet, owner.resultCallback);
	}

}
