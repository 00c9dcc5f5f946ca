/*
 * Carries real-time data: the request uses function 527, or 4623 when the connection's protocol
 * version is 64, and replies are parsed as a RecordList whose entries become the snapshot records,
 * after which precision is refreshed from the decoded security.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.index2.HsqhRealTimeData;
import com.wellebex.message.RecordList;
import com.wellebex.net.connection.ConnectionManager;

/*
 * 实时数据报文。
 * 功能号527，协议版本为64时使用功能号4623。
 */
public final class RealtimeMessage extends StockSnapshot {
	
	public RealtimeMessage() {
		super(527, 527);
		// The version check sets both the function id and the header command, so request and reply
		// ids stay paired.
		if (ConnectionManager.getInstance().getVersion() == 64) {
			setFunctionId(4623);
			setMarket(4623);
		}
	}

	public RealtimeMessage(byte[] source) {
		super(source);
		setFunctionId(527);
		decode(source);
	}
	
	/**
	 * 解析报文。
	 * @param source 原始报文数据。
	 * @return true 解包成功。
	 */
	@Override
	public final boolean decode(byte[] source) {
		try {
			decoder = new RecordList(source);
			this.records = ((RecordList) decoder).getEntries();
			refreshSecurity();
			return true;
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
			return false;
		}
	}

	/** previous settlement price; carried by the futures record only */
	public final float getPrevSettlement() {
		// Divides the raw value by precision, so a raw 12345 at precision 1000 gives 12.345; any
		// other record type gives 0.
		return quoteData instanceof HsqhRealTimeData ? ((HsqhRealTimeData) quoteData).getPrevClose() / precision : 0f;
	}
}
