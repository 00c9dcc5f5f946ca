/*
 * Withdraws normal-return entrusts from a table page. Rows come from an ActionFundRequest with
 * action 1, and onSubmit sends the chosen row as an EntrustDateRequest. Withdraw function 28518 is
 * also the reply handleOtherEvent reads, showing a success or failure toast. No option adapter is
 * supplied, and the table is not reloaded after a reply.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.trade.request3.ActionFundRequest;
import com.wellebex.trade.request3.EntrustDateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.application.hsactivity.trade.base.callback.WithdrawCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgWithdrawBusiness extends TradePageDelegate implements WithdrawCallback {

	public SZBjhgWithdrawBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// Same id as the reply checked in handleOtherEvent.
		return 28518;
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
		int functionId = response.getFunctionId();
		// Only function 28518 is handled; an empty error number or "0" counts as success.
		if (28518 == functionId) {
			// Parsed as a plain TablePacket because only the error fields are read.
			TablePacket packet = new TablePacket(response.getBody());
			if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
				StringUtils.showToast(getContext(),"撤单委托成功！");
			} else {
				StringUtils.showToast(getContext(),"撤单委托失败。" + packet.getErrorInfo());
			}
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public RecordPacket onCreatePacket() {
		ActionFundRequest packet = new ActionFundRequest();
		packet.setActionIn("1");
		return packet;
	}

	@Override
	public void onSubmit(int position) {
		// The page must be a WinnerTradeTablePage, or the cast throws; position indexes the
		// response rows.
		TablePacket record = ((WinnerTradeTablePage) getPage()).getResponseItem(position);
		EntrustDateRequest packet = new EntrustDateRequest();
		packet.setExchangeType(record.getField("exchange_type"));
		// As in the cancel flow, entrust_no fills the serial number. Here entrust_balance is the
		// balance, and no stock account is sent.
		packet.setSerialNo(record.getField("entrust_no"));
		packet.setEntrustDate(record.getField("entrust_date"));
		packet.setEntrustBalance(record.getField("entrust_balance"));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

}
