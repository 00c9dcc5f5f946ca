/*
 * Logs in to the collateral side of a margin account; depending on an intent flag, the screen is
 * titled for adding or for returning collateral. On create it binds the views and a soft keyboard
 * and prefills the current account. It then takes the first configured account, builds the extra
 * safety choices from that account's label, and sends one login with the stored password. doLogin
 * reads the spinner, which loadSafetyTypes fills from safetyTypes, so the list must be loaded
 * before any login. The result goes to loginHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ClientInfoResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.BusinessType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//担保物登录
public class DBWLoginActivity extends TradeAbstractActivity {
	/**
	 * Hidden when there are no safety types; no shown code makes it visible again.
	 */
	TableRow verifyRow;
	/**
	 * Read from the "dbw_login" intent extra (default true); chooses the title string.
	 */
	boolean isDbwLogin = false;
	// 安全验证列表选择监听
	AdapterView.OnItemSelectedListener safetyTypeListener = new DBWLoginItemSelectedListener(this);
	// 确定按钮点击监听
	private View.OnClickListener okClickListener = new DBWLoginOkClickListener(this);
	TextView clientIdView, safetyPwdLabel;
	EditText passwordInput, safetyPasswordInput;
	/**
	 * Holds the id returned by the last sendLogin call; it stays 0 until a login is sent.
	 */
	private int requestId = 0;
	private TableRow safetyTypeRow, safetyPwdRow;
	private Spinner safetyTypeSpinner;
	/**
	 * The first entry of the account store, set in onWellebexCreate; doLogin reads its code and
	 * table.
	 */
	BusinessType account;
	/**
	 * Choices shown in the spinner; a spinner position indexes straight into this list.
	 */
	List<LoginSafetyItem> safetyTypes = new ArrayList<LoginSafetyItem>(4);
	boolean firstLoad = true;
	private Button okButton;

	// 登录后续处理的handler
	public Handler loginHandler = new LoginResultHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return isDbwLogin ? getResources().getString(R.string.rr_tjdbw) : getResources().getString(R.string.rr_fhdbw);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The title depends on isDbwLogin, which is read here before the layout is set.
		Intent intent = getIntent();
		isDbwLogin = intent.getBooleanExtra("dbw_login", true);
		setContentView(R.layout.trade_securitiesmargin_dbwlogin_activity);

		clientIdView = (TextView) findViewById(R.id.clientID);
		passwordInput = (EditText) findViewById(R.id.passwordet);

		safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
		safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);

		safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);
		verifyRow = (TableRow) findViewById(R.id.verify_row);
		safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
		safetyPasswordInput = (EditText) findViewById(R.id.safety_password);

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(okClickListener);

		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		auxSoftKeyBoard.bindEditText(passwordInput);
		auxSoftKeyBoard.bindEditText(safetyPasswordInput);
		WinnerApplication winnerApplication = WinnerApplication.getInstance();
		// 有保留的账号信息
		if (winnerApplication.getAccountStore().getCurrentAccount().getClientId() != null) {
			String username = winnerApplication.getAccountStore().getCurrentAccount().getClientId();
			clientIdView.setText(username);
			passwordInput.setText(winnerApplication.getAccountStore().getCurrentAccount().getPassword());
		}

		// With no configured accounts, the screen shows a toast and closes, returning before any
		// safety types load or login is sent.
		if (WinnerApplication.getInstance().getAccountStore().getEntries().size() == 0) {
			showToast("未配置交易！");
			finish();
			return;
		} else {
			account = (BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(0);
		}
		if (safetyTypes.size() > 0) {
			safetyTypes.clear();
		}
		// The account label is parsed as a "|"-separated list of safety type codes.
		loadSafetyTypes(account.getLabel());

		// 默认登陆一次
		doLogin(winnerApplication.getAccountStore().getCurrentAccount().getPassword());
	}

	void loadSafetyTypes(String safety_types) {
		// An empty label or "0" means no extra safety step, so the list is emptied.
		if (TextUtils.isEmpty(safety_types) || safety_types.equals("0")) {
			if (safetyTypes.size() > 0) {
				safetyTypes.clear();
			}
		} else {
			// Each "|" segment is handled in order. Empty segments are skipped, "2" and "3" become
			// items, and any other code is ignored. For example, "2|3" gives two items. A "0" in
			// any later segment clears the list and stops the loop, so "2|0|3" gives none.
			String[] safetys = safety_types.split("\\|");
			for (String safety : safetys) {
				Map<String, String> values = new HashMap<String, String>(2);
				LoginSafetyItem safetyItem = null;
				values.put("safety_type", safety);
				if (!TextUtils.isEmpty(safety)) {
					if (safety.equals("0")) {
						if (safetyTypes.size() > 0) {
							safetyTypes.clear();
						}
						break;
					} else {
						if (safety.equals("2")) {
							safetyItem = new LoginSafetyItem(this, "通讯密码", safety);
						} else if (safety.equals("3")) {
							safetyItem = new LoginSafetyItem(this, "动态口令", safety);
						}
						if (safetyItem != null) {
							safetyTypes.add(safetyItem);
						}
					}
				}
			}
		}
		// The adapter wraps safetyTypes itself, which keeps spinner positions matching the list
		// indexes that doLogin uses.
		if (safetyTypes.size() > 0) {
			safetyTypeRow.setVisibility(View.VISIBLE);
			safetyPwdRow.setVisibility(View.VISIBLE);
			ArrayAdapter<LoginSafetyItem> adapter = new ArrayAdapter<LoginSafetyItem>(this, android.R.layout.simple_spinner_item, safetyTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			safetyTypeSpinner.setAdapter(adapter);
		} else {
			safetyTypeRow.setVisibility(View.GONE);
			verifyRow.setVisibility(View.GONE);
			safetyPwdRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a fresh login request on each call. If safety types exist, the selected type and the
	 * text from the safety field go into the request. Type "2" fills both the safety and the
	 * communication password, and type "3" fills the dynamic code. The option is cell [1][0] of
	 * the account table, or "1001" when there is no table. An empty client id or password shows an
	 * alert and sends nothing.
	 */
	final void doLogin(String password) {
		String username = clientIdView.getText().toString();
		loginRequest = new ClientInfoResponse();
		if (safetyTypes.size() > 0) {
			int index = safetyTypeSpinner.getSelectedItemPosition();
			LoginSafetyItem item = safetyTypes.get(index);
			String safetyType = item.getValue();
			String safetyPassword = safetyPasswordInput.getText().toString();
			loginRequest.setSafetyType(safetyType);
			// 通讯密码
			if (safetyType.equals("2")) {
				loginRequest.setSafetyPassword(safetyPassword);
				loginRequest.setCommPassword(safetyPassword);
			} else
			// 动态口令
			if (safetyType.equals("3")) {
				loginRequest.setDynamicCode(safetyPassword);
			}
		}
		loginRequest.setAccountType(account.getCode());
		String option = account.getTable() != null ? account.getTable()[1][0] : "1001";
		loginRequest.setOption(option);
		if (username.length() == 0 || password.length() == 0) {
			new AlertDialog.Builder(DBWLoginActivity.this).setMessage(R.string.longin_invalid_dialog_text).setPositiveButton(R.string.dialog_ok_btn_text, null)
					.show();
		} else {
			showProgressDialog();
			// Fixed values for this login: login type "6" and login flag "0"; the device IMEI goes
			// in as terminal info.
			loginRequest.setLoginType("6");
			loginRequest.setLoginFlag("0");
			loginRequest.setPassword(password);
			loginRequest.setClientId(username);
			loginRequest.setTerminalInfo(getWinnerApplication().getCacheStore().getPhoneImei());
			showProgressDialog();
			requestId = TradeRequests.sendLogin(loginRequest, loginHandler);
		}
	}

	/**
	 * 登录请求
	 */
	private ClientInfoResponse loginRequest;

}
