/*
 * Lists the accounts the user can switch to. It merges saved history from the "account_his_list"
 * key with the sessions currently in the account store. History rows are marked as logged in when
 * a live session has the same account and type. Live sessions missing from history are appended.
 * Tapping a row stores its position and opens confirm dialog 3, and one listener handles both
 * dialog buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可切换账号列表
 */
public class SwitchSessionActivity extends TradeAbstractListActivity {
	/**
	 * 默认Adapter
	 */
	ArrayAdapter<SwitchSessionItem> sessionAdapter;

	private Button switchButton;
	protected int selectedPosition = 0;

	/**
	 * 当前登录session位置
	 */
	int currentSessionIndex = -1;

	/**
	 * 账户类型
	 */
	private static String tradeTypeName(String tradTypeString) {
		// Maps "1" to "4" to labels. Any other number, or text that does not parse, gives "未知类型".
		// For example "3" gives "融资融券" and "x" gives "未知类型".
		try {
			int tradeType = Integer.parseInt(tradTypeString);
			switch (tradeType) {
			case 1:
				return "普通交易";
			case 2:
				return "期货交易";
			case 3:
				return "融资融券";
			case 4:
				return "股票期权";

			}
		} catch (Exception ex) {
		}
		return "未知类型";
	}

	/**
	 * Shared by the positive and negative buttons, so it acts on selectedPosition.
	 */
	protected DialogInterface.OnClickListener dialogClickListener = new SwitchSessionConfirmListener(this);

	@Override
	protected final void onItemClick(ListView l, View v, int position, long id) {
		// The position is saved before the dialog opens. The prompt text is taken from the clicked
		// row, which is cast to TextView.
		selectedPosition = position;
		WaringDialogMessage = "是否切换至\n" + ((TextView) v).getText();
		showDialog(3);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "切换交易账号";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return dialogClickListener;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return dialogClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_switchusers_activity);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);

		// Keys have the form "accountContent,type" and are used to flag history rows that are
		// already logged in.
		List<ClientSession> currentSessions = WinnerApplication.getInstance().getAccountStore().getAccountList();
		Map<String, Boolean> sessionMap = new HashMap<String, Boolean>();
		if (currentSessions.size() > 0) {
			for (ClientSession session : currentSessions) {
				sessionMap.put(new StringBuilder(session.getAccountContent()).append(",")
						.append(session.getBusinessInfo().getType()).toString(), true);
			}
		}

		AccountDbHelper accountDb = AccountDbHelper.getInstance(this);
		Map<String, Boolean> map = new HashMap<String, Boolean>();

		List<SwitchSessionItem> accounts = new ArrayList<SwitchSessionItem>();
		if (accountDb != null) {
			String history = accountDb.getValue("account_his_list");
			if (!StringUtils.isEmpty(history)) {
				// Entries are separated by "|" and fields by ",", and each entry needs at least
				// three fields. For example "123,1,6|123,1,6|456,3,6" yields two items, because
				// duplicates are keyed on the first two fields.
				String[] list = history.split("\\|");
				for (int i = 0; i < list.length; i++) {
					String[] strarray = list[i].split(",");
					if (!map.containsKey(new StringBuilder(strarray[0]).append(",").append(strarray[1]).toString())) {
						map.put(new StringBuilder(strarray[0]).append(",").append(strarray[1]).toString(), true);
						SwitchSessionItem info = new SwitchSessionItem(strarray[0], strarray[1], tradeTypeName(strarray[1]),
								false);
						info.setAccountType(strarray[2]);
						if (sessionMap
								.containsKey(new StringBuilder(strarray[0]).append(",").append(strarray[1]).toString())) {
							info.markLoggedIn();
						}
						accounts.add(info);
					}
				}
			}
		}

		// A live session is appended only if neither its fund account nor its account content,
		// paired with its type, already appears in history. Its account type comes from the
		// session key.
		if (currentSessions.size() > 0) {
			for (int i = 0; i < currentSessions.size(); i++) {
				ClientSession session = currentSessions.get(i);
				String accountContent = session.getFundAccount();
				String account = session.getAccountContent();
				String type = "" + session.getBusinessInfo().getType();
				if (!map.containsKey(new StringBuilder(accountContent).append(",").append(type).toString())
						&& !map.containsKey(new StringBuilder(account).append(",").append(type).toString())) {
					String account_type = String.valueOf(session.getBusinessInfo().getType());
					SwitchSessionItem info = new SwitchSessionItem(session.getAccountContent(), account_type,
							tradeTypeName(account_type), true);
					info.setAccountType(session.getSessionKey());
					accounts.add(info);
				}
			}
		}

		sessionAdapter = new ArrayAdapter<SwitchSessionItem>(this, R.layout.switch_item_layout,
				accounts.toArray(new SwitchSessionItem[0]));
		super.setListAdapter(sessionAdapter);

		switchButton = (Button) findViewById(R.id.add_account_btn);
		switchButton.setOnClickListener(new SwitchSessionTradeClickListener(this));
		// The base creation runs last, after the layout, adapter and button are in place.
		super.onWellebexCreate(savedInstanceState);
	}
}
