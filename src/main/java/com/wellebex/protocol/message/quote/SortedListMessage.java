/*
 * Handles function-515 sorted lists: the request constructor registers an EntryBlock as a body
 * item, and replies are parsed as a RecordList. Records can be selected by position with setIndex
 * or by security with loadStockInfo, and either way the current record, quote data, trade stats
 * and price format are refreshed.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.message.EntryBlock;
import com.wellebex.message.RecordList;
import com.wellebex.protocol.SecurityKey;

/**
 * 指定排序推送。
 *
 */
public final class SortedListMessage extends StockSnapshot {
	
	private EntryBlock sorter;
	
	public SortedListMessage() {
		super(515, 515);
		sorter = new EntryBlock();
		addHandler(sorter);
	}

	public SortedListMessage(byte[] source) {
		super(source);
		setFunctionId(515);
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
			records =  ((RecordList) decoder).getEntries();
			
			return true;
		} catch (Exception e) {
			setErrorInfo("指定排序报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public final void setIndex(int index) {
		// The index is not clamped or stored in the cursor, so it must already be within
		// 0..records.size()-1.
		currentRecord = records.get(index);
		tradeStats = currentRecord.getTradeStats();
		quoteData = currentRecord.getQuoteData();
		stockInfo = currentRecord.getStockInfo();
		if (stockInfo != null)
			priceFormat = PriceTableMessage.getFormat(stockInfo);
	}

	@Override
	public final boolean loadStockInfo(SecurityKey security) {
		this.stockInfo = security;
		if (security != null) {
			try {
				// A failed lookup, including a null record, is caught and reported as false, but
				// stockInfo has already been set to the requested security.
				currentRecord = ((RecordList) decoder).findEntry(security);
				quoteData = currentRecord.getQuoteData();
				tradeStats = currentRecord.getTradeStats();
				priceFormat = PriceTableMessage.getFormat(security);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}
}
