/*
 * Base LinearLayout for the ETF entrust forms, implementing TradeEntrustCallback around a
 * shareholder-account spinner. Both constructors inflate the shared layout and call initSpinner,
 * which subclasses override to inflate their own rows after the spinner is wired. Accounts come
 * from TradeConfigHelper at once or, when not yet loaded, through a refresh callback. The account
 * passes through pendingAccount, which setStockAccount stores and setAccountList applies, then the
 * spinner selection, then the cached selectedAccount that resolveAccount fills, possibly through a
 * dialog. Most interface methods forward to abstract hooks such as setCode, reset, getAmount and
 * checkInput, or return fixed answers.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.entrust.TradeEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.ArrayList;

public abstract class TradeETFAbstractView extends LinearLayout implements TradeEntrustCallback {

	public TradeETFAbstractView(Context context) {
		super(context);
		// initView calls the overridable initSpinner before the subclass part is built; a subclass
		// field set there keeps its value only if it has no initializer, since subclass field
		// initializers run after this constructor returns.
		initView(context);
	}

	public TradeETFAbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	
	public final void setTradeType(int type) {
	}

	private void initView(Context context) {
		this.setOrientation(VERTICAL);
		inflate(context, R.layout.trade_etf_view, this);
		initSpinner();
	}

	String[] accountNames;
	protected Spinner accountSpinner;

	protected void initSpinner() {
		this.accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new EtfItemSelectedListener(
				this));
		loadAccounts();
	}

	void loadAccounts() {
		ArrayAdapter<CharSequence> spinnerAdapter = TradeConfigHelper
				.createSpinnerAdapter(getContext());
		// A null adapter means the account list cannot be built yet, so loading is started with a
		// callback holding this view instead of filling the spinner now.
		if (spinnerAdapter == null) {
			TradeConfigHelper.loadWithCallback(new EtfRefreshCallback(this));
		} else {
			accountSpinner.setAdapter(spinnerAdapter);
		}
	}

	
	public final void setPrice(String price) {
	}

	
	public final boolean isPriceRequired() {
		return false;
	}

	
	public final boolean isPasswordRequired() {
		return false;
	}

	
	public String getConfirmMessage() {
		return null;
	}

	TradeNormalEntrustCallback callback;

	
	public final void setCallback(TradeNormalEntrustCallback cback) {
		this.callback = cback;
	}

	String selectedAccount = null;

	/**
	 * Relies on getSelectedAccount, so in a subclass that overrides it with resolveAccount this
	 * check may open the account dialog; a null account shows a toast and returns false.
	 */
	public final boolean checkAccount() {
		if (this.getSelectedAccount() == null) {
			StringUtils.showToast("股东帐号不允许为空！");
			return false;
		}
		return true;
	}

	private String pendingAccount;

	
	public final void setPendingAccount(String hgjylb) {
		this.pendingAccount = hgjylb;
	}

	
	public final void setAmount(String amount) {
	}

	
	/**
	 * Strips a label prefix from the spinner item: "X-12345" gives "12345", while "12345",
	 * "-12345" (dash at index 0) and "X-" (nothing after the dash) come back whole; with nothing
	 * selected it returns null.
	 */
	public String getSelectedAccount() {
		String account = null;
		if (accountSpinner.getSelectedItem() != null) {
			account = accountSpinner.getSelectedItem().toString();
			// Keep only the part after the first "-"
			if (account.indexOf("-") > 0
					&& account.length() > account.indexOf("-") + 1) {
				account = account.substring(account.indexOf("-") + 1);
			}
		}
		return account;
	}

	@Override
	public final void setStockName(String name) {
	}

	AlertDialog accountDialog;
	DialogInterface.OnClickListener accountClickListener = new EtfSelectClickListener(
			this);

	/**
	 * Rebuilds the spinner for a product code and then selects an account. A pending account set
	 * through setStockAccount wins once and is cleared; otherwise the first account for the code
	 * is selected. With no accounts the pending value is kept for a later call.
	 */
	public final void setAccountList(String cpdm) {
		ArrayList<String> accountList = TradeConfigHelper.getNamesForCode(cpdm);
		ArrayAdapter<CharSequence> spinnerAdapter = TradeConfigHelper
				.createSpinnerAdapterSelecting(getContext(), cpdm);
		accountSpinner.setAdapter(spinnerAdapter);
		if (accountList.size() > 0)
			if (pendingAccount != null) {
				this.selectAccount(pendingAccount);
				pendingAccount = null;
			} else
				selectAccount(accountList.get(0));
	}

	
	public String getPrice() {
		return null;
	}

	/**
	 * Returns the cached selectedAccount if set. Otherwise a single account for the code is cached
	 * and returned, no accounts gives null, and several open a single-choice dialog with the first
	 * item checked. The value returned after the dialog is whatever selectedAccount holds when the
	 * nested loop ends. TradeETFgufenhuangouView's reset clears this cache so that the next call
	 * asks again.
	 */
	public final String resolveAccount(String cpdm) {
		ArrayList<String> accountList = TradeConfigHelper.getNamesForCode(cpdm);
		if (selectedAccount != null)
			return selectedAccount;
		else if (accountList.size() == 1) {
			selectedAccount = accountList.get(0);
		} else if (accountList.size() > 1) {
			EtfDialogClickListener dialogListener = new EtfDialogClickListener(
					this);
			int n = accountList.size();
			this.accountNames = new String[n];
			for (int i = 0; i < n; i++)
				accountNames[i] = accountList.get(i);
			accountDialog = new AlertDialog.Builder(getContext())
					.setTitle("请选择股东账号").setInverseBackgroundForced(true)
					.setSingleChoiceItems(accountNames, 0, dialogListener)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Leaves the nested message loop with no account chosen
							throw new RuntimeException();
						}
					})
					.show();
			// Runs a nested message loop while the account dialog is shown
			try {
				// Blocks inside resolveAccount while the dialog's events are dispatched; only a
				// RuntimeException thrown from a callback, such as the cancel handler, gets out of
				// the loop, and it is swallowed here.
				Looper.loop();
			} catch (RuntimeException e) {
			}
		}
		return selectedAccount;
	}

	boolean accountSelected = false;

	/**
	 * Matches by substring and takes the first item whose text contains the given account, so
	 * "123" also matches an item "X-0123"; with no match the selection is left as it was.
	 */
	public final void selectAccount(String gddm) {
		SpinnerAdapter spinnerAdapter = accountSpinner.getAdapter();
		for (int i = 0; i < spinnerAdapter.getCount(); i++) {
			if (String.valueOf(spinnerAdapter.getItem(i)).contains(gddm)) {
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	protected TextView hintLabel;

	/**
	 * Does nothing unless a subclass has set hintLabel; otherwise it sends a fund-asset query
	 * whose reply goes to the handler of a holder bound to that label.
	 */
	public final void showHint() {
		if (this.hintLabel != null) {
			EtfBalanceHolder etfHolder = new EtfBalanceHolder(this);
			etfHolder.textView = this.hintLabel;
			TradeRequests.queryFundAsset(etfHolder.handler);
		}
	}
	/*
	 * TradeEntrustCallback: the forms below supply the code, amount, reset and check; the rest has
	 * fixed answers for these fund forms, which carry no price.
	 */

	public abstract void bindKeyboard(MySoftKeyBoard keyboard);

	public abstract void setCode(String code);

	public abstract void reset(boolean keep);

	public abstract String getAmount();

	public abstract boolean checkInput();

	public String getCode() {
		return null;
	}

	@Override
	public final void setSoftKeyBoard(MySoftKeyBoard keyboard) {
		bindKeyboard(keyboard);
	}

	@Override
	public String getExchangeType() {
		return null;
	}

	@Override
	public String getStockCode() {
		return getCode();
	}

	@Override
	public final void setStockCode(String code) {
		setCode(code);
	}

	@Override
	public final void setCodeType(String codeType) {
	}

	@Override
	public String getStockName() {
		return null;
	}

	@Override
	public String getStockAccount() {
		return getSelectedAccount();
	}

	@Override
	public final void setStockAccount(String account) {
		setPendingAccount(account);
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
		return getExchangeType();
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
	}

	@Override
	public String getEntrustAmount() {
		return getAmount();
	}

	@Override
	public final void setEntrustAmount(String amount) {
		setAmount(amount);
	}

	@Override
	public final void setInputLimit(int limit) {
	}

	@Override
	public final void setAmountLabel(String label) {
	}

	@Override
	public String getEnableAmount() {
		return null;
	}

	@Override
	public void setEnableAmount(String amount) {
	}

	@Override
	public final void setAvailableLabel(String label) {
	}

	@Override
	public String getEntrustProp() {
		return null;
	}

	@Override
	public void setEntrustProp(String prop) {
	}

	@Override
	public final boolean isEditable() {
		return isEnabled();
	}

	@Override
	public final void setEditable(boolean editable) {
		setEnabled(editable);
	}

	@Override
	public final boolean isPriceEditable() {
		return isPriceRequired();
	}

	@Override
	public final boolean isPriceAlertEnabled() {
		return false;
	}

	@Override
	public final void setTipText(String text) {
	}

	/**
	 * Depends on the subclass overriding getCode, since the base version returns null and would
	 * make the form count as not loaded.
	 */
	@Override
	public final boolean isLoaded() {
		return getCode() != null;
	}

	@Override
	public final boolean isValid() {
		return checkInput();
	}

	@Override
	public final String getConfirmInfo() {
		return getConfirmMessage();
	}

	@Override
	public final void setEntrustCallback(TradeNormalEntrustCallback callback) {
		setCallback(callback);
	}

	@Override
	public final void clearInput(boolean clearCode) {
		// The flag is inverted: clearInput(true) calls reset(false), and clearInput(false) calls
		// reset(true).
		reset(!clearCode);
	}

	@Override
	public final void clearAmounts() {
		setAmount("");
	}
}
