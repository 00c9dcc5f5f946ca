/*
 * Drives an order-entry screen: the user picks or receives a stock, types price and volume into
 * entrustView, confirms in a dialog and the order is submitted. onWellebexCreate builds the views
 * and reads a preset price and stock from the launching intent. setStock sends one combined quote
 * request, and onResponse reads its answer to set the price scale, previous close, limit prices
 * and the five-price view. Quote pushes are registered in onResume and unregistered in onPause.
 * Submission goes through showConfirmDialog, which hands the packet to the confirm listener.
 * sendEntrust then shows a progress dialog, and onEntrustResponse dismisses it and reports the
 * result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.entrust.TradeEntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;

import java.util.ArrayList;
import java.util.List;

public class EntrustActivity extends TradeAbstractActivity implements PushListener {
	protected boolean priceNotifyEnabled = true;
	protected boolean ruleQueried = false;
	/**
	 * 行情推送股票信息
	 */
	protected StockPosition stock;
	/**
	 * 买卖方向
	 */
	protected String tradeDirection = "委托买入";
	public int functionId = 302;
	/**
	 * 查询应答的功能号
	 */
	protected int queryFunctionId = 403;
	/**
	 * 委托数据输入控件
	 */
	protected TradeEntrustCallback entrustView;
	/**
	 * 启动参数中传入的委托价格
	 */
	protected String presetPrice;
	/**
	 * 默认委托价的取法，"2"为对手价（卖出界面取买一价起的报价）；未设置时同"2"
	 */
	protected String defaultPriceType;
	/**
	 * Holds the last summary that matched the current stock. updateProfitSummary sets it from the
	 * combined quote answer.
	 */
	protected ProfitSummaryMessage profitSummary;
	/**
	 * 当前股票最近一次的行情快照（含涨跌停价），无股票时为null
	 */
	protected StockSnapshot quote;
	/**
	 * 查询表格信息
	 */
	protected TableRow2 queryTable;
	/**
	 * 响应委托交易
	 */
	protected TradeNormalEntrustCallback entrustCallback = new EntrustTradeListener(this);

	/**
	 * 列表项操作监听
	 */
	private ItemActionListener listItemListener = new EntrustListScrollListener(this);

	/**
	 * 点击委托按钮的响应
	 */
	private View.OnClickListener okClickListener = new EntrustClickListener(this);

	/**
	 * 行情及委托请求的应答处理
	 */
	protected ResponseHandler responseHandler = new EntrustResponseHandler(this);

	/**
	 * 显示确认委托信息
	 * 
	 * @param packet
	 *            确认后发送的委托请求
	 */
	protected final void showConfirmDialog(RecordPacket packet) {
		// The OK button is disabled before the dialog opens so the same order cannot be sent
		// twice. The confirm and cancel listeners decide when it is enabled again; dismissing the
		// dialog without a button enables it again.
		setOkButtonEnabled(false);
		// The base text is built first so that the extended-type line below is appended after the
		// direction and holding lines.
		String text = getConfirmText();
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title).
				setPositiveButton("确定", new EntrustConfirmListener(this, packet)).
				setNegativeButton("取消", new EntrustCancelListener(this)).setIcon(android.R.drawable.ic_menu_agenda);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setOkButtonEnabled(true);
			}
		});
		// For an extended code type, an extra line is added. It is keyed by the code currently
		// typed in entrustView, not by stock.getCode().
		if(this.stock != null && StringUtils.isExtendedType(stock.getCodeType())) {
			text += "\n" + getConfirmExtra(entrustView.getStockCode());
		}
		//添加到LinearLayout
		LinearLayout layout = new LinearLayout(this);
		// -1 is MATCH_PARENT for both width and height, with a weight of 1.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 1);
		layoutParams.setMargins(5, 5, 5, 5);
		layout.setLayoutParams(layoutParams);
		// 1 is LinearLayout.VERTICAL.
		layout.setOrientation(1);
		//添加TextView
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setPadding(20, 10, 10, 0);
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 18sp.
		tv.setTextSize(2, 18);
		// An opaque near-white ARGB colour.
		tv.setTextColor(0xfff8f8f8);
		layout.addView(tv);
		//添加LinearLayout
		builder.setView(layout);
		builder.show();
	}

	/**
	 * 获取确认框中显示的委托信息
	 */
	protected String getConfirmText() {
		// The pieces are joined in this order: entrustView's info, then direction, then holding
		// info. Empty pieces are skipped. For example, the default direction adds the line
		// "买卖方向：委托买入".
		String text = entrustView.getConfirmInfo();
		if(!StringUtils.isEmpty(tradeDirection)) {
			text += "\n买卖方向：" + tradeDirection;
		}
		String holdingInfo = buildHoldingInfo(entrustView.getEntrustPrice());
		if (!StringUtils.isEmpty(holdingInfo)) {
			text += "\n" + holdingInfo;
		}
		return text;
	}

	/**
	 * 按委托价给出的提示（如超出涨跌停价），附在确认信息后；默认为空
	 */
	protected String buildHoldingInfo(String entrustPrice) {
		return "";
	}

	/**
	 * 发送下单委托
	 * 
	 * @param packet
	 *            委托请求
	 */
	protected void sendEntrust(RecordPacket packet) {
		// The progress dialog opens before the request goes out; onEntrustResponse dismisses it.
		showProgressDialog();
		Logger2.log("下单委托fid:" + packet.getFunctionId(), "");
		TradeRequests.submit(packet, responseHandler);
	}

	/**
	 * Passes true, so the input is fully reset; setStock(null) passes false instead.
	 */
	public void resetEntrust() {
		clearStock(true);
	}

	public void onEntrustConfirm() {

	}

	public void onEntrustCancel() {

	}

	/**
	 * 处理委托应答
	 * 
	 * @param responseMessage
	 */
	public void onEntrustResponse(ResponseMessage responseMessage) {
		dismissProgressDialog();
		// Success is an error number that is empty or "0". With "0" the stock is cleared and a
		// dialog is shown, with the order number only when getEntrustNo returns non-empty text;
		// the base getEntrustNo returns null, so the plain message appears. Any other error shows
		// a toast, with the server's error info if present, else a generic text.
		ConfirmEntrustRequest confirmEntrustRequest = new ConfirmEntrustRequest(responseMessage
				.getData());
		// 委托成功
		if(StringUtils.isEmpty(confirmEntrustRequest.getErrorNo()) || "0".equals(confirmEntrustRequest.getErrorNo())) {
			clearStock(true);
			StringUtils.showDialog
			(
				this,
				!StringUtils.isEmpty(getEntrustNo(responseMessage)) ? "委托提交成功！ 委托号："+ getEntrustNo(responseMessage) : "委托提交成功！", new EntrustResetListener(this)
			);
		}
		// 委托失败
		else if(!StringUtils.isEmpty(confirmEntrustRequest.getErrorInfo())) {
			String message = confirmEntrustRequest.getErrorInfo();
			StringUtils.showToast("委托失败. " + (message == null ? "" : message));
		} else {
			StringUtils.showToast("委托失败. " + "委托失败！");
		}
	}

	/**
	 * 获取一条委托单号，子类实现
	 * 
	 * @param responseMessage
	 * @return 委托单号
	 */
	protected String getEntrustNo(ResponseMessage responseMessage) {
		return null;
	}

	/**
	 * 处理其他功能号的应答，子类实现
	 * 
	 * @param responseMessage
	 */
	protected boolean handleResponse(ResponseMessage responseMessage) {
		return false;
	}

	public final boolean isOkButtonEnabled() {
		return okButton.isEnabled();
	}

	protected TitleListAdapter titleListAdapter;

	/**
	 * 在 onResume 中调用，子类可重写
	 */
	protected void onEntrustResume() {

	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The query handler is created before initViews, with an empty argument.
		queryDataSource = TradeFactory.createQueryHandler("");
		initViews(); // 加载各组件

		Intent intent = this.getIntent();
		Bundle stockBundle = intent.getExtras();
		// A missing "stock_price_key" reads as 0.0. Anything at or below 0.00001 becomes null, so
		// no preset price is applied. Because of the float cast, 12.5 becomes "12.5" and 10
		// becomes "10.0".
		if (intent.getExtras() != null) {
			float tmpPriceFlag = (float) stockBundle.getDouble("stock_price_key");
			if (tmpPriceFlag > 0.00001) {
				presetPrice = String.valueOf(tmpPriceFlag);
			} else {
				presetPrice = null;
			}
		}
		// The intent's stock only fills in the code type and code here. It does not go through
		// setStock, so no quote request is sent from this method.
		stock = (StockPosition) intent.getSerializableExtra("stock_key");
		if (stock != null) {
			entrustView.setCodeType("" + stock.getCodeType());
			entrustView.setStockCode(stock.getCode());
		}
		if(null != fivePriceView){
			fivePriceView.resetPrices();
		}
	}

	/**
	 * 选中查询表格中的一行，并填入股票代码和股东账号
	 */
	protected final void selectTableRow(int index) {
		// Moves the table cursor to the row before reading its columns. queryTable must already be
		// set. clearInput(true) runs first, so earlier input does not mix with the row's code and
		// account.
		queryTable.setIndex(index);
		String stockCode = queryTable.getValue("stock_code");
		String stockAccount = queryTable.getValue("stock_account");
		entrustView.clearInput(true);
		entrustView.setStockCode(stockCode);
		entrustView.setStockAccount(stockAccount);
	}

	/**
	 * 设置委托按钮的样式和文字
	 * 
	 * @param entrustType
	 *            0 为买入，其他为卖出
	 * @param buttonName
	 *            the button text
	 */
	protected final void setOkButton(int entrustType, String buttonName) {
		int buttonResId;
		// Type 0 gets the buy drawable; every other value gets the sell drawable.
		if (entrustType == 0) {
			buttonResId = R.drawable.btn_buy;
		} else {
			buttonResId = R.drawable.btn_sell;
		}
		okButton.setBackgroundResource(buttonResId);
		okButton.setText(buttonName);
		okButton.setTextColor(getResources().getColor(R.color.white));
	}

	protected void onEntrustPrepare() {
	}

	protected void onVolumeChanged(String volume) {

	}

	/**
	 * Assigned in initViews; isOkButtonEnabled and setOkButton need initViews to have run first.
	 */
	Button okButton;

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the register call in onResume, so pushes arrive only while the screen is in
		// the foreground.
		PushManager.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The subclass hook runs before push registration.
		onEntrustResume();
		PushManager.register(this);
	}

	/**
	 * 初始化组件
	 */
	protected void initViews() {
		// The layout must contain this view and it must implement TradeEntrustCallback. The scroll
		// view, five-price view and title list are optional and are null-checked, but the OK
		// button is not.
		entrustView = (TradeEntrustCallback) findViewById(R.id.tradenormalentrustview);
		entrustView.setEntrustCallback(entrustCallback);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		if (sv != null)
			softKeyBoard.setScrollView(sv);
		entrustView.setSoftKeyBoard(softKeyBoard);
		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);

		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		if (titleListView != null) {
			titleListAdapter = new TitleListAdapter(this);
			titleListView.setAdapter(titleListAdapter);
			titleListView.setCallback(listItemListener);
		}
		if (fivePriceView != null) {
			fivePriceView.setListener(new EntrustPriceListener(this));
		}

		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(okClickListener);
	}

	@Override
	public final List<SecurityKey> getKeys() {
		// Holds at most one key, the current stock's. The list is empty when there is no stock or
		// it has no key.
		ArrayList<SecurityKey> countList = new ArrayList<SecurityKey>();
		if(null != stock && null != stock.getSecurityKey()){
			countList.add(stock.getSecurityKey());
		}
		return countList;
	}

	public final void setOkButtonEnabled(boolean b) {
		// Posted to the UI thread so that it can be called from response and dialog callbacks.
		runOnUiThread(new EntrustEnableRunnable(this, b));
	}

	/**
	 * 优先使用为当前界面配置的标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		// A configured title for this activity id wins; a null falls back to the parent's title.
		CharSequence title = WinnerApplication.getInstance().getTitleConfig().getTitle(getActivityId());
		return title == null ? super.getCustomeTitle() : title;
	}

	/**
	 * 委托价被改变，子类可实现并利用该方法
	 *
	 * @param price the price
	 */
	protected void onPriceChanged(String price){

	}

	/**
	 * 设置默认委托价的取法，见defaultPriceType
	 */
	protected final void setDefaultPrice(String type) {
		defaultPriceType = type;
	}

	/** 确认框中的附加信息，默认为空 */
	protected String getConfirmExtra(String stockCode) {
		return "";
	}

	/**
	 * Starts as "1". setAlertText replaces it only while the current value is non-empty. So after
	 * setAlertText("") or setAlertText(null), later calls change nothing.
	 */
	private String alertText = "1";

	public final void setAlertText(String text) {
		if (!TextUtils.isEmpty(alertText)) {
			alertText = text;
		}
	}

	/**
	 * 检查输入的委托价，有效时通知 onPriceChanged
	 *
	 * @param price 委托价
	 */
	protected void checkPrice(String price) {
		// When the price is editable and alerts are on: empty input clears the tip text, and "0",
		// "-1" or "abc" return without notifying, while "10.5" reaches onPriceChanged. Otherwise
		// onPriceChanged always gets "1".
		if (entrustView.isPriceEditable() && entrustView.isPriceAlertEnabled()) {
			if (StringUtils.isEmpty(price)) {
				entrustView.setTipText("");
			} else if (priceNotifyEnabled || entrustView.isPriceEditable()) {
				try {
					if (0.00001 > Float.parseFloat(price)) {
						return;
					}
				} catch (Exception e) {
					return;
				}
				onPriceChanged(price);
			}
		} else {
			onPriceChanged("1");
		}
	}

	/**
	 * Only called from onResponse, after the summary has matched the current stock. The five-price
	 * view gets the second and third ratio texts.
	 */
	protected void updateProfitSummary(StockSnapshot stockSnapshot,
					 ProfitSummaryMessage profitSummaryMessage) {
		profitSummary = profitSummaryMessage;
		if(null!=fivePriceView)
		{
			fivePriceView.postLimitText(profitSummaryMessage.getSecondRatioText(),profitSummaryMessage.getThirdRatioText());
		}

	}

	/**
	 * Hook with formatted prices. In the order passed they are the snapshot's up limit, down
	 * limit, average price and low price, then the stock's current price.
	 */
	protected void onQuotePrices(String upperLimit, String lowerLimit, String highPrice, String lowPrice,
					 String newPrice) {
		
	}

	public final boolean onResponse(ResponseMessage responseMessage) {
		ProfitSummaryMessage psm = null;
		// Function id 36862 carries the combined quote answer to the request built in setStock. It
		// is read only while a stock is set. Getting it also brings the push subscription to that
		// stock.
		if (responseMessage.getFunctionId() == 36862) {
			if (null != stock) {
				PushManager.updateListener(this);
				// 解析组合行情应答
				CombinedPacket packet = new CombinedPacket(responseMessage.getData());
				// Each sub-packet is decoded by type. Later snapshots and summaries replace
				// earlier ones, so the last of each is used.
				int count = packet.getCount();
				if (count > 0) {
					StockSnapshot stockSnapshot = null;
					BaseMessage response;
					for (int i = 0; i < count; i++) {
						response = MessageFactory.create(packet.getPacket(i));
						if (response instanceof QuoteView) {
							QuoteView quoteView = (QuoteView) response;
							if (quoteView != null && quoteView.getData() != null && quoteView.selectKey(stock.getSecurityKey())){
								int tempDecimalScale = quoteView.getDecimalScale();
								// A zero decimal scale leaves the price scale unchanged. When the
								// exchange type is "9", 1000 is used instead of the quote's scale.
								if (tempDecimalScale != 0) {
									boolean isGold=entrustView.getExchangeType() != null && entrustView.getExchangeType().equals("9");
									if (isGold) {
										entrustView.setPriceScale(1000);
									}else {
										entrustView.setPriceScale(tempDecimalScale);
									}
									
								}
							}
						} else if (response instanceof StockSnapshot) {
							stockSnapshot = (StockSnapshot) response;
							if (null != stock) {
								stockSnapshot.loadStockInfo(stock.getSecurityKey());
							}
						} else if (response instanceof ProfitSummaryMessage) {
							psm = (ProfitSummaryMessage) response;
						}
					}
					// The summary is applied only if it matches the current stock. This keeps an
					// answer for an earlier stock from overwriting the previous close or the limit
					// prices.
					if (psm != null && psm.selectCode(stock.getSecurityKey())) {
						stock.setPrevClose(psm.getFirstRatio());
						updateProfitSummary(stockSnapshot, psm);
					}
					SecurityKey securityKey = stock.getSecurityKey();
					// Replaced even when the answer held no snapshot, so quote can become null
					// here.
					quote = stockSnapshot;
					if (null != stockSnapshot) {
						onQuotePrices(StringUtils.formatPrice(securityKey, stockSnapshot.getUpLimitPrice()), StringUtils.formatPrice(securityKey, stockSnapshot.getDownLimitPrice()),
								StringUtils.formatPrice(securityKey, stockSnapshot.getAvgPrice()), StringUtils.formatPrice(securityKey, stockSnapshot.getLowPrice()),
								StringUtils.formatPrice(securityKey, stock.getCurrentPrice()));
					}
					if (null != stockSnapshot && null != fivePriceView) {
						fivePriceView.onFutureQuoteUpdated(stock, stockSnapshot);
					}
				}
			}
		} else if (responseMessage.getFunctionId() == queryFunctionId) {
			new TableRow2(responseMessage.getData());
			// The table refresh runs on the UI thread with the raw reply.
			runOnUiThread(new EntrustRefreshRunnable(this, responseMessage));
		} else if(responseMessage.getFunctionId() != 105){
			return handleResponse(responseMessage);
		}
		return false;
	}

	public final void showMessage(String message) {
		if (message != null) {
			StringUtils.showDialog(this, message);
		}
	}

	@Override
	public final void onPush(PushDataMessage responseMessage) {
		// A push is dropped when it has no data or no stock is set; otherwise it is applied on the
		// UI thread.
		if (responseMessage.getData() != null && null != stock) {
			runOnUiThread(new EntrustUpdateRunnable(this, responseMessage));
		}
	}

	protected void setStock(StockPosition stockPosition) {
		StockPosition previous = stock;
		stock = stockPosition;
		// The preset price is used once. It is consumed on the first setStock call, even one that
		// passes null.
		if (!StringUtils.isEmpty(presetPrice)) {
			this.entrustView.setEntrustPrice(presetPrice);
			presetPrice = null;
		}
		if (stockPosition != null) {
			if (stock != null) {
				// 请求行情数据
				QuoteView quoteView = new QuoteView();
				// The request puts the quote view first, then the summary, then the snapshot, all
				// keyed to the new stock. The reply arrives through responseHandler.
				quoteView.appendKey(stock.getSecurityKey());
				quoteView.appendKeyByte((byte) 72);
				StockSnapshot stockSnapshot = new StockSnapshot();
				stockSnapshot.setStockInfo(stock.getSecurityKey());
				ProfitSummaryMessage profitSummaryMessage = new ProfitSummaryMessage();
				profitSummaryMessage.updateCode(stock.getSecurityKey());

				CombinedPacket combinedPacket = new CombinedPacket();
				combinedPacket.addPacket(quoteView);
				combinedPacket.addPacket(profitSummaryMessage);
				combinedPacket.addPacket(stockSnapshot);
				Logger2.log("请求行情数据fid" + combinedPacket.getFunctionId(), "");
				TradeConnection.sendOverConnection(combinedPacket, responseHandler);
			}
		} else {
			// Passing null clears the stock but keeps part of the input, because clearStock is
			// called with false. Resetting after an order uses true. The previous stock is put back
			// first, so that clearStock also resets the five prices and the quote.
			stock = previous;
			clearStock(false);
		}
	}

	protected void clearStock(boolean bol) {
		// Quote, stock and five prices are reset only if a stock was set. The input is always
		// cleared, with the flag deciding how much is kept.
		if (stock != null) {
			stock = null;
			quote = null;
			if(null != fivePriceView) {
				fivePriceView.resetPrices();
			}
		}
		entrustView.clearInput(bol);
	}

	protected final boolean validateInput() {
		// Validation is left entirely to entrustView.
		return entrustView.isValid();
	}

	protected FivePriceInfoView fivePriceView;

	protected TitleListView titleListView;
	protected TradeQueryDataSource queryDataSource;
}
