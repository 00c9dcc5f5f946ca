/*
 * Bridges a hybrid web page to the native app. execute receives named actions with JSON arguments
 * from page script, and each action does one of four things: it answers at once with a
 * PluginResult, posts UI tasks to the activity's UI thread, opens native pages through
 * ActivityNavigator, or sends trade and quote requests whose replies arrive later through
 * callbackHandler. isSynch names the actions that answer later. For those, execute stores the
 * caller's callbackId (for TCP and SSL also a request-id to callback-id entry) and returns
 * NO_RESULT with the callback kept open. finishRequest clears the stored callbackId.
 * onOverrideUrlLoading separately intercepts hspage links and turns them into native navigation,
 * while parseRequest and buildResultJson convert between JSON and the packet and dataset types.
 */
package com.wellebex.winner.application.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.packet.biz.trade.TradeQueryPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidget;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.menu.TradeSessionManager;
import com.jalvirex.mobile.account.activitys.HomeActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnerFramePlugin extends Plugin {

	/**
	 * hspage is the only scheme onOverrideUrlLoading handles; the ref and open authorities and the
	 * four operation names below pick the branch inside it.
	 */
	private final String hsPageScheme = "hspage";
	private final String httpScheme = "http";
	private final String httpsScheme = "https";
	private final String ftpScheme = "ftp";
	/**
	 * The keys getClientInfo answers; any other key yields an empty string.
	 */
	private final String appTypeKey = "apptype";
	private final String macKey = "mac";
	private final String versionKey = "version";

	private final String openAuthority = "open";
	private final String refAuthority = "ref";

	private final String browseOperation = "browse";
	private final String colligateOperation = "colligate";
	private final String trendOperation = "trend";
	private final String infoContentOperation = "info_content";

	/**
	 * Callback id of the latest asynchronous action. Each such action overwrites it, so only one
	 * is held at a time, and finishRequest resets it to null.
	 */
	String callbackId;
	/**
	 * Text before the '#' in the last accepted getStocksQuote argument, e.g. "list#A,B" stores
	 * "list".
	 */
	String pageKey;

	/**
	 * Builds a request packet from a flat JSON object: subsys_id and function_id are read as ints
	 * into the packet header, and every other key is copied as a string field. For
	 * {"subsys_id":7,"function_id":12,"acct":"A1"} the packet gets system 7, function 12 and field
	 * acct=A1. Malformed JSON, or a header key that is not an int, is only logged, so the caller
	 * still gets the packet, starting from (0, 0), with whatever was set before the failure.
	 */
	private static RecordPacket parseRequest(String request) {
		RecordPacket requestPackage = new RecordPacket(0, 0);
		try {
			JSONObject json = new JSONObject(request);
			for (Iterator<String> iter = json.keys(); iter.hasNext();) {
				String key = iter.next();
				if (key.equals("subsys_id")) {
					requestPackage.setSystemId(json.getInt(key));
				} else if (key.equals("function_id")) {
					requestPackage.setFunctionId(json.getInt(key));
				} else
					requestPackage.setField(key, json.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return requestPackage;

	}

	/**
	 * Returns null when the curstock query parameter is absent or empty, which the URL handlers
	 * treat as an unhandled link.
	 */
	private static StockPosition getCurrentStock(Uri uri) {
		String curStock = uri.getQueryParameter("curstock");
		StockPosition stockPosition = null;
		if ((curStock != null) && (curStock.length() > 0)) {
			stockPosition = new StockPosition();
			stockPosition.setProduct(new SecurityKey(curStock));
		}
		return stockPosition;
	}

	/**
	 * Parses the comma-separated stocklist parameter into positions, or returns null when it is
	 * absent or blank after trimming. String.split never yields null elements and drops trailing
	 * empties, so "A,,B," gives three positions, the middle one built from an empty string.
	 */
	private static List<StockPosition> parseStockList(Uri uri) {
		String stockList = uri.getQueryParameter("stocklist");
		if (stockList != null) {
			stockList = stockList.trim();
		}
		List<StockPosition> stockPositions = null;
		if ((stockList != null) && (stockList.length() > 0)) {
			String[] stocks = stockList.split(",");
			if (stocks != null) {
				stockPositions = new ArrayList<StockPosition>();
				for (String stock : stocks) {
					if (stock != null) {
						StockPosition stockPosition = new StockPosition();
						stockPosition.setProduct(new SecurityKey(stock));
						stockPositions.add(stockPosition);
					}
				}
			}
		}

		return stockPositions;
	}

	/**
	 * Wraps the response rows in one object: resultList holds the rows, errorNo is a fixed "0",
	 * errorInfo is empty and resultCount equals the number of rows, so an empty first dataset
	 * gives resultCount 0.
	 */
	static JSONObject buildResultJson(ResponseMessage message) {
		List<JSONObject> list = buildResultRows(message);
		JSONArray array = new JSONArray(list);
		JSONObject rootJsonObject = new JSONObject();
		try {
			rootJsonObject.put("resultList", array);
			rootJsonObject.put("errorInfo", "");
			rootJsonObject.put("errorNo", "0");
			rootJsonObject.put("resultCount", list.size());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootJsonObject;
	}

	/**
	 * Only the first dataset of the response is read. Its row and column accessors are 1-based,
	 * hence the +1 offsets, so loop row 0, column 0 reads getValueAt(1, 1). Each row becomes one
	 * JSON object keyed by column name.
	 */
	private static List<JSONObject> buildResultRows(ResponseMessage message) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		Dataset ds = message.getResults().getDataset(0);
		if (ds != null) {
			int rowCount = ds.getRowCount();
			if (rowCount > 0) {
				for (int i = 0; i < rowCount; i++) {
					JSONObject json = new JSONObject();
					for (int j = 0; j < ds.getColumnCount(); j++) {
						// A failing put is logged and skips only that cell; the row is still
						// added.
						try {
							json.put(ds.getColumnName(j + 1), ds.getValueAt(i + 1, j + 1));
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					list.add(json);
				}
			}
		}
		return list;
	}

	/**
	 * Dispatches on the action name. Actions answered later store callbackId and return NO_RESULT
	 * with keepCallback set, so the callback stays open for the handler's reply. Actions with a
	 * payload return OK with it, and the rest, including unknown action names, fall through to a
	 * bare OK at the end. Any JSONException from reading arguments turns into a JSON_EXCEPTION
	 * result.
	 */
	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		try {
			if ("setTitle".equalsIgnoreCase(action)) {
				if ((data != null) && (data.length() > 0)) {
					String title = data.getString(0);
					// View changes are posted with runOnUiThread rather than done here; only the
					// first array element is used as the title.
					hybrid.getActivity().runOnUiThread(new TitleTextUpdater(this, title));
				}
			} else if ("switchAccount".equalsIgnoreCase(action)) {
				Intent intent = new Intent();
				intent.putExtra("my_info_switch_account", true);
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-10", intent);
			} else if ("stockPosition".equalsIgnoreCase(action)) {
				// The position query reply reaches the page through callbackHandler under this
				// stored id.
				this.callbackId = callbackId;
				PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
				r.setKeepCallback(true);
				// 发请求
				TradeQueryPacket request = new TradeQueryPacket(103, 403);
				request.setField("position_str", "");
				TradeRequests.sendRequest(request, callbackHandler, false);
				return r;
			} else if ("showBottomMenu".equalsIgnoreCase(action)) {
				// The menu stays hidden when the hosting activity was started with isview set to
				// the string true.
				String flagString = hybrid.getActivity().getIntent().getStringExtra("isview");
				if (!"true".equals(flagString)) {
					hybrid.getActivity().runOnUiThread(new ShowBottomMenuTask(this));
				}
			} else if ("hideBottomMenu".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new HideBottomMenuTask(this));
			} else if ("getStockList".equalsIgnoreCase(action)) {
				// Returns the cached my_stocks string as is; if the cache holds no value,
				// org.json's put with null leaves stockList out of the object.
				String stockList = WinnerApplication.getInstance().getCacheStore().getValue("my_stocks");
				JSONObject json = new JSONObject();
				json.put("stockList", stockList);
				return new PluginResult(PluginResult.Status.OK, json);
			} else if ("showMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new MarqueeShowTask(this));
			} else if ("hideMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new MarqueeHideTask(this));
			} else if ("getConfigParam".equalsIgnoreCase(action)) {
				// 获取手机配置项
				if ((data != null) && (data.length() > 0)) {
					JSONObject json = new JSONObject();
					// Expects one comma-separated string of names, e.g. "a,b" yields {"a": value
					// of a, "b": value of b}. A name with no stored value is omitted because put
					// with null removes the key. With no arguments the action falls through to a
					// plain OK.
					String names = data.getString(0);
					String[] namearray = names.split(",");
					for (String name : namearray) {
						if (name != null) {
							json.put(name, WinnerApplication.getInstance().getConfigStore().getValue(name));
						}
					}
					return new PluginResult(PluginResult.Status.OK, json);
				}

			} else if ("setConfigParam".equalsIgnoreCase(action)) {
				// 设置手机配置项
				if ((data != null) && (data.length() > 0)) {
					// Each array element is an object whose every key/value pair is written to the
					// config store, so [{"a":"1"},{"b":"2"}] sets two entries; a later duplicate
					// key overwrites an earlier one.
					int size = data.length();
					for (int i = 0; i < size; ++i) {
						JSONObject obj = data.getJSONObject(i);
						for (Iterator<String> iter = obj.keys(); iter.hasNext();) {
							String key = iter.next();
							String value = obj.getString(key);
							if ((key != null) && (value != null)) {
								WinnerApplication.getInstance().getConfigStore().setValue(key, value);
							}
						}
					}
				}
			} else if ("showProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new ShowProgressTask(this));
			} else if ("hideProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new HideProgressTask(this));
			} else if ("openHtmlPage".equalsIgnoreCase(action)) {
				if ((data != null) && (data.length() > 0)) {
					int size = data.length();
					for (int i = 0; i < size; ++i) {
						JSONObject pageJson = data.getJSONObject(i);
						// get throws when url is missing, which ends the action with
						// JSON_EXCEPTION; an empty url is skipped.
						String url = (String) pageJson.get("url");
						if ((url != null) && (url.length() > 0)) {
							// type selects the opener. A missing or empty type, or any https url,
							// forces "1", the system ACTION_VIEW handler. "2" and "3" open in-app
							// pages with the url under different extra names, and any other value
							// opens nothing.
							String type = (String) pageJson.opt("type");
							if (type == null || type.length() <= 0 || url.startsWith("https")) {
								type = "1";
							}
							if (type.equals("1")) {
								Intent it = new Intent();
								it.setAction(Intent.ACTION_VIEW);
								Uri uri = Uri.parse(url);
								it.setData(uri);
								hybrid.getActivity().startActivity(it);
							} else if (type.equals("2")) {
								Intent it = new Intent();
								it.putExtra("key_url", url);
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-90", it);
							} else if (type.equals("3")) {
								Intent it = new Intent();
								it.putExtra("web_url", url);
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-26", it);
							}
						}

					}
				}

				// HtmlPageTask is posted after the loop whether or not any page was opened, even
				// when data is empty.
				hybrid.getActivity().runOnUiThread(new HtmlPageTask(this));
			} else if ("getClientInfo".equalsIgnoreCase(action)) {
				// Without an argument this falls through to a bare OK with no value.
				if ((data != null) && (data.length() > 0)) {
					String key = data.getString(0);
					String value = "";
					if (key != null && key.length() > 0) {
						if (key.equals(appTypeKey)) {
							value = "Aph";
						} else if (key.equals(macKey)) {
							// The MAC comes from the current Wi-Fi connection info; apptype and
							// version are constants.
							value = ((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
						} else if (key.equals(versionKey)) {
							value = "5.6.1.2";
						}
					}
					return new PluginResult(PluginResult.Status.OK, value);
				}
			} else if ("queryStockInfo".equalsIgnoreCase(action)) {
				if ((data != null) && (data.length() > 0)) {
					// Argument format is "market,code", e.g. "1,X" sends a query for market 1,
					// code X; the reply returns through callbackHandler.
					String stocknos = data.getString(0);
					String[] tempStocknos = stocknos.split(",");
					long marketno = Long.parseLong(tempStocknos[0]);
					String stockcode = tempStocknos[1];
					TradeRequests.sendLongQuery(this.callbackHandler, marketno, stockcode);
					this.callbackId = callbackId;
					PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
					r.setKeepCallback(true);
					return r;
				}
			} else if ("getAccountInfo".equalsIgnoreCase(action)) {
				JSONObject json = new JSONObject();
				PluginResult.Status status = PluginResult.Status.OK;
				// The session is fetched before the hasCurrentAccount check but is only read
				// inside it. Each field left null is omitted from the JSON, since put with null
				// removes the key.
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				String macAddr = ((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
				String fundAccount = null;
				String branchNo = null;
				String userNo = null;
				if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
					fundAccount = clientSession.getFundAccount();
					branchNo = clientSession.getBranchNo();
				}
				// user_no is reported only while TradeSessionManager reports a pending login. It
				// and fund_account go through ResourceUtils.process before being returned, while
				// branch_no and mac_addr are sent as read.
				if (TradeSessionManager.loginPending) {
					userNo = TradeSessionManager.pendingMessage;
				}

				if (fundAccount != null) {
					fundAccount = ResourceUtils.process(fundAccount, "INFO_KEY_PLACEHOLDER");
				}
				if (userNo != null) {
					userNo = ResourceUtils.process(userNo, "INFO_KEY_PLACEHOLDER");
				}

				json.put("user_no", userNo);
				json.put("fund_account", fundAccount);
				json.put("branch_no", branchNo);
				json.put("mac_addr", macAddr);
				return new PluginResult(status, json);

			} else if ("openFundTrade".equals(action)) {
				// Empty arguments are rejected with ILLEGAL_ACCESS_EXCEPTION rather than falling
				// through to OK.
				if (data == null || data.length() == 0) {
					return new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION, "illegal arguments");
				}

				data.getString(0);
				String mode = null;
				String fundCode = null;
				String type = null;

				// Every element must hold code, type and kind, or get throws and the action ends
				// in JSON_EXCEPTION. When there are several elements, only the last one's code and
				// type are kept.
				for (int i = 0, len = data.length(); i < len; i++) {
					JSONObject jsonObj = data.getJSONObject(i);
					fundCode = (String) jsonObj.get("code");
					type = (String) jsonObj.get("type");
					jsonObj.get("kind");
				}

				if (StringUtils.isBlank(type) || StringUtils.isBlank(fundCode)) {
					return new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION, "illegal arguments");
				}
				// Only the two listed type strings map to a navigator mode; any other type is
				// rejected with the unknow type message.
				if (type.equals("fundSubcribe")) {
					mode = "1-21-5-2";
				} else if (type.equals("fundSubscription")) {
					mode = "1-21-5-1";
				}
				if (mode == null) {
					return new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION, "illegal arguments:unknow type");
				}
				Intent intent = new Intent();
				intent.putExtra("fund_code", fundCode);
				ActivityNavigator.navigateTo(hybrid.getActivity(), mode, intent);
			} else if ("getStocksQuote".equals(action)) {
				// While a callbackId is held, a new quote request is acknowledged with OK and not
				// sent, unless its argument contains initMystock, which always restarts the
				// subscription.
				if (!data.getString(0).contains("initMystock") && this.callbackId != null) {
					return new PluginResult(PluginResult.Status.OK);
				}
				this.callbackId = callbackId;
				// Argument format is "pageKey#code1,code2"; each code is converted with
				// StringUtils.toSecurityKey before subscribing.
				String[] arrayString = data.getString(0).split("#");
				// 代码
				String[] arrayCodes = arrayString[1].split(",");
				this.pageKey = arrayString[0];
				ArrayList<SecurityKey> list = new ArrayList<SecurityKey>();
				for (String key : arrayCodes) {
					list.add(StringUtils.toSecurityKey(key));
				}
				// Written together under lock, which keeps the latest request id and its stock
				// list paired for readers that also take lock.
				synchronized (lock) {
					requestId = TradeRequests.sendOrderListB(list, IndexWidget.subscribeKey, callbackHandler);
					requestStocks.put(requestId, list);
				}

				PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
				r.setKeepCallback(true);
				return r;
			} else if ("getWebClientID".equals(action)) {
				// An empty string, not null, is returned when there is no session or no web client
				// id; getAccountContent below follows the same rule.
				ClientSession aSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				String webClientId = null;
				if (aSession != null)
					webClientId = aSession.getWebClientId();
				if (webClientId == null) {
					webClientId = "";
				}
				return new PluginResult(PluginResult.Status.OK, webClientId);
			} else if ("loginAndReturn".equals(action)) {
				ActivityNavigator.navigateTo(hybrid.getActivity(), "my_info_login_return", null);
			} else if ("getAccountContent".equals(action)) {
				ClientSession aSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				String accountContent = null;
				if (aSession != null)
					accountContent = aSession.getAccountContent();
				if (accountContent == null) {
					accountContent = "";
				}
				return new PluginResult(PluginResult.Status.OK, accountContent);
			} else if ("TCP".equals(action)) {
				// TCP and SSL both parse the first argument with parseRequest and record the
				// returned request id against this callback in pendingCallbacks. Each outstanding
				// request thus keeps its own callback id even though callbackId holds only the
				// last. The two differ only in the TradeConnection send method.
				this.callbackId = callbackId;
				RecordPacket request = parseRequest(data.getString(0));
				int requestId = TradeConnection.sendOverConnection(request, this.callbackHandler);
				this.pendingCallbacks.put(requestId, callbackId);

				PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
				r.setKeepCallback(true);
				return r;
			} else if ("SSL".equals(action)) {
				this.callbackId = callbackId;
				RecordPacket request = parseRequest(data.getString(0));
				int requestId = TradeConnection.sendRequest(request, this.callbackHandler, false);
				this.pendingCallbacks.put(requestId, callbackId);

				PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
				r.setKeepCallback(true);
				return r;
			} else if ("IntegralMarket".endsWith(action)) {

				Log.w("hybrid_debug", "这是积分商场");
				// IntegralMarket, FinancialPlanning, InvestmentAdviser and InviteFriends all open
				// navigator page "1-4-3" and differ only in the page extra: 3, 1, 0 and 4.
				Intent intent = new Intent();
				intent.putExtra("page", "3");
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
			} else if ("FinanceSupermarket".endsWith(action)) {
				// Without a current session, the login page "1-21-1" opens with next_activity_id
				// and the same type value; with one, MainActivity starts directly with the
				// session's account content and password. FinanceSupermarket uses type 2, and
				// FastEasyLoan, InvestmentCombination and PalmHall follow the same pattern with
				// types 1, 3 and 0.
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "CAIRENHUI");
					intent.putExtra("type", 2);
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Log.w("hybrid_debug", "这是金融超市");
					Intent intent = new Intent();
					intent.putExtra("type", 2);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}
			} else if ("FastEasyLoan".endsWith(action)) {
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("type", 1);
					intent.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Log.w("hybrid_debug", "这是快易贷");
					Intent intent = new Intent();
					intent.putExtra("type", 1);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}
			} else if ("FinancialPlanning".endsWith(action)) {
				Log.w("hybrid_debug", "这是理财规划");
				Intent intent = new Intent();
				intent.putExtra("page", "1");
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
			} else if ("InvestmentAdviser".endsWith(action)) {
				Log.w("hybrid_debug", "这是投顾");
				Intent intent = new Intent();
				intent.putExtra("page", "0");
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
			} else if ("InvestmentCombination".endsWith(action)) {
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("type", 3);
					intent.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Intent intent = new Intent();
					intent.putExtra("type", 3);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}
			} else if ("InviteFriends".endsWith(action)) {
				Log.w("hybrid_debug", "这是邀请好友");
				Intent intent = new Intent();
				intent.putExtra("page", "4");
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);

			} else if ("PalmHall".endsWith(action)) {
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("type", 0);
					intent.putExtra("next_activity_id", "CAIRENHUI");
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Intent intent = new Intent();
					intent.putExtra("type", 0);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}
			}

			// 广告位
			else if ("AD_1".equals(action)) {
				Log.w("hybrid_debug", "广告位1");
				// Same flow as FinanceSupermarket, including the type 2 extra.
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "CAIRENHUI");
					intent.putExtra("type", 2);
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Log.w("hybrid_debug", "这是金融超市");
					Intent intent = new Intent();
					intent.putExtra("type", 2);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}
			}

			else if ("AD_2".equals(action)) {
				Log.w("hybrid_debug", "广告位2");
				// Same flow as AD_1.
				ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				if (clientSession == null) {
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "CAIRENHUI");
					intent.putExtra("type", 2);
					ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
				} else {
					String username = clientSession.getAccountContent();
					String password = clientSession.getPassword();
					Log.w("hybrid_debug", "这是金融超市");
					Intent intent = new Intent();
					intent.putExtra("type", 2);
					intent.putExtra("username", username);
					intent.putExtra("password", password);
					intent.setClass(hybrid.getActivity(), MainActivity.class);
					hybrid.getActivity().startActivity(intent);
				}

			}

			else if ("AD_3".equals(action)) {
				Log.w("hybrid_debug", "广告位3");
				// Same page and extra as IntegralMarket.
				Intent intent = new Intent();
				intent.putExtra("page", "3");
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
			} // 顶部广告区域
			else if ("ADTop_1".equals(action)) {
				Log.w("hybrid_debug", "顶部广告位1");
				// Argument format is "flag,value" with exactly two parts. Flag 1 opens value as an
				// in-app web page; flag 0 treats value as an action name and repeats that action's
				// navigation, or handles kaihu. Since split drops trailing empties, "1," has one
				// part and is ignored, as is "1,a,b".
				String string = data.getString(0);
				System.out.println(string);
				if (string != null && string.length() > 0) {
					String[] array = string.split(",");
					if (array.length == 2) {
						if ("1".equals(array[0]) && array[1].length() > 0) {
							Intent intent = new Intent();
							intent.putExtra("web_url", array[1]);
							ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-26", intent);
						} else if ("0".equals(array[0]) && array[1].length() > 0) {
							if ("IntegralMarket".equals(array[1])) {
								Log.w("hybrid_debug", "这是积分商场");
								Intent intent = new Intent();
								intent.putExtra("page", "3");
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
							} else if ("FinanceSupermarket".equals(array[1])) {
								ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
								if (clientSession == null) {
									Intent intent = new Intent();
									intent.putExtra("next_activity_id", "CAIRENHUI");
									intent.putExtra("type", 2);
									ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
								} else {
									String username = clientSession.getAccountContent();
									String password = clientSession.getPassword();
									Log.w("hybrid_debug", "这是金融超市");
									Intent intent = new Intent();
									intent.putExtra("type", 2);
									intent.putExtra("username", username);
									intent.putExtra("password", password);
									intent.setClass(hybrid.getActivity(), MainActivity.class);
									hybrid.getActivity().startActivity(intent);
								}
							} else if ("FastEasyLoan".equals(array[1])) {
								ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
								if (clientSession == null) {
									Intent intent = new Intent();
									intent.putExtra("type", 1);
									intent.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
								} else {
									String username = clientSession.getAccountContent();
									String password = clientSession.getPassword();
									Log.w("hybrid_debug", "这是快易贷");
									Intent intent = new Intent();
									intent.putExtra("type", 1);
									intent.putExtra("username", username);
									intent.putExtra("password", password);
									intent.setClass(hybrid.getActivity(), MainActivity.class);
									hybrid.getActivity().startActivity(intent);
								}
							} else if ("FinancialPlanning".equals(array[1])) {
								Log.w("hybrid_debug", "这是理财规划");
								Intent intent = new Intent();
								intent.putExtra("page", "1");
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
							} else if ("InvestmentAdviser".equals(array[1])) {
								Log.w("hybrid_debug", "这是投顾");
								Intent intent = new Intent();
								intent.putExtra("page", "0");
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);
							} else if ("InvestmentCombination".equals(array[1])) {
								ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
								if (clientSession == null) {
									Intent intent = new Intent();
									intent.putExtra("type", 3);
									intent.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
								} else {
									String username = clientSession.getAccountContent();
									String password = clientSession.getPassword();
									Intent intent = new Intent();
									intent.putExtra("type", 3);
									intent.putExtra("username", username);
									intent.putExtra("password", password);
									intent.setClass(hybrid.getActivity(), MainActivity.class);
									hybrid.getActivity().startActivity(intent);
								}
							} else if ("InviteFriends".equals(array[1])) {
								Log.w("hybrid_debug", "这是邀请好友");
								Intent intent = new Intent();
								intent.putExtra("page", "4");
								ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-4-3", intent);

							} else if ("PalmHall".equals(array[1])) {
								ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
								if (clientSession == null) {
									Intent intent = new Intent();
									intent.putExtra("type", 0);
									intent.putExtra("next_activity_id", "CAIRENHUI");
									ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-21-1", intent);
								} else {
									String username = clientSession.getAccountContent();
									String password = clientSession.getPassword();
									Intent intent = new Intent();
									intent.putExtra("type", 0);
									intent.putExtra("username", username);
									intent.putExtra("password", password);
									intent.setClass(hybrid.getActivity(), MainActivity.class);
									hybrid.getActivity().startActivity(intent);
								}
							} else if ("kaihu".equals(array[1])) {
								// kaihu opens HomeActivity only when the config value
								// trade_open_account_url_third is exactly sdkh; otherwise nothing
								// happens.
								String url  = WinnerApplication.getInstance().getConfigStore().getValue("trade_open_account_url_third");
								if (null != url && url.equals("sdkh")) {
									Intent intent = new Intent(hybrid.getActivity(), HomeActivity.class);
									hybrid.getActivity().startActivity(intent);								
								}
							}
						}
					}

				}
			}

			else if ("ADTop_2".equals(action)) {
				// ADTop_2 and ADTop_3 only log and return OK.
				Log.w("hybrid_debug", "顶部广告位2");

			}

			else if ("ADTop_3".equals(action)) {
				Log.w("hybrid_debug", "顶部广告位3");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
		}
		return new PluginResult(PluginResult.Status.OK);
	}

	private int requestId;
	/**
	 * Maps a quote subscription request id to the security keys it asked for; guarded by lock.
	 */
	HashMap<Integer, List<SecurityKey>> requestStocks = new HashMap<Integer, List<SecurityKey>>();
	/**
	 * Zero-length array used only as the monitor for requestId and requestStocks.
	 */
	byte[] lock = new byte[0];

	@Override
	public boolean isSynch(String action) {
		// Lists the actions that answer later through callbackHandler; every other action is
		// treated as synchronous.
		return !"queryStockInfo".equalsIgnoreCase(action) && !"getStocksQuote".equalsIgnoreCase(action) && !"TCP".equals(action) && !"SSL".equals(action) && !"stockPosition".equals(action);
	}

	/**
	 * Request id to callback id for TCP and SSL calls.
	 */
	HashMap<Integer, String> pendingCallbacks = new HashMap<Integer, String>();
	/**
	 * One handler, given this plugin at construction, is passed to every request the plugin sends.
	 */
	private Handler callbackHandler = new PluginResultHandler(this);

	/**
	 * Ends the request in progress: the next request may take the callback.
	 */
	static void finishRequest(WinnerFramePlugin plugin) {
		// Only callbackId is reset; entries in pendingCallbacks and requestStocks are left as they
		// are.
		plugin.callbackId = null;
	}

	/**
	 * Handles only hspage links; anything else, including a null url or any exception while
	 * handling, returns false.
	 */
	@Override
	public boolean onOverrideUrlLoading(String url) {
		if (null == url) {
			return false;
		}
		try {
			// Escaping every % before decoding keeps existing percent escapes intact and stops a
			// stray % from making the decoder throw, so the decode mainly turns + into spaces:
			// "a%20b+c" becomes "a%2520b+c" and decodes to "a%20b c".
			url = url.replaceAll("%", "%25");
			url = URLDecoder.decode(url, "UTF-8");
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			String host = uri.getAuthority();
			if ((scheme == null) || (host == null) || (!scheme.equals(hsPageScheme))) {
				return false;
			}

			// ref opens the url query parameter in in-app page "1-26"; an empty or missing url
			// leaves the link unhandled.
			if (host.equals(refAuthority)) {
				String urlString = uri.getQueryParameter("url");
				if ((urlString == null) || (urlString.length() == 0)) {
					return false;
				}
				Intent intent = new Intent();
				intent.putExtra("url", urlString);
				ActivityNavigator.openPageWithIntent(hybrid.getActivity(), "1-26", intent);
				return true;
			} else if (host.equals(openAuthority)) {

				String operation = uri.getQueryParameter("operation");
				if (operation == null) {
					return false;
				}
				// 用浏览器打开页面
				if (operation.equals(browseOperation)) {
					String urlString = uri.getQueryParameter("url");
					if ((urlString == null) || (urlString.length() == 0)) {
						return false;
					}
					Intent it = new Intent();
					it.setAction(Intent.ACTION_VIEW);
					Uri browseUri = Uri.parse(urlString);
					it.setData(browseUri);
					hybrid.getActivity().startActivity(it);
					return true;
				}
				// 查看个股或者分时页面
				else if (operation.equals(colligateOperation)) {
					// The current stock is required, and the stocklist, possibly null, is stored
					// as the application's notices after navigation; trend below differs only in
					// the navigator call.
					StockPosition stockPosition = getCurrentStock(uri);
					List<StockPosition> notices = parseStockList(uri);
					if (stockPosition == null) {
						return false;
					}
					ActivityNavigator.openStockDetail(hybrid.getActivity(), stockPosition);
					WinnerApplication.getInstance().setNotices(notices);
					return true;
				} else if (operation.equals(trendOperation)) {
					StockPosition stockPosition = getCurrentStock(uri);
					List<StockPosition> notices = parseStockList(uri);
					if (stockPosition == null) {
						return false;
					}
					ActivityNavigator.openTrend(hybrid.getActivity(), stockPosition);
					WinnerApplication.getInstance().setNotices(notices);
					return true;
				}
				// 通知或者消息详细页面
				else if (operation.equals(infoContentOperation)) {
					// serial and a non-zero totalnum are required. title and date are split too,
					// so a link missing either makes split throw and the catch below returns
					// false. The three lists are split on commas independently, so their lengths
					// are not checked against each other or against totalnum.
					String titles = uri.getQueryParameter("title");
					String serials = uri.getQueryParameter("serial");
					String dates = uri.getQueryParameter("date");

					int totalNum = StringUtils.parseInt(uri.getQueryParameter("totalnum"), 0);
					int position = StringUtils.parseInt(uri.getQueryParameter("position"), 0);
					if ((serials == null) || (serials.length() == 0) || (totalNum == 0)) {
						return false;
					}
					InfoPageSettings settings = new InfoPageSettings(hybrid.getActivity());
					settings.setTitles(titles.split(","));
					settings.setSerials(serials.split(","));
					settings.setDates(dates.split(","));
					settings.setPosition(position);
					settings.setTotal(totalNum);
					settings.show();
					return true;
				}
			}
			// 其余 hspage 链接也视为已处理
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
