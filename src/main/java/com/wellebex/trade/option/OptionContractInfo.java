/*
 * Wraps a 9100 contract reply parsed from bytes and exposes its fields as strings, one getter per
 * field, with no conversion or checks.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option contract query (function 9100).
 */
public final class OptionContractInfo extends BizPacket {

	public OptionContractInfo() {
		super(9100);
	}

	public OptionContractInfo(byte[] data) {
		super(data);
		setFunctionId(9100);
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getOptionCode() {
		return getField("option_code");
	}

	public final String getOptionName() {
		return getField("option_name");
	}

	/**
	 * The expire date is read from the field exe_date, not from a field named after the getter.
	 */
	public final String getExpireDate() {
		return getField("exe_date");
	}

	public final String getOptionType() {
		return getField("option_type");
	}

	public final String getPriceMode() {
		return getField("price_mode");
	}

	/**
	 * The strike price is read from exercise_price.
	 */
	public final String getStrikePrice() {
		return getField("exercise_price");
	}
}
