/*
 * Runs a batch sell of one stock split across several seats. start queries the sellable amounts,
 * and the position reply (function 403) fills availableCounts per seat plus a can_sell_count
 * total. computeSellable then splits a requested amount into pendingCounts, and resubmit or
 * restart sends the first order. Each entrust reply or server error for function 302 adds a line
 * to message and sends the next pending order; when none remain, a dialog shows the collected
 * lines. The calls must come in that order: resubmit sends nothing until computeSellable has
 * filled pendingCounts, and computeSellable works only from the counts that the 403 reply stored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.sdk.common.biz.entrust.MultiSeatEntrustRequest;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.a.c.a.a.k.trade.StockPositionRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.entrust.TradeEntrustCallback;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 统一批量卖出的流程。
 * 
 */
public class BatchSellTrader extends ResponseHandler {

	/**
	 * Result lines collected over one batch; the dialog runnables show this text and then reset it
	 * to empty.
	 */
	String message = "";

	String accountCode;

	String secondaryCode;

	String priceValue;

	String exchangeType;

	TradeEntrustCallback tradeCallback;

	private String stockCode;

	// 按股东记录的可卖数量，另含 can_sell_count 总数
	protected HashMap<String, BigDecimal> availableCounts = new HashMap<String, BigDecimal>();

	// 按股东记录的待卖出数量
	private HashMap<String, BigDecimal> pendingCounts = new HashMap<String, BigDecimal>();

	/**
	 * When set, only position rows of this seat are counted; it is reset to null once a batch
	 * ends.
	 */
	private String filterName;
	
	/**
	 * Sent as the entrust property of every order and prop request; start and restart overwrite
	 * it.
	 */
	private String seatNo = "0";

	/**
	 * True for a credit (margin) session, whose queries and entrusts go to sub-system 112. Read
	 * once when the object is built; resubmit reads it again, but start does not.
	 */
	boolean multiSeat = WinnerApplication.getInstance().getAccountStore()
			.getCurrentAccount().isBusinessType3();

	/**
	 * Hook called when a batch ends or an entrust is rejected; it does nothing here.
	 */
	protected void onNoData() {
	}

	/**
	 * Receives onComplete after each accepted order, not once per batch.
	 */
	private TradeCallback listener = null;

	Context context;

	Handler handler;

	public BatchSellTrader(Context context) {
		this.context = context;
	}

	/**
	 * Reads pending entries in HashMap order and removes each one as it is read, then sends the
	 * first nonzero amount. It returns true if an order went out, and false once the map is empty
	 * or held only zeros, which are dropped unsent.
	 */
	private boolean submitNextEntrust() {
		if (pendingCounts == null || pendingCounts.size() == 0) {
			return false;
		}

		Iterator<String> iterator = pendingCounts.keySet().iterator();
		while (iterator.hasNext()) {
			String seat = (String) iterator.next();
			BigDecimal amount = pendingCounts.get(seat);
			iterator.remove();

			// A zero amount, also one written with decimals such as "0.00", is not sent.
			if (amount.signum() != 0) {
				if (multiSeat) {
					MultiSeatEntrustRequest request = new MultiSeatEntrustRequest();
					request.setExchangeType(accountCode);
					request.setStockCode(this.stockCode);
					request.setEntrustAmount(amount.toString());
					request.setEntrustPrice(priceValue);
					request.setEntrustBs("2");
					request.setEntrustProp(this.seatNo);
					request.setStockAccount(exchangeType);
					request.setSeatNo(seat);
					TradeRequests.sendBusinessDefault(
							request, this);
				} else {
					ConfirmEntrustRequest request = new ConfirmEntrustRequest();
					request.setExchangeType(accountCode);
					request.setStockCode(this.stockCode);
					request.setEntrustAmount(amount.toString());
					request.setEntrustPrice(priceValue);
					request.setEntrustBs("2");
					request.setStockAccount(exchangeType);
					request.setEntrustProp(this.seatNo);
					request.setSeatNo(seat);
					TradeRequests.sendBusinessDefault(
							request, this);
				}

				return true;
			}
		}
		return false;
	}

