/*
 * Drives a trading login screen. onWellebexCreate builds the trade-type and session-length
 * spinners, the account autocomplete, the captcha row and the number keyboard, then fixes the
 * trade type passed in the intent. handleRightHomeButton checks the captcha when its row is shown,
 * sends a login request whose class depends on the current account's trade type, and shows a
 * progress dialog. The reply reaches handleLoginResponse through loginResponseListener, which
 * stores a ClientSession, writes or removes the remembered account, and hands off to a retry
 * callback. The static helpers let the listener and callback classes reach back into the instance,
 * for example forwardAfterLogin, which picks where to go after login.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.HsNumSoftKeyBoard;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.sdk.comm.packet.request.margin.MarginLoginRequest;
import com.wellebex.sdk.common.business.packet.option.OptionLoginRequest;
import com.wellebex.a.c.a.a.k.trade.ClientInfoResponse;
import com.wellebex.sdk.common.net.event.ResponseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class FzzqLoginActivity extends TradeAbstractActivity {

	/**
	 * Created when the activity is constructed and passed to every TradeConnection and
	 * TradeRequests send in handleRightHomeButton, so all login replies come back through the same
	 * callback object.
	 */
	private ResponseHandler loginResponseListener = new FzzqLoginRequestCallback(this);
	Spinner	tradeTypeSpinner;	// 下拉列表
	/**
	 * Maps the trade type of an account entry to the spinner position of its type name. Only the
	 * first entry with a given name gets a mapping, so a second trade type sharing that name has
	 * no key. Stays null when the account store has no entries.
	 */
	private Map<Integer, Integer>	tradeTypeIndexMap;	// 交易类型到下拉列表下标的映射
	private ImageButton titleBackButton;
	/**
	 * Reset to 0 at the start of every login reply, whatever the function id.
	 */
	int	pendingResultState;
	/**
	 * Read from the intent extra "tradeType". With -1 no spinner item is selected, and
	 * loadAccountForType leaves currentAccount null, so the account field is cleared.
	 */
	int	tradeType = -1;
	/**
	 * Read from the intent extra "isEnabled". When it is -1, forwardAfterLogin always takes its
	 * navigation branch.
	 */
	int	isEnabled = -1;
	/**
	 * onWellebexCreate parses the number out of each label, reading the last as days, the one
	 * before as hours and the rest as minutes, so the order of the labels matters.
	 */
	private String[]	tradeTimeOptions	= {"1分钟", "10分钟", "30分钟", "2小时", "1天"};
	private Spinner tradeTimeSpinner;
	private String accountName;
	private String password;
	private String tradeCode;
	private CheckBox rememberCheckBox;
	private boolean rememberState = true;

	EditText	passwordInput;	// 密码输入框
	EditText captchaInput;
	private AutoCompleteTextView	accountInput;		// 交易帐号输入框
	ImageAffix	captchaView;	// 验证码
	HsNumSoftKeyBoard  keyBoard;
	ProgressDialog progressDialog;
	/**
	 * Set only by loadAccountForType for types 1, 3 or 4. While it is null, handleRightHomeButton
	 * sends no request.
	 */
	BusinessType currentAccount;
	private ImageView openAccountImage;
	private Button loginButton;

	/**
	 * Fills the dropdown with the saved history for the current trade type. When currentAccount or
	 * the history is null, any earlier adapter is left in place.
	 */
	private void loadAccountList() {
		String[] allItems = null;
		if (currentAccount != null)
			allItems  = TradeConfigHelper.getAccountHistory(currentAccount.getTradeType());
		if (allItems != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.trade_login_account_dropdown_item, allItems);
			accountInput.setAdapter(adapter);
		}
	}

	/**
	 * Only ids 1, 3 and 4 look up a new entry, and any other id keeps the previous currentAccount.
	 * A non-empty first history item prefills the account field and moves focus to the password.
	 * Otherwise the field is cleared and focused.
	 */
	private void loadAccountForType(int tradeTypeId){
		String[] items = null;
		switch (tradeTypeId) {
		case 1:
			currentAccount = WinnerApplication.getInstance().getAccountStore().findEntryByType(1);
			break;
		case 3:
			currentAccount = WinnerApplication.getInstance().getAccountStore().findEntryByType(3);
			break;
		case 4:
			currentAccount = WinnerApplication.getInstance().getAccountStore().findEntryByType(4);
			break;
		default:
			break;
		}

		if (null != currentAccount)
			items = TradeConfigHelper.getAccountHistory(currentAccount.getTradeType());
		String item = null;
		if (items != null && items.length > 0) {
			item = items[0];
		}
		if (!StringUtils.isEmpty((CharSequence) item)) {
			accountInput.setText(item);
			passwordInput.requestFocus();
		} else {
			accountInput.setText("");
			accountInput.requestFocus();
		}

		this.loadAccountList();
	}

	/**
	 * Starts the activity class registered under the menu item "kaihu", and expects that item to
	 * exist.
	 */
	static void openAccountPage(FzzqLoginActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MenuRegistry.getInstance().findItem("kaihu").getActivityClass());
		activity.startActivity(intent);
	}

	/**
	 * Lets other classes in this package run the private loadAccountForType.
	 */
	static void switchTradeType(FzzqLoginActivity activity, int tradeTypeId) {
		activity.loadAccountForType(tradeTypeId);
	}

	/**
	 * Runs on a login reply. Only return code 200 is handled, and any other code falls through
	 * with no message. Types 1 and 4 parse the reply as ClientInfoResponse and type 3 as
	 * MarginLoginRequest, so this must match the request class chosen in handleRightHomeButton.
	 */
	static void handleLoginResponse(FzzqLoginActivity activity, ResponseEvent event) {
		// Cleared before the function id is checked, so it is reset even for replies that are
		// otherwise ignored.
		activity.pendingResultState = 0;
		if (200 == event.getFunctionId()
				&& (activity.currentAccount.getTradeType() == 1 || activity.currentAccount.getTradeType() == 4)) {
			ClientInfoResponse response = new ClientInfoResponse(event.getData());
			String fundAccount = response.getFundAccount();
			if (StringUtils.isEmpty((CharSequence) fundAccount)) {
				activity.showToast("柜台没有返回资金账号！");
			} else {
				String branchNo = response.getBranchNo();
				String sessionNo = response.getSessionNo();
				String userCode = response.getUserCode();
				// 柜台没有返回用户代码时使用资金账号
				String userCodeOrAccount = StringUtils.isEmpty((CharSequence) userCode) ? fundAccount : userCode;
				String clientId = response.getClientId();
				response.getSecondaryId();
				// Types 1 and 4 pass null as the init date, so "init_date" is stored as null. The
				// display name is the result of chooseValue on the client name and the full name.
				activity.saveClientSession(null,
						TradeConfigHelper.chooseValue(response.getClientName(), response.getFullName()),
						fundAccount, branchNo, clientId, sessionNo, userCodeOrAccount,
						response.getUserParam1(), response.getUserParam2(), response.getUserParam3(),
						response.getCorpValidFlag(), response.getClientRights());
				// The account must be saved before loadWithCallback, which hands off to the finish
				// task.
				activity.saveRememberedAccount();
				TradeRequests.sendRegisterRequest(fundAccount, "2", true);
				TradeConfigHelper.loadWithCallback(new FzzqLoginRetryCallback(activity));
			}
		} else if (200 == event.getFunctionId() && activity.currentAccount.getTradeType() == 3) {
			MarginLoginRequest response = new MarginLoginRequest(event.getData());
			String fundAccount = response.getFundAccount();
			if (StringUtils.isEmpty((CharSequence) fundAccount)) {
				activity.showToast("柜台没有返回资金账号！");
			} else {
				String branchNo = response.getBranchNo();
				String clientId = response.getClientId();
				// Unlike the branch above, this stores the reply's init date and passes the user
				// code as it is, with no fallback to the fund account.
				activity.saveClientSession(response.getInitDate(),
						TradeConfigHelper.chooseValue(response.getClientName(), response.getFullName()),
						fundAccount, branchNo, clientId, response.getSessionNo(), response.getUserCode(),
						response.getUserParam1(), response.getUserParam2(), response.getUserParam3(),
						response.getCorpValidFlag(), response.getClientRights());
				activity.saveRememberedAccount();
				TradeRequests.sendRegisterRequest(fundAccount, "2", true);
				// Uses a different retry callback class from the one used for types 1 and 4.
				TradeConfigHelper.loadWithCallback(new FzzqLoginSecondRetryCallback(activity));
			}
		}
	}

	/**
	 * Writes the entry "account,tradeType,6" to the account history. For example, account 123456
	 * with trade type 3 gives "123456,3,6". A null helper is replaced by the application-wide
	 * instance. currentAccount must not be null.
	 */
	private void sendAccountRequest(AccountDbHelper accountDb, boolean persist) {
		if (accountDb == null) {
			accountDb = AccountDbHelper.getInstance(getApplicationContext());
		}
		int tradeType = currentAccount.getTradeType();
		TradeConfigHelper.updateAccountHistory(accountDb,
				new StringBuilder(accountInput.getText().toString())
						.append(",").append(tradeType).append(",")
						.append("6").toString(), persist);
	}

	static void forwardAfterLogin(FzzqLoginActivity activity) {
		int tabIndex = 1;
		// && binds tighter than ||, so this branch runs when isEnabled is -1, or when the spinner
		// is disabled and no tradeType was passed.
		if (!activity.tradeTypeSpinner.isEnabled() && activity.tradeType == -1 || activity.isEnabled == -1) {
			Intent intent = activity.getIntent();
			String nextActivityId = intent.getStringExtra("next_activity_id");
			// The intent's next_activity_id is used when it differs from this screen's id.
			// Otherwise the trade type decides: types 1 and 3 navigate with that id, which may be
			// null, and finish. Type 4 goes to "1-21-24" without finishing.
			if (nextActivityId != null && !nextActivityId.equals(activity.getActivityId())) {
				if (activity.currentAccount.getTradeType() == 3 && !nextActivityId.startsWith("1-21-9")) {
					ActivityNavigator.navigateTo(activity, nextActivityId, intent);
					activity.finish();
				} else {
					ActivityNavigator.navigateTo(activity, nextActivityId, intent);
					activity.finish();
				}
			} else if (activity.currentAccount.getTradeType() == 1) {
				ActivityNavigator.navigateTo(activity, nextActivityId, intent);
				activity.finish();
			} else if (activity.currentAccount.getTradeType() == 3) {
				ActivityNavigator.navigateTo(activity, nextActivityId, intent);
				activity.finish();
			} else if (activity.currentAccount.getTradeType() == 4) {
				ActivityNavigator.navigateTo(activity, "1-21-24", intent);
			}
		} else {
			activity.finish();
			// Switches the trade home tab only when a trade type was passed. Type 1 maps to tab 0,
			// type 3 keeps tab 1, type 4 maps to tab 2, and any other type maps to tab 0.
			if (activity.tradeType != -1) {
				if (activity.tradeType == 1) {
					tabIndex = 0;
				} else if (activity.tradeType != 3) {
					tabIndex = activity.tradeType == 4 ? 2 : 0;
				}
				// Uses an exact class match, so a subclass of TradeHomeView gets no tab change.
				if (ViewNavigator.getInstance().getCurrentView().getClass() == TradeHomeView.class) {
					((TradeHomeView) ViewNavigator.getInstance().getCurrentView()).setCurrentTab(tabIndex);
				}
			}
		}
	}

	/**
	 * runOnUiThread runs FzzqLoginCancelTask at once when called on the UI thread and queues it
	 * otherwise.
	 */
	static void postUiUpdate(FzzqLoginActivity activity) {
		activity.runOnUiThread(new FzzqLoginCancelTask(activity));
	}

	/**
	 * Posts the cancel task first and the reset task second, so from a background thread they run
	 * in that order.
	 */
	static void postUiReset(FzzqLoginActivity activity) {
		postUiUpdate(activity);
		activity.runOnUiThread(new FzzqLoginResetTask(activity));
	}

	/**
	 * Showing the row makes handleRightHomeButton require a matching captcha code.
	 */
	static void showValidationRow(FzzqLoginActivity activity) {
		activity.setValidationRowVisible(true);
	}

	@Override
	protected final void initTitleBar() {
		// The title views below are looked up only after setFeatureInt installs
		// winner_title_fzzq_login, so this call must come first.
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_fzzq_login);
		this.titleWidget = (RelativeLayout)this.findViewById(R.id.screen);
		this.titleText = (TextView)this.findViewById(R.id.title_text);
		this.titleBackButton = (ImageButton)this.findViewById(R.id.left_back_button);
		this.titleBackButton.setOnClickListener(this.getClickListener());
		this.titleText.setText("交易登录");

	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Sets this layout and the SSL setup before the superclass create. The rest of this method
		// looks up its views from this layout.
		this.setContentView(R.layout.trade_fzzq_login_activity);
		TradeConnection.initSsl();
		super.onWellebexCreate(bundle);

		tradeType = getIntent().getIntExtra("tradeType", -1);
		isEnabled = getIntent().getIntExtra("isEnabled", -1);
		//显示交易类型
		this.tradeTypeSpinner = (Spinner) this.findViewById(R.id.tradetypespinner);
		// 显示交易时长
		this.tradeTimeSpinner = (Spinner) this.findViewById(R.id.tradetime);
		// Adds one spinner item per distinct type name. For example, entries with trade types 1, 3
		// and 1, where types 1 and 3 have different names, give items [name1, name3] and the map
		// {1→0, 3→1}.
		if (WinnerApplication.getInstance().getAccountStore().getEntries().size() > 0) {
			List<String> tradeTypeNames = new ArrayList<String>();
			this.tradeTypeIndexMap = new HashMap<Integer, Integer>();
			for (int i = 0; i < WinnerApplication.getInstance().getAccountStore().getEntries().size(); i++) {
				String typeName = String.valueOf(BusinessType.getTypeName(((BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(i)).getType()));
				if (!tradeTypeNames.contains(typeName)) {
					tradeTypeNames.add(typeName);
					tradeTypeIndexMap.put(
							((BusinessType) WinnerApplication.getInstance().getAccountStore().getEntries().get(i)).getTradeType(),
							tradeTypeNames.size() - 1); // 设置交易类型的下标
				}
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
					android.R.layout.simple_spinner_item, tradeTypeNames.toArray(new CharSequence[0]));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			tradeTypeSpinner.setAdapter(adapter);
			tradeTypeSpinner.setOnItemSelectedListener(new FzzqLoginBranchSelectedListener(this));
		}

		ArrayAdapter<String> timeIntervalAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.tradeTimeOptions);
		timeIntervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tradeTimeSpinner.setAdapter(timeIntervalAdapter);
		// Selects the option whose duration in milliseconds equals the cached
		// "trade_timeinterval". For example, "30分钟" gives 30*60*1000 = 1800000 and "1天" gives
		// 86400000. With no match the spinner stays at item 0.
		for (int i = 0; i < this.tradeTimeOptions.length; i++) {
			int seconds;
			if (i == this.tradeTimeOptions.length -  1){
				seconds = Integer.parseInt(this.tradeTimeOptions[i].replace
						("天", "")) * 60 * 60 * 24* 1000;
			}
			else if (i == this.tradeTimeOptions.length - 2) {
				seconds = Integer.parseInt(this.tradeTimeOptions[i].replace
						("小时", "")) * 60 * 60 * 1000;
			}
			else{
				seconds = Integer.parseInt(this.tradeTimeOptions[i].replace
						("分钟", "")) * 60 * 1000;
			}
			if (seconds == WinnerApplication
					.getInstance().getCacheStore().getInt("trade_timeinterval")) {
				tradeTimeSpinner.setSelection(i);
				break;
			}
		}
		tradeTimeSpinner.setOnItemSelectedListener(new FzzqLoginTimeIntervalListener(this));

		WinnerApplication.getInstance().getDataStore().setActivityId("1-21-24");

		// 注册开户
		this.openAccountImage = (ImageView)this.findViewById(R.id.image_kaihu);
		// Scales the banner to the full screen width and keeps its aspect ratio. A 720x300 bitmap
		// on a 1080-pixel screen gets height 1080*300/720 = 450. Multiplying before dividing keeps
		// integer precision.
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.scene1);
		int newHeight = SplashActivity.screenWidth * bitmap.getHeight()
				/ bitmap.getWidth();
		openAccountImage.setLayoutParams(new LinearLayout.LayoutParams(
				SplashActivity.screenWidth, newHeight));
		openAccountImage.setImageBitmap(bitmap);
		openAccountImage.setLayoutParams(new LinearLayout.LayoutParams(
				SplashActivity.screenWidth, newHeight));
		openAccountImage.setOnClickListener(new FzzqLoginButtonClickListener(this));
		this.loginButton = (Button) this.findViewById(R.id.fzzq_login);
		this.loginButton.setOnClickListener(new FzzqLoginRightHomeClickListener(this));

		// 账号选择
		accountInput = (AutoCompleteTextView) findViewById(R.id.fzzq_login_account);
		// currentAccount is still null at this point, so no adapter is set. The loadAccountForType
		// call further down fills the list.
		this.loadAccountList();

		// 密码输入框
		passwordInput = (EditText)findViewById(R.id.fzzq_login_pass);
		captchaInput = (EditText)findViewById(R.id.fzzq_login_code);
		//保存密码选择框
		rememberCheckBox = (CheckBox) findViewById(R.id.remember);
		rememberCheckBox.setChecked(true);
		// 验证码
		captchaView = (ImageAffix)findViewById(R.id.captcha_view);
		captchaView.setOnClickListener(new FzzqLoginRefreshClickListener(this));
		// The captcha row starts hidden, so there is no captcha check until showValidationRow
		// runs.
		this.setValidationRowVisible(false);
		// 自定义键盘
		keyBoard = (HsNumSoftKeyBoard)findViewById(R.id.keyboard);
		keyBoard.setActivity(this);
		keyBoard.addEditText(this.accountInput);
		keyBoard.addEditText(passwordInput);
		keyBoard.setSubmitListener(new FzzqLoginHomeClickListener(this));


		// The selection is skipped if tradeType has no entry in tradeTypeIndexMap, or if no
		// business types exist and the map was never created.
		if (tradeType != -1 && tradeTypeIndexMap != null && tradeTypeIndexMap.get(tradeType) != null) {
			tradeTypeSpinner.setSelection(tradeTypeIndexMap.get(tradeType));
		}
		// Disabled after the selection, so the trade type comes only from the intent. A disabled
		// spinner also meets the spinner test in forwardAfterLogin.
		tradeTypeSpinner.setEnabled(false);
		// Must run after the input views are found, because it sets text and focus on accountInput
		// and passwordInput.
		this.loadAccountForType(tradeType);
		Bundle aBundle=this.getIntent().getExtras();
		// The session-timeout dialog wins over the token-error dialog. Only when neither flag is
		// set does login_account prefill the field, replacing the history account set just above.
		if(aBundle!=null){
			boolean ifShowDialog = aBundle.getBoolean("ifshowdialog");
			boolean showTokenError = aBundle.getBoolean("SHOW_TOKEN_ERROR");
			if(ifShowDialog){
				new AlertDialog.Builder(this)
				.setMessage(R.string.tip_trade_outtime)
				.setPositiveButton("确定", new FzzqLoginNoopListener(this)).show();
			}else if(showTokenError){
				new AlertDialog.Builder(this)
				.setMessage(R.string.tip_trade_token_error)
				.setPositiveButton("确定", new FzzqLoginEmptyDialogListener(this)).show();
			}else{
				String accountname =aBundle.getString("login_account");
				aBundle.getString("login_account_type");
				String defaultTradeType =aBundle.getString("login_trade_type");
				if (StringUtils.hasText(defaultTradeType) && !"3".equals(defaultTradeType)) {
					"4".equals(defaultTradeType);
				}
				if (!StringUtils.isEmpty((CharSequence) accountname)){
					accountInput.setText(accountname);
					passwordInput.requestFocus();
				}
			}
		}


	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected final boolean isTitleBarEnabled() {
		return false;
	}

	@Override
	public void handleRightHomeButton() {
		// Kept in fields because saveClientSession later copies these same values into the
		// session.
		accountName = String.valueOf(accountInput.getText());
		password = String.valueOf(passwordInput.getText());

		if(null!=currentAccount)
			tradeCode = currentAccount.getCode();
		// tradeCode keeps its last value when currentAccount is null. "7" is used whenever it is
		// empty.
		if (StringUtils.isEmpty((CharSequence) this.tradeCode)) {
			this.tradeCode = "7";
		}

		boolean verifyPassed = true;
		// Unless the keyboard reports every field filled, nothing happens, not even a toast.
		boolean hasInput = keyBoard.allFieldsFilled();
		if (hasInput) {
			String verfyCode = String.valueOf(captchaInput.getText());
			String correctCode = captchaView.getCode();
			// The captcha is checked only while its row is visible, and the comparison is exact,
			// so it is case-sensitive.
			if (captchaInput.isShown()) {
				if (StringUtils.isEmpty((CharSequence) verfyCode)) {
					showToast("验证码不能为空！");
					verifyPassed = false;
				} else if (!verfyCode.equals(correctCode)) {
					showToast("验证码不正确！");
					verifyPassed = false;
				}
			}
			if (verifyPassed) {
				if (null != currentAccount) {
					// All three requests carry entrust way "6" and login flag "1". Only the
					// request class and the sending helper differ.
					if (currentAccount.getTradeType() == 1) {
						ClientInfoResponse rightHome = new ClientInfoResponse();
						rightHome.setAccount(accountName);
						rightHome.setPassword(password);
						rightHome.setEntrustWay("6");
						rightHome.setInputType(tradeCode);
						rightHome.setLoginFlag("1");
						TradeConnection.sendRequest(rightHome,
								loginResponseListener, false);
					} else if (currentAccount.getTradeType() == 4) {
						OptionLoginRequest rightHome = new OptionLoginRequest();
						rightHome.setAccount(accountName);
						rightHome.setPassword(password);
						rightHome.setEntrustWay("6");
						rightHome.setInputType(tradeCode);
						rightHome.setLoginFlag("1");
						TradeConnection.sendRequest(rightHome,
								loginResponseListener, false);
					} else {
						// Every type other than 1 and 4 is sent as a MarginLoginRequest through
						// TradeRequests rather than TradeConnection.
						MarginLoginRequest rightHome = new MarginLoginRequest();
						rightHome.setAccount(accountName);
						rightHome.setPassword(password);
						rightHome.setEntrustWay("6");
						rightHome.setInputType(tradeCode);
						rightHome.setLoginFlag("1");
						TradeRequests.sendRequest(rightHome,
								loginResponseListener);
					}
				}

				// The user can cancel the dialog. It is dismissed elsewhere, not in this method.
				progressDialog = ProgressDialog.show(this, null, "登录中...",
						true);
				progressDialog.setCancelable(true);
			}
		}
	}


	/**
	 * Builds a ClientSession from the login reply plus the typed account and password, then adds
	 * it to the account store. The operating branch is set equal to the branch, and the token and
	 * session key are the fixed strings "客户编号" and "6".
	 */
	final void saveClientSession(String initDate, String clientName,
			String fundAccount, String branchNo, String clientID,
			String sessionNo, String uccode, String param1, String param2, String param3,
			String validflag, String clientRights) {
		Map<String, String> saveClientSessionTemp = new HashMap<String, String>();
		saveClientSessionTemp.put("init_date", initDate);

		ClientSession session = new ClientSession();
		session.setClientInfo(saveClientSessionTemp);
		session.setFundAccount(fundAccount);
		session.setBranchNo(branchNo);
		session.setOpBranchNo(branchNo);
		session.putClientInfo("client_name", clientName);

		session.setClientId(clientID);
		session.setAccountContent(this.accountName);
		session.setPassword(this.password);
		session.setBusinessInfo(currentAccount);
		session.setToken("客户编号");
		session.setSessionKey("6");
		saveClientSessionTemp.put("SessionNo", sessionNo);
		saveClientSessionTemp.put("UserCode", uccode);
		saveClientSessionTemp.put("UserParam1", param1);
		saveClientSessionTemp.put("UserParam2", param2);
		saveClientSessionTemp.put("UserParam3", param3);
		saveClientSessionTemp.put("corp_valid_flag", validflag);
		saveClientSessionTemp.put("client_rights", clientRights);
		WinnerApplication.getInstance().getAccountStore().addAccount(session);
	}

	private void setValidationRowVisible(boolean visible) {
		if (visible) {
			findViewById(R.id.validation_row).setVisibility(View.VISIBLE);

		} else {
			findViewById(R.id.validation_row).setVisibility(View.GONE);
		}
	}



	/**
	 * Called after saveClientSession on a successful reply. When the box is checked, it records
	 * the history persistently and stores the remember flag, the account under a per-type key such
	 * as "fzzq_account3", and the trade type. When unchecked, it records the history
	 * non-persistently and removes those three keys. Both paths lock the shared helper and use one
	 * transaction.
	 */
	final void saveRememberedAccount() {
		AccountDbHelper dbHelper = AccountDbHelper.getInstance(getApplicationContext());
		if (rememberCheckBox.isChecked()) {
			synchronized (dbHelper) {
				sendAccountRequest(dbHelper, true);
				dbHelper.getDatabase().beginTransaction();
				dbHelper.put("fzzq_remember", "true");
				dbHelper.put("fzzq_account" + currentAccount.getTradeType(), accountInput
						.getText().toString());
				dbHelper.put("fzzq_tradetype",
						String.valueOf(currentAccount.getTradeType()));

				// Android's SQLiteDatabase rolls back the transaction at endTransaction unless
				// setTransactionSuccessful was called first.
				dbHelper.getDatabase().setTransactionSuccessful();
				dbHelper.getDatabase().endTransaction();
			}
		} else {
			synchronized (dbHelper) {
				sendAccountRequest(dbHelper, false);
				dbHelper.getDatabase().beginTransaction();
				dbHelper.remove("fzzq_remember");
				dbHelper.remove("fzzq_account" + currentAccount.getTradeType());
				dbHelper.remove("fzzq_tradetype");
				dbHelper.getDatabase().setTransactionSuccessful();
				dbHelper.getDatabase().endTransaction();
			}
		}
	}
}
