/*
 * Request and decoder for function 1035. updateCode binds a security to the request; decoding
 * wraps the payload in a DataIndex. Callers then pick a row with setIndex or selectCode, and read
 * three values scaled by precision, with text forms from a DecimalFormat. Both row pickers take
 * precision from the market's field entry in the shared PriceTableMessage, when one exists.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.DataIndex;
import com.wellebex.protocol.IndexEntry;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.message.info.FieldInfo;

import java.text.DecimalFormat;
import java.util.List;

public final class ProfitSummaryMessage extends BaseMessage {
	/**
	 * Set only by decode, so on request instances getCount and setIndex throw
	 * NullPointerException.
	 */
	private List<IndexEntry> items;
	private SecurityKey currentCode;
	private IndexEntry currentItem;
	/**
	 * Default format until selectCode replaces it with the market's format.
	 */
	private DecimalFormat format = new DecimalFormat();

	public ProfitSummaryMessage() {
		super(1035, 1035);
	}

	public ProfitSummaryMessage(byte[] data) {
		super(data);
		setFunctionId(1035);
		// Decode errors are recorded by setErrorInfo rather than thrown from the constructor.
		decode(data);
	}

	public final void updateCode(SecurityKey code) {
		if (code != null) {
			addHandler(code);
			bindSecurity(code);
		}
	}

	@Override
	public final boolean decode(byte[] data) {
		try {
			decoder = new DataIndex(data);
			// The entries come from the same DataIndex kept as decoder; selectCode searches it
			// later.
			items = ((DataIndex) decoder).getEntries();
			refreshSecurity();
			return true;
		} catch (Exception _err) {
			setErrorInfo("昨收精简数据报文解包失败！");
			_err.printStackTrace();
		}
		return false;
	}

	public final boolean selectCode(SecurityKey code) {
		currentCode = code;
		if (code != null) {
			// May set currentItem to whatever find returns for a missing code; the getters treat
			// null as 0.
			currentItem = ((DataIndex) decoder).find(code);
			format = PriceTableMessage.getFormat(currentCode);
			if (PriceTableMessage.getInstance() != null) {
				// Without a decoded price table, or without an entry for this market, precision
				// keeps its previous value.
				FieldInfo entry = PriceTableMessage.getInstance().findEntry(code.getMarket());
				if (entry != null)
					precision = entry.level;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setIndex(int index) {
		// An index outside the list throws, following List.get.
		currentItem = items.get(index);
		// Unlike selectCode, this leaves format unchanged.
		if (currentItem != null && PriceTableMessage.getInstance() != null && currentItem.key != null) {
			FieldInfo entry = PriceTableMessage.getInstance().findEntry(currentItem.key.getMarket());
			if (entry != null)
				precision = entry.level;
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getData() {
		return items;
	}

	public final float getFirstRatio() {
		// Returns 0 when no row is selected; otherwise startNo scaled by precision.
		return currentItem == null ? 0 : currentItem.startNo / precision;
	}

	public final String getFirstRatioText() {
		return format.format(getFirstRatio());
	}

	public final float getSecondRatio() {
		// Scales minValue by precision.
		return currentItem == null ? 0 : currentItem.minValue / precision;
	}

	public final String getSecondRatioText() {
		return format.format(getSecondRatio());
	}

	public final float getThirdRatio() {
		// Scales maxValue by precision.
		return currentItem == null ? 0 : currentItem.maxValue / precision;
	}

	public final String getThirdRatioText() {
		return format.format(getThirdRatio());
	}
}
