/*
 * Base order-entry page: initViews wires the order form, the five-price panel, the position list
 * and the OK button to their callback objects, and may seed a price and a stock from the bundle.
 * setStock sends one combined quote request on the shared responseCallback. handleResponse sorts
 * replies by function id into limit prices, lot size, quote prices and the position list. Pushes
 * are handled only while a stock is set, and updates are posted to the UI thread. onResume
 * registers for pushes and onPause unregisters and clears the stock. Subclasses fill the hooks:
 * queryEnableAmount, onQuotePrices, handleOtherResponse, getEntrustNo, getEntrustTypeText and
 * submitOrder.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class EntrustView extends TradeAbstractView implements
		PushListener {
	protected TradeNormalEntrustView entrustInputView;
	protected FivePriceInfoView fivePriceView;
	protected TradeQueryListView positionListView;
	Button tradeOkButton;
	protected StockPosition stockInfo;
	/**
	 * Price taken from the bundle in initViews. The next setStock copies it into the price input
	 * and then sets it to null, so it is applied only once.
	 */
	protected String pendingPrice;
	/**
	 * The last quote of the selected stock; its limit prices are read for the price warnings.
	 */
	protected QuoteView priceLimit;
	protected MySoftKeyBoard softKeyBoard;
	protected boolean queryOnPriceChange = true;
	protected boolean submitting = false;
	/**
	 * "1" lets the lot size from a quote be copied into the amount input; setAutoFillMode ignores
	 * null or empty values.
	 */
	private String autoFillMode = "1";
	/**
	 * Added to the confirm text as the direction line by getConfirmMessage. Subclasses overwrite
	 * it in their own initViews, as SellEntrustView does.
	 */
	protected String directionText = "委托买入";
	/**
	 * queryFunctionId is the order reply, handled by onEntrustResult; entrustListFunctionId is the
	 * position list shown under the form.
	 */
	protected int queryFunctionId = 302;
	protected int entrustListFunctionId = 403;

	public EntrustView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}

	@Override
	protected void initViews() {
		super.initViews();
		entrustInputView = (TradeNormalEntrustView) findView(R.id.tradenormalentrustview);
		entrustInputView.setListener(new EntrustViewTradeCallback(this));
		ScrollView sv = (ScrollView) findView(R.id.sv);
		// The context is cast to Activity here, so this page must be built with an Activity
		// context. The scroll view is attached only when the layout has one.
		softKeyBoard = new MySoftKeyBoard((Activity) context, 0);
		if (sv != null)
			softKeyBoard.setScrollView(sv);
		entrustInputView.setSoftKeyBoard(softKeyBoard);

		fivePriceView = (FivePriceInfoView) findView(R.id.fiveprice_view);
		positionListView = (TradeQueryListView) findView(R.id.chicang_view);
		positionListView.initView();
		positionListView.setRowClickListener(new EntrustViewCodeCallback(this));
		fivePriceView.setListener(new EntrustViewPriceWatcher(this));
		tradeOkButton = (Button) findView(R.id.trade_ok_btn);
		tradeOkButton.setOnClickListener(okClickListener);
		// getDouble returns 0.0 for a missing key, so this branch needs a nonzero price. Values at
		// or below 1E-5, negatives included, leave pendingPrice null. Example: 12.5 is cast to a
		// float and stored as "12.5".
		if (arguments.getDouble("stock_price_key") != 0.0) {
			float bundlePrice = (float) arguments.getDouble("stock_price_key");
			boolean hasPrice;
			hasPrice = bundlePrice > 1E-005;
			if (hasPrice)
				pendingPrice = String.valueOf(bundlePrice);
			else
				pendingPrice = null;
		}
		// A stock from the bundle only fills in the code and name here. No quote request is sent
		// from initViews.
		stockInfo = (StockPosition) arguments.getSerializable("stock_key");
		if (stockInfo != null) {
			entrustInputView.setCode((new StringBuilder()).append(stockInfo.getCode()).toString());
			entrustInputView.setStockName(stockInfo.getName());
		}
		fivePriceView.resetPrices();
	}

	/**
	 * direction 0 picks the buy drawable and any other value picks sell.
	 */
	protected final void setTradeButton(int direction, String text) {
		int resId = direction != 0 ? R.drawable.btn_sell : R.drawable.btn_buy;
		tradeOkButton.setBackgroundResource(resId);
		tradeOkButton.setText(text);
		tradeOkButton.setTextColor(context.getResources().getColor(
				R.color.white));
	}

	/**
	 * Shows the progress dialog before sending; onEntrustResult dismisses it when the reply
	 * arrives.
	 */
	protected void sendOrder(RecordPacket element) {
		((HsMainActivity) context).showProgressDialog();
		TradeRequests.submit(element, responseCallback);
	}

	/**
	 * Pushes with no data, or that arrive while no stock is selected, are dropped. The update
	 * itself runs through runOnUiThread.
	 */
	@Override
	public final void onPush(PushDataMessage packet) {
		if (packet.getData() != null && stockInfo != null) {
			((Activity) context).runOnUiThread(new EntrustViewUpdateRunnable(this, packet));
		}
	}

	/**
	 * The pending price is applied before the null check, so it fills the input even when the
	 * stock passed in is null.
	 */
	protected final void setStock(StockPosition stock) {
		StockPosition previous = stockInfo;
		stockInfo = stock;
		if (!StringUtils.isBlank((CharSequence) pendingPrice)) {
			entrustInputView.setPrice(pendingPrice);
			pendingPrice = null;
		}
		if (stock != null) {
			if (stockInfo != null) {
				// One combined request carries the quote, the profit summary and the snapshot, all
				// keyed on the same code. handleResponse splits the reply apart again by message
				// type.
				QuoteView quoteView = new QuoteView();
				quoteView.appendKey(stockInfo.getProduct());
				quoteView.appendKeyByte((byte) 72);
				StockSnapshot snapshot = new StockSnapshot();
				snapshot.setStockInfo(stockInfo.getProduct());
				ProfitSummaryMessage summary = new ProfitSummaryMessage();
				summary.updateCode(stockInfo.getProduct());
				CombinedPacket element = new CombinedPacket();
				element.addPacket(quoteView);
				element.addPacket(summary);
				element.addPacket(snapshot);
				TradeConnection.sendOverConnection(element, responseCallback);
			}
		} else {
			// stockInfo is restored to the previous stock so that clearStock sees a stock and
			// resets the limit and price panel. clearStock then sets it to null.
			stockInfo = previous;
			clearStock(false);
		}
	}

	/**
	 * Called by checkEnableAmount with the price to check. The default does nothing, and
	 * SellEntrustView sends the available-amount query.
	 */
	protected void queryEnableAmount(String price) {
	}

	protected void updateInfo(String first, String second, String third) {
	}

	/**
	 * Receives the formatted snapshot prices from handleResponse. SellEntrustView uses them to
	 * prefill an empty price field.
	 */
	protected void onQuotePrices(String sellOnePrice, String sellTwoPrice, String sellThreePrice, String buyOnePrice, String newPrice) {
	}

	/**
	 * The price panel is cleared only if a stock was set, but the input is always reset; flag is
	 * passed through to clear.
	 */
	protected void clearStock(boolean flag) {
		if (stockInfo != null) {
			stockInfo = null;
			priceLimit = null;
			fivePriceView.resetPrices();
		}
		entrustInputView.clear(flag);
	}

	/**
	 * Default for reply ids that handleResponse does not handle itself. Subclasses return true for
	 * ids they consume, as SellEntrustView does for 300.
	 */
	protected boolean handleOtherResponse(ResponseMessage response) {
		return false;
	}

	/**
	 * 弹出委托确认对话框
	 */
	protected final void showConfirmDialog(RecordPacket element) {
		// The OK button is disabled while the dialog is open so a second confirm cannot be
		// started. Cancelling the dialog by back or outside touch enables it again through the
		// cancel listener below.
		setTradeButtonEnabled(false);
		AlertDialog.Builder builder = (new AlertDialog.Builder(
                context)).setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定",
						new EntrustViewOnceConfirmListener(this, element))
				.setNegativeButton("取消",
						new EntrustViewCancelListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda);
		String message = getConfirmMessage();
		// The extra order-type line is added only when the subclass gives one for this price.
		String typeText = stockInfo != null ? getEntrustTypeText(entrustInputView.getPrice()) : "";
		if (!StringUtils.isBlank((CharSequence) typeText))
			message = (new StringBuilder()).append(message).append("\n").append(
					typeText).toString();
		LinearLayout linearlayout = new LinearLayout(context);


        // -1 is MATCH_PARENT for both width and height, with a layout weight of 1.
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
		params.setMargins(5, 5, 5, 5);
		linearlayout.setLayoutParams(params);
		// Orientation 1 is LinearLayout.VERTICAL.
		linearlayout.setOrientation(1);
		TextView textview = new TextView(context);
		textview.setText(message);
		textview.setPadding(20, 10, 10, 0);
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 18sp.
		textview.setTextSize(2, 18F);
		// Opaque near-white text colour in ARGB form.
		textview.setTextColor(0xfff8f8f8);
		linearlayout.addView(textview);
		builder.setView(linearlayout);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setTradeButtonEnabled(true);
			}
		});
		builder.show();
	}

	public final void setAutoFillMode(String mode) {
		if (!TextUtils.isEmpty(mode))
			autoFillMode = mode;
	}

	/**
	 * Goes through runOnUiThread, so it can be called from network callbacks as well as from the
	 * UI thread.
	 */
	public final void setTradeButtonEnabled(boolean flag) {
		((Activity) context).runOnUiThread(new EntrustViewEnableRunnable(this, flag));
	}

	/**
	 * Reply 36862 is the combined quote reply. entrustListFunctionId goes to the list view on the
	 * UI thread, and 105 is consumed with no action. Any other id goes to handleOtherResponse. The
	 * quote branches return false.
	 */
	protected final boolean handleResponse(ResponseMessage response) {
        int functionId = response.getFunctionId();
		if (functionId == 36862) {
			// A quote reply that arrives after the stock was cleared is ignored.
			if (stockInfo != null) {
				PushManager.updateListener(this);
				CombinedPacket element = new CombinedPacket(response.getData());
				int count = element.getCount();

				if (count > 0) {
					StockSnapshot snapshot = null;
					for (int j = 0; j < count; j++) {
						// Each sub-packet is decoded on its own. Types other than QuoteView and
						// StockSnapshot, such as the profit summary, are skipped.
						BaseMessage packet = MessageFactory.create(element.getPacket(j));
						if (packet instanceof QuoteView) {
							QuoteView quoteView = (QuoteView) packet;
							// Only a quote for the current code is kept, so late replies for an
							// earlier stock are dropped. Its lot size fills the amount unit.
							if (quoteView.getData() != null
									&& quoteView.selectKey(stockInfo.getProduct())) {
								priceLimit = quoteView;
								fivePriceView.postLimitText(
										StringUtils.formatPrice(stockInfo.getProduct(), quoteView.getUpperLimit()),
										StringUtils.formatPrice(stockInfo.getProduct(), quoteView.getLowerLimit()));
							}
						} else if (packet instanceof StockSnapshot) {
							// If a reply holds several snapshots, only the last one is kept.
							snapshot = (StockSnapshot) packet;
						}
					}
					// The snapshot must match the current code, the same rule the quote check
					// applies.
					if (snapshot != null && snapshot.matches(stockInfo.getProduct())) {
						// A lot size of zero is never copied, and nothing is copied when
						// autoFillMode is anything but "1".
						if (snapshot.getVolumeScale() != 0 && autoFillMode.equals("1"))
							entrustInputView.setRatio(snapshot.getVolumeScale());
						SecurityKey security = stockInfo.getProduct();
						// The snapshot carries one level each side, so the first ask stands in for
						// the second and third.
						String sellOnePrice = StringUtils.formatPrice(security, snapshot.getSellPrice1());
						String buyOnePrice = StringUtils.formatPrice(security, snapshot.getBuyPrice1());
						String newPrice = StringUtils.formatPrice(security, snapshot.getLastPrice());
						onQuotePrices(sellOnePrice, sellOnePrice, sellOnePrice, buyOnePrice, newPrice);
						fivePriceView.onFutureQuoteUpdated(stockInfo, snapshot);
					}
				}
			}
		} else if (functionId == entrustListFunctionId) {
			// The position-list rows are parsed here on the calling thread and handed to the UI
			// thread for display.
			TableRow2 tradePacket = new TableRow2(response.getData());
			((Activity) context).runOnUiThread(new EntrustViewOrderRunnable(this, tradePacket));
		} else if (functionId != 105)
			return handleOtherResponse(response);
		return false;
	}

	/**
	 * By default there is no order number, so the success text carries none. onEntrustResult calls
	 * this twice, once to test and once to read.
	 */
	protected String getEntrustNo(ResponseMessage response) {
		return null;
	}

	protected void onPriceChanged(String price) {
	}

	/**
	 * The onResumeView hook runs before this page registers for pushes.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		onResumeView();
		PushManager.register(this);
	}

	/**
	 * 处理委托结果
	 */
	protected final void onEntrustResult(ResponseMessage response) {
		((HsMainActivity) context).dismissProgressDialog();
		ConfirmEntrustRequest result = new ConfirmEntrustRequest(response.getData());
		// Only a non-blank error number other than "0" counts as failure. A blank number or "0" is
		// success. Example: error "-1" with info "x" shows the failure prefix followed by "x".
		// With blank info, a fixed reason is shown instead.
		if (!StringUtils.isBlank((CharSequence) result.getErrorNo()) && !"0".equals(result.getErrorNo())) {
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
			// On success the stock is cleared with flag true before the result dialog opens.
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
			StringUtils.showDialog(context, message, new EntrustViewConfirmListener(this));
		}
	}

	/**
	 * Needs both a stock and a stock account. A blank price clears the available amount, and an
	 * unparsable price returns silently. A price under 1E-5 sends no query, so "0" sends none and
	 * "3.2" queries with "3.2". Without a stock or account, the query is sent with the price "1".
	 */
	protected final void checkEnableAmount(String price) {
		if (stockInfo != null && !StringUtils.isBlank((CharSequence) entrustInputView.getStockAccount())) {
			if (StringUtils.isBlank((CharSequence) price))
				entrustInputView.setEnableAmount("");
			else
			if (queryOnPriceChange || stockInfo != null) {
				boolean tooLow = false;
				float value;
				try {
					value = Float.parseFloat(price);
				}
				catch (Exception exception) {
					return;
				}
				tooLow = 1E-005 > value;
				if (!tooLow)
					queryEnableAmount(price);
			}
		} else
			queryEnableAmount("1");
	}

	protected String getEntrustTypeText(String price) {
		return "";
	}

	/**
	 * Pushes are unregistered before the stock is cleared, then the input is reset and the soft
	 * keyboard is hidden.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		PushManager.unregister(this);
		clearStock(true);
		if (softKeyBoard != null)
			softKeyBoard.hideKeyboard();
	}

	public final void showMessage(String message) {
		if (message != null)
			StringUtils.showMessage(context, message);
	}

	/**
	 * Returns an empty list when no stock or product is set, otherwise a list holding just that
	 * product.
	 */
	@Override
	public final List<SecurityKey> getKeys() {
		ArrayList<SecurityKey> arraylist = new ArrayList<SecurityKey>();
		if (stockInfo != null && stockInfo.getProduct() != null)
			arraylist.add(stockInfo.getProduct());
		return arraylist;
	}

	protected void onResumeView() {
	}

	protected final boolean isTradeButtonEnabled() {
		return tradeOkButton.isEnabled();
	}

	/**
	 * The form's own description, with a direction line appended when directionText is not blank.
	 */
	protected String getConfirmMessage() {
		String message = entrustInputView.describe();
		if (!StringUtils.isBlank((CharSequence) directionText))
			message = (new StringBuilder()).append(message).append("\n买卖方向：").append(directionText)
					.toString();
		return message;
	}

	protected final boolean checkInput() {
		return entrustInputView.checkInput();
	}

	/**
	 * The OK button: subclasses build the order from the form and pass it to showConfirmDialog.
	 */
	protected void submitOrder() {
	}

	/** 确定 **/
    private android.view.View.OnClickListener okClickListener = new EntrustViewOkClickListener(this);

	/**
	 * One handler is shared by sendOrder, setStock and the subclass queries, so all their replies
	 * return through the same callback.
	 */
	protected ResponseHandler responseCallback = new EntrustViewHandler(this);
}
