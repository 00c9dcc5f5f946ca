/*
 * Runs the stock order-entry form: it builds the input view, five-price panel, submit button and
 * holdings list, takes a default price and stock from the page bundle, and when setStock receives
 * a stock it sends one combined quote request. dispatchResponse routes replies by function id: the
 * quote reply goes to handleStockInfoResponse, which sets the price input length, previous close
 * and limit labels and then passes formatted snapshot values to the subclass's submitEntrust,
 * while holdings replies refill the list. A submit runs checkAndSubmit, then the subclass's
 * submitPrice, then checkAndConfirm, which uses the stored plate fields to pick a delisting or
 * risk-warning dialog before sending the request. The risk-agreement methods later resend the
 * request that checkAndConfirm stored. initViews must run before anything that touches
 * entrustView, and a holdings reply must arrive before a row can be picked.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Activity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.trade.EntrustQuery;
import com.wellebex.protocol.trade.EntrustSubmit;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.BatchInfoRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoResponse;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.trade.input.TradeInputView;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.EntrustCallback;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券委托买入
 * 
 */

@SuppressLint("ViewConstructor")
public abstract class AbstractTradeStockEntrustPage extends TabPage implements
		PushListener {

	protected TradeInputView entrustView;
	protected FivePriceInfoView fivePriceView;
	public TradeQueryDataSource queryHelper;

	Button okButton;
	protected TitleListView titleList;
	protected TitleListAdapter listAdapter;
	/**
	 * Limit summary from the last matching quote reply; null until one arrives. getPriceHint
	 * treats its second ratio as the upper limit and its third as the lower limit.
	 */
	protected ProfitSummaryMessage quote;

	/**
	 * Set by initFromBundle only when the bundle price is above 0.00001. setStock copies it into
	 * the price box once and then clears it.
	 */
	protected String price; // 设置默认价格
	/**
	 * Null means no stock is chosen, and onPush, handleStockInfoResponse and getKeys then do
	 * nothing with it. checkAndConfirm and the risk-agreement dialogs read it and expect it to be
	 * set.
	 */
	protected StockPosition stock; // 设置默认的股票
	protected boolean priceCheckEnabled = true;
	protected boolean pending = false;
	/** True on the margin short-sell page, false on the other margin pages. */
	protected boolean marginSellMode = false;

	/**
	 * These four fields are filled by parseExtraFields and keep their old values when a reply has
	 * no records. checkAndConfirm tests plate against "Z" and "S".
	 */
	protected String plate;
	protected String delistDate;
	protected String residualDays;
	protected String warningInfo;

	/**
	 * Kept by checkAndConfirm so that checkRiskAgreement and signRiskWarning can send the same
	 * request after their dialogs.
	 */
	protected RecordPacket request;
	protected String directionLabel = "委托买入";
	/**
	 * The bundle price is checked again against tradeMode "1" and "2" in handleStockInfoResponse;
	 * setTradeMode ignores empty values.
	 */
	protected int queryFuncId = 302;
	/**
	 * A reply whose function id equals this value refills the holdings list through
	 * updateHoldList.
	 */
	protected int holdFuncId = 403;
	protected String tradeMode = "1";
	protected Context context;
	protected MySoftKeyBoard keyboardHelper;

	public ItemActionListener listListener = new ListItemCallback(this);
	private View.OnClickListener okClickListener = new TradeOkClickListener(this);
	private EntrustCallback entrustListener = new EntrustViewCallback(this);
	protected ResponseHandler responseListener = new EntrustResponseHandler(this);
	/**
	 * Set only by updateHoldList. onHoldItemSelected moves its row index, so a row can be picked
	 * only after a holdings reply has arrived.
	 */
	public TableRow2 lastResponse; // 保存上次查询的内容

	public AbstractTradeStockEntrustPage(Context context, TabContext parent) {
		super(context, parent);
		this.context = context;
	}

	/**
	 * A null message shows no toast.
	 */
	static void showMessage(AbstractTradeStockEntrustPage page, String message) {
		if (message != null) {
			StringUtils.showToast(page.getContext(), message);
		}
	}

	static boolean isOkButtonEnabled(AbstractTradeStockEntrustPage page) {
		return page.okButton.isEnabled();
	}

	// ----------------------------------------------
	// UI构建
	// ----------------------------------------------

	/**
	 * 加载页面布局，子类可覆盖以使用自己的布局
	 */
	protected void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_buystock_page, this);
	}

	/**
	 * The order matters: the layout must be inflated before any findViewById call. initFromBundle
	 * runs only after entrustView exists because it writes the code into it.
	 */
	@Override
	protected void initViews() {
		queryHelper = TradeFactory.createQueryHandler("");

		inflateContent();

		entrustView = (TradeInputView) findViewById(R.id.tradenormalentrustview);
		entrustView.setStockView(entrustListener);
		// The cast requires the page's context to be an Activity.
		keyboardHelper = new MySoftKeyBoard((Activity) getContext(), 0);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The ScrollView is optional, so layouts from subclasses may leave it out.
		if (sv != null) {
			keyboardHelper.setScrollView(sv);
		}
		entrustView.setSoftKeyBoard(keyboardHelper);
		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);

		fivePriceView.setListener(new PriceInputListener(this));
		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(okClickListener);
		fivePriceView.showLimit();

		initFromBundle();
		titleList = (TitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListAdapter(getContext());
		titleList.setAdapter(listAdapter);
		titleList.setCallback(listListener);

	}

	/**
	 * A type of 0 gives the red background, and any other value gives green.
	 */
	protected final void setSubmitButton(int type, String text) {
		int img;
		if (type == 0) {
			img = R.drawable.t_trade_red_btn;
		} else {
			img = R.drawable.t_trade_green_btn;
		}
		okButton.setBackgroundResource(img);
		okButton.setText(text);
		okButton.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * 保存行情并更新五档视图中的价格显示
	 * 
	 * @param snapshot
	 */
	protected void updateQuote(StockSnapshot snapshot,
			ProfitSummaryMessage summary) {

		// Keeps the summary for getPriceHint and shows its second and third ratio texts as the
		// limit labels.
		quote = summary;
		fivePriceView.postLimitText(summary.getSecondRatioText(), summary
				.getThirdRatioText());
	 
	}

	/**
	 * 选中持仓列表中的一行，填入证券代码和股东账号
	 */
	protected void onHoldItemSelected(int index) {

		String strValue;
		// Moves lastResponse to the chosen row before reading fields, so the code and account come
		// from that row.
		lastResponse.setIndex(index);
		strValue = lastResponse.getField("stock_code"); // 证券代码
		String account = lastResponse.getField("stock_account"); // 股东账号

		entrustView.setEditable(true);
		entrustView.setStockCode(strValue);
		entrustView.setStockAccount(account);
	}

	// ----------------------------------------------
	// 事件处理
	// ----------------------------------------------

	protected abstract void submitPrice(String strPrice);

	protected abstract void submitEntrust(String strStockCode, String strTrdprice,
			String proitprice, String bail, String price);

	protected abstract void refreshViews();

	/**
	 * Quote replies (id 36862) and holdings replies (id equal to holdFuncId) are handled here and
	 * return false. Any other id returns handleOtherResponse's result, so subclasses override that
	 * method to handle more replies.
	 */
	protected final boolean dispatchResponse(ResponseMessage response) {
		Logger2.debug("请求fid:" + response.getFunctionId(), "mStockHoldFuncId:"
				+ holdFuncId);
		if (response.getFunctionId() == 36862) {
			handleStockInfoResponse(response);
		} else {
			if (response.getFunctionId() == holdFuncId) {
				updateHoldList(response);
			} else {
				return handleOtherResponse(response);
			}
		}

		return false;
	}

	protected boolean handleOtherResponse(ResponseMessage response) {
		return false;
	}

	protected String getResponseMessage(ResponseMessage response) {
		ConfirmEntrustRequest req = new ConfirmEntrustRequest(response
				.getData());
		String entrustno = req.getEntrustNo();
		return entrustno;
	}

	/**
	 * An error number that is non-empty and not "0" counts as failure. An empty error number or
	 * "0" counts as success: the stock is cleared, the form stays editable, and the alert adds the
	 * entrust number when there is one.
	 */
	protected void handleEntrustResult(ResponseMessage response) {
		ConfirmEntrustRequest result = new ConfirmEntrustRequest(response
				.getData());
		String errorNo = result.getErrorNo();
		String errorInfo = result.getErrorInfo();
		if (!StringUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
			if (!StringUtils.isEmpty(errorInfo)) {
				StringUtils.showTip("委托失败. "
						+ (errorInfo == null ? "" : errorInfo));
			} else {
				StringUtils.showTip("委托失败. ");
			}
		} else {
			resetStock(true);
			String message = !StringUtils.isEmpty(getResponseMessage(response))
					? "委托提交成功！ 委托号：" + getResponseMessage(response)
					: "委托提交成功！";
			StringUtils.showAlert(getContext(), message,
					new DismissAndRefreshListener(this));
		}
	}

	/**
	 * Skipped when there is no current account. The account's business-type-3 flag is passed on to
	 * the position query.
	 */
	protected void requestBaseInfo() {
		ClientSession session =  WinnerApplication.getInstance().getTradeManager()
				.getCurrentAccount();
		if (session != null)
			TradeRequests.sendPositionQuery(responseListener, null,
					session.isBusinessType3());
	}

	@Override
	public final void onPush(PushDataMessage pushdata) {
		if (pushdata.getData() != null) {
			if (stock != null) {
				responseListener.post(new EntrustRefreshTask(this, pushdata));
			}
		}
	}

	/**
	 * Reads the combined reply built by setStock. A count of 0 changes nothing.
	 */
	private void handleStockInfoResponse(ResponseMessage response) {
		// 检查行情返回
		if (stock != null) {
			ProfitSummaryMessage summary = null;
			QuoteView priceLimit = null;
			StockSnapshot snapshot = null;

			PushManager.updateListener(this);

			CombinedPacket packet = new CombinedPacket(response.getData());

			int count = packet.getCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					BaseMessage message = MessageFactory.create(packet
							.getPacket(i));
					// A non-zero decimal scale caps the price input length, but only when the view
					// has data and matches the stock's key and tradeMode is "1" or "2". A scale of
					// 0 or any other mode leaves the length unchanged.
					if (message instanceof QuoteView) {
						priceLimit = (QuoteView) message;
						if(priceLimit!=null&&priceLimit.getData()!=null&&priceLimit.selectKey(stock.getProduct())){
							int floatAccuracy = priceLimit.getDecimalScale();
							if(floatAccuracy!=0&&tradeMode.equals("2")){
								entrustView.setMaxLength(floatAccuracy);
							}else if(floatAccuracy!=0&& tradeMode.equals("1")){
								entrustView.setMaxLength(floatAccuracy);
								
							}
						}
					} else if (message instanceof StockSnapshot) {
						snapshot = (StockSnapshot) message;
						if (stock != null) {
							snapshot.loadStockInfo(stock.getProduct());
						}
					} else if (message instanceof ProfitSummaryMessage) {
						summary = (ProfitSummaryMessage) message;
					}
				}
				// The summary is used only when its code matches the stock. It sets the
				// stock's previous close.
				if (summary != null && summary.selectCode(stock.getProduct())) {
					stock.setPrevClose(summary.getFirstRatio());
					updateQuote(snapshot, summary);
					entrustView.setTextWithLabel(summary.getSecondRatioText(),
							summary.getThirdRatioText());
				}
				SecurityKey key = stock.getProduct();

				// Nothing is submitted when the reply holds no snapshot, though the packet built in
				// setStock always requests a StockSnapshot.
				if (snapshot == null) {
					return;
				}
				// The four snapshot values and the stock's cost price are each formatted against
				// the stock's key, then passed to the subclass's submitEntrust in this order.
				String strStockcode = StringUtils.format(key, snapshot.getBuyVolume());
				String strEntrustAmount = StringUtils.format(key, snapshot.getSellVolume());
				String strProfitPrice = StringUtils
						.format(key, snapshot.getPriceChange());
				String strEntrustProp = StringUtils.format(key, snapshot.getLastPrice());
				String strBail = StringUtils.format(key, stock.getCostPrice());
				submitEntrust(strStockcode, strEntrustAmount, strProfitPrice,
						strEntrustProp, strBail);
				// The five-price panel is updated only after the subclass has received the values.
				fivePriceView.onFutureQuoteUpdated(stock, snapshot);

			}
		}
	}

	/**
	 * Each argument is removed once it is read, so a later onPageShow call applies only new
	 * arguments. It registers for pushes on every call, and onPageHide unregisters.
	 */
	private void initFromBundle() {
		Bundle args = getBundle();

		// A missing key reads as 0.0 and leaves price null. For example, 12.35 gives "12.35".
		float newPrice = (float) args.getDouble("stock_price_key");
		if (newPrice > 0.00001) {
			price = String.valueOf(newPrice);
		} else {
			price = null;
		}
		args.remove("stock_price_key");

		if (args.containsKey("stock_key")) {
			// stock_key takes precedence over stock_code. The stock is assigned directly instead
			// of through setStock, so this path sends no quote request.
			stock = (StockPosition) args.get("stock_key");
			args.remove("stock_key");
			if (stock != null) {
				entrustView.setCodeType(stock.getProductType() + "");
				entrustView.setStockCode(stock.getProductName());
			}

		} else if (args.containsKey("stock_code")) {
			String stockCode = args.getString("stock_code");
			// 删除已经使用的值，避免再传递到其他股票
			args.remove("stock_code");
			entrustView.setStockCode(stockCode);
		}

		PushManager.register(this);
	}

	/**
	 * The default price is applied once and then cleared. A non-null stock sends one packet over
	 * the trade connection holding a limit view keyed to the stock, a summary and a snapshot, with
	 * responseListener handling the reply. A null stock resets the form to read-only.
	 */
	protected void setStock(StockPosition newStock) {
		this.stock = newStock;

		// 有传入的默认价格时，作为价格输入框的提示
		if (!StringUtils.isEmpty(price)) {
			entrustView.setEntrustPrice(price);
			price = null;
		}

		if (newStock != null) {
			if (stock != null) {
				QuoteView quoteView = new QuoteView();
				quoteView.appendKey(stock.getProduct());
				quoteView.appendKeyByte((byte) 0x48);
				StockSnapshot snapshot = new StockSnapshot();
				snapshot.setStockInfo(stock.getProduct());
				ProfitSummaryMessage summary = new ProfitSummaryMessage();
				summary.updateCode(stock.getProduct());
				CombinedPacket packet = new CombinedPacket();
				packet.addPacket(quoteView);
				packet.addPacket(summary);
				packet.addPacket(snapshot);
				TradeConnection.sendOverConnection(packet, responseListener);
			}

		} else {
			resetStock(false);
		}
	}

	protected void onStockChanged() {
	}

	/**
	 * The stock and the five-price panel are cleared only when a stock is set, but the editable
	 * flag is applied every time.
	 */
	protected void resetStock(boolean editable) {
		if (stock != null) {
			stock = null;
			fivePriceView.resetPrices();
		}
		entrustView.setEditable(editable);
	}

	/**
	 * An empty directionLabel leaves out the direction line; DebtSwapPage sets it empty.
	 */
	protected String getDirectionText() {
		String text = entrustView.getConfirmInfo();
		if (!StringUtils.isEmpty(directionLabel)) {
			text += "\n买卖方向：" + directionLabel;
		}
		return text;
	}

	/**
	 * An empty price clears the available amount and stops. A price that does not parse, or is
	 * below 0.00001, stops silently. For example, "0" stops and "8.50" calls submitPrice("8.50").
	 */
	protected void checkAndSubmit(String price) {
		// When the price cannot be edited or is not shown, the price check is skipped and "1" is
		// submitted.
		if (entrustView.isPriceEditable() && entrustView.isPriceAlertEnabled()) {
			// 检查价格是否有效
			if (StringUtils.isEmpty(price)) {
				entrustView.setEnableAmount("");
				return;
			}

			if (priceCheckEnabled || entrustView.isPriceEditable()) {
				try {
					double dResult = Float.parseFloat(price);
					if (0.00001 > dResult) {
						return;
					}
				} catch (Exception e) {
					return;
				}
				submitPrice(price);
			}
		}else{
			submitPrice("1");
		}
	}

	/**
	 * Plate checks apply only when function switch "1-27" is on. For plate "Z", the
	 * trade_enable_delist setting decides between a dialog that can proceed and one that blocks
	 * the order; "S" shows a warning with cancel and OK. Any other case sends the request at once.
	 */
	protected void checkAndConfirm(RecordPacket request) {
		this.request = request;
		// 退市整理股票
		if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-27")
				&& "Z".equals(plate)) {
			if (WinnerApplication.getInstance().getConfig()
					.getBoolean("trade_enable_delist")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle("退市股票通知")
						.setMessage("股票代码：" + stock.getProductName()
								+ "\n股票名称：" + entrustView.getStockName()
								+ "\n最后交易日：" + delistDate + "\n" + warningInfo)
						.setNegativeButton("取消", new DismissAndRefreshListener(this))
						.setPositiveButton(android.R.string.ok,
								new SendRequestListener(this));
				builder.setCancelable(false);
				builder.show();
			} else {
				String code = stock.getProductName();
				String name = entrustView.getStockName();
				String date = delistDate;
				new AlertDialog.Builder(context).setTitle("退市股票通知")
						.setMessage("股票代码：" + code + "\n股票名称：" + name
								+ "\n最后交易日：" + date
								+ "\n不允许进行委托！").setCancelable(false)
						.setPositiveButton(android.R.string.ok,
								new DismissAndRefreshListener(this)).show();
			}
		// 风险警示股票
		} else if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-27")
				&& "S".equals(plate)) {
			String code = stock.getProductName();
			String name = entrustView.getStockName();
			String info = warningInfo;
			new AlertDialog.Builder(context).setTitle("风险警示股票通知")
					.setMessage("股票代码：" + code + "\n股票名称：" + name + "\n"
							+ info).setCancelable(false)
					.setNegativeButton("取消", new DismissAndRefreshListener(this))
					.setPositiveButton(android.R.string.ok,
							new SendRequestListener(this)).show();
		} else {
			TradeRequests.sendBusinessDefaultD(request, responseListener);
		}
	}

	protected final void showConfirmDialog(final RecordPacket request) {

		showProgress(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定", new ShowResultListener(this, request))
				.setNegativeButton("取消", new ReloadListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda);

		String info = getDirectionText();
		// The limit hint is added only for product types that StringUtils reports as
		// price-limited.
		if(stock != null&&StringUtils.supportsPriceLimit(stock.getProductType())){
			String msg = getPriceHint(entrustView.getEntrustPrice());
			info += "\n" + msg;
		}
		LinearLayout linearParent = new LinearLayout(getContext());
		// -1 is MATCH_PARENT for both width and height.
		linearParent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1f));
		((LinearLayout.LayoutParams) linearParent.getLayoutParams()).setMargins(5, 5, 5, 5);
		linearParent.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(getContext());
		tv.setText(info);
		tv.setPadding(20, 10, 10, 0);
		// Unit 2 is scaled pixels (sp), so the size is 18sp.
		tv.setTextSize(2, 18);
		tv.setTextColor(0xfff8f8f8);
		linearParent.addView(tv);
		builder.setView(linearParent);

		builder.show();
	}

	public void onPageHidden() {
	}

	@Override
	protected void onPageShow() {
		super.onPageShow();
		requestBaseInfo();
		initFromBundle();
	}

	protected final void showProgress(boolean enabled) {
		responseListener.post(new EnableButtonRunnable(this, enabled));
	}

	@Override
	protected final void onPageHide() {
		super.onPageHide();
		// Stops the pushes registered by initFromBundle.
		PushManager.unregister(this);
	}

	public void onPageCreated() {
	}

	public final void setTradeMode(String mode) {
		if (!TextUtils.isEmpty(mode)) {
			this.tradeMode = mode;
		}
	}

	@Override
	public final List<SecurityKey> getKeys() {
		ArrayList<SecurityKey> list = new ArrayList<SecurityKey>();
		if (stock != null && stock.getProduct() != null) {
			list.add(stock.getProduct());
		}
		return list;
	}

	protected void parseExtraFields(RecordPacket response) {
		if (response.getRecordCount() > 0) {
			this.plate = response.getField("stock_plate");
			this.delistDate = response.getField("delist_date");
			this.residualDays = response.getField("residual_days");
			this.warningInfo = response.getField("warning_info");
		}
	}

	/**
	 * returns price hint string
	 */
	protected String getPriceHint(String price) {
		String msg = "";
		if (quote != null
				&& (quote.getSecondRatio() != 0&& quote.getThirdRatio() != 0)) {


			float input = Float.valueOf(price);
			if (input > quote.getSecondRatio()) {
				msg = "委托价格高于涨停价，交易可能不会成功";
			} else if (input < quote.getThirdRatio()) {
				msg = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return msg;
	}

	/**
	 * Columns are set on the adapter before titleList reads them, and notifyDataSetChanged runs
	 * last. lastResponse is built from the same reply so that row indexes match.
	 */
	protected final void updateHoldList(ResponseMessage response) {
		//表格返回拆分
		List<TitleListItem> rows = queryHelper.getRowsFromPacket(response);

		listAdapter.setItems(rows);
		listAdapter.setColumns(queryHelper.getColumnTitles());
		titleList.updateTitles(listAdapter);
		listAdapter.notifyDataSetChanged();
		lastResponse = new TableRow2(response.getData());
	}

	/**
	 * With permission, the request stored by checkAndConfirm is sent. Otherwise an empty
	 * trade_forbidden_sign shows an agreement dialog for the market, and a non-empty one only
	 * shows that text.
	 */
	protected final void checkRiskAgreement() {
		if (TradeConfigHelper.hasPermission(entrustView.getExchangeType(),
				entrustView.getStockAccount())) {
			TradeRequests.sendBusinessDefaultD(request, responseListener);
		} else {
			String message = WinnerApplication.getInstance().getConfig()
					.getString("trade_forbidden_sign");
			// 未配置禁止提示时，按市场显示风险协议
			if (StringUtils.isEmpty(message)) {
				// 高字节为市场类别
				int type = stock.getProductType() & 0xFF00;
				message = "";
				if (type == 4352) {
					message = WinnerApplication.getInstance().getConfig()
							.getString("special_block_sh_z");
				} else if (type == 4608) {
					message = WinnerApplication.getInstance().getConfig()
							.getString("special_block_sz_z");
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle("风险协议签署")
						.setCancelable(false)
						.setNegativeButton("取消", new DismissAndRefreshListener(this))
						.setPositiveButton("确定", new ConfirmOnceListener(this));
				AlertDialog dialog = builder.create();
				// Text starting with "http" is loaded into a WebView as a page; anything else is
				// shown as plain text.
				if (message.startsWith("http")) {
					WebView webView = new WebView(context);
					webView.setWebViewClient(new PageUrlClient(this));
					webView.loadUrl(message);
					dialog.setView(webView);
				} else {
					dialog.setMessage(message);
				}
				dialog.show();
			} else {
				showProgress(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle("协议签署提示").setMessage(message)
						.setPositiveButton("确定", new DismissListener(this));
				builder.create().show();
			}

		}

	}

	/**
	 * The type-three setting chooses which request class is sent. Both carry
	 * "exchangeType,stockAccount", so exchange 1 and account A1 give "1,A1".
	 */
	protected final void queryLoanInfo() {
			if (TradeConfigHelper.isTypeThree()) {
					EntrustSubmit queryLoanInfo = new EntrustSubmit();
					queryLoanInfo.setBatchInfo(entrustView.getExchangeType() + ","
							+ entrustView.getStockAccount());

				TradeRequests.sendBusinessDefaultD(queryLoanInfo, responseListener);
			}else{
				BatchInfoResponse queryLoanInfo = new BatchInfoResponse();
				queryLoanInfo.setBatchInfo(entrustView.getExchangeType() + ","
						+ entrustView.getStockAccount());
				TradeRequests.sendBusinessDefaultD(queryLoanInfo, responseListener);
			}
	}

	/**
	 * Works like checkRiskAgreement, but it checks the secondary permission and reads the "_s"
	 * config keys, and its cancel button also resets.
	 */
	protected final void signRiskWarning() {
		if (TradeConfigHelper.hasSecondaryPermission(entrustView.getExchangeType(),
				entrustView.getStockAccount())) {
			TradeRequests.sendBusinessDefaultD(request, responseListener);
		} else {
			String message = WinnerApplication.getInstance().getConfig()
					.getString("trade_forbidden_sign");
			// 未配置禁止提示时，按市场显示风险警示协议
			if (StringUtils.isEmpty(message)) {
				// 高字节为市场类别
				int type = stock.getProductType() & 0xFF00;
				message = "";
				if (type == 4352) {
					message = WinnerApplication.getInstance().getConfig()
							.getString("special_block_sh_s");
				} else if (type == 4608) {
					message = WinnerApplication.getInstance().getConfig()
							.getString("special_block_sz_s");
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle("风险警示协议签署").setCancelable(false)
						.setNegativeButton("取消", new DismissAndResetListener(this))
						.setPositiveButton("确定", new RetryOnceListener(this));
				AlertDialog dialog = builder.create();
				if (message.startsWith("http")) {
					WebView webView = new WebView(context);
					webView.setWebViewClient(new PageWebClient(this));
					webView.loadUrl(message);
					dialog.setView(webView);
				} else {
					dialog.setMessage(message);
				}
				dialog.show();
			} else {
				showProgress(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle("协议签署提示").setMessage(message)
						.setPositiveButton("确定", new CloseDialogListener(this));
				builder.create().show();
			}

		}

	}

	/**
	 * Sends the same "exchangeType,stockAccount" batch string, choosing the request class by the
	 * type-three setting.
	 */
	protected final void queryShares() {
		
		if (TradeConfigHelper.isTypeThree()) {
			EntrustQuery newFundEntrust = new EntrustQuery();
			newFundEntrust.setBatchInfo(entrustView.getExchangeType() + ","
					+ entrustView.getStockAccount());
			TradeRequests.sendBusinessDefaultD(newFundEntrust, responseListener);
		}else{
			BatchInfoRequest stockFundInfo = new BatchInfoRequest();
			stockFundInfo.setBatchInfo(entrustView.getExchangeType() + ","
					+ entrustView.getStockAccount());
			TradeRequests.sendBusinessDefaultD(stockFundInfo, responseListener);
			
		}




	}
}
