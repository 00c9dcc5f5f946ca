package com.wellebex.sdk.comm.protocol.message.quote.detail;

import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.detail.DetailEntry;
import com.wellebex.protocol.message.quote.detail.DetailListResult;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

/**
 * Function 5014: the adjustment factors of one security. The request carries the code; the
 * reply body, after the 16-byte header, is a short count and a short reserved (as the other quote
 * lists), then that many entries of an int date (yyyymmdd) and an int factor in ten-thousandths,
 * in ascending date order.
 */
public final class DetailListMessage extends BaseMessage {

	private DetailListResult result;

	public DetailListMessage() {
		super(5014, 5014);
	}

	public DetailListMessage(byte[] data) {
		super(data);
		setFunctionId(5014);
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
			decoder = new Packet(data);
			refreshSecurity();
			DetailListResult parsed = new DetailListResult();
			parsed.entries = new ArrayList<DetailEntry>();
			int offset = 16;
			int count = ByteCodec2.readShort(data, offset);
			offset += 4;
			for (int i = 0; i < count && offset + 8 <= data.length; i++) {
				DetailEntry entry = new DetailEntry();
				entry.date = ByteCodec2.readInt(data, offset);
				entry.ratio = ByteCodec2.readInt(data, offset + 4) / 10000.0F;
				parsed.entries.add(entry);
				offset += 8;
			}
			result = parsed;
			return true;
		} catch (Exception e) {
			setErrorInfo("复权因子报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Null when the reply was not decoded or is for another security.
	 */
	public final DetailListResult getResult(SecurityKey key) {
		if (result == null || key == null || getSecurity() == null || !getSecurity().matches(key)) {
			return null;
		}
		return result;
	}
}
