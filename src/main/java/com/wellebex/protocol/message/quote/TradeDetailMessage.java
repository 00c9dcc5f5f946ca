/*
 * Request and decoder for function 1537. When the connection version is 0x40, the request form
 * switches both function id and market to 5633. Decoding turns the payload into Tick entries;
 * selectCode sets the number format and precision, and setIndex picks the tick whose values the
 * getters scale by precision.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.core.protocol.trend.RecordTable;
import com.wellebex.core.protocol.trend.Tick;
import com.wellebex.net.connection.ConnectionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailMessage extends BaseMessage implements TradeRecordSource {
	/**
	 * Starts empty so getCount is 0 before any decode; decode then replaces the list.
	 */
	protected List<Tick> entries = new ArrayList<Tick>();
	/**
	 * Null until setIndex runs, and the value getters dereference it.
	 */
	protected Tick current;
	/**
	 * Two decimals until selectCode picks the market's format.
	 */
	protected DecimalFormat format = PriceTableMessage.FORMAT_2DP;

	public TradeDetailMessage() {
		super(1537, 1537);
		// Protocol version 0x40 switches the request to the 5633 function and market.
		if (ConnectionManager.getInstance().getVersion() == 0x40) {
			setFunctionId(5633);
			setMarket(5633);
		}
	}

	/**
	 * For subclasses that supply their own ids and skip the version switch.
	 */
	protected TradeDetailMessage(int market, int flags) {
		super(market, flags);
	}

	public TradeDetailMessage(byte[] data) {
		super(data);
		setFunctionId(1537);
		decode(data);
	}

	public void updateCode(SecurityKey code) {
		if (code != null) {
			addHandler(code);
			bindSecurity(code);
		}
	}

	@Override
	public boolean decode(byte[] data) {
		try {
			decoder = new RecordTable(data);
			// On failure, entries keeps its earlier list.
			entries = ((RecordTable) decoder).getEntries();
			refreshSecurity();
			return true;
		} catch (Exception _err) {
			setErrorInfo("成交明细报文解包失败！");
			_err.printStackTrace();
		}
		return false;
	}

	@Override
	public final boolean selectCode(SecurityKey code) {
		if (code != null) {
			// Unlike the other quote messages, this takes precision from loadPrecision instead of
			// the price table entry directly.
			format = PriceTableMessage.getFormat(code);
			loadPrecision(code);
			return true;
		}
		return false;
	}

	@Override
	public final void setIndex(int index) {
		// Throws for an index outside the list.
		current = entries.get(index);
	}

	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final float getFirstValue() {
		return current.getStartTick() / precision;
	}

	@Override
	public final long getVolume() {
		// Returned unscaled, unlike the other values.
		return current.getEndTick();
	}

	@Override
	public final float getSecondValue() {
		return current.getPeriod() / precision;
	}

	@Override
	public final short getStatus2() {
		return current.getKind();
	}

	@Override
	public final float getThirdValue() {
		return current.getLimitTick() / precision;
	}
}
