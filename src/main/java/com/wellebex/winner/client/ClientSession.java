/*
 * Holds one logged-in client's trading state: login and extension packets, a string map of client
 * details filled by many setters, the current BusinessType, two branch arrays, and per-exchange
 * account data. Each loadAgreements overload rebuilds the account structures from one kind of
 * response packet and clears the sorted cache. getFirstAccount, getEntryValue, getSortedEntries
 * and the delist and risk status lookups then read those structures, and the status setters
 * replace matching rows so later lookups see the new value. Getters backed by clientInfo return
 * null until that map exists.
 */
package com.wellebex.winner.client;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.product.ExchangeSeatRequest;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.sdk.core.packet.model.margin.AgreementResponse;
import com.wellebex.trade.option.SeatInfoResponse;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ClientSession {

	/**
	 * Static, so one value is shared by every session; consumeFlag reads and clears it.
	 */
	private static boolean flag = false;
	
	private String token;
	private boolean ready = false;
	private String sessionKey;
	private RecordPacket loginInfo;
	private RecordPacket extInfo;
	/**
	 * Exchange type to its accounts in load order, except that loaders honoring the main flag put
	 * a row flagged "1" at index 0.
	 */
	private Map<String, List<String>> accountsByCode;
	/**
	 * Exchange type to one SessionEntry per account, whose value is the holder status or the seat
	 * number depending on the loader; searched by getEntryValue.
	 */
	private Map<String, List<SessionEntry>> entriesByKey;
	/**
	 * Rows of exchange type, account and status; the lookups only accept rows of exactly three
	 * items.
	 */
	private ArrayList<ArrayList<String>> delistList = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> riskList = new ArrayList<ArrayList<String>>();
	/**
	 * String details under fixed keys such as fund_account and password; the setters create it on
	 * first use.
	 */
	private Map<String, String> clientInfo;
	private BusinessType businessInfo;
	private ClientSession parent;
	private IndicatorConfig[] primaryBranches;
	private IndicatorConfig[] secondaryBranches;
	/**
	 * Cache for getSortedEntries; every loadAgreements overload sets it back to null so the next
	 * call rebuilds it from the new accounts.
	 */
	private CharSequence[][] sortedEntries;

	/**
	 * The first call after the flag becomes true returns true and clears it, so an immediate
	 * second call returns false.
	 */
	public static boolean consumeFlag() {
		boolean rc = false;
		if (flag) {
			rc = true;
			flag = false;
		}
		return rc;
	}

	public final String getCorpRiskLevelName() {
		return clientInfo == null ? null : clientInfo.get("corp_risklevel_name");
	}

	public final String getCorpEndDate() {
		return clientInfo == null ? null : clientInfo.get("corp_end_date");
	}

	public final String getUserReserveMesg() {
		return clientInfo == null ? null : clientInfo.get("user_reserve_mesg");
	}

	public final String getLastOpIp() {
		return clientInfo == null ? null : clientInfo.get("last_op_ip");
	}

	public final String getLastMacAddr() {
		return clientInfo == null ? null : clientInfo.get("last_mac_addr");
	}

	public final String getLastLoginRegion() {
		return clientInfo == null ? null : clientInfo.get("last_login_region");
	}

	public final boolean isReady() {
		return ready;
	}

	public final String getSessionKey() {
		return sessionKey;
	}

	/**
	 * Linear scan returning the status of the first three-item row matching both exchange type and
	 * account, or null when none matches.
	 */
	public final String getRiskStatus(String exchangeType, String account) {
		String status = null;
		int i = 0;
		while (i < this.riskList.size()) {
			ArrayList<String> row = this.riskList.get(i);
			if ((row != null) && (row.size() == 3) && (row.get(0).equals(exchangeType)) && (row.get(1).equals(account))) {
				status = row.get(2);
				break;
			}
			i++;
		}
		return status;

	}

	public final void setExtInfo(RecordPacket packet) {
		this.extInfo = packet;
	}

	/**
	 * Replaces all five account structures before reading. Example: rows for exchange type "1" of
	 * account A with flag "0" and then B with flag "1" give the list [B, A], so
	 * getFirstAccount("1") returns B.
	 */
	public final void loadAgreements(ShareholderInfoResponse resetIndex) {
		accountsByCode = new HashMap<String, List<String>>();
		sortedEntries = null;
		entriesByKey = new HashMap<String, List<SessionEntry>>();
		delistList = new ArrayList<ArrayList<String>>();
		riskList = new ArrayList<ArrayList<String>>();
		// The cursor is reset first so the loop, which calls next once per counted row, starts at
		// the first row even if the packet was read before.
		resetIndex.beforeFirst();
		for (int i = 0; i < resetIndex.getRowCount(); i++) {
			resetIndex.next();
			List<String> li = accountsByCode.get(resetIndex.getExchangeType());
			if (li == null)
				li = new ArrayList<String>(1);
			String isDef = resetIndex.getMainFlag();
			// the main account (flag "1") is placed first
			if (StringUtils.isEmpty((CharSequence) isDef) || !isDef.equals("1")) {
				li.add(resetIndex.getStockAccount());
			} else {
				li.add(0, resetIndex.getStockAccount());
			}
			accountsByCode.put(resetIndex.getExchangeType(), li);
			List<SessionEntry> sli = entriesByKey.get(resetIndex.getExchangeType());
			if (sli == null)
				sli = new ArrayList<SessionEntry>();
			sli.add(new SessionEntry(ClientSession.this, resetIndex.getStockAccount(), resetIndex.getHolderStatus()));
			entriesByKey.put(resetIndex.getExchangeType(), sli);
			ArrayList<String> delistRow = new ArrayList<String>();
			delistRow.add(resetIndex.getExchangeType());
			delistRow.add(resetIndex.getStockAccount());
			delistRow.add(resetIndex.getDelistAgreementStatus());
			delistList.add(delistRow);
			ArrayList<String> riskRow = new ArrayList<String>();
			riskRow.add(resetIndex.getExchangeType());
			riskRow.add(resetIndex.getStockAccount());
			riskRow.add(resetIndex.getRiskAgreementStatus());
			riskList.add(riskRow);
		}
	}

	/**
	 * Works like the shareholder overload but without main-flag handling, so accounts stay in row
	 * order; the status columns are read by field name and each row is copied into a new ArrayList
	 * before it is stored.
	 */
	public final void loadAgreements(AgreementResponse agreementResult) {
		this.accountsByCode = new HashMap<String, List<String>>();
		this.sortedEntries = null;
		this.entriesByKey = new HashMap<String, List<SessionEntry>>();
		this.delistList = new ArrayList<ArrayList<String>>();
		this.riskList = new ArrayList<ArrayList<String>>();
		agreementResult.beforeFirst();
		for (int i = 0; i < agreementResult.getRowCount(); i++) {
			agreementResult.next();
			List<String> li = accountsByCode.get(agreementResult.getExchangeType());
			if (li == null)
				li = new ArrayList<String>(1);
			li.add(agreementResult.getStockAccount());
			accountsByCode.put(agreementResult.getExchangeType(), li);
			List<SessionEntry> sli = entriesByKey.get(agreementResult.getExchangeType());
			if (sli == null)
				sli = new ArrayList<SessionEntry>();
			sli.add(new SessionEntry(ClientSession.this, agreementResult.getStockAccount(), agreementResult.getHolderStatus()));
			this.entriesByKey.put(agreementResult.getExchangeType(), sli);
			List<String> delistRow = new ArrayList<String>();
			delistRow.add(agreementResult.getExchangeType());
			delistRow.add(agreementResult.getStockAccount());
			delistRow.add(agreementResult.getField("delist_agreement_status"));
			this.delistList.add(new ArrayList<String>(delistRow));
			List<String> riskRow = new ArrayList<String>();
			riskRow.add(agreementResult.getExchangeType());
			riskRow.add(agreementResult.getStockAccount());
			riskRow.add(agreementResult.getField("risk_agreement_status"));
			this.riskList.add(new ArrayList<String>(riskRow));
		}
	}

	/**
	 * Rows are reached by index through setIndex rather than a cursor, and entry values are seat
	 * numbers. delistList is not reset here, so its new rows are appended after any existing ones,
	 * and riskList is left unchanged.
	 */
	public final void loadAgreements(FuturesPositionRequest loginPacket) {
		this.accountsByCode = new HashMap<String, List<String>>();
		this.sortedEntries = null;
		this.entriesByKey = new HashMap<String, List<SessionEntry>>();
		for (int i = 0; i < loginPacket.getRowCount(); i++) {
			loginPacket.setIndex(i);
			List<String> li = accountsByCode.get(loginPacket.getFutuExchType());
			if (li == null)
				li = new ArrayList<String>(1);
			String isDef = loginPacket.getMainFlag();
			if (StringUtils.isEmpty((CharSequence) isDef) || !isDef.equals("1")) {
				li.add(loginPacket.getFuturesAccount());
			} else {
				li.add(0, loginPacket.getFuturesAccount());
			}
			accountsByCode.put(loginPacket.getFutuExchType(), li);
			List<SessionEntry> sli = entriesByKey.get(loginPacket.getFutuExchType());
			if (sli == null)
				sli = new ArrayList<SessionEntry>();
			sli.add(new SessionEntry(ClientSession.this, loginPacket.getFuturesAccount(), loginPacket.getSeatNo()));
			entriesByKey.put(loginPacket.getFutuExchType(), sli);
			List<String> delistRow = new ArrayList<String>();
			delistRow.add(loginPacket.getFutuExchType());
			delistRow.add(loginPacket.getFuturesAccount());
			delistRow.add(loginPacket.getField("delist_agreement_status"));
			this.delistList.add(new ArrayList<String>(delistRow));
		}
	}

	/**
	 * Rebuilds only the account map and entries, reading while next() returns true; delistList and
	 * riskList keep their previous rows.
	 */
	public final void loadAgreements(SeatInfoResponse holderPacket) {
		this.accountsByCode = new HashMap<String, List<String>>();
		this.sortedEntries = null;
		this.entriesByKey = new HashMap<String, List<SessionEntry>>();
		holderPacket.beforeFirst();
		while (holderPacket.next()) {
			String code = holderPacket.getExchangeType();
			List<String> li = this.accountsByCode.get(code);
			if (li == null) {
				li = new ArrayList<String>(1);
			}
			String flag = holderPacket.getMainFlag();
			if (StringUtils.isEmpty((CharSequence) flag) || !flag.equals("1")) {
				li.add(holderPacket.getStockAccount());
			} else {
				li.add(0, holderPacket.getStockAccount());
			}
			this.accountsByCode.put(code, li);
			List<SessionEntry> sli = this.entriesByKey.get(holderPacket.getExchangeType());
			if (sli == null) {
				sli = new ArrayList<SessionEntry>();
			}
			sli.add(new SessionEntry(this, holderPacket.getStockAccount(), holderPacket.getHolderStatus()));
			this.entriesByKey.put(holderPacket.getExchangeType(), sli);
		}
	}

	/**
	 * Entry values are seat numbers. The delist and risk rows built here hold two items with no
	 * status, so getDelistStatus and getRiskStatus return null for them until a setter adds a full
	 * row.
	 */
	public final void loadAgreements(ExchangeSeatRequest accountPacket) {
		this.accountsByCode = new HashMap<String, List<String>>();
		this.sortedEntries = null;
		this.entriesByKey = new HashMap<String, List<SessionEntry>>();
		this.delistList = new ArrayList<ArrayList<String>>();
		this.riskList = new ArrayList<ArrayList<String>>();
		accountPacket.beforeFirst();
		for (int i = 0; i < accountPacket.getRowCount(); i++) {
			accountPacket.next();
			String code = accountPacket.getExchangeType();
			List<String> li = accountsByCode.get(code);
			if (li == null)
				li = new ArrayList<String>(1);
			String flag = accountPacket.getMainFlag();
			if (StringUtils.isEmpty((CharSequence) flag) || !flag.equals("1")) {
				li.add(accountPacket.getStockAccount());
			} else {
				li.add(0, accountPacket.getStockAccount());
			}
			accountsByCode.put(code, li);
			List<SessionEntry> sli = entriesByKey.get(accountPacket.getExchangeType());
			if (sli == null)
				sli = new ArrayList<SessionEntry>();
			sli.add(new SessionEntry(ClientSession.this, accountPacket.getStockAccount(), accountPacket.getSeatNo()));
			entriesByKey.put(accountPacket.getExchangeType(), sli);
			ArrayList<String> delistRow = new ArrayList<String>();
			delistRow.add(code);
			delistRow.add(accountPacket.getStockAccount());
			delistList.add(delistRow);
			ArrayList<String> riskRow = new ArrayList<String>();
			riskRow.add(code);
			riskRow.add(accountPacket.getStockAccount());
			riskList.add(riskRow);
		}
	}

	public final void setParent(ClientSession parent) {
		this.parent = parent;
	}

	public final void setBusinessInfo(BusinessType info) {
		this.businessInfo = info;
	}

	public final void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * Removes every row for this exchange type and account, then appends one three-item row, so
	 * later lookups find a single current status. Walking from the end keeps the indices still to
	 * visit valid while rows are removed.
	 */
	public final void setDelistStatus(String exchangeType, String account, String status) {
		for (int i = this.delistList.size() - 1; i >= 0; i--) {
			List<String> list = this.delistList.get(i);
			if ((list.get(0).equals(exchangeType)) && (list.get(1).equals(account))) {
				this.delistList.remove(i);
			}
		}
		ArrayList<String> row = new ArrayList<String>();
		row.add(exchangeType);
		row.add(account);
		row.add(status);
		this.delistList.add(row);
	}

	public final void setClientInfo(Map<String, String> clientInfo) {
		this.clientInfo = clientInfo;
	}

	public final void setReady(boolean ready) {
		this.ready = ready;
	}

	public final void setPrimaryBranches(IndicatorConfig[] branches) {
		this.primaryBranches = branches;
	}

	/**
	 * Type 1 selects the primary array and type 2 the secondary; any other type gives null, as
	 * does a type whose array was never set.
	 */
	public final IndicatorConfig[] getBranches(int type) {
		if (type == 1)
			return this.primaryBranches;
		if (type == 2)
			return this.secondaryBranches;
		return null;
	}

	public final String getToken() {
		return token;
	}

	/**
	 * Same scan as getRiskStatus, over delistList.
	 */
	public final String getDelistStatus(String exchangeType, String account) {
		String status = null;
		int i = 0;
		while (i < this.delistList.size()) {
			List<String> list = this.delistList.get(i);
			if ((list != null) && (list.size() == 3) && (list.get(0).equals(exchangeType)) && (list.get(1).equals(account))) {
				status = list.get(2);
				break;
			}
			i++;
		}
		return status;
	}

	/**
	 * Copies organ_prop into client_type when client_type is empty and organ_prop is not, which
	 * changes the caller's packet; getClientType later reads client_type from it.
	 */
	public final void setLoginInfo(RecordPacket packet) {
		if (TextUtils.isEmpty(packet.getField("client_type"))) {
			String organProp = packet.getField("organ_prop");
			if (!TextUtils.isEmpty(organProp))
				packet.setField("client_type", organProp);
		}
		this.loginInfo = packet;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final void setRiskStatus(String exchangeType, String account, String status) {
		for (int i = this.riskList.size() - 1; i >= 0; i--) {
			List<String> list = this.riskList.get(i);
			if ((list.get(0).equals(exchangeType)) && (list.get(1).equals(account))) {
				this.riskList.remove(i);
			}
		}
		ArrayList<String> row = new ArrayList<String>();
		row.add(exchangeType);
		row.add(account);
		row.add(status);
		this.riskList.add(row);
	}

	public final void setSecondaryBranches(IndicatorConfig[] branches) {
		this.secondaryBranches = branches;
	}

	/**
	 * Each element is that branch's getName() value, in array order; null for an unknown type or
	 * an unset array.
	 */
	public final String[] getBranchCodes(int type) {
		IndicatorConfig[] branches = null;
		if (type == 1) {
			branches = this.primaryBranches;
		} else {
			if (type != 2) {
				return null;
			}
			branches = this.secondaryBranches;
		}
		if (branches == null) {
			return null;
		}
		String[] result = new String[branches.length];
		for (int i = 0; i < branches.length; i++) {
			result[i] = branches[i].getName();
		}
		return result;
	}

	public final RecordPacket getExtInfo() {
		return extInfo;
	}

	/**
	 * Returns the account at index 0, which is the main account when the loader ordered by main
	 * flag; null when nothing is loaded for the code.
	 */
	public final String getFirstAccount(String code) {
		if (accountsByCode == null)
			return null;
		List<String> list = accountsByCode.get(code);
		if ((list != null) && (list.size() != 0) && (list.size() > 0))
			return list.get(0);
		return null;
	}

	public final void putClientInfo(String key, String value) {
		if (null == clientInfo) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put(key, value);
	}

	public final ClientSession getParent() {
		return parent;
	}

	/**
	 * Returns null when no entries are loaded at all, but an empty string when entries exist and
	 * none matches this exchange type and account, so callers can tell the two cases apart.
	 */
	public final String getEntryValue(String exchangeType, String account) {
		if ((this.entriesByKey == null) || (this.entriesByKey.size() <= 0))
			return null;
		List<SessionEntry> list = this.entriesByKey.get(exchangeType);
		if ((list != null) && (list.size() > 0)) {
			for (int i = 0; i < list.size(); i++) {
				SessionEntry entry = list.get(i);
				if ((entry != null) && (entry.getKey().equals(account))) {
					return entry.getValue();
				}
			}
		}
		return "";
	}

	public final void setFundAccount(String fundAccount) {
		// Each setter of this kind creates clientInfo on first use, so it can run before
		// setClientInfo; a later setClientInfo replaces the whole map and drops these values.
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("fund_account", fundAccount);
	}



	public final void setPassword(String password) {
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("password", password);
	}

	public final String getClientRiskLevel() {
		return clientInfo == null || clientInfo.size() <= 0 ? null : clientInfo.get("client_risklevel");
	}

	public final void setBranchNo(String br) {
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("branch_no", br);
	}

	public final Map<String, String> getClientInfo() {
		return clientInfo;
	}

	public final void setOpBranchNo(String operatorNo) {
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("op_branch_no", operatorNo);
	}


	public final RecordPacket getLoginInfo() {
		return loginInfo;
	}



	public final void setLoginDate(String workDate) {
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("login_date", workDate);
	}



	public final String getClientType() {
		return this.loginInfo != null ? this.loginInfo.getField("client_type") : null;
	}



	public final void setAccountContent(String accountContent) {
		if (clientInfo == null) {
			clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("account_content", accountContent);
	}

	/**
	 * Returns the stored map itself; changing it does not clear the sortedEntries cache.
	 */
	public final Map<String, List<String>> getAccountsByCode() {
		return accountsByCode != null ? accountsByCode : null;
	}



	public final void setClientId(String clientId) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("client_id", clientId);
	}

	public final void setWebClientId(String webClientId) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("web_client_id", webClientId);
	}

	/**
	 * Each isBusinessType check is false while no BusinessType is set.
	 */
	public final boolean isBusinessType1() {
		return (this.businessInfo != null) && (1 == this.businessInfo.getType());
	}

	public final void setCorpRiskLevel(String corpRiskLevel) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("corp_risk_level", corpRiskLevel);
	}

	public final boolean isBusinessType2() {
		return (this.businessInfo != null) && (2 == this.businessInfo.getType());
	}

	public final void setCorpRiskLevelName(String corpRiskLevelName) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("corp_risklevel_name", corpRiskLevelName);
	}

	public final boolean isBusinessType3() {
		return (this.businessInfo != null) && (3 == this.businessInfo.getType());
	}

	public final void setCorpEndDate(String corpEndDate) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("corp_end_date", corpEndDate);
	}

	public final boolean isBusinessType4() {
		return (this.businessInfo != null) && (4 == this.businessInfo.getType());
	}

	public final void setUserReserveMesg(String userReserveMesg) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("user_reserve_mesg", userReserveMesg);
	}

	/**
	 * Built once and cached until accounts are loaded again. Row 0 holds
	 * exchange-type keys, row 1 the matching account, one column per account. Ordering uses only
	 * each key's first character, and an account is placed after every earlier item with an equal
	 * or smaller first character. With keys "2" and "1" holding accounts A and B, the result is
	 * ["1","2"] and [B,A]. Any empty key throws at charAt(0).
	 */
	public final CharSequence[][] getSortedEntries() {
		// With no accounts loaded the cache stays null and null is returned.
		if ((this.sortedEntries == null) && (this.accountsByCode != null)) {
			Iterator<Map.Entry<String, List<String>>> entryIterator = this.accountsByCode.entrySet().iterator();
			List<CharSequence> exchangeTypes = new ArrayList<CharSequence>(this.accountsByCode.size());
			List<CharSequence> accounts = new ArrayList<CharSequence>(this.accountsByCode.size());
			while (entryIterator.hasNext()) {
				Map.Entry<String, List<String>> entry = entryIterator.next();
				List<String> list = entry.getValue();
				char firstChar = entry.getKey().charAt(0);
				Iterator<String> accountIterator = list.iterator();
				while (accountIterator.hasNext()) {
					String account = accountIterator.next();
					if (exchangeTypes.size() == 0) {
						exchangeTypes.add(entry.getKey());
						accounts.add(account);
					} else {
						// insert after the last key whose first character is not greater
						int i = exchangeTypes.size() - 1;
						while (i >= 0) {
							// An equal first character counts as not greater, so accounts of one
							// key keep their list order and a main account stays ahead of the
							// others of its key.
							if (exchangeTypes.get(i).charAt(0) <= firstChar) {
								i++;
								break;
							}
							i--;
						}
						// Reached when every stored key starts with a greater character: the scan
						// ends at -1 and the pair goes to the front.
						if (i < 0) {
							i = 0;
						}
						exchangeTypes.add(i, entry.getKey());
						accounts.add(i, account);
					}
				}
			}
			// Both rows have one column per account and stay aligned by index.
			this.sortedEntries = new CharSequence[2][];
			this.sortedEntries[0] = exchangeTypes.toArray(new CharSequence[0]);
			this.sortedEntries[1] = accounts.toArray(new CharSequence[0]);
		}
		return this.sortedEntries;
	}

	public final BusinessType getBusinessInfo() {
		return businessInfo;
	}

	public final void setLastOpIp(String lastOpIp) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("last_op_ip", lastOpIp);
	}

	/**
	 * Reads only the primary branches; a branch with code 01 and name X gives "01-X".
	 */
	public final String[] getBranchNames() {
		IndicatorConfig[] branches = this.primaryBranches;
		if (branches == null) {
			return null;
		}
		String[] result = new String[branches.length];
		for (int i = 0; i < branches.length; i++) {
			result[i] = (branches[i].getCode() + "-" + branches[i].getName());
		}
		return result;
	}

	public final void setLastMacAddr(String lastMacAddr) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		this.clientInfo.put("last_mac_addr", lastMacAddr);
	}

	public final String getFundAccount() {
		return clientInfo == null ? null : clientInfo.get("fund_account");
	}

	public final void setLastLoginRegion(String lastLoginRegion) {
		if (this.clientInfo == null) {
			this.clientInfo = new HashMap<String, String>();
		}
		clientInfo.put("last_login_region", lastLoginRegion);
	}

	public final String getPassword() {
		return clientInfo == null ? null : clientInfo.get("password");
	}

	public final String getBranchNo() {
		return clientInfo == null ? null : clientInfo.get("branch_no");
	}

	public final String getOpBranchNo() {
		return clientInfo == null ? null : clientInfo.get("op_branch_no");
	}

	public final String getLoginDate() {
		return clientInfo == null ? null : clientInfo.get("login_date");
	}

	public final String getAccountContent() {
		return clientInfo == null ? null : clientInfo.get("account_content");
	}

	public final String getClientId() {
		return clientInfo == null ? null : clientInfo.get("client_id");
	}

	public final String getWebClientId() {
		return clientInfo == null ? null : clientInfo.get("web_client_id");
	}

	public final String getCorpRiskLevel() {
		return clientInfo == null ? null : clientInfo.get("corp_risk_level");
	}



	// The trade screens read the session under the names below too.

	public final CharSequence[][] getStockAccounts() {
		// Same cached arrays as getSortedEntries, not a separate copy.
		return getSortedEntries();
	}

	public final BusinessType getAccountInfo() {
		return getBusinessInfo();
	}

	public final String getTradePassword() {
		return getPassword();
	}

	/**
	 * Margin here means business type 3, the same test as isBusinessType3.
	 */
	public final boolean isMarginAccount() {
		return isBusinessType3();
	}
}
