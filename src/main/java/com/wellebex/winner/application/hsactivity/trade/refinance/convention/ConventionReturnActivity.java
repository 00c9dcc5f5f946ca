/*
 * Entrust form over a fund-account list for returning a compact. Picking a row fills the code and
 * amount fields from that row, and submit sends them in a compact entrust request. Replies with
 * function id 9016 are parsed with the same packet class and shown as success with the application
 * id or as failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.a.c.a.a.k.fundref.CashCompactEntrustRequest;
import com.wellebex.a.c.a.a.k.fundref.FundAccountRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class ConventionReturnActivity extends WinnerTradeEntrustPage {

	@Override
	public final RecordPacket getListPacket() {
		return new FundAccountRequest();
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		return new ConventionReturnEntrustView(this);
	}

	@Override
	protected final void setCodeText(String code) {
		// The code argument is not used; "compact_id" and "compact_balance" of the selected row go
		// into the code and amount fields.
		setFieldText(FieldName.code, getTableData().getField("compact_id"));
		setFieldText(FieldName.amount, getTableData().getField("compact_balance"));
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void submit() {
		CashCompactEntrustRequest packet = new CashCompactEntrustRequest();
		packet.setCashcompactId(getFieldValue(FieldName.code));
		packet.setEntrustAmount(getFieldValue(FieldName.amount));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	@Override
	protected final void onPacketResult(ResponseMessage message) {
		super.onPacketResult(message);
		// An empty or "0" error code is treated as success; any other code shows the failure
		// message with the server's error info.
		if (message.getFunctionId() == 9016) {
			CashCompactEntrustRequest packet = new CashCompactEntrustRequest(message.getData());
			if (StringUtils.isEmpty((CharSequence) packet.getErrorCode())
					|| "0".equals(packet.getErrorCode()))
				StringUtils.showMessage(this, "委托成功，申请编号："
						+ packet.getRefpreapplyId());
			else
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
		}
	}
}
