/*
 * Processes a login reply on the UI thread. A successful reply with function id 200 becomes a
 * ClientSession holding the account, branch, session and password details, which is attached to
 * the current trade account before the next page opens. A failed reply can reload the security
 * options, shows the error unless firstLoad is set, and clears the password fields.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ClientInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.HashMap;
import java.util.Map;

final class LoginResultTask implements Runnable {
	final LoginResultHandler handler;
	final Message message;

	LoginResultTask(final LoginResultHandler handler, final Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		final ResponseMessage response = (ResponseMessage) message.obj;
		handler.activity.dismissProgressDialog();
		// With a zero return code, only function id 200 does any work; 722 and any other id just
		// return after the progress dialog closes.
		if (response.getReturnCode() == 0) {
			if (response.getFunctionId() == 722) {
				return;
			} else if (response.getFunctionId() == 200) {
				final ClientInfoResponse info = new ClientInfoResponse(response.getMessageBody());
				final Map<String, String> clientInfo = new HashMap<String, String>();
				final String account = info.getFundAccount();
				// A blank fund account aborts the login with a toast and no session.
				if (account != null && account.trim().length() > 0) {
					String branchNo = info.getBranchNo();
					if (branchNo == null || branchNo.trim().length() <= 0) {
						// When the reply has no branch number, the entry at [1][0] of the
						// activity's account table is used instead.
						branchNo = handler.activity.account.getTable()[1][0];
					}
					String sessionNo = info.getSessionNo();
					// Session number falls back to the session id; a blank result is stored as
					// null.
					if (StringUtils.isEmpty(sessionNo)) {
						sessionNo = info.getSessionId();
					}
					if (sessionNo == null || sessionNo.trim().length() <= 0) {
						sessionNo = null;
					}
					clientInfo.put("SessionNo", sessionNo);

					String userCode = info.getUserCode();
					if (userCode == null || userCode.trim().length() <= 0) {
						userCode = null;
					}
					// UserCode defaults to the fund account when the reply's user code is blank.
					if (userCode == null) {
						clientInfo.put("UserCode", account);
					} else {
						clientInfo.put("UserCode", userCode);
					} 
					String clientId = info.getClientId();
					if (clientId == null || clientId.trim().length() <= 0) {
						clientId = null;
					}

					final String dateTime = TradeConfigHelper.joinPath(info.getLoginDate(), info.getLoginTime());
					final ClientSession session = new ClientSession();
					session.setClientInfo(clientInfo);
					session.setFundAccount(account);
					session.setBranchNo(branchNo);
					session.setOpBranchNo(branchNo);
					session.setLoginDate(dateTime);
					session.setClientId(clientId);
					session.setAccountContent(handler.activity.clientIdView.getText().toString());
					session.setPassword(handler.activity.passwordInput.getText().toString());
					session.setBusinessInfo(handler.activity.account);

					// Without a client name, the session is built but never attached and the
					// activity stays open.
					if (info.getClientName() != null) {
						final Intent intent = handler.activity.getIntent();
						if (handler.activity.isDbwLogin) {
							intent.putExtra("dbw", true);
						} else {
							intent.putExtra("dbw", false);
						}

						WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setParent(session);
						// The session is linked even when the activity is already finishing;
						// only the navigation and toast are skipped.
						if (!handler.activity.isFinishing()) {
							// The page code depends on the same isDbwLogin flag written to the
							// "dbw" extra.
							ActivityNavigator.openPageWithIntent(handler.activity, handler.activity.isDbwLogin ? "1-21-9-4-1" : "1-21-9-4-2", intent);
							handler.activity.showToast("登录成功！");
							handler.activity.finish();
						}
					}
				} else {
					Toast.makeText(handler.activity, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			if (response.getFunctionId() == 200) {
				// Error 716044 on a login reply carries the security types to offer; a non-empty
				// list replaces the current ones.
				if (response.getErrorNo().equals("716044")) {
					final BizPacket packet = new BizPacket(response.getMessageBody());
					final String safetyTypeStr = packet.getField("auth_product_type");
					if (!StringUtils.isEmpty((CharSequence)safetyTypeStr)) {
						// 根据返回的认证类型重新加载安全方式
						if(handler.activity.safetyTypes.size() > 0) {
							handler.activity.safetyTypes.clear();
						}
						handler.activity.loadSafetyTypes(safetyTypeStr);
					}
				}
			}
	
			// The error toast is skipped while firstLoad is true, but passwords are cleared either
			// way.
			if(!handler.activity.firstLoad) {
				Toast.makeText(handler.activity, response.getErrorInfo(), Toast.LENGTH_SHORT).show();
			}
			// 错误后都把所有密码清空
			handler.activity.passwordInput.setText("");
			if(handler.activity.safetyPasswordInput != null) {
				handler.activity.safetyPasswordInput.setText("");
			}
		}
	}
}
