/*
 * Holds one strike row of an option chain: the strike price, call and put quote keys, contract
 * values, and display strings for both sides. Every value is stored as given, with no parsing or
 * checks. OptionChain.addQuote sets the strike, the quote keys and the values. The other fields
 * stay null until their setters are called, so readers must allow for null on any side that was
 * never filled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.protocol.SecurityKey;

/**
 * 期权合约信息。
 * 
 * 
 */
public final class OptionContract {
	private String callPrice;

	private String optionName;

	private String underlying;

	/**
	 * OptionChain matches contracts on this string with equals, so changing it after insertion
	 * changes which contract later quotes attach to.
	 */
	private String strikePrice;

	/**
	 * Contract values passed to OptionChain.addQuote for the put and call sides; each stays null
	 * until a quote for that side arrives.
	 */
	private String putValue, callValue;

	private String callBid;

	private String callAsk;

	private String callDelta;

	private String putPrice;

	private String callIv;

	private String callLast;

	private String putBid;

	private String putAsk;

	private String putDelta;

	private String putIv;

	private String putLast;

	/**
	 * Quote keys for each side; either can stay null when only one side was added, so callers must
	 * check before use.
	 */
	private SecurityKey callQuote, putQuote;

	private String strikeCode;

	/**
	 * 缺省构造。
	 * 
	 */
	public OptionContract() {
	}

	/**
	 * The first argument becomes the display name; the prices and quotes stay null until set.
	 */
	public OptionContract(String optionContract, String strikePrice) {
		this.optionName = optionContract;
		this.strikePrice = strikePrice;
	}

	public final String getCallBid() {
		return callBid;
	}

	public final void setCallQuote(SecurityKey callQuote) {
		this.callQuote = callQuote;
	}

	public final void setCallAsk(String callAsk) {
		this.callAsk = callAsk;
	}

	public final String getCallLast() {
		return callLast;
	}

	public final void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	public final void setPutQuote(SecurityKey putQuote) {
		this.putQuote = putQuote;
	}

	public final String getPutBid() {
		return putBid;
	}

	public final void setCallBid(String callBid) {
		this.callBid = callBid;
	}

	public final String getPutAsk() {
		return putAsk;
	}

	public final void setCallLast(String callLast) {
		this.callLast = callLast;
	}

	public final String getPutLast() {
		return putLast;
	}

	public final void setPutBid(String putBid) {
		this.putBid = putBid;
	}

	public final String getCallIv() {
		return callIv;
	}

	public final void setPutAsk(String putAsk) {
		this.putAsk = putAsk;
	}

	public final String getPutIv() {
		return putIv;
	}

	public final void setPutLast(String putLast) {
		this.putLast = putLast;
	}

	public final String getCallDelta() {
		return callDelta;
	}

	public final void setCallIv(String callIv) {
		this.callIv = callIv;
	}

	public final SecurityKey getCallQuote() {
		return callQuote;
	}

	public final void setPutIv(String putIv) {
		this.putIv = putIv;
	}

	public final String getCallPrice() {
		return callPrice;
	}

	public final void setCallDelta(String callDelta) {
		this.callDelta = callDelta;
	}

	public final String getStrikePrice() {
		return strikePrice;
	}

	public final void setCallPrice(String callPrice) {
		this.callPrice = callPrice;
	}

	public final SecurityKey getPutQuote() {
		return putQuote;
	}

	public final void setPutPrice(String putPrice) {
		this.putPrice = putPrice;
	}

	public final String getPutPrice() {
		return putPrice;
	}

	public final void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public final String getCallValue() {
		return callValue;
	}

	public final void setCallValue(String callValue) {
		this.callValue = callValue;
	}

	public final String getPutValue() {
		return putValue;
	}

	public final void setPutValue(String putValue) {
		this.putValue = putValue;
	}

	public final String getPutDelta() {
		return putDelta;
	}

	public final void setPutDelta(String putDelta) {
		this.putDelta = putDelta;
	}

	public final String getStrikeCode() {
		return strikeCode;
	}

	public final void setStrikeCode(String strikeCode) {
		this.strikeCode = strikeCode;
	}
}
