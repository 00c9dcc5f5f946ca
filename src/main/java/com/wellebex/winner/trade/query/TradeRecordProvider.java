/*
 * Supplies the KeyValue entries that TradeQueryListPage lists and makes clickable.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.winner.trade.model.KeyValue;

import java.util.List;

public interface TradeRecordProvider {
	List<KeyValue> getRecords();
}
