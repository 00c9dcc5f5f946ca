/*
 * The contract the withdraw page relies on: row codes and row values by index, sending a request
 * to a reply handler, and parsing a reply into a key and a message.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.trade.query.TradeQueryDataSource;

public interface WithdrawProvider extends TradeQueryDataSource {

	public String getCode(int index);

	public String[] getRowValues(int index);

	public void requestData(int index, Handler handler);

	KeyValue parseResult(ResponseMessage response);
}
