/*
 * Odd-lot sell page for HK shares, built on the stock sell page with the HK layout and entrust
 * view. initViews requests spread type "2", and handleOtherResponse keeps the 7761 reply as
 * fractionInfo when the type-one config holds. submitPrice then sends a query with odd_flag "1"
 * and recomputes the price step from fractionInfo and the typed price. A 7762 reply fills the
 * sellable amount and lot size. submit hands the sell order to the confirmation dialog, and
 * handleEntrustResult shows the outcome in an alert.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.request2.EntrustAmountRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

public class HKFractionSellPage extends TradeStockEntrustSellPage {

	/**
	 * Stays null until a 7761 reply arrives under the type-one config, and updatePriceStep
	 * receives it as it is.
	 */
	private SpreadRequest fractionInfo;

	public HKFractionSellPage(Context context) {
		super(context, null);
	}
	
	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
	}

	@Override
	protected final void checkAndConfirm(RecordPacket request) {

		// Sends the confirmed packet directly to responseListener.
		TradeRequests.sendRequest(request, responseListener);

	}

	@Override
	protected final void updateQuote(StockSnapshot stockSnapshot,
			ProfitSummaryMessage profitMessage) {
		// Only rewrites the five-price header with the price change and previous close; unlike the
		// buy page, it does not run the parent's update first.
		fivePriceView.postLimitText(stockSnapshot.formatPriceChange(),
				stock.getPrevCloseText());
	}

	@Override
	protected final void submitPrice(String errand) {
		// Without a selected stock nothing is queried, since the stock code comes from it.
		if (stock == null) {
			return;
		}

		String stockAccount = entrustView.getStockAccount();
		if (stockAccount == null || stockAccount.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
		} else {
			// Only a non-empty numeric string goes on, so Double.parseDouble runs only after
			// isNumeric has accepted the text.
			if (!StringUtils.isEmpty((CharSequence) errand) && StringUtils.isNumeric(errand)) {
				String entrustProp = entrustView.getEntrustProp();
				EntrustQueryRequest request = new EntrustQueryRequest();
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockAccount(stockAccount);
				request.setStockCode(stock.getProductName());
				request.setEntrustProp(entrustProp);
				// The same odd_flag "1" is also set on the order that submit builds.
				request.setField("odd_flag", "1");
				TradeRequests.sendRequest(request, responseListener);
				((TradeHKEntrustView) entrustView).updatePriceStep(fractionInfo, Double.parseDouble(errand));
			}
		}
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage response) {
		boolean handler = false;
		if (7762 == response.getFunctionId()) {
			EntrustPropRequest info = new EntrustPropRequest(response.getBody());
			String number = info.getErrorNo();
			// An empty or "0" error number with at least one row counts as success, and the first
			// row's amount is shown; no rows, or an error number such as "1002", shows "0".
			if (info.getRowCount() > 0
					&& (StringUtils.isEmpty((CharSequence) number) || "0".equals(number))) {
				info.setIndex(0);
				entrustView.setEnableAmount(info.getEnableAmount());
			} else {
				entrustView.setEnableAmount("0");
			}

			((TradeHKEntrustView) entrustView).setMeishouText(info.getField("amount_per_hand"));
			// Marked handled in both branches, after the lot size from amount_per_hand has been
			// shown.
			handler = true;
		} else if (7761 == response.getFunctionId() && TradeConfigHelper.isTypeOne()) {
			// A 7761 reply is stored only under the type-one config, and the method still returns
			// false for it.
			fractionInfo = new SpreadRequest(response.getBody());
		} else {
			handler = false;
		}
		return handler;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Trade mode "2" agrees with the direction "2" set on the order in submit.
		setTradeMode("2");
		fivePriceView.setLimitText("现价","昨收价");
		((TradeHKEntrustView) entrustView).refreshAccounts();
		((TradeHKEntrustView) entrustView).setTabPage(this);
		((TradeHKEntrustView) entrustView).setEnableText("可卖:");
		// Spread type "2" is requested once per initViews, and fractionInfo is filled only from a
		// 7761 reply.
		SpreadRequest spread = new SpreadRequest();
		spread.setSpreadType("2");
		TradeRequests.sendRequest(spread, responseListener);
	}

	@Override
	protected final void requestBaseInfo() {
		// The hold id is set to 7766 before holdings are queried for exchange "G" with the view's
		// current shareholder account.
		holdFuncId = 7766;
		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendQuery(request, responseListener, true);
	}

	@Override
	protected final void handleEntrustResult(ResponseMessage response) {
		BizPacket packet = new BizPacket(response.getBody());

		String info = null;
		// An empty or "0" error number means success: the stock is reset and the text gains the
		// entrust number when present, so entrust_no "123" gives the success text followed by
		// 委托号：123. Otherwise the server's error info is shown, or the generic failure text when
		// that is empty.
		if (StringUtils.isEmpty((CharSequence) packet.getErrorNo())
				|| "0".equals(packet.getErrorNo())) {
			resetStock(true);
			info = "委托提交成功！";
			String entrustNo = packet.getField("entrust_no");
			if (!StringUtils.isEmpty((CharSequence) entrustNo))
				info += " 委托号：" + entrustNo;
		} else {
			if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
				info = packet.getErrorInfo();
			} else {
				info = "委托失败！";
			}
		}
		
		// The alert's click listener is built with this page.
		StringUtils.showAlert(getContext(), info, new HKFractionSellClickListener(this));
		
	}

	@Override
	protected final void refreshQuoteIfValid() {
		// Only a five-character code triggers the price lookup: "12345" does, while "1234" leaves
		// everything as it is.
		if (entrustView.getStockCode().length() == 5) {
			submitPrice(entrustView.getEntrustPrice());
		}
	}

	@Override
	public final void submit() {
		// queryFuncId switches to 7764 before the order is built.
		queryFuncId = 7764;
		EntrustAmountRequest request = new EntrustAmountRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getEntrustAmount());
		request.setEntrustPrice(entrustView.getEntrustPrice());
		// Direction "2" and odd_flag "1" go on the order, and nothing is sent here because the
		// order goes to the confirmation dialog.
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setField("odd_flag", "1");
		showConfirmDialog(request);
	}

	@Override
	protected final void refreshViews() {
		// The overnight check runs only when the entrust view reports valid input.
		if (entrustView.isValid()) {
			((TradeHKEntrustView) entrustView).checkOvernight();
		}
	}

}
