/*
 * Parses function-101 push data by hand rather than through a Packet parse. The byte layout is a
 * record count as a short at offset 4, followed by quote records from offset 6, each taking
 * getSize() bytes; protocol version 64 uses the extended record format. loadStockInfo then selects
 * the record whose stock info matches a security and fills the snapshot fields and precision from
 * it. containsSecurity and findEntry look records up by code alone.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.index2.ExtendedQuotePacket;
import com.wellebex.index2.QuotePacket;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.Iterator;

/*
* 主推(功能号:101)数据实体。
*/
public final class PushDataMessage extends StockSnapshot {
	
	public PushDataMessage(byte[] source) {
		super(source);
		setFunctionId(101);
		decode(source);
	}
	
	/*
	 * 解析报文主体数据，填充所有字段。
	 * @See com.wellebex.protocol.message.quote.BaseMessage#decode()
	 */
	@Override
	public final boolean decode(byte[] source) {
		if (source != null) {
			// The decoder here is only a holder for the header key; the record bytes are read
			// directly from source.
			decoder = new Packet((byte) 0);
			short count = ByteCodec2.readShort(source, 4);
			// A negative count is treated as zero, giving an empty record list and a successful
			// decode.
			if (count <= 0)
				count = 0;
			records = new ArrayList<QuotePacket>(count);
			int offset = 6;
			int i = 0;
			while (i < count) {
				QuotePacket stat = null;
				try {
					// 协议版本64使用扩展格式
					if (ConnectionManager.getInstance().getVersion() == 64)
						stat = new ExtendedQuotePacket(source, offset);
					else
						stat = new QuotePacket(source, offset);
					// Each record overwrites the header key, so after the loop the key belongs to
					// the last record parsed.
					decoder.getHeader().setKey(stat.getStockInfo());
					offset += stat.getSize();
					records.add(stat);
				} catch (Exception e) {
					setErrorInfo("主推数据解析失败！");
					// A single failing record fails the whole decode, although records keeps the
					// entries parsed before it.
					return false;
				}
				i++;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean loadStockInfo(SecurityKey security) {
		this.stockInfo = security;
		if (security != null && records != null) {
			for (Iterator<QuotePacket> itor = records.iterator(); itor.hasNext();) {
				QuotePacket info = itor.next();
				// Selection uses matches on the full key, while containsSecurity and findEntry
				// compare only the code string.
				if (info.getStockInfo().matches(security)) {
					this.currentRecord = info;
					this.quoteData = currentRecord.getQuoteData();
					this.tradeStats = currentRecord.getTradeStats();
					priceFormat = PriceTableMessage.getFormat(security);
					super.loadPrecision(security);
					return true;
				}
			}
		}
		return false;
	}

	public final boolean containsSecurity(SecurityKey security) {
		if (security != null && records != null)
			for (Iterator<QuotePacket> itor = records.iterator(); itor.hasNext();)
				if (itor.next().getStockInfo().getCode().equals(security.getCode()))
					return true;
		return false;
	}

	public final QuotePacket findEntry(SecurityKey security) {
		if (security != null && records != null)
			for (Iterator<QuotePacket> itor = records.iterator(); itor.hasNext();) {
				QuotePacket instance = itor.next();
				if (instance.getStockInfo().getCode().equals(security.getCode()))
					return instance;
			}
		return null;
	}

	@Override
	public final int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public final Object getData() {
		return records;
	}
}
