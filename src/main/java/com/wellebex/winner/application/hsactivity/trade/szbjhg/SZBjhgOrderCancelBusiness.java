/*
 * Cancels early-return entrusts from a table page. onCreatePacket lists rows with query type 0 and
 * deal status 0, and the option adapter gets a fixed label. onSubmit turns the chosen row into a
 * QrpPreRequest of type 1. Withdraw function 28521 is also the reply handleOtherEvent reads: it
 * shows a toast with the serial number on success or the error info otherwise, and does not reload
 * the table.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.request3.DealStatusRequest;
import com.wellebex.trade.request3.QrpPreRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 撤单
 */
public class SZBjhgOrderCancelBusiness extends TradePageDelegate implements WithdrawCallback {

	public SZBjhgOrderCancelBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// Same id as the reply checked in handleOtherEvent.
		return 28521;
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
		int functionId = response.getFunctionId();
		if (28521 == functionId) {
			QrpPreRequest packet = new QrpPreRequest(response.getBody());
			if (StringUtils.isEmpty(packet.getErrorNo())
					|| "0".equals(packet.getErrorNo())) {
				StringUtils.showToast(getContext(),"撤单委托成功，流水号：" + packet.getSerialNo());
			} else {
				StringUtils.showToast(getContext(),"撤单委托失败。" + packet.getErrorInfo());
			}
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		CancelOptionAdapter adapter = new CancelOptionAdapter(getContext());
		adapter.setLabel("撤销");
		return adapter;
	}

	@Override
	public RecordPacket onCreatePacket() {
		DealStatusRequest packet = new DealStatusRequest();
		packet.setQueryType("0");
		packet.setDealStatus("0");
		return packet;
	}

	@Override
	public void onSubmit(int position) {
		// The page must be a WinnerTradeTablePage, or the cast throws ClassCastException; position
		// indexes the response rows.
		TablePacket record = ((WinnerTradeTablePage) getPage()).getResponseItem(position);
		QrpPreRequest packet = new QrpPreRequest();
		// The row's entrust_no goes into the serial number, and enable_balance, not
		// entrust_balance, becomes the balance.
		packet.setSerialNo(record.getField("entrust_no"));
		packet.setEntrustDate(record.getField("entrust_date"));
		packet.setExchangeType(record.getField("exchange_type"));
		packet.setStockAccount(record.getField("stock_account"));
		// Type 1 is used here, against type 0 in the early-return submit of
		// SZBjhgOrderBackBusiness.
		packet.setQrpPreType("1");
		packet.setEntrustBalance(record.getField("enable_balance"));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

}
