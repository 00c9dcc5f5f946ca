/*
 * Provides static helpers around the current trading account session. One group turns the
 * session's two-row table of codes and names into spinner labels and lookups. Another loads
 * missing account data, using a loading flag and a callback queue that TradeInfoResponseHandler
 * also reads and resets. The rest keep an account history string in AccountDbHelper, read and set
 * per-account status flags, and check for a missing session. Several methods use the current
 * account without checking it, so they need a logged-in session.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.option.AssetPropResponse;
import com.wellebex.trade.option.SeatInfoResponse;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.sdk.core.packet.model.margin.LoginResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.menu.TradeSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TradeConfigHelper {
    /**
     * One handler instance serves every request sent from here, so all replies update the same
     * flag and queue.
     */
    private static ResponseHandler handler = new TradeInfoResponseHandler();
    /**
     * True while a request sent from here is outstanding; the handler's onSuccess and onFinished
     * clear it, and until then initTradeInfo and loadWithCallback send nothing new.
     */
    static boolean loading = false;
    /**
     * Created for the first queued callback and set back to null by clearPendingCallbacks.
     */
    private static ArrayList<CompletionCallback> pendingCallbacks;

    /**
     * Labels are "displayCode-name", built from row 0 (codes) and row 1 (names) in table order, so
     * a label's position equals the index that indexOfCode returns; the result is null when the
     * table is missing or empty.
     */
    public static ArrayAdapter<CharSequence> createSpinnerAdapter(Context context) {
        ArrayAdapter<CharSequence> spinneradapter;
        CharSequence combined[][];
        combined = loadMarketTable();
        spinneradapter = null;
        if (combined != null && combined[0].length != 0) {
            int len = combined[0].length;
            CharSequence labels[] = new CharSequence[len];
            for (int i = 0; i < len; i++) {
                labels[i] = StringUtils.toDisplayCode(combined[0][i]) + "-" + combined[1][i];

            }

            spinneradapter = new ArrayAdapter<CharSequence>(context, R.layout.spinner_item_mktbuy, labels);
            spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return spinneradapter;
    }

    /**
     * Builds the same labels, but entries whose code equals s move to the front so the spinner
     * shows that account first; with several matches the last one ends up first, and s must be
     * non-null when the table has entries.
     */
    public static ArrayAdapter<CharSequence> createSpinnerAdapterSelecting(Context context, String s) {
        ArrayAdapter<CharSequence> spinneradapter;
        CharSequence combined[][];

        combined = loadMarketTable();

        spinneradapter = null;
        if (combined != null && combined[0].length != 0) {
            int len = combined[0].length;
            ArrayList<CharSequence> labels = new ArrayList<CharSequence>();

            for (int i = 0; i < len; i++) {
                if (s.equals(String.valueOf(combined[0][i])))
                    labels.add(0, StringUtils.toDisplayCode(combined[0][i]) + "-" + combined[1][i]);
                else
                    labels.add(StringUtils.toDisplayCode(combined[0][i]) + "-" + combined[1][i]);
            }
            spinneradapter = new ArrayAdapter<CharSequence>(context, R.layout.spinner_item_mktbuy, labels);
            spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return spinneradapter;
    }

    /**
     * Matches s against the names row, not the codes row, and returns the label of the first
     * match; unknown or empty input comes back unchanged.
     */
    public static String formatAccountLabel(String s) {
        if (!StringUtils.isEmpty(s)) {
            CharSequence entries[][] = loadMarketTable();
            if (entries != null && entries[0].length != 0) {
                int len = entries[0].length;
                for (int i = 0; i < len; i++)
                    if (s.equals(entries[1][i])) {
                        return StringUtils.toDisplayCode(entries[0][i]) + "-" + entries[1][i];
                    }
            }
        }
        return s;
    }

    /**
     * Requests the typed trade info for the current account unless a load is already running; it
     * needs a current account.
     */
    public static void initTradeInfo() {
        if (!loading) {
            int tradeType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBusinessInfo().getTradeType();
            loading = true;
            TradeRequests.sendTypedRequest(handler, tradeType);
        }
    }

    /**
     * The callback is queued first, so while a load is running it waits for that load's reply.
     * Otherwise loading runs in two stages, account data (accountsByCode) first and then login
     * info. A missing stage sends its request and returns, and the handler runs the queue when the
     * reply arrives. When nothing is missing the queue runs at once; with null nothing is queued
     * and only the stages run.
     */
    public static void loadWithCallback(CompletionCallback completionCallback) {
        if (completionCallback != null) {
            if (pendingCallbacks == null)
                pendingCallbacks = new ArrayList<CompletionCallback>();
            pendingCallbacks.add(completionCallback);
        }

        if (!loading) {
            TradeSessionManager accountStore = WinnerApplication.getInstance().getAccountStore();
            Logger2.log("tradeInfoConfig has null" + accountStore);
            ClientSession clientSession = accountStore.getCurrentAccount();
            Logger2.log("session has null" + clientSession);
            int tradeType = clientSession.getBusinessInfo().getTradeType();
            Logger2.log("tradeType has null" + tradeType);

            // Request the missing account data first; the queued callbacks run once it has arrived
            if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountsByCode() == null) {
                loading = true;
                if (tradeType == 4) {
                    // Trade type 4 sends two requests, and the handler runs and clears the queue
                    // on whichever reply it handles first.
                    TradeRequests.sendRequest(new SeatInfoResponse(), handler);
                    TradeRequests.sendRequest(new AssetPropResponse(), handler);
                } else {
                    TradeRequests.sendTypedRequest(handler, tradeType);
                }
            } else {
                // For trade types other than 1 and 3, missing login info sends no request and the
                // code falls through to run the queue.
                if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getLoginInfo() == null) {
                    loading = true;
                    if (tradeType == 3) {
                        TradeRequests.sendRequest(new LoginResponse(), handler);
                        return;
                    }
                    if (tradeType == 1) {
                        TradeRequests.sendRequest(new ClientInfoRequest(), handler);
                        return;
                    }
                }
                runPendingCallbacks();
                loading = false;
                clearPendingCallbacks();
            }
        }
    }

    /**
     * The history is a "|"-separated string under key account_his_list; add true moves entry to the
     * front, add false removes it.
     */
    public static void updateAccountHistory(AccountDbHelper accountdbhelper, String entry, boolean add) {
        String history;
        String newHistory;
        history = accountdbhelper.getValue("account_his_list");
        SQLiteDatabase sqlitedatabase = accountdbhelper.getDatabase();

        // Entries have the form account,tradeType, as getAccountHistory parses them; each write
        // runs in its own transaction on the helper's database.
        if (add) {
            if (history == null) {
                sqlitedatabase.beginTransaction();
                accountdbhelper.saveValue("account_his_list", entry, null);
                sqlitedatabase.setTransactionSuccessful();
                sqlitedatabase.endTransaction();
            } else {
                String others;
                // For example, history "B,1|A,1" with entry "A,1" leaves "B,1", giving "A,1|B,1";
                // if the history held only this entry, others is "" and the result ends in "|",
                // which the split in getAccountHistory drops as a trailing empty piece.
                others = removeHistoryEntry(history, entry);

                // Any older copy of entry is removed first, so the account appears once, as the newest
                // entry.
                newHistory = entry + "|" + others;

                sqlitedatabase.beginTransaction();
                accountdbhelper.updateValue("account_his_list", newHistory);
                sqlitedatabase.setTransactionSuccessful();
                sqlitedatabase.endTransaction();
            }
        } else {

            String remaining;
            remaining = removeHistoryEntry(history, entry);
            // When removal leaves nothing the key is deleted; otherwise it is rewritten with the
            // remaining entries.
            if (StringUtils.isEmpty(remaining)) {
                sqlitedatabase.beginTransaction();
                accountdbhelper.removeValue("account_his_list");
                sqlitedatabase.setTransactionSuccessful();
                sqlitedatabase.endTransaction();
            } else {
                sqlitedatabase.beginTransaction();
                accountdbhelper.removeValue("account_his_list");
                accountdbhelper.updateValue("account_his_list", remaining);
                sqlitedatabase.setTransactionSuccessful();
                sqlitedatabase.endTransaction();
            }
        }
    }

    /**
     * True only with a session whose delist status for this exchange and account is "Y" or "I";
     * setPermission stores "Y".
     */
    public static boolean hasPermission(String exchangeType, String account) {
        if (isSessionReady()) {
            String result = getSession().getDelistStatus(exchangeType, account);
            return "Y".equals(result) || "I".equals(result);
        } else {
            return false;
        }
    }

    /**
     * Returns the distinct accounts stored for tradeType in stored order, newest first after
     * updateAccountHistory. It returns null when there is no helper or no history, and an empty
     * array when no entry has that type. For example, "111,1|222,3|111,1" with type 1 gives
     * ["111"].
     */
    public static String[] getAccountHistory(int tradeType) {
        AccountDbHelper accountDbHelper = AccountDbHelper.getInstance(WinnerApplication.getInstance());
        if (accountDbHelper != null) {
            String historyList = accountDbHelper.getValue("account_his_list");
            if (!StringUtils.isEmpty(historyList)) {
                String historyView[] = historyList.split("\\|");
                ArrayList<String> historyListLite = new ArrayList<String>();
                // 去除重复记账号
                HashMap<String, String> viewMap = new HashMap<String, String>();
                for (int index = 0; index < historyView.length; index++) {
                    String[] historyItem = historyView[index].split(",");
                    // Each entry must hold a comma followed by an integer, or the index or
                    // parseInt throws, and nothing here catches it.
                    if (Integer.parseInt(historyItem[1]) != tradeType) {

                    } else {
                        if (!viewMap.containsKey(historyItem[0])) {
                            historyListLite.add(historyItem[0]);
                            viewMap.put(historyItem[0], historyItem[0]);
                        }
                    }

                }
                return historyListLite.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * Reverses the label format by dropping everything up to and including the first "-", so
     * "X-123" becomes "123"; with no dash, or a dash at index 0, s is returned as is.
     */
    public static String stripMarketPrefix(String s) {
        if (!StringUtils.isEmpty(s)) {
            int c = s.indexOf("-");
            if (c > 0)
                s = s.substring(c + 1);
        }
        return s;
    }

    /**
     * There is no session check, so a missing current account throws.
     */
    public static boolean isTypeThree() {
        int typeid = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBusinessInfo().getTradeType();
        return 3 == typeid;
    }

    /**
     * Uses the same rule as hasPermission on the risk status: "Y" or "I" gives true, and any other
     * value or no session gives false.
     */
    public static boolean hasSecondaryPermission(String exchangeType, String account) {
        boolean flag;

        flag = true;
        if (!isSessionReady())
            return false;

        String status = getSession().getRiskStatus(exchangeType, account);
        if ("Y".equals(status))
            return flag;
        if (!"I".equals(status))
            flag = false;

        return flag;
    }

    /**
     * Returns every name in the table, with names whose code equals code moved to the front (later
     * matches ahead of earlier ones); the list is empty when code is empty or there is no table.
     */
    public static ArrayList<String> getNamesForCode(String code) {
        ArrayList<String> results = new ArrayList<String>();
        if (!StringUtils.isEmpty(code)) {
            CharSequence entries[][] = loadMarketTable();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries[0].length; i++) {
                    if (code.equals(String.valueOf(entries[0][i])))
                        results.add(0, String.valueOf(entries[1][i]));
                    else
                        results.add(String.valueOf(entries[1][i]));
                }

            }
        }
        return results;
    }

    public static void setPermission(String exchangeType, String account) {
        if (isSessionReady())
            getSession().setDelistStatus(exchangeType, account, "Y");
    }

    public static boolean isTypeOne() {
        int typeid = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBusinessInfo().getTradeType();
        return 1 == typeid;
    }

    /**
     * Returns the first index in the codes row whose string value equals code, or -1; it matches
     * positions in createSpinnerAdapter but not in the reordered createSpinnerAdapterSelecting
     * list.
     */
    public static int indexOfCode(String code) {
        int result;
        result = -1;
        if (StringUtils.isEmpty(code))
            return result;

        CharSequence entries[][] = loadMarketTable();
        if (entries != null && entries.length > 0) {
            for (int index = 0; index < entries[0].length; index++) {
                if (code.equals(String.valueOf(entries[0][index])))
                    return index;
            }

        }
        return result;
    }

    /**
     * Any exception along the chain, such as a missing session, gives the empty string.
     */
    public static String getCurrentAccount() {
        String account = "";
        try {
            account = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountContent();
        } catch (Exception e) {
        }
        return account;
    }

    public static void setSecondaryPermission(String exchangeType, String account) {
        if (isSessionReady())
            getSession().setRiskStatus(exchangeType, account, "Y");
    }

    public static ClientSession getSession() {
        if (isSessionReady()) {
            return WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
        } else {
            return null;
        }
    }

    /**
     * Joins the two as "date/formatted time" when both are non-empty; with date empty the
     * formatted time is returned alone, with time empty the date is, and with both empty the
     * result is "".
     */
    public static String joinPath(String date, String time) {
        String paddedTime;
        if (StringUtils.isEmpty(time))
            paddedTime = "";
        else
            paddedTime = StringUtils.formatBranch(time);
        if (!StringUtils.isEmpty(date) && !StringUtils.isEmpty(paddedTime))
            date += "/" + paddedTime;
        else if (StringUtils.isEmpty(date))
            if (!StringUtils.isEmpty(paddedTime))
                date = paddedTime;
            else
                date = "";
        return date;
    }

    /**
     * Removes entry with its separator where possible so no doubled or dangling "|" is left.
     */
    private static String removeHistoryEntry(String history, String entry) {
        if (!StringUtils.isEmpty(history)) {
            // The leading-separator form is tried first. In "A|B|C", removing "B" finds "|B" and
            // gives "A|C". A first entry has no leading "|", so "A|B" minus "A" uses the trailing
            // form and gives "B", and a lone entry falls through to the plain replace.
            if (history.contains("|" + entry))
                history = history.replace("|" + entry, "");
            else if (history.contains(entry + "|"))
                history = history.replace(entry + "|", "");
            else if (history.contains(entry))
                history = history.replace(entry, "");
        }
        return history;
    }

    /**
     * True when there is no session, no client info, or a corp_valid_flag that is neither "1" nor
     * "2".
     */
    public static boolean isCorpInvalid() {
        ClientSession clientSession = getSession();
        return (clientSession == null || clientSession.getClientInfo() == null) || ((!"1".equals(clientSession.getClientInfo().get("corp_valid_flag"))) && (!"2".equals(clientSession.getClientInfo().get("corp_valid_flag"))));
    }

    /**
     * Checks each link of the chain (application, account store, current account) so that callers
     * can then use it.
     */
    public static boolean isSessionReady() {
        boolean flag;

        if (WinnerApplication.getInstance() != null && WinnerApplication.getInstance().getAccountStore() != null && WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null)
            flag = true;
        else
            flag = false;

        return flag;
    }

    /**
     * Checks the same chain plus the current account's client info; getAccountInfoMap returns that
     * map only when this holds, and null otherwise.
     */
    public static boolean hasAccountInfo() {
        boolean flag;

        if (WinnerApplication.getInstance() != null && WinnerApplication.getInstance().getAccountStore() != null && WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null
                && WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo() != null)
            flag = true;
        else
            flag = false;

        return flag;
    }

    public static Map<String, String> getAccountInfoMap() {
        if (hasAccountInfo())
            return WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo();
        else
            return null;
    }

    /**
     * Row 0 holds codes and row 1 names, and the helpers above read them in parallel; any
     * exception is printed and null returned.
     */
    private static CharSequence[][] loadMarketTable() {
        CharSequence entries[][] = null;
        try {
            entries = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getSortedEntries();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Iterates over a copy, so callbacks that queue more callbacks do not disturb the loop, and
     * the new ones wait for a later run; it does not empty the queue, which callers do with
     * clearPendingCallbacks.
     */
    static void runPendingCallbacks() {
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            for (CompletionCallback c : (List<CompletionCallback>) pendingCallbacks.clone()) {
                c.run();
            }
        }
    }

    /**
     * Sets the field to null so that the next loadWithCallback starts a fresh list.
     */
    static void clearPendingCallbacks() {
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
            pendingCallbacks = null;
        }
    }

    /** The first value when it is not empty, else the second (a client's short name over its full name). */
    public static String chooseValue(String first, String second) {
        return StringUtils.isEmpty(first) ? second : first;
    }
}
