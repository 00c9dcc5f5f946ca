/*
 * Turns a raw reply into the matching message object by reading the function id from the first two
 * bytes and calling the constructor of the class registered for that id, which decodes the bytes
 * itself. Many ids come in pairs, where the second is the first plus 4096 (527 and 4623, 1548 and
 * 5644, 5009 and 9105), and both ids of a pair map to the same class. Null or one-byte data gives
 * id 0, and any id not listed returns null. An exception thrown by a constructor is printed and
 * also yields null, so callers must check for null rather than catch errors.
 */
package com.wellebex.quote.message.codec;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.protocol.message.quote.DdxQueryWithSort;
import com.wellebex.protocol.message.quote.DdxReport;
import com.wellebex.protocol.message.quote.DynamicBidReport;
import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.OrderMessage;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.QuoteBoardReport;
import com.wellebex.protocol.message.quote.QuoteDetailMessage;
import com.wellebex.protocol.message.quote.RankingReport;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.SnapshotRequest;
import com.wellebex.protocol.message.quote.SortedListMessage;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.protocol.message.quote.StockMinuteReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.protocol.message.quote.TimeSeriesMessage;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.protocol.message.quote.TradeDetailMessage;
import com.wellebex.protocol.message.quote.TradeDetailMessage2;
import com.wellebex.protocol.message.quote.TradeDetailReport;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.marketdata.snapshot.QuoteView;

/**
 * 报文工厂类，报文生成器。根据报文头部的功能号生成相应的报文类。
 * 
 *
 */
public final class MessageFactory {
	public static BaseMessage create(byte[] data) {
		BaseMessage result = null;
		int key = 0;
		try {
			// 功能号为报文前两个字节，低字节在前
			if (data != null && 2 <= data.length)
				key = (0xff & data[0]) + ((0xff & data[1]) << 8);
			// For example, the bytes 0x0F, 0x02 give 15 + 2 × 256 = 527 and the bytes 0x0F, 0x12
			// give 15 + 18 × 256 = 4623, so both create a RealtimeMessage.
			switch (key) {
				// Each constructor sets its own function id and runs decode, so the returned
				// object has already been parsed, but its decode may have failed and left only
				// error information.
				case 105: // 资金流数据
					result = new TimeSeriesMessage(data);
					break;
				case 527: // 实时数据
				case 4623:
					result = new RealtimeMessage(data);
					break;
				case 538:
					result = new DynamicBidReport(data);
					break;
				case 513:
					result = new StockSnapshot(data);
					break;
				case 515: // 指定排序推送
					result = new SortedListMessage(data);
					break;
					
				case 1794:
				case 5890:
					result = new LeadingIndexIntraday(data);
					break;
					
				case 769:
				case 4865:
					result = new TickSeriesReport(data);
					break;
					
				case 772:
				case 4868:
					result = new StockIntraday(data);
					break;
					
				case 779:
				case 4875:
					result = new StockMinuteReport(data);
					break;
					
				case 1026:
					result = new KlineIndicators(data);
					break;
					
				case 1035:
					result = new ProfitSummaryMessage(data);
					break;
					
				case 1037:
					result = new ExRightsMessage(data);
					break;
					
				case 1039:
				case 5135:
					result = new QuoteView(data);
					break;

				case 1041:
					result = new SnapshotRequest(data);
					break;
						
				case 1537:
				case 5633:
					result = new TradeDetailMessage(data);
					break;
					
				case 1539:
				case 5635:
					result = new TradeDetail(data);
					break;
					
				case 1548: // 成交明细
				case 5644:
					result = new TradeDetailMessage2(data);
					break;
					
				case 1554:
				case 5650:
					result = new TradeDetailReport(data);
					break;
					
				case 5003:
					result = new RankingReport(data);
					break;
					
				case 5007:
					result = new OrderMessage(data);
					break;
					
				case 5006:
					result = new PriceTableMessage(data);
					break;
					
				case 5005:
					result = new QuoteDetailMessage(data);
					break;
					
				case 5008:
					result = new DdxReport(data);
					break;
				// 9105 is 5009 plus 4096 and builds the same DdxQuery class; the 9107 and 9108
				// cases below pair with 5011 and 5012 in the same way.
				case 5009:
					result = new DdxQuery(data);
					break;
				case 9105:
					result = new DdxQuery(data);
					break;
				case 5010:
					result = new QuoteBoardReport(data);
					break;
				case 5011:
					result = new DdxQueryMain(data);
					break;
				case 9107:
					result = new DdxQueryMain(data);
					break;
				case 5012:
					result = new DdxQueryWithSort(data);
					break;
				case 9108:
					result = new DdxQueryWithSort(data);
					break;
				case 5014:
					result = new DetailListMessage(data);
					break;
				// Push data has no paired id; PushDataMessage itself picks the record format from
				// the connection's protocol version.
				case 101: // 主推
					result = new PushDataMessage(data);
					break;
				// Id 0, from null or too-short data, also ends here and returns null.
				default :
					result = null;
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