	/**
	 * Final and empty, so subclasses cannot act on this event.
	 */
	@Override
	public final void onFinished() {
	}

	/**
	 * Clears old counts, stores the order parameters and queries the sellable amounts. An empty
	 * stockCode leaves every field except seatNo unchanged and sends nothing. The exchangeType
	 * argument goes into accountCode and stockAccount goes into exchangeType, which are the fields
	 * the request builders read.
	 */
	public final void start(Handler handler, TradeEntrustCallback callback,
			String stockCode, String stockAccount, String exchangeType,
			String seat, String price) {
		if (availableCounts.size() > 0) {
			availableCounts.clear();
		}
		this.seatNo = seat;
		if (!StringUtils.isEmpty(stockCode)) {
			this.tradeCallback = callback;
			this.stockCode = stockCode;
			this.accountCode = exchangeType;
			this.priceValue = price;
			this.exchangeType = stockAccount;
			this.seatNo = seat;
			this.handler = handler;
			// This local flag is the trade_more_seat setting and hides the field. Only when it is
			// set is the trader itself passed, so the 403 reply can reach onSuccess; otherwise the
			// caller's handler is passed. The field multiSeat is passed as a separate argument.
			boolean multiSeat = WinnerApplication.getInstance()
					.getConfigStore().getBoolean(
							"trade_more_seat");
			if (multiSeat) {
				TradeRequests.sendEnableAmountQuery(multiSeat, this,
						stockCode, stockAccount, this.multiSeat, exchangeType, seat, price);
			}else {
				TradeRequests.sendEnableAmountQuery(multiSeat, handler,
						stockCode, stockAccount, this.multiSeat, exchangeType, seat, price);
			}
			
		}
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		int func = response.getFunctionId();
		byte[] rb = response.getBody();
		if (403 == func) {
			StockPositionRequest request = new StockPositionRequest(
					rb);
			request.beforeFirst();
			String currentSeat = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getEntryValue(accountCode, exchangeType);
			// Counts are gathered unless there are no rows, or the only row belongs to the current
			// account's own seat; in those cases a prop request is sent instead.
			if (request.getRowCount() > 0
					&& !(request.getRowCount() == 1 && currentSeat
							.equals(request.getSeat()))) {
				BigDecimal count = new BigDecimal(0);
				while (stockCode != null && request.nextRow()) {
					if (stockCode.equals(request
							.getStockCode())) {
						String seat = request.getSeat();
						// With a seat filter set, rows of other seats add nothing to the total or
						// the map.
						if (filterName != null
								&& !filterName.equals(seat)) {
							continue;
						}
						// A row whose amount does not parse as a decimal is skipped and adds
						// nothing.
						try {
							BigDecimal amount = new BigDecimal(
									request.getEnableAmount());
							count = count.add(amount);
							availableCounts.put(seat, amount);						
						} catch (Exception e) {
							continue;
						}
					}
				}
				//标识可卖的总的股票数目
				availableCounts.put("can_sell_count", count);
				final String amount = String.valueOf(count);
				post(new SellableCountTask(this, amount));
			} else {
				// Goes to the handler, not this trader, so its reply is not handled here; credit
				// sessions target sub-system 112.
				EntrustPropRequest propRequest = new EntrustPropRequest();
				if (multiSeat) {
					propRequest.setSubSystemNo(112);
				}
				propRequest.setStockAccount(exchangeType);
				propRequest.setExchangeType(accountCode);
				propRequest.setStockCode(stockCode);
				propRequest.setEntrustPrice(this.priceValue);
				propRequest.setEntrustProp(seatNo);
				propRequest.setEntrustBs("2");
				
				TradeRequests.sendBusinessDefault(
						propRequest, handler);
			}
		} else if (302 == func) {
			BizPacket request = multiSeat ? new MultiSeatEntrustRequest(rb)
					: new ConfirmEntrustRequest(rb);
			// A reply without a dataset is ignored, so no further order is sent.
			if (request.getDataset() != null) {
				if (StringUtils.isEmpty((CharSequence) request.getErrorNo())
						|| request.getErrorNo().equals("0")) {
					if (this.listener != null) {
						this.listener.onComplete();
					}
					
					String entrustNo = multiSeat ? ((MultiSeatEntrustRequest) request)
							.getEntrustNo()
							: ((ConfirmEntrustRequest) request)
									.getEntrustNo();
					String string = "";
					if (entrustNo != null && entrustNo.trim().length()>0) {
						string = "委托成功\n 委托编号：" + entrustNo;
					}else {
						string = "委托成功\n";
					}
					message = message+" "+string+"\n";
					// Sends the next seat's order; the dialog appears and the seat filter clears
					// only after the last one.
					if (!this.submitNextEntrust()) {
						onNoData();
						post(new ShowMessageDialog(this));
						filterName = null;
					}
				} else {
					// A rejection stops the chain: the remaining orders stay in pendingCounts, and
					// no dialog is shown.
					onNoData();
					String string = request.getErrorInfo();
					if(string == null)  string = "";
					StringUtils.showToast("委托失败. "+string);
				}
			}
		}
	}

