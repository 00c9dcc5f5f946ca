package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.NetworkEvent;
import com.wellebex.trade.packet.BasePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.CompositePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.PushPacket;
import com.wellebex.sdk.comm.protocol.packet.quote.QuotePacket;
import com.wellebex.sdk.comm.packet.biz.realtime.RealtimePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.StockQuotePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.factory.QuotePacketFactory;
import com.wellebex.sdk.comm.protocol.packet.quote.realtime.FieldQuotePacket;
import com.wellebex.protocol.trade.TradePacket;
import com.wellebex.sdk.comm.protocol.packet.trade.stock.EntrustResultPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.view.EntrustInputView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeViewListener;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.theme.ThemeConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.request.QuoteRequests;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.push.AutoPushListener;
import com.wellebex.winner.push.AutoPushManager;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-entry page: binds input, five-level prices and position list, requests quotes when a stock
 * is set and reports the order result. Subclasses fill in the direction-specific hooks, which are
 * empty here.
 */
@SuppressLint("ResourceAsColor")
public class EntrustView extends TradeAbstractView implements
		AutoPushListener {
	protected TradeViewListener tradeListener = new EntrustTradeListener(this);
	protected EntrustInputView entrustInput;
	protected FivePriceInfoView fivePriceView;
	protected TradeQueryListView positionListView;
	Button tradeOkButton;
	protected Stock stockInfo;
	protected String pendingPrice;
	protected RealtimePacket realtimePacket;
	protected MySoftKeyBoard softKeyBoard;
	protected boolean queryOnPriceChange = true;
	/**
	 * Set and read outside this file; nothing shown here changes it.
	 */
	protected boolean submitting = false;
	/**
	 * "1" lets the lot size from a field quote packet be copied into the amount input;
	 * setAutoFillMode ignores null or empty values.
	 */
	private String autoFillMode = "1";
	protected String directionText = "委托买入";
	/**
	 * Default function ids used by the shown code; only entrustListFunctionId is compared in
	 * handleResponse.
	 */
	protected int positionFunctionId = 302;
	protected int entrustListFunctionId = 403;

	public EntrustView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}

	@Override
	protected void initViews() {
		super.initViews();
		entrustInput = (EntrustInputView) findView(R.id.tradenormalentrustview);
		EntrustInputView inputView = entrustInput;
		TradeViewListener listener = tradeListener;
		inputView.setEntrustListener(listener);
		ScrollView sv = (ScrollView) findView(R.id.sv);
		softKeyBoard = new MySoftKeyBoard((Activity) context, 0);
		softKeyBoard.attachScrollView(sv);
		entrustInput.setSoftKeyBoard(softKeyBoard);

		fivePriceView = (FivePriceInfoView) findView(R.id.fiveprice_view);
		positionListView = (TradeQueryListView) findView(R.id.chicang_view);
		positionListView.initView();
		positionListView.setItemClickListener(new EntrustPositionListener(this));
		fivePriceView.setPriceClickListener(new EntrustPriceListener(this));
		tradeOkButton = (Button) findView(R.id.trade_ok_btn);
		tradeOkButton.setOnClickListener(okClickListener);
		// A price passed in the bundle is held until setStock runs, because the stock's quote is
		// not loaded yet at init time.
		if (arguments.getDouble("stock_price_key") != 0.0) {
			float f = (float) arguments.getDouble("stock_price_key");
			boolean flag;
			// Prices at or below 0.00001 count as "no price", so pendingPrice stays null.
			flag = f > 1E-005;
			if (flag)
				pendingPrice = String.valueOf(f);
			else
				pendingPrice = null;
		}
		// The stock passed in only fills the code and name fields here; quotes are requested later
		// through setStock.
		stockInfo = (Stock) arguments.getSerializable("stock_key");
		if (stockInfo != null) {
			entrustInput.setCode((new StringBuilder()).append(stockInfo.getCode()).toString());
			entrustInput.setStockName(stockInfo.getStockName());
		}
		fivePriceView.refresh();
	}

	/**
	 * direction 0 picks the buy drawable and any other value picks sell; a custom theme always
	 * uses one flat colour for both.
	 */
	protected final void setTradeButton(int direction, String text) {
		if (ThemeConfig.isCustomTheme())
			tradeOkButton.setBackgroundColor(context.getResources().getColor(
                    R.color._b4a46b));
		else {
            int resId = direction != 0 ? R.drawable.btn_sell : R.drawable.btn_buy;
			tradeOkButton.setBackgroundResource(resId);
		}
		tradeOkButton.setText(text);
		tradeOkButton.setTextColor(context.getResources().getColor(
				R.color.white));
	}

	/**
	 * Shows the progress dialog before sending; handleEntrustResult dismisses it when the reply
	 * arrives.
	 */
	protected void submitEntrust(BasePacket element) {
		((HsMainActivity) context).showProgressDialog();
		TradeRequests.sendEntrust(element, responseCallback);
	}

	@Override
	public final void onReceivePush(PushPacket packet) {
		// Pushes are ignored while no stock is selected; UI updates are moved onto the main
		// thread.
		if (packet.getData() != null && stockInfo != null) {
			((Activity) context).runOnUiThread(new EntrustPushRunnable(this, packet));
		}
	}

	/**
	 * Applies and then clears any pending price first, so a bundle price is used at most once. A
	 * null stock clears the form without resetting the inputs.
	 */
	protected final void setStock(Stock stock) {
		stockInfo = stock;
		if (!StringUtils.isBlank((CharSequence) pendingPrice)) {
			entrustInput.setPrice(pendingPrice);
			pendingPrice = null;
		}
		if (stock != null) {
			if (stockInfo != null) {
				// One composite request carries field data, realtime and five-level quote packets,
				// all keyed on the same code. handleResponse splits the reply apart again by
				// packet type.
				FieldQuotePacket fieldPacket = new FieldQuotePacket();
				fieldPacket.appendKey(stockInfo.getCodeInfo());
				fieldPacket.appendKeyByte((byte) 72);
				StockQuotePacket quotePacket = new StockQuotePacket();
				quotePacket.setStockInfo(stockInfo.getCodeInfo());
				RealtimePacket realtime = new RealtimePacket();
				realtime.updateCode(stockInfo.getCodeInfo());
                CompositePacket element = new CompositePacket();
				element.addPacket(fieldPacket);
				element.addPacket(realtime);
				element.addPacket(quotePacket);
				QuoteRequests.sendRequest(element, responseCallback);
			}
		} else {
			clearStock(false);
		}
	}

	protected void queryEnableAmount(String price) {
	}

	protected void updateInfo(String first, String second, String third) {
	}

	protected void onQuotePrices(String sellOnePrice, String sellTwoPrice, String sellThreePrice, String buyOnePrice, String newPrice) {
	}

	/**
	 * The price panel is cleared only if a stock was set, but the input is always reset; flag is
	 * passed through to reset.
	 */
	protected void clearStock(boolean flag) {
		if (stockInfo != null) {
			stockInfo = null;
			fivePriceView.clearData();
		}
		entrustInput.reset(flag);
	}

	protected boolean handleOtherResponse(NetworkEvent response) {
		return false;
	}

	/**
	 * 弹出委托确认对话框
	 */
	protected final void showConfirmDialog(BasePacket element) {
		// The button is disabled while the dialog is open; the confirm and cancel listeners are
		// expected to handle re-enabling it.
		setTradeButtonEnabled(false);
		AlertDialog.Builder builder = (new AlertDialog.Builder(
                context)).setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定",
						new EntrustConfirmListener(this, element))
				.setNegativeButton("取消",
						new EntrustCancelListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda);
		String message = getConfirmMessage();
		// The extra order-type line is added only for codes that Tool.needEntrustType accepts.
		if (stockInfo != null && Tool.needEntrustType(stockInfo.getCode()))
			message = (new StringBuilder()).append(message).append("\n").append(
					getEntrustTypeText(entrustInput.getPrice())).toString();
		LinearLayout linearlayout = new LinearLayout(context);


        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
		params.setMargins(5, 5, 5, 5);
		linearlayout.setLayoutParams(params);
		linearlayout.setOrientation(1);
		TextView textview = new TextView(context);
		textview.setText(message);
		textview.setPadding(20, 10, 10, 0);
		textview.setTextSize(2, 18F);
		textview.setTextColor(0xfff8f8f8);
		linearlayout.addView(textview);
		builder.setView(linearlayout);
		builder.show();
	}

	public final void setAutoFillMode(String mode) {
		if (!TextUtils.isEmpty(mode))
			autoFillMode = mode;
	}

	public final void setTradeButtonEnabled(boolean flag) {
		((Activity) context).runOnUiThread(new EntrustButtonRunnable(this, flag));
	}

	/**
	 * Reply 36862 is the composite quote reply. entrustListFunctionId goes to the list view on the
	 * UI thread, and 105 is consumed with no action. Any other id goes to handleOtherResponse. The
	 * quote branches return false.
	 */
	protected final boolean handleResponse(NetworkEvent response) {
        int functionId = response.getFunctionId();
		RealtimePacket realtime = null;
		if (functionId == 36862) {
			if (stockInfo != null) {
				// A quote reply for the current stock re-registers this view with the push
				// manager, so pushes follow the newly selected code.
				AutoPushManager.updateListener(this);
				CompositePacket element = new CompositePacket(response.getMessageBody());
				int count = element.getPacketCount();

				if (count > 0) {
					StockQuotePacket quotePacket = null;
					for (int j = 0; j < count; j++) {
						QuotePacket packet = QuotePacketFactory.create(element.getPacketData(j));
						if (packet instanceof FieldQuotePacket) {
							FieldQuotePacket fieldPacket = (FieldQuotePacket) packet;
							// Lot size is applied only if it is non-zero and matches the current
							// code, so late replies for an earlier stock are dropped.
							if (fieldPacket != null && fieldPacket.getData() != null
									&& fieldPacket.matchesCode(stockInfo.getCodeInfo())) {
								int amountUnit = fieldPacket.getAmountUnit();

								if (amountUnit != 0 && autoFillMode.equals("1"))
									entrustInput.setAmountUnit(amountUnit);
							}
						} else if (packet instanceof StockQuotePacket) {
							quotePacket = (StockQuotePacket) packet;
							if (stockInfo != null)
								quotePacket.setCodeInfo(stockInfo.getCodeInfo());
						} else if (packet instanceof RealtimePacket)
							realtime = (RealtimePacket) packet;
					}
					// The realtime packet's new price is written into stockInfo before the prices
					// are formatted below, so newPrice reflects this reply.
					if (realtime != null && realtime.matchesCode(stockInfo.getCodeInfo())) {
						stockInfo.setNewPrice(realtime.getNewPrice());
						realtimePacket = realtime;
						fivePriceView.postLimitText(realtime.getUpLimitPrice(), realtime.getDownLimitPrice());
					}

					CodeInfo security = stockInfo.getCodeInfo();
					if (quotePacket != null) {
						String sellOnePrice = StringUtils.formatPrice(security, quotePacket.getSellPrice1());
						String sellTwoPrice = StringUtils.formatPrice(security, quotePacket.getSellPrice2());
						String sellThreePrice = StringUtils.formatPrice(security, quotePacket.getSellPrice3());
						String buyOnePrice = StringUtils.formatPrice(security, quotePacket.getBuyPrice1());
						String newPrice = StringUtils.formatPrice(security, stockInfo.getNewPrice());
						onQuotePrices(sellOnePrice, sellTwoPrice, sellThreePrice, buyOnePrice, newPrice);
					}
					if (quotePacket != null)
						fivePriceView.updatePrices(stockInfo, quotePacket);
				}
			}
		} else if (functionId == entrustListFunctionId) {
			TradePacket tradePacket = new TradePacket(response.getMessageBody());
			((Activity) context).runOnUiThread(new EntrustListRunnable(this, tradePacket));
		} else if (functionId != 105)
			return handleOtherResponse(response);
		return false;
	}

	protected String getEntrustNo(NetworkEvent response) {
		return null;
	}

	protected void onPriceChanged(String price) {
	}

	@Override
	public final void onResume() {
		super.onResume();
		onResumeView();
		AutoPushManager.addListener(this);
		if (entrustInput instanceof TradeNormalEntrustView)
			((TradeNormalEntrustView) entrustInput).requestInputFocus();
	}

	/**
	 * 处理委托结果
	 */
	protected final void handleEntrustResult(NetworkEvent response) {
		((HsMainActivity) context).dismissProgressDialog();
		EntrustResultPacket result = new EntrustResultPacket(response.getMessageBody());
		if (!StringUtils.isBlank((CharSequence) result.getReturnCode()) && !"0".equals(result.getReturnCode())) {
			if (!StringUtils.isBlank((CharSequence) result.getErrorInfo())) {
				StringBuilder stringbuilder = new StringBuilder();
				stringbuilder.append("委托失败. ");
				String errorInfo = result.getErrorInfo();
				if (errorInfo == null)
					errorInfo = "";
				String message = stringbuilder.append(errorInfo).toString();
				StringUtils.showToast(message);
			} else {
				StringBuilder builder = new StringBuilder();
				builder.append("委托失败. ");
				String reason = "委托失败！";
				String message = builder.append(reason).toString();
				StringUtils.showToast(message);
			}
		} else {
			clearStock(true);
			String message;
			if (!StringUtils.isBlank((CharSequence) getEntrustNo(response))) {
				StringBuilder builder = new StringBuilder();
				StringBuilder prefixed = builder.append("委托提交成功！ 委托号：");
				String entrustNo = getEntrustNo(response);
				message = prefixed.append(entrustNo).toString();
			} else {
				message = "委托提交成功！";
			}
			StringUtils.showDialog(context, message, new EntrustSuccessListener(this));
		}
	}

	/**
	 * Without both a stock and an account, amount is queried with price "1". An empty price clears
	 * the amount. An unparsable price, or one at or below 0.00001, sends no query.
	 */
	protected final void checkEnableAmount(String price) {
		if (entrustInput.isStockSelected() && entrustInput.isAccountSelected()) {
			if (StringUtils.isBlank((CharSequence) price))
				entrustInput.setEnableAmount("");
			else
			if (queryOnPriceChange || entrustInput.isStockSelected()) {
				boolean flag = false;
				float f;
				try {
					f = Float.parseFloat(price);
				}
				catch (Exception exception) {
					return;
				}
				flag = 1E-005 > f;
				if (!flag)
					queryEnableAmount(price);
			}
		} else
			queryEnableAmount("1");
	}

	protected String getEntrustTypeText(String price) {
		return "";
	}

	/**
	 * Stops pushes and clears the form, so a resumed page starts with no stock selected.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		AutoPushManager.removeListener(this);
		clearStock(true);
		if (softKeyBoard != null && softKeyBoard.isShowing())
			softKeyBoard.dismiss();
	}

	public final void showMessage(String message) {
		if (message != null)
			StringUtils.showMessage(context, message);
	}

	@Override
	public final List<CodeInfo> getCodeInfos() {
		ArrayList<CodeInfo> arraylist = new ArrayList<CodeInfo>();
		if (stockInfo != null && stockInfo.getCodeInfo() != null)
			arraylist.add(stockInfo.getCodeInfo());
		return arraylist;
	}

	protected void onResumeView() {
	}

	protected final boolean isTradeButtonEnabled() {
		return tradeOkButton.isEnabled();
	}

	/**
	 * The direction line is appended only when directionText is non-blank.
	 */
	protected String getConfirmMessage() {
		String message = entrustInput.getEntrustInfo();
		if (!StringUtils.isBlank((CharSequence) directionText))
			message = (new StringBuilder()).append(message).append("\n买卖方向：").append(directionText)
					.toString();
		return message;
	}

	protected final boolean checkInput() {
		return entrustInput.isInputComplete();
	}

	protected void refreshView() {
	}

	/** 确定 **/
    private View.OnClickListener okClickListener = new EntrustOkClickListener(this);

	protected ResponseHandler responseCallback = new EntrustResponseHandler(this);
}
