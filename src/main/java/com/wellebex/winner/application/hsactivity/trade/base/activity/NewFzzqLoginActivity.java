/*
 * Runs the trade-account login screen. onCreate fills a spinner with the distinct names of the
 * account store's business entries and preselects either the intent's trade type or the last
 * remembered one. It links the account and password fields to the numeric soft keyboard and calls
 * loadAccounts to prefill the account from history. A login reply goes through the ResponseHandler
 * to handleLoginResponse. For a 200 code and type 1, 3 or 4, that method builds a ClientSession
 * with saveSessionInfo, adds it to the account store, and then calls rememberAccount before
 * sending a register request. accountInfo must be set before a reply arrives, because the handler
 * reads its type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.wellebex.sdk.comm.packet.request.margin.MarginLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.HsNumSoftKeyBoard;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFzzqLoginActivity extends Activity {
	HsNumSoftKeyBoard softKeyboard;
	ProgressBar progressBar;
	Button loginButton;
	AutoCompleteTextView accountInput;
	EditText passwordInput;
	private CheckBox rememberCheckBox;
	private Spinner tradeTypeSpinner;
	/**
	 * Static, so one value is shared by all instances. Each onCreate overwrites it from the
	 * intent, with -1 when the extra is absent.
	 */
	private static int tradeTypeExtra = 0;
	String clientCode, clientName, pendingAccount;
	BusinessType accountInfo;
	/**
	 * Reset to 0 every time a login reply is handled, whatever the reply code.
	 */
	int loginStatus;
	/**
	 * Created with the instance and bound to this activity, so replies are routed back to
	 * handleLoginResponse.
	 */
	private ResponseHandler loginCallback = new NewFzzqLoginResponseHandler(this);

	ProgressDialog progressDialog;

	public static void doNothing() {
	}

	/**
	 * Only types 1, 3 and 4 look up a store entry. Any other value, including the -1 that onCreate
	 * passes when the intent has no trade type, leaves accountInfo as it was, which is null on a
	 * first create. The first history entry fills the account field, checks the remember box and
	 * moves focus to the password. With no history, the box is cleared and focus stays on the
	 * account field.
	 */
	final void loadAccounts(int tradetype) {
		switch (tradetype) {
		case 1:
			accountInfo = WinnerApplication.getInstance().getAccountStore().findEntryByType(1);
			break;

		case 3:
			accountInfo = WinnerApplication.getInstance().getAccountStore().findEntryByType(3);
			break;

		case 4:
			accountInfo = WinnerApplication.getInstance().getAccountStore().findEntryByType(4);
			break;
		}

		String[] accountArray = null;
		if (accountInfo != null) {
			accountArray = TradeConfigHelper.getAccountHistory(accountInfo.getType());
		}
		// Picks the most recent entry, for example {"123","456"} gives "123". A null or empty
		// array gives null, which takes the else branch.
		String temp = (accountArray != null && accountArray.length > 0) ? accountArray[0] : null;

		if (!StringUtils.isEmpty(temp)) {
			rememberCheckBox.setChecked(true);
			accountInput.setText(temp);
			passwordInput.requestFocus();
		} else {
			rememberCheckBox.setChecked(false);
			accountInput.requestFocus();
		}
		if (accountInfo != null) {
			accountArray = TradeConfigHelper.getAccountHistory(accountInfo.getType());

		}
		// The dropdown adapter is set only when history exists, and it offers every stored account
		// for this type.
		if (accountArray != null) {
			ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(this,
					R.layout.trade_login_account_dropdown_item, accountArray);
			accountInput.setAdapter(accountAdapter);
		}

	}

	/**
	 * 处理登录应答，成功时保存会话与账号
	 */
	static void handleLoginResponse(NewFzzqLoginActivity activity, ResponseMessage message) {
		// Nothing is saved unless the code is 200 and the type matches. Types 1 and 4 both decode
		// a StockLoginRequest, and type 3 decodes a MarginLoginRequest. An empty fund account
		// shows a toast and skips both the session and remembering.
		activity.loginStatus = 0;
		if (200 == message.getCode()
				&& (activity.accountInfo.getType() == 1 || activity.accountInfo.getType() == 4)) {
			StockLoginRequest packet = new StockLoginRequest(message.getData());
			String fundAccount = packet.getFundAccount();
			if (StringUtils.isEmpty(fundAccount)) {
				StringUtils.showToast("柜台没有返回资金账号！");
			} else {
				String branchNo = packet.getBranchNo();
				String sessionNo = packet.getSessionNo();
				String userCode = packet.getUserCode();
				// Falls back to the fund account when the counter sends no user code. For example,
				// an empty userCode with fund account "800" logs in as "800".
				String loginUserCode = StringUtils.isEmpty(userCode) ? fundAccount : userCode;
				String clientId = packet.getClientId();
				packet.getClientName();
				// The stock path passes a null init date, while the margin path below passes the
				// packet's init date.
				activity.saveSessionInfo(null,
						TradeConfigHelper.joinPath(packet.getLoginDate(), packet.getLoginTime()), fundAccount,
						branchNo, clientId, sessionNo, loginUserCode, packet.getUserParam1(), packet.getUserParam2(),
						packet.getUserParam3(), packet.getCorpValidFlag(), packet.getClientRights());
				activity.rememberAccount();
				// Registration happens only after the session is stored and the account is
				// remembered.
				TradeRequests.sendRegisterRequest(fundAccount, "2", true);
			}
		} else if (200 == message.getCode() && activity.accountInfo.getType() == 3) {
			MarginLoginRequest packet = new MarginLoginRequest(message.getData());
			String fundAccount = packet.getFundAccount();
			if (StringUtils.isEmpty(fundAccount)) {
				StringUtils.showToast("柜台没有返回资金账号！");
			} else {
				String branchNo = packet.getBranchNo();
				String clientId = packet.getClientId();
				// Unlike the stock path, the user code is passed as received, with no fund-account
				// fallback.
				activity.saveSessionInfo(packet.getInitDate(),
						TradeConfigHelper.joinPath(packet.getLoginDate(), packet.getLoginTime()), fundAccount,
						branchNo, clientId, packet.getSessionNo(), packet.getUserCode(), packet.getUserParam1(),
						packet.getUserParam2(), packet.getUserParam3(), packet.getCorpValidFlag(),
						packet.getClientRights());
				activity.rememberAccount();
				TradeRequests.sendRegisterRequest(fundAccount, "2", true);
			}
		}
	}

	/**
	 * 保存帐号
	 */
	private void saveLoginInfo(AccountDbHelper accountDbHelper, boolean remember) {
		// Uses the given helper, or the application-wide singleton when null. The history entry
		// has the form "account,type,6", for example account "123" of type 3 gives "123,3,6".
		AccountDbHelper db = accountDbHelper;
		if (accountDbHelper == null) {
			db = AccountDbHelper.getInstance(this.getApplicationContext());
		}
		int type = accountInfo.getType();
		TradeConfigHelper.updateAccountHistory(db, new StringBuilder(accountInput.getText().toString()).append(",")
				.append(type).append(",").append("6").toString(), remember);
	}

	/**
	 * Builds a fresh ClientSession and adds it to the account store. Account content and password
	 * come from the clientCode and clientName fields, not from the parameters. accountInfo is
	 * attached as the business info, so it must be non-null here.
	 */
	final void saveSessionInfo(String initDate, String dateString, String fundAccount, String branchNo, String clientId,
			String sessionId, String userCode, String userParam1, String userParam2, String userParam3,
			String corp_valid_flag, String client_rights) {
		Map<String, String> clientInfo = new HashMap<String, String>();
		clientInfo.put("init_date", initDate);
		ClientSession clientSession = new ClientSession();
		clientSession.setClientInfo(clientInfo);
		clientSession.setFundAccount(fundAccount);
		clientSession.setBranchNo(branchNo);
		clientSession.setOpBranchNo(branchNo);
		String token = "客户编号";
		clientSession.setLoginDate(dateString);
		clientSession.setClientId(clientId);
		clientSession.setAccountContent(clientCode);
		clientSession.setPassword(clientName);
		clientSession.setBusinessInfo(accountInfo);
		clientSession.setToken(token);
		clientSession.setSessionKey("6");
		clientInfo.put("SessionNo", sessionId);
		clientInfo.put("UserCode", userCode);
		clientInfo.put("UserParam1", userParam1);
		clientInfo.put("UserParam2", userParam2);
		clientInfo.put("UserParam3", userParam3);
		clientInfo.put("corp_valid_flag", corp_valid_flag);
		clientInfo.put("client_rights", client_rights);
		WinnerApplication.getInstance().getAccountStore().addAccount(clientSession);
	}

	/**
	 * Holds a lock on the helper singleton. A checked box writes the history and three keys, and
	 * an unchecked box removes them. The account key is per type, for example "fzzq_account3".
	 * onCreate later reads "fzzq_tradetype" back as a spinner position.
	 */
	final void rememberAccount() {
		AccountDbHelper db = AccountDbHelper.getInstance(this.getApplicationContext());
		if (rememberCheckBox.isChecked()) {
			synchronized (db) {
				saveLoginInfo(db, true);
				// saveLoginInfo has already run, so the history update sits outside this
				// transaction, and only the three keys are committed together.
				db.getDatabase().beginTransaction();
				db.putValue("fzzq_remember", "true");
				db.putValue("fzzq_account" + accountInfo.getType(), accountInput.getText().toString());
				db.putValue("fzzq_tradetype", String.valueOf(accountInfo.getType()));
				db.getDatabase().setTransactionSuccessful();
				db.getDatabase().endTransaction();
			}

		} else {
			// Still records history, but with remember false, and clears the same three keys in
			// one transaction.
			synchronized (db) {
				saveLoginInfo(db, false);
				db.getDatabase().beginTransaction();
				db.removeValue("fzzq_remember");
				db.removeValue("fzzq_account" + accountInfo.getType());
				db.removeValue("fzzq_tradetype");
				db.getDatabase().setTransactionSuccessful();
				db.getDatabase().endTransaction();
			}
		}

	}

	/**
	 * Posted with runOnUiThread so that callers on network threads can toggle the progress UI.
	 */
	static void showProgress(NewFzzqLoginActivity activity) {
		activity.runOnUiThread(new NewFzzqShowProgressRunnable(activity));
	}

	static void hideProgress(NewFzzqLoginActivity activity) {
		activity.runOnUiThread(new NewFzzqHideProgressRunnable(activity));
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.new_trade_fzzq_login_activity);
		TradeConnection.initSsl();
		// Falls back to -1 when the extra is missing. That value selects the remembered type below
		// and is also what loadAccounts receives.
		tradeTypeExtra = getIntent().getIntExtra("tradeType", -1);
		tradeTypeSpinner = (Spinner) this.findViewById(R.id.tradetypespinner);

		// The spinner gets an adapter and a listener only when the store has entries.
		if (WinnerApplication.getInstance().getAccountStore().getEntries().size() > 0) {
			List<CharSequence> info = new ArrayList<CharSequence>();
			for (int i = 0; i < WinnerApplication.getInstance().getAccountStore().getEntries().size(); i++) {
				String name = ((BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(i))
						.getName();
				// Drops duplicate names but keeps the store order, so each position is the first
				// entry with that name.
				if (!info.contains(name)) {
					info.add(name);
				}
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
					android.R.layout.simple_spinner_item, info.toArray(new CharSequence[0]));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			tradeTypeSpinner.setAdapter(adapter);

			/* 获取上次登录记录 */
			String lastId = AccountDbHelper.getInstance(this.getApplicationContext()).getValue("fzzq_tradetype");
			int lastType = 0;
			// With no explicit type, the stored value is used as a spinner position. A missing or
			// unparsable value leaves 0.
			if (tradeTypeExtra == -1) {
				/* 如果有上次登录记录 */
				if (lastId != null)
					try {

						lastType = Integer.parseInt(lastId);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
			} else {
				lastType = tradeTypeExtra;
			}

			// With 3 items, lastType 2 selects position 2, and lastType 4 falls back to 0.
			if (tradeTypeSpinner.getCount() > lastType) {
				tradeTypeSpinner.setSelection(lastType);
			} else {
				tradeTypeSpinner.setSelection(0);
			}
			tradeTypeSpinner.setOnItemSelectedListener(new NewFzzqSpinnerListener(this));
		}

		accountInput = (AutoCompleteTextView) findViewById(R.id.fzzq_login_account);
		passwordInput = (EditText) findViewById(R.id.fzzq_login_pass);
		rememberCheckBox = (CheckBox) findViewById(android.R.id.checkbox);
		softKeyboard = (HsNumSoftKeyBoard) findViewById(R.id.keyboard);
		// 设置帐号软键盘接收小键盘.
		softKeyboard.setActivity(this);
		softKeyboard.addEditText(accountInput);
		softKeyboard.addEditText(passwordInput);
		softKeyboard.setSubmitListener(new NewFzzqLoginClickListener(this));
		// Submit starts disabled.
		softKeyboard.setSubmitEnabled(false);

		// The remember box is restored from the stored flag, and loadAccounts below may then set
		// or clear it again from history.
		if ("true".equals(AccountDbHelper.getInstance(this.getApplicationContext()).getValue("fzzq_remember")))
			rememberCheckBox.setChecked(true);

		// 根据交易类型加载账号
		loadAccounts(tradeTypeExtra);

		// Extras are checked in order: the timeout dialog first, then the token error dialog, and
		// otherwise "login_account". A non-empty "login_account" replaces the account that
		// loadAccounts filled in.
		Bundle extra = this.getIntent().getExtras();
		if (extra != null) {
			if (extra.getBoolean("ifshowdialog")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.tip_trade_outtime).setPositiveButton("确定", new NewFzzqEmptyClickListener(this))
						.show();
			} else {
				if (extra.getBoolean("SHOW_TOKEN_ERROR")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(R.string.tip_trade_token_error)
							.setPositiveButton("确定", new NewFzzqEmptyDialogListener(this)).show();
				} else {
					String account = extra.getString("login_account");
					String account_type = extra.getString("login_account_type");
					String trade_type = extra.getString("login_trade_type");
					StringUtils.log(trade_type);
					if (!StringUtils.isEmpty(account)) {
						accountInput.setText(account);
						passwordInput.requestFocus();
					}

				}
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
