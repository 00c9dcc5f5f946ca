/*
 * Confirms a switch to the session picked in the activity's list. If the chosen entry is already
 * logged in, it finds the matching client session, makes it current and writes it as the
 * remembered account to the account database. It then closes the activity and, when the trade home
 * view is showing, moves that view to the tab for the session's trade type. An entry that is not
 * logged in opens page "1-21-1" instead, with the account, account type and trade type as intent
 * extras. The negative button only dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.List;

final class SwitchSessionConfirmListener implements DialogInterface.OnClickListener {

	final SwitchSessionActivity activity;
	
	
	
	SwitchSessionConfirmListener(SwitchSessionActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which){
		
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The selected position must be a valid index into the session adapter. Its items are
			// SwitchSessionItem objects.
			SwitchSessionItem item = (SwitchSessionItem) activity.sessionAdapter.getItem(activity.selectedPosition);

			if (item.isLoggedIn()) {
				List<ClientSession> sessions = WinnerApplication.getInstance().getAccountStore().getAccountList();
				
				if (sessions != null && sessions.size() > 0) {
					int sessionCount = sessions.size();

					for (int i = 0; i < sessionCount; i++) {
						ClientSession clientSession = sessions.get(i);
						// A session matches when its business type code, as a string, equals the
						// item's trade type and the item's account equals either the session's
						// account content or its fund account. The first match wins because of the
						// break below.
						if ((String.valueOf(sessions.get(i).getBusinessInfo().getType())).equals(item.getTradeType())
								&& (clientSession.getAccountContent().equals(item.getAccount()) || clientSession.getFundAccount().equals(item.getAccount()))) {
							WinnerApplication.getInstance().getAccountStore().setCurrentAccount(clientSession);
							AccountDbHelper db = AccountDbHelper.getInstance(activity.getApplicationContext());
							// Locking on the shared helper keeps other users of this lock out
							// while the transaction is open, so the four keys are written as one
							// unit.
							synchronized (db) {
								db.getDatabase().beginTransaction();
								String gtpTradeType = item.getTradeType();
								List<BusinessType> bizTypeList = WinnerApplication.getInstance().getAccountStore().getEntries();
								// stored keys use the index of the business type, not its type code
								for (int j = 0; j < bizTypeList.size(); j++) {
									// Entry types [1, 3, 4] with trade type "3" give index 1, so
									// the keys become "remember1", "account1", "acctype1" and
									// tradetype "1". If no entry matches, the raw trade type is
									// used as the suffix.
									if (gtpTradeType.equals(String.valueOf(bizTypeList.get(j).getType()))) {
										gtpTradeType = String.valueOf(j);
										break;
									}
								}
								db.putValue("remember" + gtpTradeType, "true");
								db.putValue("account" + gtpTradeType, item.getAccount());
								db.putValue("acctype" + gtpTradeType, item.getAccountType());
								db.putValue("tradetype", String.valueOf(gtpTradeType));
								db.getDatabase().setTransactionSuccessful();
								db.getDatabase().endTransaction();
							}
							activity.finish();

							// Trade type "1" maps to tab 0, "3" to tab 1 and "4" to tab 2. Any
							// other type stays on tab 0.
							int tabIndex = 0;
							if (item.getTradeType().equals("1")) {
								tabIndex = 0;
							} else if (item.getTradeType().equals("3")) {
								tabIndex = 1;
							} else if (item.getTradeType().equals("4")) {
								tabIndex = 2;
							}
							// The tab is changed only when the current view is exactly
							// TradeHomeView; a subclass does not match.
							if (ViewNavigator.getInstance().getCurrentView().getClass() == TradeHomeView.class) {
								((TradeHomeView) ViewNavigator.getInstance().getCurrentView()).setCurrentTab(tabIndex);
							}
							break;
						}
					}
				}
			} else {
				Intent intent = new Intent();
				intent.putExtra("login_account", item.getAccount());
				intent.putExtra("login_account_type", item.getAccountType());
				intent.putExtra("login_trade_type", item.getTradeType());
				if (item.getTradeType().equals("1")) {
					// currentSessionIndex takes the trade type's own number. For other trade types
					// it keeps its previous value.
					activity.currentSessionIndex = 1;
				} else if (item.getTradeType().equals("3")) {
					activity.currentSessionIndex = 3;
				} else if (item.getTradeType().equals("4")) {
					activity.currentSessionIndex = 4;
				}
				
				// The tradeType extra is added only when an index has been set; -1 means none.
				if (activity.currentSessionIndex != -1) {
					intent.putExtra("tradeType", activity.currentSessionIndex);
				}
				
				intent.putExtra("my_info_switch_account", true);
				ActivityNavigator.openPageWithIntent(activity, "1-21-1", intent);
			}
			
			// This runs on both branches of the positive case, so the dialog closes and the
			// activity finishes whether a session was switched or the login page was opened.
			dialog.dismiss();
			activity.finish();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.dismiss();
		}
	}
}
