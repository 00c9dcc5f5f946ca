/*
 * Keeps one OptionContract per strike price and merges that strike's call and put data into it.
 * updateItem scans the list for a contract whose strike price equals the given string and appends
 * a new one when none matches, so rows keep the order in which strikes first arrived. The
 * callOrput flag decides which fields the remaining arguments fill. getItems returns the live
 * list, so later updates show through it.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;

import java.util.ArrayList;
import java.util.List;

 public final class QuoteOptionDataStore {
	private List<OptionContract> items = new ArrayList<OptionContract>();

	/**
	 * @return the items
	 */
	public final List<OptionContract> getItems() {
		return items;
	}

	/**
	 * For "C" and "P" the same argument positions go into different setters, as written below; any
	 * other flag only creates or keeps the row and sets its strike price. Example: a "C" update
	 * and then a "P" update with strike "2.5" fill both sides of one row.
	 */
	public final void updateItem(String strikePrice, String callOrput, String callBid, String putLast,
			String callLast, String indicativeVolatility, SecurityKey quote, String quoteName, String putQuote, String putQuoteName) {
		OptionContract contract = null;
		if (items.size() != 0) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getStrikePrice().equals(strikePrice)) {
					contract = items.get(i);
					break;
				}
			}
		}
		if (contract == null) {
			contract = new OptionContract();
			items.add(contract);
		}
		contract.setStrikePrice(strikePrice);
		if ("C".equals(callOrput)) {
			contract.setCallBid(callBid);
			contract.setPutLast(putLast);
			contract.setCallLast(callLast);
			contract.setCallIv(indicativeVolatility);
			contract.setCallValue(quoteName);
			contract.setCallQuote(quote);
			contract.setCallAsk(putQuote);
			contract.setPutDelta(putQuoteName);
		} else if ("P".equals(callOrput)) {
			contract.setPutBid(callBid);
			contract.setPutIv(putLast);
			contract.setPutAsk(callLast);
			contract.setCallDelta(indicativeVolatility);
			contract.setPutValue(quoteName);
			contract.setPutQuote(quote);
			contract.setUnderlying(putQuote);
			contract.setStrikeCode(putQuoteName);
		}

	}
}
