/*
 * HK stock buy page built on the stock buy page with the HK layout and entrust view. initViews
 * requests spread type "2", and handleOtherResponse keeps a 7761 reply as fractionInfo for
 * price-step updates. submitPrice sends a StockOrderRequest at the typed price and refreshes the
 * price step. Under the type-one config, 7763 replies supply the buyable amount and lot size, and
 * other replies fall through to the parent. submit hands the buy order to the confirmation dialog,
 * and handleEntrustResult shows the outcome in an alert.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.request2.EntrustAmountRequest;
import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.trade.request2.StockOrderRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.views.tab.TabContext;

public class HKStockBuyPage extends TradeStockEntrustBuyPage {

	/**
	 * Null until a 7761 reply arrives under the type-one config; submitPrice passes it to
	 * updatePriceStep as it is.
	 */
	private SpreadRequest fractionInfo;

	public HKStockBuyPage(Context context, TabContext container) {
		super(context, container);
	}

	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
	}

	@Override
	protected final void updateQuote(StockSnapshot stockSnapshot,
			ProfitSummaryMessage profitMessage) {
		// Parent update runs first, then price change and previous close overwrite the five-price header.
		super.updateQuote(stockSnapshot, profitMessage);
		fivePriceView
				.postLimitText(stockSnapshot.formatPriceChange(), stock.getPrevCloseText());
	}

	@Override
	protected final void handleEntrustResult(EnableAmountQueryRequest amountRequest) {
		// A null packet is ignored; otherwise the lot size from amount_per_hand is shown before
		// the parent handles the packet.
		if (amountRequest != null) {
			((TradeHKEntrustView) entrustView).setMeishouText(amountRequest
					.getField("amount_per_hand"));
			super.handleEntrustResult(amountRequest);
		}
	}

	@Override
	protected final void submitPrice(String price) {
		// Without a selected stock nothing is sent, since the stock code comes from it.
		if (stock == null) {
			return;
		}

		String stockAccount = entrustView.getStockAccount();
		if (stockAccount == null || stockAccount.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
		} else {
			// Only a non-empty numeric price is sent, so Double.parseDouble runs only on text that
			// isNumeric has accepted.
			if (!StringUtils.isEmpty((CharSequence) price) && StringUtils.isNumeric(price)) {
				StockOrderRequest request = new StockOrderRequest();
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockAccount(stockAccount);
				request.setStockCode(stock.getProductName());
				request.setEntrustPrice(price);
				request.setEntrustProp(entrustView.getEntrustProp());
				TradeRequests.sendRequest(request, responseListener);
				((TradeHKEntrustView) entrustView).updatePriceStep(fractionInfo, Double.parseDouble(price));
			}
		}
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage response) {
		boolean handler = false;
		// A 7763 reply is handled here only under the type-one config: extra fields are parsed
		// first, then the packet goes through the amount handler and is reported as handled.
		if (7763 == response.getFunctionId()
				&& TradeConfigHelper.isTypeOne()) {
			EnableAmountQueryRequest amountPacket = new EnableAmountQueryRequest(
					response.getBody());
			parseExtraFields(amountPacket);
			handleEntrustResult(amountPacket);
			handler = true;
		} else {
			// A 7761 reply is stored and still passed to the parent, whose return value decides
			// whether it counts as handled.
			if (7761 == response.getFunctionId()
					&& TradeConfigHelper.isTypeOne()) {
				fractionInfo = new SpreadRequest(response.getBody());
			}
			handler = super.handleOtherResponse(response);
		}
		return handler;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		fivePriceView.setLimitText("现价","昨收价");
		// Spread type "2" is requested once per initViews, and fractionInfo is filled only from a
		// 7761 reply.
		SpreadRequest spread = new SpreadRequest();
		spread.setSpreadType("2");
		TradeRequests.sendRequest(spread, responseListener);
	}

	@Override
	protected final void requestBaseInfo() {
		// The hold id is set to 7766 before holdings are queried for exchange "G" with the view's
		// shareholder account.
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
		// An empty or "0" error number means success: the stock is reset and the entrust number,
		// when present, is added to the text. Otherwise the server's error info is shown, or the
		// generic failure text when that is empty.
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
		StringUtils.showAlert(getContext(), info, new HKStockBuyClickListener(this));
		
	}

	@Override
	protected final void refreshViews() {
		// On each valid refresh, the page is set on the view before the overnight check.
		if (entrustView.isValid()) {
			((TradeHKEntrustView) entrustView).setTabPage(this);
			((TradeHKEntrustView) entrustView).checkOvernight();
		}
	}
	
	@Override
	public final void submit() {
		// queryFuncId switches to 7764 first. Direction "1" marks the buy, and unlike the odd-lot
		// sell page no odd_flag is set.
		queryFuncId = 7764;
		EntrustAmountRequest request = new EntrustAmountRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getEntrustAmount());
		request.setEntrustPrice(entrustView.getEntrustPrice());
		request.setEntrustBs("1");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		showConfirmDialog(request);
	}
}
