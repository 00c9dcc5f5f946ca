/*
 * Runs the ordinary futures order screen: the user picks a contract, the screen shows its quote,
 * holdings and funds, then checks price and amount and sends an order only after a confirmation
 * dialog. onWellebexCreate wires every view to one shared click listener and handler, fills code,
 * price and amount from intent extras, and requests the position list when the account's per-code
 * account map is missing. loadContract turns the typed code into stockInfo and sends quote,
 * order-detail, holding and fund queries to the activity handler. showQuote and updateHoldAmounts
 * paint the quote and holding views. onPush and getKeys take part in pushes only between resume
 * and pause.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.comm.api.quote.util.QuoteUtils;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.trade.request.BalanceQueryRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListSelectDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.tools.TextChecker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 期货普通委托
 */
public class FuturesPuTongWeiTuoActivity extends TradeAbstractActivity
		implements PushListener {
	/**
	 * The code box's TradeCodeTipAdapter is what loadContract uses to turn the typed text into a
	 * contract.
	 */
	AutoCompleteTextView codeInput;
	/**
	 * showQuote copies the latest price into this field unless the price came from the intent or
	 * the quote is a push.
	 */
	EditText priceInput;
	EditText amountInput;
	TextView holdBuyView;// 持仓买入
	TextView holdSellView;// 持仓卖出
	TextView limitDownView;// 跌停板
	TextView dailyLimitView;// 涨停板
	TextView lastCloseView;// 昨收
	TextView buy1PriceView;// 买1
	TextView buy1AmountView;// 买1
	TextView sell1PriceView;// 卖1
	TextView sell1AmountView;// 卖1
	TextView latestPriceView;// 最新价
	TextView riskAmountView;// 风险
	TextView availableAmountView;// 可用

	double initialValue = 0;
	/**
	 * Set when the intent gave an amount; loadContract keeps the amount for one contract load and
	 * then clears the flag, so later loads blank the field.
	 */
	boolean amountFromIntent;
	/**
	 * Set when the intent gave a positive price; no method of this class clears it, so every
	 * contract load and every quote leaves the price field alone.
	 */
	boolean priceFromIntent;

	boolean initialized;

	private String amountExtra;

	/**
	 * Overwritten in onWellebexCreate with the intent extra, which defaults to 0.0; only a value
	 * above zero is treated as a preset price.
	 */
	double stockPrice = -1.0;

	private Button buyOpenButton;
	private Button sellOpenButton;

	private Button buyCloseButton;
	private Button sellCloseButton;

	/**
	 * Exchange type sent with each order, and also the key into the account map. loadContract sets
	 * it back to null for each new futures contract.
	 */
	String contractId = null;

	private ImageButton firstImageButton;
	private ImageButton secondImageButton;
	private ImageButton thirdImageButton;
	private ImageButton fourthImageButton;

	/**
	 * When checked, taobaoCheckBox sets hedge type "1" (otherwise "0"), and pinjinCheckBox makes a
	 * close order use direction "4" instead of "2".
	 */
	CheckBox taobaoCheckBox;
	CheckBox pinjinCheckBox;

	int entrustType;

	/**
	 * The current contract: it comes from the intent and is replaced or set to null by
	 * loadContract. showQuote reads it, and onPush ignores pushes while it is null.
	 */
	StockPosition stockInfo;
	/**
	 * True only when the intent carried a contract; resetStockExtraFlag clears it.
	 */
	boolean hasStockExtra;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(
				com.wellebex.stockwinner.hazq.R.string.ftt_putongweituo);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_futures_putongweituo_activity);

		Intent intent = getIntent();
		// A contract from the caller; its product name is put in the code box further down, which
		// fires the text watcher added below.
		stockInfo = (StockPosition) intent.getSerializableExtra("stock_key");
		if (stockInfo != null) {
			hasStockExtra = true;
		}

		stockPrice = intent.getDoubleExtra("stock_price_key", 0.0);

		amountExtra = intent.getStringExtra("amount");
		holdBuyView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.chicang_buy_tv);
		holdSellView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.chicang_sell_tv);
		limitDownView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.limitdown_tv);
		dailyLimitView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.dailylimit_tv);
		lastCloseView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.last_close_tv);
		buy1PriceView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.ftt_buy1_price_tv);
		sell1PriceView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.ftt_sell1_price_tv);
		buy1AmountView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.ftt_buy1_amount_tv);
		sell1AmountView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.ftt_sell1_amount_tv);
		latestPriceView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.zuixin_tv);
		riskAmountView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.fengxian_amount_tv);
		availableAmountView = (TextView) findViewById(com.wellebex.stockwinner.hazq.R.id.keyong_amount_tv);

		limitDownView.setOnClickListener(clickListener);
		dailyLimitView.setOnClickListener(clickListener);
		lastCloseView.setOnClickListener(clickListener);
		buy1PriceView.setOnClickListener(clickListener);
		sell1PriceView.setOnClickListener(clickListener);
		buy1AmountView.setOnClickListener(clickListener);
		sell1AmountView.setOnClickListener(clickListener);
		latestPriceView.setOnClickListener(clickListener);
		holdBuyView.setOnClickListener(clickListener);
		holdSellView.setOnClickListener(clickListener);

		buyOpenButton = (Button) findViewById(com.wellebex.stockwinner.hazq.R.id.buy_open);
		buyCloseButton = (Button) findViewById(com.wellebex.stockwinner.hazq.R.id.buy_close);
		sellOpenButton = (Button) findViewById(com.wellebex.stockwinner.hazq.R.id.sale_open);
		sellCloseButton = (Button) findViewById(com.wellebex.stockwinner.hazq.R.id.sale_close);

		buyOpenButton.setOnClickListener(clickListener);
		buyCloseButton.setOnClickListener(clickListener);
		sellOpenButton.setOnClickListener(clickListener);
		sellCloseButton.setOnClickListener(clickListener);

		codeInput = (AutoCompleteTextView) findViewById(com.wellebex.stockwinner.hazq.R.id.heyue_code_name_et);
		amountInput = (EditText) findViewById(com.wellebex.stockwinner.hazq.R.id.weituo_amount_et);
		// Both number inputs accept at most 10 characters.
		amountInput.setSingleLine();
		amountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });
		priceInput = (EditText) findViewById(com.wellebex.stockwinner.hazq.R.id.price_et);
		priceInput.setSingleLine();
		priceInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				10) });
		priceInput = (EditText) findViewById(com.wellebex.stockwinner.hazq.R.id.price_et);
		amountInput = (EditText) findViewById(com.wellebex.stockwinner.hazq.R.id.weituo_amount_et);

		firstImageButton = (ImageButton) findViewById(com.wellebex.stockwinner.hazq.R.id.ImageButton01);
		secondImageButton = (ImageButton) findViewById(com.wellebex.stockwinner.hazq.R.id.ImageButton02);
		thirdImageButton = (ImageButton) findViewById(com.wellebex.stockwinner.hazq.R.id.ImageButton03);
		fourthImageButton = (ImageButton) findViewById(com.wellebex.stockwinner.hazq.R.id.ImageButton04);

		firstImageButton.setOnClickListener(clickListener);
		thirdImageButton.setOnClickListener(clickListener);
		secondImageButton.setOnClickListener(clickListener);
		fourthImageButton.setOnClickListener(clickListener);

		
		taobaoCheckBox = (CheckBox) findViewById(com.wellebex.stockwinner.hazq.R.id.taobao_box);
		pinjinCheckBox = (CheckBox) findViewById(com.wellebex.stockwinner.hazq.R.id.pinjin_box);


		final PriceTextWatcher tw = new PriceTextWatcher(this);
		codeInput.addTextChangedListener(tw);
		codeInput.setOnItemClickListener(new ItemClickListener(this));

		ScrollView scrollView = (ScrollView) findViewById(com.wellebex.stockwinner.hazq.R.id.qhsv);
		// One custom soft keyboard serves the code, amount and price inputs inside the scroll
		// view.
		auxSoftKeyBoard = new MySoftKeyBoard(this, 3);
		auxSoftKeyBoard.setScrollView(scrollView);
		auxSoftKeyBoard.bindEditText(codeInput);
		auxSoftKeyBoard.bindEditText(amountInput);
		auxSoftKeyBoard.bindEditText(priceInput);

		// An intent amount is used only when it has non-blank text.
		if (amountExtra != null && amountExtra.trim().length() > 0) {
			amountInput.setText(amountExtra);
			amountFromIntent = true;
		}
		// With a preset price, focus moves straight to the amount field.
		if (stockPrice > 0.0) {
			priceInput.setText(stockPrice + "");
			priceFromIntent = true;
			amountInput.requestFocus();
		}
		if (stockInfo != null) {
			String productName = stockInfo.getProductName();
			codeInput.setText(productName);
		}

		// submitEntrust refuses to send without the per-code account map, so the full position
		// list is requested here when the map is absent.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountsByCode() == null) {
			FuturesPositionRequest request = new FuturesPositionRequest();
			request.setPositionStr("");

			TradeRequests.sendBusinessDefaultD(request, handler);
		}

		// Suggestions appear after one character, and the drop-down is a quarter of the screen
		// height.
		codeInput.setThreshold(1);
		codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
	}

	/**
	 * Both are field initializers, so they already exist when onWellebexCreate hands them to
	 * views, even though they are declared later.
	 */
	Handler handler = new ActivityHandler(this);
	private View.OnClickListener clickListener = new OrderButtonClickListener(this);

	/**
	 * Blanks all twelve quote, holding and fund views but not the three inputs. It runs on resume
	 * and before each new contract query, so numbers from another contract are not left on screen.
	 */
	final void clearFields() {

		availableAmountView.setText("");
		riskAmountView.setText("");
		holdBuyView.setText("");
		holdSellView.setText("");
		sell1PriceView.setText("");
		sell1AmountView.setText("");
		buy1PriceView.setText("");
		buy1AmountView.setText("");
		latestPriceView.setText("");
		dailyLimitView.setText("");
		lastCloseView.setText("");
		limitDownView.setText("");
	}

	/**
	 * Price decimals come from the contract: 0 to 3 digits select a matching pattern, and any
	 * other count keeps two decimals. For example, 3 digits show 4521.5 as "4521.500". The buy1
	 * and sell1 colours compare each price with stockInfo's previous close and are skipped when
	 * either value is zero. Pushes are recognised by type, so they update the display without
	 * replacing the price field.
	 */
	static void showQuote(FuturesPuTongWeiTuoActivity activity,
			StockSnapshot quote) {
		boolean fromPush = false;
		if (quote instanceof PushDataMessage) {
			fromPush = true;
		}
		int digits = QuoteUtils.getDecimalCount(activity.stockInfo.getProduct());
		DecimalFormat format = new DecimalFormat("0.00");
		if (digits == 2) {
			format = new DecimalFormat("0.00");
		} else if (digits == 3) {
			format = new DecimalFormat("0.000");
		} else if (digits == 0) {
			format = new DecimalFormat("0");
		} else if (digits == 1) {
			format = new DecimalFormat("0.0");
		}

		activity.buy1AmountView.setText(String.valueOf(quote.getBuyAmount1()));
		activity.sell1AmountView.setText(String.valueOf(quote.getSellAmount1()));
		activity.buy1PriceView.setText(quote.getBuyPriceStr1());
		if (quote.getBuyPrice1() != 0.0F
				&& activity.stockInfo.getPrevClose() != 0.0F) {
			activity.buy1PriceView.setTextColor(ColorTheme.changeColor(
					quote.getBuyPrice1(), activity.stockInfo.getPrevClose()));
		}
		activity.sell1PriceView.setText(quote.getSellPriceStr1());
		if (quote.getSellPrice1() != 0.0F
				&& activity.stockInfo.getPrevClose() != 0.0F) {
			activity.sell1PriceView.setTextColor(ColorTheme.changeColor(
					quote.getSellPrice1(), activity.stockInfo.getPrevClose()));
		}
		activity.latestPriceView.setText(quote.getNewPriceStr());
		// 推送行情不覆盖用户输入的价格
		if (!activity.priceFromIntent && !fromPush) {
			activity.priceInput.setText(quote.getNewPriceStr());
		}
		// A zero limit price is shown as "--" instead of a formatted 0.
		if (quote.getDownLimitPrice() == 0.0F) {
			activity.limitDownView.setText("--");
		} else {
			activity.limitDownView.setText(format.format(quote.getDownLimitPrice()));
		}
		if (quote.getUpLimitPrice() == 0.0F) {
			activity.dailyLimitView.setText("--");
		} else {
			activity.dailyLimitView.setText(format.format(quote.getUpLimitPrice()));
		}
	}

	/**
	 * Validates code, price and amount, builds the entrust packet and asks for confirmation;
	 * nothing is sent until the dialog's positive button runs OrderConfirmDialogListener.
	 */
	static void submitEntrust(FuturesPuTongWeiTuoActivity activity,
			String bsName, String openCloseName) {
		String code = activity.codeInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.codeisnull);
			return;
		}
		String price = activity.priceInput.getText().toString();
		if (TextUtils.isEmpty(price)) {
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.priceisnull);
			return;
		}
		// The price must parse as a double above zero. "0" gets the price-input-error toast, "abc"
		// gets priceiserror, and TextChecker then rejects the formats it flags.
		try {
			if (Double.parseDouble(price) <= 0.0) {
				activity.showToast("委托价格输入错误！");
				return;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.priceiserror);
			return;
		}
		if (TextChecker.hasInvalidFormat(price)) {
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.priceiserror);
			return;
		}
		String amount = activity.amountInput.getText().toString();
		if (TextUtils.isEmpty(amount)) {
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.amountisnull);
			return;
		}
		try {
			// The amount must parse as an int and not be zero. The length filter allows ten
			// digits, so "9999999999" is above Integer.MAX_VALUE (2147483647), throws, and gets
			// amountiserror.
			if (Integer.parseInt(amount) == 0) {
				activity.showToast(com.wellebex.stockwinner.hazq.R.string.amountiszero);
				return;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.amountiserror);
			return;
		}
		if (TextChecker.hasInvalidFormat(amount)) {
			activity.showToast(com.wellebex.stockwinner.hazq.R.string.amountiserror);
			return;
		}

		// Direction is "1" for any label that contains 开仓, is blank, or lacks 平仓. For a label such
		// as "平仓" it is "4" when pinjinCheckBox is checked and "2" otherwise.
		FuturesEntrustRequest packet = new FuturesEntrustRequest();
		packet.setContractCode(code);
		// Buy/sell code is "1" when the label is blank or contains 买, otherwise "2"; for example,
		// "卖出" gives "2".
		packet.setEntrustBs(bsName.trim().length() <= 0 ? "1"
				: bsName.contains("买") ? "1" : "2");
		// 平仓时按是否平今区分
		packet.setFuturesDirection(openCloseName.trim().length() > 0
				&& !openCloseName.contains("开仓")
				&& openCloseName.contains("平仓")
				? activity.pinjinCheckBox.isChecked() ? "4" : "2" : "1");
		packet.setHedgeType(activity.taobaoCheckBox.isChecked() ? "1" : "0");
		packet.setEntrustAmount(amount);
		packet.setFutuEntrustPrice(price);
		packet.setFutuExchType(activity.contractId);

		// The account map is checked only after the packet is built. A missing map and a contract
		// with no account list both stop here with the same toast.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
				.getAccountsByCode() == null) {
			activity.showToast("账户信息尚未加载，请稍后再试！");
			return;
		}
		List<String> accounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getAccountsByCode()
				.get(activity.contractId);
		if (accounts == null) {
			activity.showToast("账户信息尚未加载，请稍后再试！");
			return;
		}
		String account;
		// With several accounts the user picks one; a cancelled pick abandons the order.
		if (accounts.size() > 1) {
			Object selected = new ListSelectDialog(activity, accounts).showAndWait();
			if (selected == null) {
				return;
			}
			account = selected.toString();
		} else {
			account = accounts.get(0);
		}
		packet.setFuturesAccount(account);

		// Only the positive button carries the packet; cancelling just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(com.wellebex.stockwinner.hazq.R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定", new OrderConfirmDialogListener(activity, packet))
				.setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda);

		// The summary starts with the contract name when stockInfo has one, then lists code,
		// price, amount, both direction labels, and 投机 or 套保 depending on taobaoCheckBox.
		String message = "";
		if (activity.stockInfo != null) {
			String name = activity.stockInfo.getName();
			if (name != null) {
				message = "合约名称：" + name;
			}
		}
		message = message + "\n合约代码：" + code + "\n委托价格：" + price
				+ "\n委托数量：" + amount;
		message = message + "\n买卖方向：" + bsName;
		message = message + "\n开平方向：" + openCloseName;
		message = activity.taobaoCheckBox.isChecked() ? message + "\n投机套保：套保"
				: message + "\n投机套保：投机";

		// The summary is placed in a vertical layout with 5px margins and 18sp near-white text,
		// and set as the dialog's custom view.
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
		params.setMargins(5, 5, 5, 5);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView messageView = new TextView(activity);
		messageView.setText(message);
		messageView.setPadding(20, 10, 10, 0);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		messageView.setTextColor(0xFFF8F8F8);
		layout.addView(messageView);
		builder.setView(layout);
		builder.show();
	}

	/**
	 * Clears hasStockExtra; the result is always false.
	 */
	static boolean resetStockExtraFlag(FuturesPuTongWeiTuoActivity activity) {
		activity.hasStockExtra = false;
		return false;
	}

	/**
	 * When the code box has an adapter, the suggestion that matches the text replaces stockInfo,
	 * and text with no match sets it to null. Without an adapter, a contract from the intent is
	 * kept. A non-futures code gets a toast and stockInfo becomes null, so onPush and getKeys stop
	 * serving it.
	 */
	static void loadContract(FuturesPuTongWeiTuoActivity activity) {
		if (activity.codeInput.getAdapter() != null) {
			NamedSecurityKey item = ((TradeCodeTipAdapter) activity.codeInput.getAdapter())
					.getCodeInfo(activity.codeInput.getText().toString());
			if (item != null) {
				activity.stockInfo = new StockPosition();
				activity.stockInfo.setProduct(new SecurityKey(item.getCode(),
						item.getMarket()));
				activity.stockInfo.setName(item.getName());
			} else {
				activity.stockInfo = null;
			}
		}
		if (activity.stockInfo == null) {
			return;
		}
		// 16384 为期货代码类型
		if (activity.stockInfo.getProduct().getCodeType() == 16384) {
			// contractId and the views are reset before the new queries go out, so values from the
			// previous contract do not sit beside the new replies.
			activity.contractId = null;
			activity.clearFields();
			activity.showProgressDialog();

			// Realtime and snapshot requests travel in one combined packet. The order-detail
			// query, the holding query filtered by contract_code, and the fund query with money
			// type "0" all report to the same handler.
			CombinedPacket combo = new CombinedPacket();
			RealtimeMessage realtime = new RealtimeMessage();
			realtime.setStockInfo(activity.stockInfo.getProduct());
			StockSnapshot level = new StockSnapshot();
			level.setStockInfo(activity.stockInfo.getProduct());
			combo.addPacket(realtime);
			combo.addPacket(level);
			TradeConnection.sendOverConnection(combo, activity.handler);

			TradeRequests.sendOrderDetail(activity.stockInfo.getProduct(), activity.handler);

			FuturesPositionRequest holdQuery = new FuturesPositionRequest();
			holdQuery.setField("contract_code", activity.stockInfo.getProductName());
			holdQuery.setPositionStr("");
			TradeRequests.sendBusinessDefaultD(holdQuery, activity.handler);

			BalanceQueryRequest fundQuery = new BalanceQueryRequest();
			fundQuery.setMoneyType("0");
			TradeRequests.sendBusinessDefaultD(fundQuery, activity.handler);

			// Intent values survive a load: the price for as long as priceFromIntent is set, the
			// amount only for this first load.
			if (!activity.priceFromIntent) {
				activity.priceInput.setText("");
			}
			if (!activity.amountFromIntent) {
				activity.amountInput.setText("");
			} else {
				activity.amountFromIntent = false;
			}
		} else {
			activity.showToast("非期货代码,请重新输入!");
			activity.stockInfo = null;
		}
	}

	@Override
	protected void onPause() {
		// Push registration lasts from resume to pause only.
		PushManager.unregister(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushManager.register(this);
		// Views are blanked on every resume, so only later replies or pushes fill them again.
		clearFields();
	}

	/**
	 * Drops pushes with no data or that arrive before a contract is chosen. The update is posted
	 * with runOnUiThread, because views may only be changed on the UI thread.
	 */
	@Override
	public final void onPush(final PushDataMessage pushData) {
		if (pushData.getData() == null)
			return;

		if (stockInfo == null)
			return;

		runOnUiThread(new QueryResultUpdater(this, pushData));
	}

	/**
	 * Rows whose contract_code matches the current contract, ignoring case, set the buy view for
	 * entrust_bs "1"/"买入" and the sell view for "2"/"卖出". enable_amount is shown as a double, so
	 * "3" appears as "3.0". A later matching row overwrites an earlier one. An amount that fails
	 * to parse is logged and leaves "--", and any view still showing "--" after the scan shows
	 * "0".
	 */
	public final void updateHoldAmounts(TableRow2 table) {
		holdBuyView.setText("--");
		holdSellView.setText("--");

		if (table.getCount() > 0 && stockInfo != null) {
			table.reset();
			for (int i = 0; i < table.getCount(); i++) {
				table.moveNext();

				String productName = table.getField("contract_code");
				if (productName != null
						&& productName
								.equalsIgnoreCase(stockInfo.getProductName())) {
					String entrustBs = table.getField("entrust_bs");
					try {
						if ("1".equals(entrustBs) || "买入".equals(entrustBs)) {
							double lastEnableAmount = Double.parseDouble(table
									.getField("enable_amount"));
							String strLastEnableAmount = String
									.valueOf(lastEnableAmount);
							holdBuyView.setText(strLastEnableAmount);
						} else if ("2".equals(entrustBs)
								|| "卖出".equals(entrustBs)) {
							double lastEnableAmount = Double.parseDouble(table
									.getField("enable_amount"));
							String strLastEnableAmount = String
									.valueOf(lastEnableAmount);
							holdSellView.setText(strLastEnableAmount);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}

		if ("--".equals(holdBuyView.getText())) {
			holdBuyView.setText("0");
		}
		if ("--".equals(holdSellView.getText())) {
			holdSellView.setText("0");
		}
	}

	/**
	 * Push keys for PushManager: none until a contract is set (the screen registers on resume).
	 */
	@Override
	public final List<SecurityKey> getKeys() {
		List<SecurityKey> re = new ArrayList<SecurityKey>();
		if (stockInfo != null)
			re.add(stockInfo.getProduct());
		return re;
	}
}
