/*
 * Mutable holder for a code string fixed at construction; the price, change-rate and turnover
 * floats start at 0 and change only through their setters.
 */
package com.wellebex.winner.trade.model;

public final class TradeRecord {
	private KeyValue keyValue;
	private float latestPrice;
	private float changeRate;

	private float openPrice;

	private float closePrice;

	private float turnover;

	private String code;

	/**
	 * The code has no setter, so it stays whatever the constructor was given, null included.
	 */
	public TradeRecord(String code) {
		this.code = code;
	}

	public final float getLatestPrice() {
		return latestPrice;
	}

	public final void setLatestPrice(float price) {
		latestPrice = price;
	}

	public final void setKeyValue(KeyValue keyValue) {
		this.keyValue = keyValue;
	}

	public final float getChangeRate() {
		return changeRate;
	}

	public final void setChangeRate(float changeRate) {
		this.changeRate = changeRate;
	}

	public final float getOpenPrice() {
		return openPrice;
	}

	public final void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public final float getClosePrice() {
		return closePrice;
	}

	public final void setClosePrice(float closePrice) {
		this.closePrice = closePrice;
	}

	public final float getTurnover() {
		return turnover;
	}

	public final void setTurnover(float turnover) {
		this.turnover = turnover;
	}

	public final String getCode() {
		return code;
	}
}
