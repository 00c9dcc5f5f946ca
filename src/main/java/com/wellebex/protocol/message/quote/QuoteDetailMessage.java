/*
 * Builds the request for function 5005 and decodes its reply. A request instance sends a
 * PairHeader whose first and second values come from setTag and setValue. A decoded instance holds
 * the RecordIndex entries, and callers walk them with setIndex before reading the current entry's
 * fields. setIndex also updates precision from the shared price table.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.index.IndexEntry;
import com.wellebex.index.PairHeader;
import com.wellebex.index.RecordIndex;
import com.wellebex.quote.message.info.FieldInfo;

import java.util.List;

/**
 * @brief: AH对照报文
 */
public final class QuoteDetailMessage extends BaseMessage {
	/**
	 * Null unless decode succeeded, so getCount and setIndex need a decoded instance.
	 */
	private List<IndexEntry> details;
	/**
	 * Null until setIndex runs; every getCurrent method dereferences it.
	 */
	private IndexEntry currentDetail;
	/**
	 * Present only on request instances.
	 */
	private PairHeader pairHeader;

	public QuoteDetailMessage() {
		super(5005, 5005);
		pairHeader = new PairHeader();
		addHandler(pairHeader);
	}

	public QuoteDetailMessage(byte[] data) {
		super(data);
		setFunctionId(5005);
		// Failures are recorded through setErrorInfo and never thrown from here.
		decode(data);
	}

	/**
	 * Only request instances create pairHeader; calling this on a decoded instance throws
	 * NullPointerException.
	 */
	public final void setTag(short tag) {
		pairHeader.setFirst(tag);
	}

	@Override
	public final boolean decode(byte[] data) {
		try {
			details = new RecordIndex(data).getRecords();
			refreshSecurity();
			return true;
		} catch (Exception _err) {
			setErrorInfo("AH对照报文解包失败！");
			_err.printStackTrace();
		}
		return false;
	}

	public final void setValue(short flags) {
		// Like setTag, this needs a request instance, because pairHeader is null after decoding.
		pairHeader.setSecond(flags);
	}

	@Override
	public final void setIndex(int index) {
		// Throws for an index outside the list.
		currentDetail = details.get(index);
		SecurityKey masterCode = currentDetail.getKey();
		// Precision stays as before when the key has no market entry or no price table has been
		// decoded.
		if (masterCode != null && PriceTableMessage.getInstance() != null) {
			FieldInfo entry = PriceTableMessage.getInstance().findEntry(masterCode.getMarket());
			if (entry != null)
				precision = entry.level;
		}
	}

	@Override
	public final int getCount() {
		return details.size();
	}

	@Override
	public final Object getData() {
		return details;
	}

	public final SecurityKey getCurrentCode() {
		return currentDetail.getKey();
	}

	public final String getCurrentName() {
		return currentDetail.getName();
	}

	public final int getCurrentType() {
		// Reports the entry's length field.
		return currentDetail.getLength();
	}

	public final SecurityKey getCurrentExtra() {
		// The entry's end key, exposed as the extra code.
		return currentDetail.getEndKey();
	}

	public final String getCurrentText() {
		return currentDetail.getTitle();
	}

	public final int getCurrentCount() {
		// Reports the entry's flags field.
		return currentDetail.getFlags();
	}

}
