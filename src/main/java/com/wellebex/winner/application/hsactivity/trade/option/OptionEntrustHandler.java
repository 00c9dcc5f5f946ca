/*
 * Rebuilds the option chain shown in the T-report view each time the entrust handler gets a
 * message. Each row of the entrust's contract quote is added with its type, strike, expiry, name,
 * and a key built from its code and the entrust's exchange type.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionChain;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

/**
 * 委托界面的业务逻辑
 */
final class OptionEntrustHandler implements Handler.Callback {
	final OptionEntrust entrust;

	OptionEntrustHandler(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		OptionChain chain = new OptionChain();
		// The contract cursor is shared with the item listener, which moves it with setIndex, so
		// it is rewound here before the loop walks its rows.
		entrust.contractQuote.reset();
		while (entrust.contractQuote.moveNext()) {
			chain.addQuote(entrust.contractQuote.getOptionType(), entrust.contractQuote.getStrikePrice(),
					entrust.contractQuote.getExpireDate(), entrust.contractQuote.getOptionName(),
					new SecurityKey(entrust.contractQuote.getOptionCode(), entrust.exchangeType));
		}
		((TradeTReportView) entrust.getEntrustPage().getLayout(FieldName.treport)).setData(chain);
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}
}
