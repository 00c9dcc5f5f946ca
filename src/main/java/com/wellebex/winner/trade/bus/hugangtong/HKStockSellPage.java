/*
 * Sell page that reuses the stock entrust sell flow with its own layout and a set of overrides.
 * initViews sets trade mode "2", shows "--" as the account and sends a spread request. A 7761
 * reply is kept in queryResult only when TradeConfigHelper.isTypeOne() holds, and submitPrice
 * later hands it to the entrust view for the price step. submitPrice also sends an entrust query,
 * and a 7762 reply fills the sellable amount and per-hand text. submit builds the order for
 * confirmation, and handleEntrustResult reports the outcome in an alert whose listener re-queries
 * holdings.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.request2.EntrustAmountRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.views.tab.TabContext;

/**
 * 港通卖出页面
 * 
 */
public class HKStockSellPage extends TradeStockEntrustSellPage {

	public HKStockSellPage(Context context, TabContext tabContext) {
		super(context, tabContext);
	}

	@Override
	protected void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
	}

	/**
	 * 发送业务请求
	 * 
	 * @param sendPacket
	 *            请求包
	 */
	@Override
	protected void checkAndConfirm(RecordPacket sendPacket)
	{
		// The packet goes out unchanged, with no further check in this override, and its reply
		// arrives on responseListener.
		TradeRequests.send(sendPacket, responseListener);
	}

	// 初始化行情控件
	@Override
	protected void updateQuote(StockSnapshot stockSnapshot,
			ProfitSummaryMessage profitMessage) {

		// Only the limit text is refreshed, from the formatted price change and the previous
		// close; profitMessage is not read.
		fivePriceView.postLimitText(stockSnapshot.formatPriceChange(), stock.getPrevCloseText());
	}

	/**
	 * 判断股东账号与股票市场匹配性 查询交易数量属性和可交易数量
	 */
	@Override
	protected void submitPrice(String price) {
		// Without a selected stock nothing is sent and no toast shows.
		if (stock == null)
			return;
		String stockAccount = entrustView.getStockAccount();
		// A null or empty account shows a toast; with an account present, an empty or non-numeric
		// price sends nothing and shows nothing.
		if (stockAccount != null && stockAccount.length() > 0) {
			if (!StringUtils.isEmpty((CharSequence) price)
					&& StringUtils.isNumeric(price)) {
				EntrustQueryRequest request = new EntrustQueryRequest();
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockAccount(stockAccount);
				request.setStockCode(stock.getCode());
				request.setEntrustProp(entrustView.getEntrustProp());
				request.setField("odd_flag", "0");
				// The price step update runs right after sending, with whatever queryResult holds
				// now, which stays null until a 7761 reply is stored under isTypeOne().
				TradeRequests.send(request, responseListener);
				((TradeHKEntrustView)entrustView).updatePriceStep(queryResult,Double.parseDouble(price));
			}
		} else {
			StringUtils.showToast("股东代码不存在!");
		}
	}

	/**
	 * Last stored spread reply, replaced on each 7761 reply when isTypeOne() is true and never
	 * cleared here.
	 */
	private SpreadRequest queryResult;
	/*
	 * 处理交易请求的返回结果
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean handleOtherResponse(ResponseMessage message) {

		// The sellable amount comes from row 0 only when there is at least one row and the error
		// number is empty or "0"; otherwise "0" is shown. The per-hand text is read in both cases,
		// and only this branch returns true.
		if (7762 == message.getFunctionId()) {
			EntrustPropRequest response = new EntrustPropRequest(
					message.getData());
			String enable_amout = response.getErrorNo();
			if (response.getRowCount() > 0
					&& (StringUtils.isEmpty((CharSequence) enable_amout) || "0"
							.equals(enable_amout))) {
				response.setIndex(0);
				entrustView.setEnableAmount(response.getEnableAmount());
			} else {
				entrustView.setEnableAmount("0");
			}
			((TradeHKEntrustView)entrustView).setMeishouText(response.getField("amount_per_hand"));
			return true;
		}else if(7761 == message.getFunctionId() && TradeConfigHelper.isTypeOne()){
			queryResult = new SpreadRequest(message.getData());
		}
		return false;
	}

	/**
	 * init base view
	 */
	@Override
	protected void initViews() {
		super.initViews();
		// The casts below need entrustView to be a TradeHKEntrustView, or they throw
		// ClassCastException.
		setTradeMode("2");
		fivePriceView.setLimitText("现价", "昨收价");
		entrustView.setStockAccount("--");
		((TradeHKEntrustView)entrustView).refreshAccounts();
		((TradeHKEntrustView)entrustView).setEnableText("可卖:");
		
		SpreadRequest request = new SpreadRequest();
		request.setSpreadType("2");
		TradeRequests.send(request, responseListener);
	}

	/**
	 * send request of stock hold
	 */
	@Override
	protected void requestBaseInfo() {
		// holdFuncId is set to 7766 before the holdings query, whose account may still be the "--"
		// placeholder set in initViews.
		holdFuncId = 7766;
		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendQuery(request, responseListener, true);
	}

	@Override
	protected void handleEntrustResult(ResponseMessage message) {
		StringBuilder result = new StringBuilder();
		BizPacket response = new BizPacket(message.getData());
		String resultInfo = response.getErrorNo();
		// Success is an empty or "0" error number, e.g. entrust_no "1024" gives "委托提交成功！
		// 委托号：1024"; on failure the error info is shown, or "委托失败！" when that is empty.
		if (StringUtils.isEmpty((CharSequence) resultInfo)
				|| "0".equals(resultInfo)) {
			resetStock(true);
			result.append("委托提交成功！");
			String entrustNo = response.getField("entrust_no");
			if (!StringUtils.isEmpty((CharSequence) entrustNo))
				result.append(" 委托号：" + entrustNo);
		} else {
			resultInfo = response.getErrorInfo();
			if (!StringUtils.isEmpty((CharSequence) resultInfo))
				result.append(resultInfo);
			else
				result.append("委托失败！");
		}
		// The listener hides the page and calls requestBaseInfo, so holdings are queried again
		// after either outcome.
		StringUtils.showAlert(getContext(), result.toString(), new HKStockSellClickListener(this));
	}

	@Override
	protected void refreshViews() {
		if (entrustView.isLoaded()){
			((TradeHKEntrustView)entrustView).setTabPage(this);
			((TradeHKEntrustView)entrustView).checkOvernight();
		}
	}
	
	//发送委托
	@Override
	public void submit() {
		// queryFuncId is set to 7764 first; every field comes from entrustView except entrust_bs,
		// fixed at "2" on this page.
		queryFuncId = 7764;
		EntrustAmountRequest request = new EntrustAmountRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getEntrustAmount());
		request.setEntrustPrice(entrustView.getEntrustPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		showConfirmDialog(request);
	}

	// 刷新行情
	@Override
	protected void refreshQuoteIfValid() {
		// 代码满5位时刷新
		if (entrustView.getStockCode().length() == 5) {
			// Only a code of exactly 5 characters triggers this, and submitPrice still needs a
			// numeric price before anything is sent.
			submitPrice(entrustView.getEntrustPrice());
		}
	}

}
