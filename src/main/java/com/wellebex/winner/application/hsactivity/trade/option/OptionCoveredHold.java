/*
 * Builds the request packet for this holdings page from the current session. It takes both fund
 * accounts from client info and sets direction "2". It adds the option account and seat registered
 * for exchange type "1". Any other response event is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.option.FundAccountOptionOrder;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustPacketProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;
import com.wellebex.winner.client.ClientSession;

public class OptionCoveredHold extends TradePageDelegate implements
		EntrustPacketProvider {
	public OptionCoveredHold(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RecordPacket onCreatePacket() {
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		String fundAccountComm = session.getClientInfo().get(
				"fund_account_comm");
		String fundAccountOpt = session.getClientInfo().get(
				"fund_account_opt");
		FundAccountOptionOrder packet = new FundAccountOptionOrder();
		packet.setFundAccountComm(fundAccountComm);
		packet.setFundAccountOpt(fundAccountOpt);
		// Blank at first, then replaced at the end by the account found for exchange type "1".
		packet.setOptionAccount("");
		packet.setEntrustBs("2");
		// The exchange type is fixed at "1", so this query only looks up that market's account and
		// seat.
		String optionAccount = session.getFirstAccount("1");
		String seatNo = session.getEntryValue("1", optionAccount);
		packet.setSeatNo(seatNo);
		packet.setOptionAccount(optionAccount);
		return packet;
	}

	@Override
	public void handleOtherEvent(ResponseMessage event) {
	}

}