	@Override
	protected final void onServerError(ResponseMessage response) {
		// A server error on an entrust still lets the batch go on with the next seat; errors for
		// other functions go to the parent handler.
		if (response.getFunctionId() == 302) {
			message = message+" 委托失败,"+response.getErrorInfo()+"\n";
			if (!this.submitNextEntrust()) {
				response.getFunctionId();
				onNoData();
				post(new ShowFailureDialog(this));
				filterName = null;
			}
		} else {
			super.onServerError(response);
		}
	}

	/**
	 * 设置委托事件监听。
	 * 
	 */
	public final void setListener(TradeCallback listener) {
		this.listener = listener;
	}

	public final void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	/**
	 * 重新委托 进入下一轮委托
	 * 
	 */
	public final void resubmit(String accountCode, String stockCode,
			String secondaryCode, String priceValue, String exchangeType) {
		this.accountCode = accountCode;
		this.stockCode = stockCode;
		this.secondaryCode = secondaryCode;
		this.priceValue = priceValue;
		this.exchangeType = exchangeType;
		// Refreshed so the orders about to be sent use the current account's session type.
		multiSeat = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType3();
		this.submitNextEntrust();
	}

	
	/**
	 * Same as resubmit, after seatNo has been replaced.
	 */
	public final void restart(String seat, String accountCode,
			String stockCode, String secondaryCode, String priceValue,
			String exchangeType) {
		this.seatNo = seat;
		this.resubmit(accountCode, stockCode, secondaryCode, priceValue, exchangeType);
	}
	
	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * 计算出售的份额。
	 */
	public final void computeSellable(String amountText) {
		if (pendingCounts.size() > 0) {
			pendingCounts.clear();
		}
		// Throws NumberFormatException if the text is not a decimal number.
		BigDecimal amount = new BigDecimal(amountText);
		String currentSeat = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getEntryValue(accountCode, exchangeType);
		// Fills seats other than the current one and can_sell_count, in map order, capping the
		// last seat at what remains; zero seats are skipped. Example: with A=300, B=500 and an
		// amount of 600, A gets 300, the total reaches 800, and B gets 500+600-800=300.
		Iterator<String> iterator = availableCounts.keySet().iterator();
		BigDecimal count = new BigDecimal(0);
		while (iterator.hasNext()) {
			String seat = iterator.next();
			if (!seat.equals(currentSeat)
					&& !seat.equals("can_sell_count")) {
				BigDecimal currentCount = availableCounts.get(seat);
				if (currentCount.signum() == 0) {
					continue;
				}
				
				count = count.add(currentCount);

				if (count.compareTo(amount) >= 0) {
					currentCount = currentCount.add(amount)
							.subtract(count);
					pendingCounts.put(seat, currentCount);
					break;
				} else {
					pendingCounts.put(seat, currentCount);
				}
			}
		}

		// Any shortfall goes to the current seat: with an amount of 1000, the two seats above give
		// 800 and the current seat gets 200.
		if (count.compareTo(amount) < 0) {
			BigDecimal needCount = amount.subtract(count);
			pendingCounts.put(currentSeat, needCount);
		}
	}

	/**
	 * True only when two or more seats are queued.
	 */
	public final boolean hasPending() {
		return pendingCounts.size() > 1;
	}
}
