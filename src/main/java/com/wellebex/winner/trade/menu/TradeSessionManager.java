/*
 * Keeps the logged-in trade accounts and the trade business entries for one application.
 * loadEntries builds up to four entries from configuration keys and gives each a table of entrust
 * ways; when central trading is off for one, a single query is sent, and TradeMessageHandler later
 * stores the reply in entrustWayTable and calls applyEntryConfig again. The account methods keep
 * one current account within accountList, and removing the last one closes the trade connection
 * and cancels the auto-lock timer.
 */
package com.wellebex.winner.trade.menu;

import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.InputItem;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.fund.request.CompanyInfo;
import com.wellebex.winner.connection.TradeRequests;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TradeSessionManager {
	private ClientSession currentAccount;
	public static String centralTradeName = "集中交易";
	/**
	 * Created with the manager, so responses go to the Looper of the thread that constructed it.
	 */
	public Handler handler = new TradeMessageHandler(this);
	private ConfigManager configStore;
	private List<ClientSession> accountList;
	private List<BusinessType> entryList;
	private WinnerApplication application;
	public static int DEFAULT_REQUEST_CODE = 1001;
	/**
	 * Only ever set to true, so at most one way query is sent per manager.
	 */
	private boolean registered;
	/**
	 * Table from the server reply; null until that reply arrives.
	 */
	String[][] entrustWayTable;

	public static boolean loginPending = false;
	public static String pendingMessage = null;

	public TradeSessionManager(WinnerApplication WinnerApplication) {
		configStore = WinnerApplication.getConfigStore();
		this.application = WinnerApplication;
		accountList = new ArrayList<ClientSession>();
		entryList = new ArrayList<BusinessType>();
	}

	/**
	 * Parses "a:b[:c],..." into login input items.
	 */
	private static ArrayList<InputItem> parseLoginInputs(String configString) {
		// Each entry needs two or three colon-separated parts, others are skipped: "x:y,p:q:r"
		// gives InputItem(x,y,null) and InputItem(p,q,r). A null or blank string returns null, not
		// an empty list.
		ArrayList<InputItem> items = null;
		if (configString != null) {			
			configString = configString.trim();
			if (configString.length() == 0)	return items;
			String[] itemStrings = configString.split(",");
			items = new ArrayList<InputItem>();
			InputItem item = null;
			for (int i = 0; i < itemStrings.length; i++) {
				String[] parts = itemStrings[i].split(":");
				if (parts.length == 3) {
					item = new InputItem(parts[0], parts[1], parts[2]);
				} else if (parts.length == 2) {
					item = new InputItem(parts[0], parts[1], null);
				}
				if (item != null) {
					items.add(item);
					// Reset so a skipped entry cannot add the previous item again.
					item = null;
				}
			}
		}
		return items;
	}

	/**
	 * Parses "name:code[:extra],..." into a 3-row table, one column per entry.
	 */
	static String[][] parseWayTable(String wayTableStr) {
		String[][] wayTable = null;
		if (wayTableStr != null) {
			String[] entries = wayTableStr.split(",");
			// Same as new String[3][n]: row 0 holds names, row 1 codes, row 2 the optional third
			// part or null. "A:1,B:2:x" gives {{A,B},{1,2},{null,x}}.
			wayTable = (String[][]) Array.newInstance(java.lang.String.class, new int[] { 3, entries.length });
			int j = 0;

			for (String entry : entries) {
				String[] parts = entry.split(":");
				wayTable[0][j] = parts[0];
				// Every entry must contain a colon, otherwise indexing parts[1] throws.
				wayTable[1][j] = parts[1];
				if (parts.length > 2)
					wayTable[2][j] = parts[2];
				j++;
			}
		}
		return wayTable;
	}

	/**
	 * Entries with central trading on get a one-column table of centralTradeName and
	 * DEFAULT_REQUEST_CODE; the others get the server table, keeping their current table while it
	 * is null. Runs at the end of loadEntries and again when the reply arrives.
	 */
	final void applyEntryConfig() {
		for(int i=0;i<entryList.size();i++){
			BusinessType entry = entryList.get(i);
			if (!entry.isEnabled() ) {
				if (entrustWayTable != null) {
					entry.setTable(entrustWayTable);
				}
			} else {
					entry.setTable(parseWayTable(centralTradeName+":"+DEFAULT_REQUEST_CODE));
			}
		}
	}

	/**
	 * 查询某类交易的委托方式表（功能号202），应答由handler交给parseWayTable
	 */
	private void sendWayQuery(String type) {
		CompanyInfo request = new CompanyInfo();
		request.setType(type);
		TradeRequests.sendRequest(request, handler);
	}

	/**
	 * Linear search over the type numbers 1 to 4 set in loadEntries; null when nothing matches.
	 */
	public final BusinessType findEntryByType(int type) {
		if (entryList == null || entryList.size() <= 0) {
			return null;
		}

		int nSize = entryList.size();
		for(int i=0;i<nSize;i++){
			BusinessType entry = entryList.get(i);
			if (entry.getType() == type) {
				return entry;
			}
		}
		return null;
	}

	public final List<BusinessType> getEntries() {
		return entryList;
	}

	public final void setCurrentAccount(ClientSession aKey) {
		currentAccount = aKey;
	}

	public final void loadEntries() {
		// Replaces the list on each call, dropping earlier entries; entries are added in the order
		// stock, futures, margin, option.
		entryList = new ArrayList<BusinessType>();

		if (application.getDataStore().isStockTradeEnabled()) {
			BusinessType stockEntry = new BusinessType();

			String secuEntrustWay = configStore.getValue("entrust_way_secu");
			String secuIdentification = configStore.getValue("trade_secu_safety");

			boolean enableCentralTrade = configStore.getBoolean("trade_secu_centertrade");
			stockEntry.setEnabled(enableCentralTrade);
			// Only the first entry with central trading off sends the query, with its own type
			// string; the reply table then goes to every such entry.
			if (!enableCentralTrade && !registered) {
				registered = true;
				sendWayQuery("stock");
			}

			String secuLoginInputs = configStore.getValue("trade_secu_logininput");
			stockEntry.setName("普通交易");
			stockEntry.setLabel(secuIdentification);
			if (secuEntrustWay != null) {
				stockEntry.setCode(secuEntrustWay);
			}
			stockEntry.setItems(parseLoginInputs(secuLoginInputs));
			stockEntry.setType(1);
			entryList.add(stockEntry);
		}

		if (application.getDataStore().isFuturesTradeEnabled()) {
			BusinessType futureEntry = new BusinessType();

			String futsEntrustWay = configStore.getValue("entrust_way_futs");
			String futsIdentification = configStore.getValue("trade_futs_safety");

			boolean enableCentralTrade = configStore.getBoolean("trade_futs_centertrade");
			futureEntry.setEnabled(enableCentralTrade);
			if (!enableCentralTrade && !registered) {
				registered = true;
				sendWayQuery("futures");
			}

			String futsLoginInputs = configStore.getValue("trade_futs_logininput");
			futureEntry.setName("期货");
			futureEntry.setLabel(futsIdentification);
			if (futsEntrustWay != null) {
				futureEntry.setCode(futsEntrustWay);
			}

			futureEntry.setItems(parseLoginInputs(futsLoginInputs));
			futureEntry.setType(2);
			entryList.add(futureEntry);

		}

		HashMap<String, String> infoList = application.getDataStore().getFunctionMap();

		// Margin and option entries depend on keys in the data store's function map rather than on
		// a trade flag.
		if (infoList != null && infoList.containsKey("1-21-9")) {
			BusinessType marginEntry = new BusinessType();

			String marginEntrustWay = configStore.getValue("entrust_way_margin");
			String marginIdentification = configStore.getValue("trade_margin_safety");

			boolean enableCentralTrade = configStore.getBoolean("trade_margin_centertrade");
			marginEntry.setEnabled(enableCentralTrade);
			if (!enableCentralTrade && !registered) {
				registered = true;
				sendWayQuery("margin");
			}

			String marginLoginInputs = configStore.getValue("trade_margin_logininput");
			marginEntry.setName("融资融券");
			marginEntry.setLabel(marginIdentification);
			if (marginEntrustWay != null) {
				marginEntry.setCode(marginEntrustWay);
			}

			
			marginEntry.setItems(parseLoginInputs(marginLoginInputs));
			marginEntry.setType(3);
			entryList.add(marginEntry);
		}


		if (infoList != null && infoList.containsKey("1-21-24")) {
			BusinessType option = new BusinessType();

			// The option entry reuses the stock keys for entrust way, central-trade flag and login
			// inputs; only its safety label is its own.
			String secuEntrustWay = configStore.getValue("entrust_way_secu");
			String optionIdentification = configStore.getValue("trade_option_safety");

			boolean enableCentralTrade = configStore.getBoolean("trade_secu_centertrade");
			option.setEnabled(enableCentralTrade);
			if (!enableCentralTrade && !registered) {
				registered = true;
				sendWayQuery("stock");
			}

			String optionLoginInputs = configStore.getValue("trade_secu_logininput");
			option.setName("股票期权");
			option.setLabel(optionIdentification);
			
			if (secuEntrustWay != null) {
				option.setCode(secuEntrustWay);
			}
			
			
			option.setItems(parseLoginInputs(optionLoginInputs));
			option.setType(4);
			entryList.add(option);
		}

		applyEntryConfig();
	}

	public final void addAccount(ClientSession account) {
		if (accountList != null) {
			int i = -1;
			if (accountList != null) {
				for (int j = 0; j < accountList.size(); j++) {
					ClientSession stored = accountList.get(j);
					// Stored already when fund account or account content matches and both
					// business name and session key match; a match is not added again, but the
					// passed object still becomes current.
					if (((stored.getFundAccount().equals(account.getFundAccount())) || (stored.getAccountContent().equals(account.getAccountContent())))
							&& (stored.getBusinessInfo().getName().equals(account.getBusinessInfo().getName())) && (stored.getSessionKey().equals(account.getSessionKey()))) {
						i = j;
						break;
					}
				}
			}
			if (i == -1)
				accountList.add(account);
			currentAccount = account;
		}
	}
	
	public final ClientSession getCurrentAccount() {
		return this.currentAccount;
	}

	public final List<ClientSession> getAccountList() {
		return this.accountList;
	}

	public final synchronized Boolean hasCurrentAccount() {		
		boolean flag = false;
		if (currentAccount != null) {
			flag = true;
		}
		return flag;
	}

	public final void removeCurrentAccount() {
		if (accountList != null) {
			accountList.remove(currentAccount);
			currentAccount = null;
			// The last account in the list becomes current; with none left the trade connection is
			// closed and the timer cancelled.
			if (accountList.size() != 0) {
				currentAccount = accountList.get(accountList.size() - 1);
			} else {
				TradeConnection.closeSsl();
				AutoLockTimer.getInstance().cancel();
			}
		}
	}

	public final void logoutCurrent() {
		removeCurrentAccount();
	}

	public final void logoutAll() {
		// Does nothing with no accounts; otherwise also clears the navigation and activity stacks
		// and shows the trade view.
		if (accountList != null && accountList.size() > 0) {
			accountList.clear();
			currentAccount = null;

			AutoLockTimer.getInstance().cancel();
			ViewNavigator.getInstance().getTabStack().clear();
			ActivityStack.getInstance().clear();
			AutoLockTimer.getInstance().activity = null;
			ViewNavigator.getInstance().showView("trade", null);
		}
	}

	public final void markCurrentCancelled() {
		if (accountList != null) {
			// Requires a current account.
			currentAccount.setReady(true);
			AutoLockTimer.getInstance().cancel();
		}
	}

}
