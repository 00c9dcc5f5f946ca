/*
 * Both halves of the keyboard's code search run on this one handler. A typed-text message starts
 * the request, with this handler as the reply target. The reply is accepted only while
 * keyboard.queryPending is set, and is turned into StockEntry rows and a quote subscription.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.connection.TradeRequests;

/**
 * The keyboard's search: a message -2 (sent 300 ms after the last key) asks the server for the
 * stocks matching the typed text; their reply fills the search list, whose quotes searchHandler
 * then asks for (reply 1039).
 */
final class ShowResultRunnable extends Handler {
	final MySoftKeyBoard keyboard;

	ShowResultRunnable(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == -2 && msg.obj instanceof String) {
			// This is set before sending so that the reply, which comes back to this same handler,
			// passes the queryPending check.
			keyboard.queryPending = true;
			TradeRequests.sendCodeSearch(this, (String) msg.obj);
		} else if (msg.obj instanceof ResponseMessage && keyboard.queryPending) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getBody() == null) {
				return;
			}
			RecordPacket result = new RecordPacket(response.getBody());
			// Entries from an earlier search are dropped here, so only this reply's stocks are
			// kept.
			keyboard.stockEntryList.clear();
			java.util.ArrayList<SecurityKey> keys = new java.util.ArrayList<SecurityKey>();
			result.beforeFirst();
			while (result.next()) {
				String code = result.getField("stock_code");
				String type = result.getField("code_type");
				// A record without a code or a code type is skipped; code_type must parse as an
				// integer, and it is narrowed to short.
				if (code == null || type == null) {
					continue;
				}
				StockEntry entry = new StockEntry(keyboard);
				NamedSecurityKey key = new NamedSecurityKey(code, (short) Integer.parseInt(type.trim()));
				key.setName(result.getField("stock_name"));
				entry.key = key;
				entry.name = key.getName();
				entry.label = code + MySoftKeyBoard.separator + entry.name + MySoftKeyBoard.separator + key.getMarket();
				keyboard.stockEntryList.add(entry);
				keys.add(key);
			}
			// With no usable stock, the list is emptied and the no-data view is shown; otherwise
			// the quotes for all the keys go to keyboard.searchHandler.
			if (keys.isEmpty()) {
				keyboard.stockList.setAdapter(null);
				keyboard.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				TradeRequests.sendSubscribeRequest(keys, new byte[] { 1 }, keyboard.searchHandler, null);
			}
		}
	}
}
