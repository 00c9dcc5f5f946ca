/*
 * A stock order form that gathers account, security code, price and amount, and exposes them
 * through the TradeEntrustCallback methods at the bottom. sendRequest issues a string query for a
 * code; onReply turns a code-query reply either into a chosen stock (currentStock, marketCode,
 * name) followed by loading the matching shareholder accounts, or into a drop-down of candidates.
 * The updating flag is raised around bulk clears so notifyInput ignores those changes, and
 * notifyInput also stays silent until a stock is chosen. checkInput validates account, code, price
 * and amount in that order and stops at the first failure with one message.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.entrust.TradeEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.QuantityPicker;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeNormalEntrustView extends FrameLayout implements TradeEntrustCallback {

	/**
	 * 更新输入框期间置位，防止文本变化的回调重入
	 */
	boolean updating;

	protected TextView accountLabel;

	protected Spinner accountSpinner;

	protected TextView codeLabel;

	protected AutoCompleteTextView codeEdit;

	protected TextView nameLabel;

	protected TextView nameView;
	protected TextView priceLabel;
	protected EditText priceEdit;

	protected TextView availableLabel;

	protected TextView availableView;

	protected TextView amountLabel;

	protected EditText amountEdit;

	protected QuantityPicker quickButtons;

	protected String preferredCode;

	protected TradeNormalEntrustCallback listener;
	AlertDialog alertDialog;

	String[] codeCandidates;

	/**
	 * Reader over the latest code-query reply; replaced by every reply with function id 217.
	 */
	ResponseReader queryResult;

	/**
	 * Stock resolved from the latest query; null until one is resolved and reset to null by clear
	 * and reset. isLoaded, notifyInput and getPriceUnit depend on it.
	 */
	StockPosition currentStock;
	/** 加载股东账号后优先选中的账号 */
	private String preferredAccount;

	private InputLimitWatcher pricePrecisionWatcher = new InputLimitWatcher(4, 100);
	private InputLimitWatcher priceRangeWatcher = new InputLimitWatcher(10, 100);
	/**
	 * Maximum code length for the code watcher; bindViews sets it to 6 again before using it.
	 */
	int codeMaxLength = 6;

	boolean suggestSuppressed = false;

	/**
	 * While set, the next code reply is resolved to a single stock instead of only refreshing
	 * suggestions; onReply clears it once such a reply is handled.
	 */
	boolean pendingQuery = false;
	boolean queryLocked = false;
	/**
	 * In quick mode a resolved code calls onQueryDone instead of showing the name and loading
	 * accounts.
	 */
	public boolean quickMode = false;

	/**
	 * Exchange type of the last resolved stock; loadAccounts builds the account list from it.
	 */
	public String marketCode;

	/** 价格调整按钮的点击监听 */
	private OnClickListener priceButtonListener = new RiskQueryHandler(this);

	DialogInterface.OnClickListener dialogListener = new SubmitClickListener(this);

	protected ResponseHandler requestCallback = new AmountTextWatcher(this);

	/**
	 * Builds a code-to-key map and a matching "code-name" string per record, filters them by the
	 * current code text and shows the drop-down. The map is keyed by code, so a repeated code
	 * keeps its last record while the string array still lists every record.
	 */
	private void showCodeSuggestions(final ResponseReader reader) {
		HashMap<String, NamedSecurityKey> map = new HashMap<>(reader.getRecordCount());
		String[] items = new String[reader.getRecordCount()];
		int i = 0;

		// The reader may already have been advanced by onReply, so it is rewound before walking
		// all records.
		reader.reset();

		while (reader.moveNext()) {
			NamedSecurityKey k = new NamedSecurityKey(reader.getStockCode(), (short) reader.getCodeType());
			k.setName(reader.getStockName());
			map.put(k.getCode(), k);
			items[i++] = reader.getStockCode() + "-" + StringUtils.formatStockName(reader.getStockName().trim());
		}
		TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(getContext(), map, items);
		adapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(adapter);
		// Any exception from opening the popup is swallowed; the adapter stays set either way.
		try {
			codeEdit.showDropDown();
		} catch (Exception e) {
		}
	}

	public static void clearText(TextView v) {
		// Skipping fields that are already empty avoids firing their text watchers for no change.
		if (!TextUtils.isEmpty(v.getText())) {
			v.setText("");
		}
	}




	public static void showMessage(String info) {
		StringUtils.showToast(info);
	}



	
	public final String getMarketCode() {
		return marketCode;
	}

	
	public final void setRatio(int ratio) {
		quickButtons.setRatio(ratio);
	}

	/**
	 * Hook called in quick mode after a reply resolves a code; does nothing here.
	 */
	public void onQueryDone() {

	}



	/**
	 * Empty here; subclasses may return their own value.
	 */
	public String getHint() {
		return "";
	}

	public TradeNormalEntrustView(Context context) {
		super(context);
		initView(context);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Every constructor calls this, so an override runs before the subclass's own field
	 * initializers; TradeRZDXEntrustView overrides it to inflate another layout.
	 */
	protected void initView(Context context){
		inflate(context, R.layout.trade_normal_entrust_view, this);
		bindViews();
	}

	/**
	 * Receives every reply whose function id is not 217; does nothing here.
	 */
	protected void onUnhandledReply(ResponseMessage reply) {

	}

	
	public final void setListener(TradeNormalEntrustCallback listener) {
		this.listener = listener;
	}

	
	public final void bindKeyBoard(MySoftKeyBoard softKeyBoard) {
		softKeyBoard.bindEditText(codeEdit);
		softKeyBoard.bindEditText(priceEdit);
		softKeyBoard.bindEditText(amountEdit);
	}

	protected final void sendRequest(CharSequence code) {
		// The query goes out with requestCallback as its handler.
		TradeRequests.sendStringQuery(requestCallback, 4, code.toString());
	}

	
	public final void setCode(String code) {
		codeEdit.setText(code);
	}

	
	/**
	 * updating stays raised for the whole clear so notifyInput ignores every change made here; the
	 * account list is rebuilt at the end.
	 */
	public void clear(boolean clearCode) {
		quickButtons.clearSelection();
		updating = true;
		currentStock = null;
		if (clearCode)
			clearText(codeEdit);
		clearText(priceEdit); // 清空价格、数量
		clearText(amountEdit);
		availableView.setText("0");
		clearText(nameView);
		clearText(availableView);
		refreshAccounts();
		updating = false;
	}

	public final void showMessageRes(int resId) {
		showMessage(getResources().getString(resId));
	}

	protected final void onReply(ResponseMessage reply) {
		if (reply == null)
			return;
		if (reply.getFunctionId() == 217) { // 股票代码查询应答
			queryResult = new ResponseReader(reply.getBody());
			// A reply without raw records is dropped without clearing pendingQuery, so the pending
			// lookup still applies to the next reply.
			if(queryResult == null || queryResult.getRawRecords() == null){
				return;
			}
			int len = queryResult.getRecordCount();
			if (pendingQuery) {
				if (len == 1) {
					currentStock = new StockPosition();
					currentStock.setProduct(new SecurityKey(queryResult.getStockCode(), (short) queryResult.getCodeType()));
					currentStock.setName(queryResult.getStockName());
					this.marketCode = queryResult.getExchangeType();
					if (!quickMode)
						nameView.setText(queryResult.getStockName());

					// A blank name or market counts as an unknown code: quick mode still calls
					// onQueryDone, otherwise a toast is shown, and currentStock stays set in both
					// cases.
					if (queryResult.getStockName().trim().length() > 0 && marketCode.trim().length() > 0) {
						if (this.quickMode) {
							onQueryDone();
						} else
							loadAccounts();
					} else{
						if (this.quickMode) {
							onQueryDone();
						}else{
							StringUtils.showToast("无此证券代码");
						}

					}
				} else if (preferredCode != null) {
					// With several records and a preferred code, the reader walks to the first
					// record whose stock type text equals preferredCode and that record becomes
					// the stock.
					queryResult.reset();
					while (queryResult.moveNext() && !(queryResult.getStockType() + "").equals(preferredCode))
						;
					currentStock = new StockPosition();
					currentStock.setProduct(new SecurityKey(queryResult.getStockCode(), (short) queryResult.getCodeType()));
					currentStock.setName(queryResult.getStockName());
					this.marketCode = queryResult.getExchangeType();
					if (!quickMode)
						nameView.setText(queryResult.getStockName());

					if (queryResult.getStockName().trim().length() > 0 && marketCode.trim().length() > 0) {
						if (this.quickMode) {
							onQueryDone();
						} else
							loadAccounts();
					} else{
						if (this.quickMode) {
							onQueryDone();
						}else{
							StringUtils.showToast("无此证券代码");
						}

					}
				} else {
					// Without a preferred code, several records open the suggestion list and an
					// empty reply shows a toast.
					if (len > 1) {
						codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);// 设下拉框最大高度为屏幕高度四分之一
						showCodeSuggestions(queryResult);

					} else if (queryResult.getRecordCount() <= 0) {
						StringUtils.showToast("输入的代码不存在！");
					} else {
						return;
					}
				}
				// Clearing here means only one reply per pending lookup is resolved to a stock.
				pendingQuery = false;
			} else if (len > 0) {
				// Outside a pending lookup, any non-empty reply only refreshes the suggestions.
				showCodeSuggestions(queryResult);
			}
		} else {
			onUnhandledReply(reply);
		}
	}

	/*
	 * 通知界面某栏内容已更新
	 */
	protected final void notifyInput(CharSequence text) {
		// Raising updating around the listener call stops a listener that edits fields from
		// re-entering here.
		if (updating || currentStock == null)
			return;

		updating = true;

		if (listener != null)
			listener.onTextChanged(String.valueOf(text));

		updating = false;
	}

	/**
	 * 设置价格，已选证券时按其价格精度格式化
	 */
	
	public final void setPrice(String newPrice) {
		// Formatting needs the chosen security's key; text that does not parse as a double, such
		// as "abc" or null, makes the call return without touching the field. With no stock the
		// text is set as given.
		if (currentStock != null && currentStock.getProduct() != null) {
			try {
				newPrice = StringUtils.formatPrice(currentStock.getProduct(), Double.parseDouble(newPrice));
			} catch (Exception e) {
				return;
			}
		}
		priceEdit.setText(newPrice);
	}

	
	public final boolean isPriceShown() {
		return priceEdit.isShown();
	}

	
	public final void setPreferredCode(String preferredCode) {
		this.preferredCode = preferredCode;
	}

	
	public final boolean isPriceEnabled() {
		return priceEdit.isEnabled();
	}

	
	/**
	 * The name line is always written, left empty when no name is shown.
	 */
	public String describe() {
		StringBuilder details = new StringBuilder();

		details.append("股东代码：");
		details.append(getAccountCode());
		details.append("\n证券名称：");
		if (!StringUtils.isEmpty(getName())) {
			details.append(getName());
		}
		details.append("\n证券代码：");
		details.append(getCode());
		details.append("\n委托价格：");
		details.append(getPrice());
		details.append("\n委托数量：");
		details.append(getAmount());

		return details.toString();
	}

	
	public final void setAvailable(String amount) {
		// Empty or non-numeric text shows "0"; numeric text is shown through formatNumber.
		if (!StringUtils.isEmpty(amount) && StringUtils.isNumeric(amount)) {
			String available = StringUtils.formatNumber(0, amount);
			availableView.setText(available);
		} else
			availableView.setText("0");
	}

	
	public final String getAmount() {
		return String.valueOf(amountEdit.getText());
	}

	
	public final void setPreferredAccount(String accountCode) {
		this.preferredAccount = accountCode;
	}

	
	public final void focusCode(final String newCode) {
		// post defers the focus request to the view's message queue, so it runs after the current
		// call returns.
		post(new FocusRequestRunnable(this, newCode));
	}

	/**
	 * Check whether account, code, price, amount are filled in properly.
	 */
	
	public final boolean checkInput() {
		// AmountValidator returns 0 when a value is acceptable, otherwise a string resource id
		// that is shown as the message.
		boolean checkResult = true;
		if (this.getAccountCode() == null) {
			StringUtils.showToast("股东帐号不允许为空！");
			checkResult = false;
			return checkResult;
		}
		if (TextUtils.isEmpty(this.getCode())) {
			showMessageRes(R.string.codeisnull);
			checkResult = false;
			return checkResult;
		}
		if (!checkPrice()) {
			checkResult = false;
			return checkResult;
		}

		int result = AmountValidator.checkAmount(amountEdit.getText().toString());
		if (result != 0) {
			showMessageRes(result);
			checkResult = false;
			return checkResult;
		}
		return checkResult;
	}

	
	public final String getAccountCode() {

		String accountCode = null;
		if (this.accountSpinner.getSelectedItem() != null) { // 未选择股东账号时返回null
			accountCode = this.accountSpinner.getSelectedItem().toString();
			// Strips everything up to the first hyphen, e.g. "A-0123" becomes "0123"; text with no
			// hyphen, a leading hyphen or nothing after the hyphen is returned whole.
			if (accountCode.indexOf("-") > 0 && accountCode.length() > (accountCode.indexOf("-") + 1)) {
				accountCode = accountCode.substring(accountCode.indexOf("-") + 1);
			}
		}
		return accountCode;
	}

	@Override
	public final void setAvailableLabel(String label) {
		availableLabel.setText(label);
	}

	
	public final String getName() {
		return String.valueOf(nameView.getText());
	}

	/**
	 * Selects the first item whose text contains str and changes nothing when none matches; the
	 * spinner must already have an adapter.
	 */
	public final void selectAccountContaining(String str) {
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (String.valueOf(adapter.getItem(i)).contains(str)) {
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	
	public final String getProperty() {
		// Always the default type, whatever is entered.
		return AccountConstants.DEFAULT_TYPE.toString();
	}

	
	public String getPrice() {
		// Returns null, not an empty string, when the price field is empty.
		return StringUtils.isEmpty(priceEdit.getText()) ? null : priceEdit.getText().toString();
	}

	
	public final String getCode() {
		return String.valueOf(codeEdit.getText());
	}

	/**
	 * Binds all widgets and listeners; the price add and subtract buttons may be absent from the
	 * layout and are null-checked, the clear-code button is not.
	 */
	protected void bindViews() {

		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));

		codeLabel = (TextView) findViewById(R.id.code_label);
		codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		codeEdit.setOnItemClickListener(new InCodeWatcher(this));

		nameLabel = (TextView) findViewById(R.id.name_label);
		nameView = (TextView) findViewById(R.id.name_et);

		priceEdit = (EditText) findViewById(R.id.price_et);
		priceLabel = (TextView) findViewById(R.id.price_label);

		View btn = findViewById(R.id.price_add);
		if (btn != null)
			btn.setOnClickListener(priceButtonListener);
		btn = findViewById(R.id.price_sub);
		if (btn != null)
			btn.setOnClickListener(priceButtonListener);

		availableLabel = (TextView) findViewById(R.id.enableamouunt_label);
		availableView = (TextView) findViewById(R.id.enableamouunt_tv);
		amountLabel = (TextView) findViewById(R.id.amount_label);
		amountEdit = (EditText) findViewById(R.id.amount_et);

		availableView.setText("0");

		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);// 设下拉框最大高度为屏幕高度四分之一

		InputLimitWatcher quantityWatcher = new InputLimitWatcher(1,20);
		quantityWatcher.setCallback(new ConfirmTransferListener(this));
		amountEdit.addTextChangedListener(quantityWatcher);

		// 快捷按钮设置
		quickButtons = new QuantityPicker();
		// quickButtons reads availableView and writes into amountEdit, each button bound with its
		// own divisor.
		quickButtons.bindButton(this, R.id.trade_one_four_btn, 4);
		quickButtons.bindButton(this, R.id.trade_one_third_btn, 3);
		quickButtons.bindButton(this, R.id.trade_half_btn, 2);
		quickButtons.bindButton(this, R.id.trade_all_btn, 1);
		quickButtons.bindPriceField(availableView);
		quickButtons.bindQuantityField(amountEdit);
		quickButtons.setRatio(1);
		
		// 清除证券代码
		View codeDeleteButton = this.findViewById(R.id.clear_code_img);
		codeDeleteButton.setOnClickListener(new ClearCodeClickListener(this));

		// Removing before adding keeps a repeated bindViews call from stacking duplicate price
		// watchers.
		priceEdit.removeTextChangedListener(pricePrecisionWatcher);
		priceEdit.removeTextChangedListener(priceRangeWatcher);
		pricePrecisionWatcher.setValidationListener(new InputForwardListener(this));
		priceEdit.addTextChangedListener(pricePrecisionWatcher);


		codeMaxLength = 6;

		InputLimitWatcher watcher = new InputLimitWatcher(3, codeMaxLength);
		watcher.setCallback(new NegativeInputFlagListener(this));
		watcher.setValidationListener(new EntrustInputWatcher(this));

		codeEdit.addTextChangedListener(watcher);

		// Runs last, once accountSpinner has been found.
		refreshAccounts();
	}

	public boolean checkPrice() {
		int result = AmountValidator.checkPrice(priceEdit.getText().toString());
		if (result != 0) {
			showMessageRes(result);
			return false;
		}
		return true;
	}

	/**
	 * Fills the account spinner for marketCode, preferring a pending preferred account, which is
	 * used once and then cleared, else the first name for that market, then tells the listener
	 * which stock was chosen.
	 */
	protected void loadAccounts() {

		String marketCode = this.marketCode;

		ArrayList<String> acts = TradeConfigHelper.getNamesForCode(marketCode);

		ArrayAdapter<CharSequence> arrayAdapter = TradeConfigHelper.createSpinnerAdapterSelecting(getContext(), marketCode);
		accountSpinner.setAdapter(arrayAdapter);
		// With no names for the market the spinner keeps whatever selection its new adapter gives.
		if (acts.size() > 0) {
			if (!TextUtils.isEmpty(preferredAccount)) {
				selectAccountContaining(preferredAccount);
				preferredAccount = null;
			} else
				selectAccountContaining(acts.get(0));
		}

		if (listener != null)
			listener.onStockSelected(currentStock);
	}

	/**
	 * When no account list is ready the spinner is disabled, loading starts with a callback, and
	 * the null adapter is still set, leaving the spinner empty.
	 */
	public final void refreshAccounts() {
		ArrayAdapter<CharSequence> adapter = TradeConfigHelper.createSpinnerAdapter(getContext());
		if (adapter == null) {
			// 账号列表未就绪，加载完成后再刷新
			TradeConfigHelper.loadWithCallback(new NormalEntrustRefreshListener(this));
			accountSpinner.setEnabled(false);
		} else
			accountSpinner.setEnabled(true);
		accountSpinner.setAdapter(adapter);
	}

	/**
	 * 重置输入框
	 */
	public final void reset() {
		// Like clear(false) but without rebuilding the account list.
		quickButtons.clearSelection();
		updating = true;
		currentStock = null;
		clearText(priceEdit);
		clearText(amountEdit);
		availableView.setText("0");
		clearText(nameView);
		clearText(availableView);
		updating = false;
	}

	protected final double getPriceUnit() {
		// Smallest price step, 0.1 raised to the stock's decimal places, e.g. 2 places gives about
		// 0.01; currentStock must be set.
		return Math.pow(0.1, PriceTableMessage.getDecimalPlaces(currentStock.getProduct()));
	}
	/*
	 * TradeEntrustCallback: the entrust page works on the form through these.
	 */

	/** Price scale given by the quote, e.g. 1000 for three decimals; 0 until a quote arrives. */
	private int priceScale;

	/**
	 * Account kept by setStockAccount; getStockAccount falls back to it when the spinner has no
	 * selection.
	 */
	private String stockAccount;

	@Override
	public final String getExchangeType() {
		return getMarketCode();
	}

	@Override
	public final void setSoftKeyBoard(MySoftKeyBoard keyboard) {
		bindKeyBoard(keyboard);
	}

	@Override
	public final String getStockCode() {
		return getCode();
	}

	@Override
	public final void setStockCode(String code) {
		setCode(code);
	}

	@Override
	public final void setCodeType(String codeType) {
		// The code type comes with the stock picked in another screen; the market follows from the
		// code query, so only the code type is kept here as the preferred code.
		setPreferredCode(codeType);
	}

	@Override
	public final String getStockName() {
		return getName();
	}

	@Override
	public final void setStockName(String name) {
		nameView.setText(name);
	}

	@Override
	public final String getStockAccount() {
		String account = getAccountCode();
		return account != null ? account : stockAccount;
	}

	@Override
	public final void setStockAccount(String account) {
		stockAccount = account;
		setPreferredAccount(account);
		// Selection is tried only once an adapter exists; otherwise the preferred account is
		// applied by the next loadAccounts.
		if (account != null && accountSpinner.getAdapter() != null) {
			selectAccountContaining(account);
		}
	}

	@Override
	public final String getFundAccount() {
		com.wellebex.winner.client.ClientSession session = TradeConfigHelper.getSession();
		return session == null ? null : session.getFundAccount();
	}

	@Override
	public final String getSeatNo() {
		return "";
	}

	@Override
	public final String getAccountType() {
		return getMarketCode();
	}

	@Override
	public final String getEntrustPrice() {
		return getPrice();
	}

	@Override
	public final void setEntrustPrice(String price) {
		setPrice(price);
	}

	@Override
	public final void setPriceScale(int scale) {
		priceScale = scale;
	}

	@Override
	public final String getEntrustAmount() {
		return getAmount();
	}

	@Override
	public final void setEntrustAmount(String amount) {
		amountEdit.setText(amount);
	}

	@Override
	public final void setInputLimit(int limit) {
		setRatio(limit);
	}

	@Override
	public final void setAmountLabel(String label) {
		amountLabel.setText(label);
	}

	@Override
	public final String getEnableAmount() {
		return String.valueOf(availableView.getText());
	}

	@Override
	public final void setEnableAmount(String amount) {
		setAvailable(amount);
	}

	@Override
	public final String getEntrustProp() {
		return getProperty();
	}

	@Override
	public final void setEntrustProp(String prop) {
	}

	@Override
	public final boolean isEditable() {
		// Editability is read from the code input alone.
		return codeEdit.isEnabled();
	}

	@Override
	public final void setEditable(boolean editable) {
		codeEdit.setEnabled(editable);
		priceEdit.setEnabled(editable);
		amountEdit.setEnabled(editable);
	}

	@Override
	public final boolean isPriceEditable() {
		return isPriceEnabled();
	}

	@Override
	public final boolean isPriceAlertEnabled() {
		return isPriceShown();
	}

	@Override
	public final void setTipText(String text) {
		// Empty text removes the error shown on the price label.
		priceLabel.setError(TextUtils.isEmpty(text) ? null : text);
	}

	@Override
	public final boolean isLoaded() {
		// A form counts as loaded once a code has been resolved to a stock.
		return currentStock != null;
	}

	@Override
	public final boolean isValid() {
		return checkInput();
	}

	@Override
	public final String getConfirmInfo() {
		return describe();
	}

	@Override
	public final void setEntrustCallback(TradeNormalEntrustCallback callback) {
		setListener(callback);
	}

	@Override
	public final void clearInput(boolean clearCode) {
		clear(clearCode);
	}

	@Override
	public final void clearAmounts() {
		// Clears only amounts; code, price and account stay as they are.
		quickButtons.clearSelection();
		clearText(amountEdit);
		availableView.setText("0");
	}
}
