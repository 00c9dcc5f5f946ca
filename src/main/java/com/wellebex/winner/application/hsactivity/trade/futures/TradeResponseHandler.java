/*
 * Runnable that applies one trade or quote response to a FuturesPuTongWeiTuoActivity reached
 * through the ActivityHandler holder. A nonzero status shows the error text as a toast. Otherwise
 * the function id selects a parser for the body bytes. Depending on that id, the result fills
 * balance and risk labels, the price step and exchange type, quote fields, hold amounts, code
 * suggestions, an order confirmation or the account's agreements. Each case checks that the parsed
 * payload is present before touching the UI, and unknown ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request.BalanceQueryRequest;
import com.wellebex.trade.request.FuturesContractRequest;
import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;

final class TradeResponseHandler implements Runnable {
	TradeResponseHandler(ActivityHandler holder, Message msg) {
		this.holder = holder;
		this.message = msg;
	}

	public final void run() {
		ResponseMessage frame = (ResponseMessage) message.obj;
		// On failure the progress dialog is closed before the toast so the screen does not stay
		// blocked; no case below runs.
		if (frame.getStatus() != 0) {
			holder.activity.dismissProgressDialog();
			Toast.makeText(holder.activity, frame.getErrorInfo(), Toast.LENGTH_SHORT).show();
			return;
		}

		int fun_id = frame.getFunctionId();
		byte content[] = frame.getBody();
		// Dismissed before the null-body check, so an empty success response still clears the
		// progress dialog.
		holder.activity.dismissProgressDialog();
		if (content == null)
			return;
		switch (fun_id) {
		case 1508:
			BalanceQueryRequest account = new BalanceQueryRequest(content);
			if (account.getPayload() != null && account.getCount() > 0) {
				holder.activity.availableAmountView.setText(StringUtils.formatAmount(account.getEnableBalance()));
				holder.activity.riskAmountView.setText(account.getClientRisk());
			}
			break;
		case 1510: // futures contract request
			FuturesContractRequest contract_req = new FuturesContractRequest(content);
			// Only an exact single-record answer is used; zero or several matching contracts leave
			// the previous price step and exchange type unchanged.
			if (contract_req.getPayload() != null && contract_req.getCount() == 1) {
				String value = contract_req.getFutuPriceStep();
				// pass price step
				holder.activity.initialValue = Double.parseDouble(value);
				holder.activity.contractId = contract_req.getFutuExchType();
			}
			break;
		// A combined packet holds several quote messages. Each is decoded by MessageFactory, and
		// only those that match the activity's current market are applied: a profit summary sets
		// the previous close, a snapshot redraws the quote.
		case 36862:
			CombinedPacket compacket = new CombinedPacket(content);
			if (compacket.getData() != null) {
				int len = compacket.getCount();
				for (int i = 0; i < len; i++) {
					BaseMessage basemsg = MessageFactory.create(compacket.getPacket(i));
					if (basemsg != null && basemsg.getData() != null) {
						if (basemsg instanceof ProfitSummaryMessage) {
							ProfitSummaryMessage summary = (ProfitSummaryMessage) basemsg;
							if (summary != null && summary.getData() != null && summary.selectCode(holder.activity.stockInfo.getMarket())) {
								holder.activity.stockInfo.setPrevClose(summary.getFirstRatio());
								holder.activity.lastCloseView.setText(summary.getFirstRatioText());
							}
						} else if (basemsg instanceof StockSnapshot) {
							StockSnapshot snapshot = (StockSnapshot) basemsg;
							if (snapshot != null && snapshot.getData() != null && snapshot.loadStockInfo(holder.activity.stockInfo.getMarket()))
								FuturesPuTongWeiTuoActivity.showQuote(holder.activity, snapshot);
						}
					}
				}
			}
			break;
		case 1503:
			TableRow2 positions = new TableRow2(content);
			if (positions.getPayload() != null){
				holder.activity.updateHoldAmounts(positions);
			}
			break;
		case 217:
			// Code-lookup answers are used only when their event id equals the activity's current
			// entrustType, so replies to an earlier request type are dropped.
			if (frame.getEventId() == holder.activity.entrustType) {
				ResponseReader reader = new ResponseReader(content);
				if (reader.getPayload() != null) {
					// build code suggestions
					HashMap<String, NamedSecurityKey> symbols = new HashMap(reader.getRecordCount());
					String[] content_prefixs = new String[reader.getRecordCount()];
					int index = 0;
					while (reader.moveNext()) {
						NamedSecurityKey symbol = new NamedSecurityKey(reader.getStockCode(), (short) reader.getCodeType());
						symbol.setName(reader.getStockName());
						symbols.put(symbol.getCode(), symbol);
						content_prefixs[index++] = reader.getStockCode();
					}
					TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(holder.activity.getApplicationContext(), symbols, content_prefixs);
					adapter.getFilter().filter(holder.activity.codeInput.getText());
					holder.activity.codeInput.setAdapter(adapter);
					// The contract is loaded once the typed code has 5 or 6 characters and one of
					// three holds: no suggestion matches, the initialized flag is set, or a stock
					// was passed in. For example, typing a 6-character code with no match closes
					// the dropdown and loads it at once.
					if ((holder.activity.codeInput.getText().toString().length() == 6 || holder.activity.codeInput.getText().toString().length() == 5)
							&& (adapter.getCount() == 0 || holder.activity.initialized || holder.activity.hasStockExtra)) {
						// Cleared so the initialized flag triggers the automatic load only once;
						// later answers rely on the other two conditions.
						holder.activity.initialized = false;
						holder.activity.codeInput.dismissDropDown();
						FuturesPuTongWeiTuoActivity.loadContract(holder.activity);
					}
				}
			}
			break;
		case 1004:
			FuturesEntrustRequest entrust = new FuturesEntrustRequest(content);
			if (entrust.getPayload() != null) {
				String entrust_id = entrust.getEntrustNo();
				String msg = "委托成功";
				// The order number is appended only when it is non-blank after trimming; otherwise
				// only the success text is shown.
				if (entrust_id != null && entrust_id.trim().length() > 0)
					msg = msg + ",委托编号：" + entrust_id;
				new AlertDialog.Builder(holder.activity)
				               .setTitle(R.string.trade_dialog_title)
				               .setNegativeButton("确定", null)
				               .setIcon(android.R.drawable.ic_menu_agenda)
				               .setMessage(msg)
				               .show();
				// After a successful order the price and amount inputs are emptied and a futures
				// refresh is requested, so balance and positions reflect the new order.
				holder.activity.priceInput.setText("");
				holder.activity.amountInput.setText("");
				TradeRequests.requestFuturesRefresh(holder.activity.handler);
			}
			break;
		case 1500: // position query
			FuturesPositionRequest positionQuery = new FuturesPositionRequest(content);
			if (positionQuery.getPayload() != null)
				WinnerApplication.getInstance().getAccountStore().getCurrentAccount().loadAgreements(positionQuery);
			break;
		}
	}
	final ActivityHandler holder;
	final Message message;
}
