/*
 * Builds the "my account" page. It inflates the layout and sends asset and fund detail queries,
 * whose replies MineAccountViewHandler writes into holdingData, sessionToken and the fund text. It
 * wires every tappable row and the exit button to one AccountPresenter, shows a masked account
 * number, and loads a score web page. The score URL is signed over the account and a timestamp
 * fetched over HTTP from the configured server, falling back first to sessionToken and then to the
 * device clock.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MineAccountView extends BasePage {
	//接口地址
	private String serverHost = "";
	
	private Button exitButton;

	private LinearLayout assetLayout;

	private LinearLayout stockLayout;

	private LinearLayout fundLayout;

	private LinearLayout financingLayout;

	private LinearLayout profitLayout;

	private LinearLayout scoreLayout;

	private TextView accountText;
	
	private WebView webView;


	TextView assetText;

	TextView stockNumText;

	TextView fundNumText;

	private View.OnClickListener clickListener;

	AssetBalanceRequest holdingData;

	private final int timestampRequestCode = 203;
	
	/**
	 * Timestamp delivered by the 203 reply; buildScoreUrl receives it as the fallback timestamp.
	 */
	String sessionToken;

	ResponseHandler handler;

	public MineAccountView(Context context, String anyID, Bundle bundle) {
		super(context, anyID, bundle);
		handler = new MineAccountViewHandler(this);
		initViews();
	}

	/**
	 * 获取积分页面地址
	 */
	private String buildScoreUrl(String timestamp) {
		// The server timestamp replaces the argument only when the reply is JSON containing both
		// the "success" and "curTimestamp" keys. A missing key, or non-JSON text such as
		// "timeout", throws JSONException and the argument is kept. If the result is still null,
		// the device clock in milliseconds is used.
		String curTs = fetchServerTimestamp();
		if( curTs != null ) {
			try {
				JSONObject obj = new JSONObject(curTs);
				obj.getString("success");
				timestamp = obj.getString("curTimestamp");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if( timestamp == null ) {
			timestamp = String.valueOf(System.currentTimeMillis());
		}
		
		String account = "";
		ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		if( session != null ) {
			account = session.getAccountContent();
		}
		
		// The signature covers exactly this string. For account 12345678 and timestamp 1700 it
		// signs "account=12345678&timestamp=1700", and the same two values are repeated in the
		// query string.
		String tStr = "account=" + account + "&timestamp=" + timestamp;
		String sign = StringUtils.sign(tStr);
		String url = "http://" + serverHost + "/webservice/getPageUserScore.do?account=" + account + "&timestamp=" + timestamp + "&sign=" + sign;
		return url;
	}
	
	
	/**
	 * 加载积分页面
	 */
	final void loadScorePage() {
		// buildScoreUrl always returns a string, so a page is loaded on every call, but only after
		// its HTTP timestamp request has returned or timed out.
		String url = buildScoreUrl(sessionToken);
		if( url != null ) {
			webView.loadUrl(url);
		}
	}

	//从服务器获取当前时间戳
	private String fetchServerTimestamp() {
    	BufferedReader reader = null;
    	StringBuffer result = new StringBuffer();
    	HttpURLConnection cnn = null;
    	InputStreamReader in = null;
		try {
			// Reads the whole response body as one string with line breaks removed. A socket
			// timeout or a refused connection returns the literal "timeout", and any other
			// exception returns null. The finally block always disconnects and closes the
			// underlying reader.
			URL url = new URL("http://" + serverHost + "/webservice/getCurTimestamp.do");
			System.err.println(url);
			cnn = (HttpURLConnection) url.openConnection();
			cnn.setConnectTimeout( 5000 );
			cnn.setReadTimeout( 5000 );
			cnn.setDoInput(true);
			cnn.setDoOutput(true);
			cnn.setUseCaches(false);
			cnn.setRequestMethod("GET");
			in = new InputStreamReader(cnn.getInputStream());
			reader = new BufferedReader(in);
	
		    String line;  
		    while ((line = reader.readLine()) != null){  
		      result.append(line);  
		    }

		    return result.toString();

		} catch (SocketTimeoutException ste) {
			return "timeout";
		} catch (ConnectException cw) {
			return "timeout";
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if( cnn != null ) {
				cnn.disconnect();
			}
			if( in != null ) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 加载页面布局
	 */
	@Override
	protected final void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.account_mine_activity, null);
		serverHost = WinnerApplication.getInstance().getConfigStore().getValue("zhigu_server");
		TradeRequests.queryFundAsset(handler);
		TradeRequests.sendFundDetailQuery((String) null, (Handler) handler);
		clickListener = new AccountPresenter(this);
		assetLayout = (LinearLayout) findView(R.id.account_zj);
		stockLayout = (LinearLayout) findView(R.id.account_stock);
		fundLayout = (LinearLayout) findView(R.id.account_fund);
		financingLayout = (LinearLayout) findView(R.id.account_lc);
		profitLayout = (LinearLayout) findView(R.id.account_ykfx);
		scoreLayout = (LinearLayout) findView(R.id.account_jf);
		accountText = (TextView) findView(R.id.account);
		assetText = (TextView) findView(R.id.account_zc);
		stockNumText = (TextView) findView(R.id.account_stock_num);
		fundNumText = (TextView) findView(R.id.account_fund_num);
		exitButton = (Button) findView(R.id.exit);
		webView = (WebView) findView(R.id.webview1);
		String appType = WinnerApplication.getInstance().getConfigStore().getValue("app_type");
		if( "gszq".equals(appType) ) {					//gszq 版本更换资金栏背景
			assetLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		}
		// One AccountPresenter serves all seven click targets.
		assetLayout.setOnClickListener(clickListener);
		stockLayout.setOnClickListener(clickListener);
		fundLayout.setOnClickListener(clickListener);
		financingLayout.setOnClickListener(clickListener);
		profitLayout.setOnClickListener(clickListener);
		scoreLayout.setOnClickListener(clickListener);
		exitButton.setOnClickListener(clickListener);
		if (accountText != null) {
			ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
			if( session != null ) {
				String acctNo = session.getAccountContent();
				if( !TextUtils.isEmpty(acctNo) ) {
					if (!StringUtils.isBlank(acctNo)) {
						// Only the last four characters are kept behind "***", so 12345678 becomes
						// ***5678. An empty account number leaves the text unchanged, while a
						// blank one is shown as it is.
						int len = acctNo.length();
						acctNo = "***" + acctNo.substring(len - 4, len);
					}
					accountText.setText(acctNo);
				}
			}
		}
		loadScorePage();//加载页面
	}

	/**
	 * 注销当前账号并清空账户信息
	 */
	final void refreshView() {
		// Logs out through the account store first, then clears the four account texts; the score
		// page stays as it was loaded.
		WinnerApplication.getInstance().getAccountStore().logoutCurrent();
		accountText.setText("");
		assetText.setText("");
		stockNumText.setText("");
		fundNumText.setText("");
	}

	@Override
	public final void onResume() {
		super.onResume();
	}


	/**
	 *  按当前账户类型打开对应的账户管理页面
	 */
	protected final void reportStatistics() {
		// Opens an account management page chosen by the business type of the current session,
		// checking types 1, 3 and 2 in that order. With no session, or with none of these types,
		// it opens "1-21-1".
		WinnerApplication.getInstance().getAccountStore().hasCurrentAccount();
		ClientSession cs = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		if( cs != null ) {
			if( cs.isBusinessType1() ) {
				ActivityNavigator.openPage(context, "1-21-4");
			} else if( cs.isBusinessType3() ) {
				ActivityNavigator.openPage(context, "1-21-9");
			} else if( cs.isBusinessType2() ) {
				ActivityNavigator.openPage(context, "2-6");
			} else {
				ActivityNavigator.openPage(context, "1-21-1");
			}
		} else {
			ActivityNavigator.openPage(context, "1-21-1");
		}
	}
}
