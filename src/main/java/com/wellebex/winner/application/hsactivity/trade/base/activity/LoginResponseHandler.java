/*
 * Processes replies to the login screen's requests. A successful, current reply is routed by
 * function id: SMS login, storing a web client id, an SMS-sent notice, an SMS password request, a
 * mobile query dialog, or, for 200 and 28017, building a ClientSession from the reply and the
 * form. A new session is added to the trade manager and remembered or forgotten in the account
 * store. It is then registered and bound for push messages. Next, either a hybrid page opens or
 * security and alert dialogs lead to navigateAfterLogin, which picks the next screen. Failed
 * replies go to LoginErrorRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.request.margin.MarginLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.futures.FuturesLoginRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.InputItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.DeviceIdentifier;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.HashMap;
import java.util.Map;

final class LoginResponseHandler extends Handler {
	final LoginActivity activity;

	LoginResponseHandler(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Chooses the screen shown after login. A from_activity_id extra reopens that page with the
	 * same intent and leaves this activity open. Otherwise next_activity_id picks a client bind,
	 * the my-info page, a hand-off of credentials to MainActivity, view "1-53", or the named page.
	 * With no next id, a 200 or 28017 reply picks a trade tab by trade type. Every path except
	 * from_activity_id finishes the activity.
	 */
	final void navigateAfterLogin(ResponseMessage response) {
		int tradeTabId = -1;
		// Clearing loginSucceeded lets handleMessage accept the next login reply, since it drops
		// replies while the flag is set.
		this.activity.loginSucceeded = false;
		Intent activityIntent = this.activity.getIntent();
		String activityId = null;
		if (!StringUtils.isEmpty(this.activity.getIntent().getStringExtra("from_activity_id"))) {
			activityId = this.activity.getIntent().getStringExtra("from_activity_id");
			ActivityNavigator.openPageWithIntent(this.activity, activityId,this.activity.getIntent());
		} else {
			activityId = activityIntent.getStringExtra("next_activity_id");
			if (activityId != null) {
				// For a return to my-info or an account switch, only a client bind is sent, with
				// this handler passed in, for the current account's client id and fund account.
				if (activityId.equals("my_info_login_return")|| activityIntent.getBooleanExtra("my_info_switch_account", false)) {
					TradeRequests.sendAppClientBind(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientId(),
						WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount(),this);
				} else {
					if (activityId.equals("my_info_login")) {
						TradeRequests.sendAppClientBind(
							WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientId(),
							WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount(),this);
						ActivityNavigator.openPageWithIntent(this.activity,
							"1-33", new Intent());
					} else {
						 if ("CAIRENHUI".equals(activityId)) {
							 ClientSession clientSession = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
							 String account = clientSession.getAccountContent();
							 String password = clientSession.getPassword();
							 activityIntent.putExtra("username", account);
							 activityIntent.putExtra("password", password);
							 // The incoming intent is reused, so its other extras travel along
							 // with the username and password taken from the current session.
							 activityIntent.setClass(activity, MainActivity.class);
							 activity.startActivity(activityIntent);
							 activity.finish();
						 } else {
							// "1-53" is shown through the view navigator rather than as a page,
							// and the method returns right after finish().
							if ("1-53".equals(activityId)) {
								ViewNavigator.getInstance().showView("1-53", null);
								activity.finish();
								return;
							}
							ActivityNavigator.openPageWithIntent(this.activity,activityId,activityIntent);
						}
					}
				}
			} else {
				if (response.getFunctionId() == 200|| response.getFunctionId() == 28017) {
					// Types 1, 3 and 4 map to tabs 0, 1 and 2; e.g. type 3 selects tab 1. Any
					// other type keeps -1, and the page is then opened with the null activityId.
					if(this.activity.currentTradeType.getType() == 1){
						tradeTabId = 0;
					}else if(this.activity.currentTradeType.getType() == 3){
						tradeTabId = 1;
					}else if(this.activity.currentTradeType.getType() == 4){
						tradeTabId = 2;
					}
						
					if(tradeTabId!=-1){
						// If a TradeHomeView is already the current view, only its tab changes;
						// otherwise navigateTo is called with the intent.
						if (ViewNavigator.getInstance().getCurrentView()instanceof TradeHomeView) {
							((TradeHomeView) ViewNavigator.getInstance().getCurrentView()).setCurrentTab(tradeTabId);
						} else {
							ActivityNavigator.navigateTo(this.activity,activityId, activityIntent);
						}
					}else{
						ActivityNavigator.openPageWithIntent(this.activity,activityId, activityIntent);
					}
					
					
					
				} else if (response.getFunctionId() == 28017) {
					ActivityNavigator.openPageWithIntent(this.activity, "2-6",activityIntent);
				}
			}
			this.activity.finish();
		}
	}

	/**
	 * 处理登录的返回
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must hold a ResponseMessage. The progress dialog is closed before any branch,
		// whatever the outcome.
		ResponseMessage response = (ResponseMessage) msg.obj;
		this.activity.dismissProgressDialog();
		this.activity.progressDialog.dismiss();
		// Success needs status 0 and error number "0". Anything else goes to LoginErrorRunnable at
		// the end.
		if (response.getStatus() == 0 && response.getErrorNo().equals("0")) {
			// The reply is dropped when its request id is neither the activity's requestId nor 0,
			// when the activity is finishing, or once a login has succeeded. This keeps stale or
			// duplicate replies from doing anything.
			if ((response.getRequestId() == this.activity.requestId || response.getRequestId() == 0)
					&& !this.activity.isFinishing()
					&& !this.activity.loginSucceeded) {
				// Function 20056 goes to onLoginResponse only while SMS login is on; otherwise it
				// falls into the general branch below.
				if (this.activity.isSmsLogin&&response.getFunctionId() == 20056) {
					LoginActivity.onLoginResponse(this.activity, response);
				} else {
					// A 710030 reply stores its client_id as the current account's web client id,
					// then reaches the last branch, where it builds no session.
					if(response.getFunctionId() == 710030){
						RecordPacket rcpk = new RecordPacket(response.getBody());
						WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setWebClientId(rcpk.getField("client_id"));
					}
					ClientSession session = null;
					if(response.getFunctionId() == 65040){
						StringUtils.showMessage("短信已发送");
					}
					else if (response.getFunctionId() == 28009) {
						LoginActivity.requestSmsPassword(this.activity, response);
					} else if (response.getFunctionId() == 28363) {
						LoginActivity.showMobileQueryDialog(this.activity, response);
					} else {
						// rcpk is kept for reading alert_info later. session stays null unless a
						// 200 or 28017 reply yields a fund account.
						RecordPacket rcpk = new RecordPacket(response.getBody());
						if (response.getFunctionId() == 200|| response.getFunctionId() == 28017) {
							// A 200 reply while the trade type is 2 builds no session, so nothing
							// further happens for it.
							if(response.getFunctionId() == 200&&this.activity.currentTradeType.getType() == 2){
								// 此情况下不建立会话
							}else{
								RecordPacket result = new RecordPacket(response.getBody());
								String fundAccount = result.getField("fund_account");// 资金账号
								// A missing or blank fund_account shows a toast and builds no
								// session.
								if (fundAccount == null|| fundAccount.trim().length() <= 0) {
									this.activity.showToast("柜台没有返回资金账号！");
								} else {
									Map<String, String> clientInfo = new HashMap<String, String>();
									clientInfo.put("fund_account", fundAccount);// 资金账号
									String branchNo = result.getField("branch_no");
									// The reply's branch_no wins. Otherwise the
									// salesDepartmentSpinner position indexes row 1 of the trade
									// type's table; e.g. position 2 picks getTable()[1][2]. A
									// position of -1 leaves both branch keys unset.
									if (branchNo != null && branchNo.trim().length() > 0) {// 是否有营业部
										clientInfo.put("branch_no", branchNo);
										clientInfo.put("op_branch_no", branchNo);
									} else {//如果没有系统给的，使用用户选择的，有就用选择的
										int selectedItem = this.activity.salesDepartmentSpinner.getSelectedItemPosition();
										if(selectedItem!=-1){
											branchNo = this.activity.currentTradeType.getTable()[1][selectedItem];
											clientInfo.put("branch_no",branchNo);
											clientInfo.put("op_branch_no",branchNo);
										}
									}
									clientInfo.put("client_id", result
											.getField("client_id"));// 客户号
									clientInfo.put("init_date", result
											.getField("init_date"));// 初始化日期
									// The stored login time joins the reply's login_date and
									// login_time through joinPath.
									clientInfo.put("login_date", TradeConfigHelper.joinPath(result.getField("login_date"),result.getField("login_time")));// 登录时间
									clientInfo.put("client_rights", result
											.getField("client_rights"));
									
									// Types 1 and 4 parse the body as a stock login, type 2 as
									// futures, and type 3 as margin. Each keeps the parsed request
									// on the activity and sets loginSucceeded, which blocks later
									// replies. Other types add no session keys and leave the flag
									// false.
									switch (this.activity.currentTradeType.getType()) {
									case 1:
									case 4:
										this.activity.typeOneRequest = new StockLoginRequest(response.getBody());
										this.activity.loginSucceeded = true;
										clientInfo.put("SessionNo", this.activity.typeOneRequest.getSessionNo());
										clientInfo.put("UserCode", this.activity.typeOneRequest.getUserCode());
										clientInfo.put("UserParam1", this.activity.typeOneRequest.getUserParam1());
										clientInfo.put("UserParam2", this.activity.typeOneRequest.getUserParam2());
										clientInfo.put("UserParam3", this.activity.typeOneRequest.getUserParam3());
										clientInfo.put("corp_end_date",this.activity.typeOneRequest.getCorpEndDate());
										clientInfo.put("corp_risk_level", this.activity.typeOneRequest.getCorpRiskLevel());
										String corpRisklevelName = this.activity.typeOneRequest.getCorpRisklevelName();
										// An empty or missing risk-level name is replaced by
										// getRiskLevelName for the risk-level code.
										if(corpRisklevelName==null||"".equals(corpRisklevelName))
											clientInfo.put("corp_risklevel_name",StringUtils.getRiskLevelName(this.activity.typeOneRequest.getCorpRiskLevel()));
										else
											clientInfo.put("corp_risklevel_name",this.activity.typeOneRequest.getCorpRisklevelName());
										clientInfo.put("corp_valid_flag", this.activity.typeOneRequest.getCorpValidFlag());
										break;
									case 2:
										this.activity.typeTwoRequest = new FuturesLoginRequest(response.getBody());
										this.activity.loginSucceeded = true;
										clientInfo.put("SessionNo", this.activity.typeTwoRequest.getSessionNo());
										clientInfo.put("UserCode", this.activity.typeTwoRequest.getUserData());
										break;
									case 3:
										this.activity.typeThreeRequest = new MarginLoginRequest(response.getBody());
										this.activity.loginSucceeded = true;
										clientInfo.put("SessionNo", this.activity.typeThreeRequest.getSessionNo());
										clientInfo.put("UserCode", this.activity.typeThreeRequest.getUserCode());
										clientInfo.put("UserParam1", this.activity.typeThreeRequest.getUserParam1());
										clientInfo.put("UserParam2", this.activity.typeThreeRequest.getUserParam2());
										clientInfo.put("UserParam3", this.activity.typeThreeRequest.getUserParam3());
										break;
									default:
										break;
									}

									// The account-type code and flag come from the spinner item
									// selected now, as in LoginClickListener's code request.
									int tmpTpye = this.activity.accountTypeSpinner.getSelectedItemPosition();
									clientInfo.put("input_content",((InputItem) this.activity.accountTypeSpinner.getItemAtPosition(tmpTpye)).code);
									clientInfo.put("content_type",((InputItem) this.activity.accountTypeSpinner.getItemAtPosition(tmpTpye)).flag);
									clientInfo.put("account_content",this.activity.accountEdit.getText().toString());
									clientInfo.put("password", this.activity.passwordEdit.getText().toString());
									// entrust_safety is the selected safety type's value, or "0"
									// when the safety list is empty.
									clientInfo.put("entrust_safety",this.activity.safetyTypes.size() > 0 ? this.activity.safetyTypes.get(this.activity.safetyTypeSpinner.getSelectedItemPosition()).getValue() : "0");
									session = new ClientSession();
									session.setClientInfo(clientInfo);
									// The business info comes from copy() of the current trade
									// type and may then be renamed and retyped from asset_type.
									BusinessType currentTradeType = this.activity.currentTradeType.copy();
									String asset_type = result.getField("asset_type");
									if (!StringUtils.isEmpty(asset_type)) {
										// asset_type "0" gives type 4 when isFourthType is set,
										// else type 1; "1" gives type 3. Both also set
										// needsSecondaryLogin. Any other or empty value keeps the
										// copied type and name.
										if ("0".equals(asset_type)&&this.activity.isFourthType) {
											this.activity.needsSecondaryLogin = false;
											
											currentTradeType.setName("股票期权");
											currentTradeType.setType(4);
										} else if ("0".equals(asset_type)) {
											this.activity.needsSecondaryLogin = false;
											
											currentTradeType.setName("普通交易");
											currentTradeType.setType(1);
										} else if ("1".equals(asset_type)) {
											this.activity.needsSecondaryLogin = true;
											
											currentTradeType.setName("融资融券");
											currentTradeType.setType(3);
										}
									}
									session.setBusinessInfo(currentTradeType);
									// The session key and token take the activity's selected
									// account code and name.
									session.setSessionKey(this.activity.getSelectedAccountCode());
									session.setToken(this.activity.getSelectedAccountName());
								}
								}
							
						}
						
						// All steps below run only when a session was built in this call.
						if (session != null) {
							WinnerApplication.getInstance().getTradeManager().addAccount(session);
							
							// Any margin_guarantee_submit value other than 0 and 4 gives the
							// current account a new, empty ClientSession as parent.
							int tmpInt = WinnerApplication.getInstance().getConfig().getInt("margin_guarantee_submit");
							if(tmpInt!=0&&tmpInt!=4)
								WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setParent(new ClientSession());
							
							
							TradeConfigHelper.loadWithCallback(null);
							final AccountDbHelper storage = AccountDbHelper.getInstance(this.activity.getApplicationContext());
							
							// The history record gets the session and the remember flag.
							LoginActivity.postAccountRecord(this.activity, storage, this.activity.rememberCheckBox.isChecked(), session);
							
							
							//处理 记住密码
							if (this.activity.rememberCheckBox.isChecked()) {
								// All writes happen in one transaction while holding the storage
								// lock. Keys carry tradeTypeIndex, so each trade type keeps its
								// own remembered account, account type and branch; e.g. index 2
								// writes "account2". The "tradetype" key records the last type
								// used.
								synchronized (storage) {
									storage.getDatabase().beginTransaction();
									storage.putValue(
											"remember"+this.activity.tradeTypeIndex,
											"true");
									storage.putValue(
											"account" + this.activity.tradeTypeIndex,this.activity.accountEdit.getText().toString());
									storage.putValue("acctype" + this.activity.tradeTypeIndex,String.valueOf(this.activity.accountTypeSpinner.getSelectedItemPosition()));
									storage.putValue("branchno"+ this.activity.tradeTypeIndex,String.valueOf(this.activity.salesDepartmentSpinner.getSelectedItemPosition()));
	
									storage.putValue("tradetype",String.valueOf(this.activity.tradeTypeIndex));
									
									storage.getDatabase().setTransactionSuccessful();
									storage.getDatabase().endTransaction();

								}
							} else {
								// Unchecking removes only this trade type's keys. "tradetype" and
								// other types' entries stay.
								synchronized (storage) {
									storage.getDatabase().beginTransaction();
									storage.removeValue("remember"+ this.activity.tradeTypeIndex);
									storage.removeValue("account"+ this.activity.tradeTypeIndex);
									storage.removeValue("acctype"+ this.activity.tradeTypeIndex);
									storage.removeValue("branchno"+ this.activity.tradeTypeIndex);
									storage.getDatabase().setTransactionSuccessful();
									storage.getDatabase().endTransaction();
								}

							}
							LoginActivity.updateAccountHistory(this.activity, this.activity.rememberCheckBox.isChecked());
							// Registers the new session's fund account with the arguments "2" and
							// true.
							TradeRequests.sendRegisterRequest(session.getFundAccount(), "2", true);
							LoginActivity loginActivity = this.activity;
							// Push binding happens only when feature "1-22" is listed,
							// message_center_mode is "1" and disable_message_service is false.
							if (WinnerApplication.getInstance().getFeatureList().contains("1-22")&& WinnerApplication.getInstance().getConfig().getString("message_center_mode").equals("1")) {
								boolean disServices = WinnerApplication.getInstance().getPreferences().getBoolean("disable_message_service");
								String deviceToken = StringUtils.getDeviceToken();
								if (!disServices) {
									DeviceIdentifier.getInstance(loginActivity);
									TradeRequests.sendPushBind(deviceToken,DeviceIdentifier.getUuid(), null);
								}
							}
							// A hybrid login forwards web_url and title to one page, picked by the
							// first hybrid flag set in the order Dt, Ir, Data, Pc, Mi. It never
							// calls navigateAfterLogin. With no flag set, or when the activity is
							// finishing, nothing opens.
							if (this.activity.isHybrid) {
								Intent intent = new Intent();
								String weburl = this.activity.getIntent().getStringExtra("web_url");
								if (weburl != null) {
									intent.putExtra("web_url", weburl);
								}
								if (this.activity.title != null) {
									intent.putExtra("title", this.activity.title);
								}
								if (!this.activity.isFinishing()) {
									if (this.activity.isHybridDt) {
										ActivityNavigator.openPageWithIntent(this.activity, "1-24", intent);
									} else if (this.activity.isHybridIr) {
										ActivityNavigator.openPageWithIntent(this.activity, "1-25", intent);
									} else if (this.activity.isHybridData) {
										ActivityNavigator.openPageWithIntent(this.activity, "1-93", intent);
									} else if (this.activity.isHybridPc) {
										ActivityNavigator.openPageWithIntent(this.activity, "1-34", intent);
									} else if (this.activity.isHybridMi) {
										ActivityNavigator.openPageWithIntent(this.activity, "1-33", intent);
									}
								}
								
							} else {
								WinnerApplication.getInstance().initQuoteManager();
								String alertInfo = rcpk.getField("alert_info");
								// 看是否要显示安全信息页面

								int showDialog = WinnerApplication.getInstance().getConfig().getBoolean("trade_login_show_security_info") ? 0 : 1;
								
								boolean test = this.activity.getWinnerApplication().getFeatureList().contains("1-21-20");
								
								if (test&& showDialog == 1) {
									AlertDialog.Builder tipsBuilder = new AlertDialog.Builder(this.activity);
									LayoutInflater factory = (LayoutInflater) this.activity.getSystemService("layout_inflater");
									final View tipsview = factory.inflate(R.layout.safety_info,null);
									CheckBox showTips = (CheckBox) tipsview.findViewById(R.id.tips_show);
									showTips.setOnCheckedChangeListener(this.activity.rememberCheckedListener);
									TextView infoTips = (TextView) tipsview.findViewById(R.id.reserved_info);// 预留信息
									TextView loginTimeTips = (TextView) tipsview.findViewById(R.id.last_login_time);// 上次登录时间
									TextView ipTips = (TextView) tipsview.findViewById(R.id.network_addr);// 上次登录IP
									TextView macTips = (TextView) tipsview.findViewById(R.id.mac_addr);// 上次登录MAC地址
									TextView addrTips = (TextView) tipsview.findViewById(R.id.addr);// 上次登录Addr
									TextView safety_info_tips = (TextView) tipsview.findViewById(R.id.safety_info_tips);
									LinearLayout regon_row = (LinearLayout) tipsview.findViewById(R.id.regon_row);
									String phone = this.activity.getWinnerApplication().getConfig().getString("sercices_telephone");
									safety_info_tips.setText(String.format(this.activity.getText(R.string.safety_info_tips).toString(), phone));
									String reserved_info = null;
									String last_login_datetime = null;
									String last_open_station = null;
									String last_mac = null;
									String last_addr = null;
									// Types 1 and 4 read the stock login request and type 3 the
									// margin request. A missing station or network address falls
									// back to phoneNumber. Any other type leaves every field null.
									if (1 == this.activity.currentTradeType.getType() || 4 == this.activity.currentTradeType.getType()) {
										reserved_info = this.activity.typeOneRequest.getUserReserveMesg();
										last_login_datetime = session.getLoginDate();
										last_open_station = this.activity.typeOneRequest.getLastOpStation() != null ? this.activity.typeOneRequest.getLastOpStation(): this.activity.phoneNumber;
										last_mac = this.activity.typeOneRequest	.getLastMacAddr();
										last_addr = this.activity.typeOneRequest	.getLastLoginRegion();
									} else if (3 == this.activity.currentTradeType.getType()) {
										reserved_info = this.activity.typeThreeRequest.getLastOpStation();
										last_login_datetime = session.getLoginDate();
										last_open_station = this.activity.typeThreeRequest.getNetworkAddr() != null ? this.activity.typeThreeRequest .getNetworkAddr()
												: this.activity.phoneNumber;
										last_mac = this.activity.typeThreeRequest.getLastMacAddr();
										last_addr = this.activity.typeThreeRequest.getLastLoginRegion();
									}
									// The same values are stored on the session as well as shown
									// in the dialog.
									session.setUserReserveMesg(reserved_info);
									session.setLastOpIp(last_open_station);
									session.setLastMacAddr(last_mac);
									session.setLastLoginRegion(last_addr);
									infoTips.setText(reserved_info);
									loginTimeTips.setText(last_login_datetime);
									ipTips.setText(last_open_station);
									macTips.setText(last_mac);
									addrTips.setText(last_addr);
									tipsBuilder.setTitle("安全信息");
									tipsBuilder.setView(tipsview);
									// The security dialog cannot be cancelled. Its OK button
									// passes this handler and the response to
									// DismissApplyClickListener.
									AlertDialog tipsDlg = tipsBuilder.setCancelable(false).setPositiveButton("确定",
															new DismissApplyClickListener(this, response)).create();
									boolean dismissValue = WinnerApplication.getInstance().getConfig().getBoolean("unified_ismiss_value");
									boolean is_need_safety_info_margin = WinnerApplication.getInstance().getConfig().getBoolean("is_need_safety_info_margin");
									// When unified_ismiss_value is set, the region row is hidden.
									if (dismissValue) {
										regon_row.setVisibility(View.GONE);
									} else {
										regon_row.setVisibility(View.VISIBLE);
									}

									BusinessType bt = session.getBusinessInfo();
									
									// The choice follows the session's business name. Ordinary
									// trading and stock options show the security dialog. Margin
									// trading with both unified flags set shows only a
									// non-cancelable alert_info dialog, or navigates at once if
									// alert_info is empty, and then returns. Otherwise margin
									// trading also shows the security dialog.
									if (bt.getName().equals("普通交易") ||
											bt.getName().equals("股票期权")) {
										tipsDlg.show();
									} else if (bt.getName().equals("融资融券")) {
										if (dismissValue&&is_need_safety_info_margin) {// 统一配置

											if (!StringUtils.isEmpty(alertInfo)) {
												AlertDialog tipsDia = new AlertDialog.Builder(this.activity)
												.setCancelable(false).setMessage(alertInfo)
												.setPositiveButton("确定", new ApplyClickListener(this, response))
												.create();
												tipsDia.show();
											} else {
												navigateAfterLogin(response);
											}

											return;
										} else {
											tipsDlg.show();
										}
										
										
									}
									// For names not returned above, a non-empty alert_info adds a
									// second dialog with a plain OK button over the security
									// dialog.
									if (!StringUtils.isEmpty(alertInfo)) {
										AlertDialog tipsDia = new AlertDialog.Builder(this.activity).setMessage(alertInfo)
												.setPositiveButton("确定", null).create();
										tipsDia.show();
									}

								} else {
									// Without the security dialog, a non-empty alert_info must be
									// confirmed through ConfirmApplyClickListener before moving
									// on; an empty one calls navigateAfterLogin at once.
									if (!StringUtils.isEmpty(alertInfo)) {
										AlertDialog tipsDia = new AlertDialog.Builder(this.activity)
												.setCancelable(false).setMessage(alertInfo)
												.setPositiveButton("确定", new ConfirmApplyClickListener(this, response))
												.create();

										tipsDia.show();
									} else {
										navigateAfterLogin(response);
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Failed replies are posted to the UI thread, where LoginErrorRunnable shows the
			// message and clears the password fields.
			this.activity.runOnUiThread(new LoginErrorRunnable(this,response));
		}
	}
}
