/*
 * Runs the ETF purchase or redemption entry screen. onWellebexCreate fixes the mode, wires the
 * code watcher and the submit listener, and fills the shareholder spinner from the current
 * account's stock-account table, requesting that table when it is missing. It then sends a
 * position query, and onQueryResult shows the reply in the list. Each query, both here and later,
 * replies through queryHandler. When called with a new 6-character code, onCodeChanged sends a
 * code query, and onCodeInfoReceived goes on to submitOrder for the amount or position lookups.
 * showConfirmDialog validates the inputs and passes the values to ConfirmListener, and throughout,
 * a spinner position must equal the row index in stockAccounts.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * Screen for ETF purchase or redemption, chosen by the "PurchaseRedeemFlag" intent extra, which
 * defaults to purchase when absent, to redemption when opened as 1-21-4-20.
 */
public class ETFPurchaseRedemptActivity extends TradeAbstractActivity implements AdapterView.OnItemClickListener {
	Button submitButton = null;
	private ListView resultList = null;
	EditText codeEdit;
	EditText balanceEdit;
	TextView nameView;
	private TextView titleView;
	private TextView enableMoneyShowView;
	private TextView[] summaryViews;
	/** 可申购余额 */
	TextView enableMoneyView;
	/** 限额 */
	TextView upLimitView;
	private TableRow limitRow;
	/**
	 * Set to true just before the initial position query in onWellebexCreate.
	 */
	boolean loading = false;
	/**
	 * Matched against the market codes in stockAccounts[0] to choose the spinner row, sent as the
	 * exchange type, and passed to ConfirmListener; nothing in this class assigns it.
	 */
	String fundAccountCode;
	/** 股东账号 */
	String stockAccount = "";
	Spinner accountSpinner;
	/**
	 * Set to true each time submitOrder or showConfirmDialog has to re-request the missing account
	 * table.
	 */
	boolean accountQueried = false;
	private View.OnClickListener submitListener = new ShowResultRunnable(this);
	private ValidationListener queryCallback = new ShowListRunnable(this);
	Handler queryHandler = new ResetIndexRunnable(this);
	/**
	 * true means purchase; reassigned in onWellebexCreate before any view is configured, and read
	 * by the title, submitOrder and showConfirmDialog.
	 */
	boolean purchaseMode = true;

	/**
	 * Static and non-cancelable, so only the OK button, which has no listener and just dismisses,
	 * closes it.
	 */
	public static void showTipDialog(Activity context,String tips) {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("温馨提示");
		b.setPositiveButton(R.string.dialog_ok_btn_text, null);
		b.setCancelable(false);
		b.setMessage(tips);
		b.show();
	}

	/**
	 * Syncs the spinner to fundAccountCode first, so submitOrder reads the matching account row;
	 * with no match the current selection stays.
	 */
	void onCodeInfoReceived(NamedSecurityKey info) {
		CharSequence[][] stockAccounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getStockAccounts();
		if (stockAccounts != null) {
			// Assumes stockAccounts[0] and stockAccounts[1] are parallel arrays with the same order as the spinner
			// entries built in onWellebexCreate.
			for (int i = 0; i < stockAccounts[0].length; i++) {
				if (stockAccounts[0][i].equals(fundAccountCode)) {
					accountSpinner.setSelection(i);
					break;
				}
			}
		}
		// A code type of 0 is refused with a toast, and then no order query is sent and
		// queryPending keeps its value.
		if (info.getCodeType() == 0) {
			showToast("指数不能进行买卖,请重新输入!");
		} else {
			nameView.setText(info.getName());
			submitOrder();
			queryPending = false;
		}
	}

	/**
	 * Needs the account table and a non-empty spinner; a missing table triggers a table request
	 * and returns, so this must be called again after that reply, and an empty table sends
	 * nothing.
	 */
	final  void submitOrder(){
		String stockCode = codeEdit.getText().toString();
		CharSequence[][] stockAccounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getStockAccounts();
		if (stockAccounts == null) {
			accountQueried = true;
			showProgressDialog();
			TradeRequests.sendTypedRequest(queryHandler, 1);
			return;
		} else {
			if (stockAccounts[0].length != 0) {
				// Reads stockAccounts[1] by spinner position, so the spinner adapter must hold one entry
				// per account in the same order.
				stockAccount = stockAccounts[1][accountSpinner.getSelectedItemPosition()]
						.toString();
				// Purchase sends two requests on the same handler, fund asset and enable amount,
				// with a fixed entrust price of "1"; redemption sends a position query for the
				// typed code only.
				if (purchaseMode) {
					showProgressDialog();
					TradeRequests.queryFundAsset(queryHandler);
					EnableAmountQueryRequest packet = new EnableAmountQueryRequest();
					packet.setStockAccount(stockAccount);
					packet.setStockCode(codeEdit.getText().toString());
					packet.setEntrustPrice("1");
					packet.setExchangeType(fundAccountCode);
					TradeRequests.sendTyRequest(packet, queryHandler);
				} else {
					showProgressDialog();
					TradeRequests.sendPositionQuery(
							queryHandler, stockCode, false);
				}
				return;
			}
			return;
		}
	}

	/**
	 * Resets the code, name, amount and limit fields but leaves the spinner and stockAccount as
	 * they are.
	 */
	void clearInputs() {
		codeEdit.setText("");
		nameView.setText("");
		enableMoneyView.setText("");
		balanceEdit.setText("");
		upLimitView.setText("");
	}

	/**
	 * Checks run in order (code, then the stockAccount stored by the last submitOrder), so the
	 * dialog cannot open until submitOrder has picked an account.
	 */
	protected final void showConfirmDialog() {
		String stockCode = codeEdit.getText().toString();
		String stockName = nameView.getText().toString();
		String amount = balanceEdit.getText().toString();
		Resources res = getResources();
		boolean pass = false;
		String stockAccount = this.stockAccount;
		if (stockCode == null || stockCode.trim().length() <= 0) {
			showToast("代码不能为空!");
		} else {
			pass = true;
		}
		if (pass && (stockAccount == null || stockAccount.trim().length() <= 0)) {
			showToast("股东账号不能为空!");
			pass = false;
		}
		if (pass) {
			String fundCode = fundAccountCode;
			WinnerApplication loader = getWinnerApplication();
			CharSequence[][] stockAccounts = loader
					.getAccountStore().getCurrentAccount().getStockAccounts();
			// A missing table starts a table request, but the method still goes on to show the
			// error toast and build the dialog with the earlier account value.
			if (stockAccounts == null) {
				accountQueried = true;
				showProgressDialog();
				TradeRequests.sendTypedRequest(queryHandler, 1);
			}
			if (stockAccounts != null&&stockAccounts[0].length!=0) {
				this.stockAccount = stockAccounts[1][accountSpinner.getSelectedItemPosition()]
						.toString();
			}else{
				showToast("股东账号获取错误！");
			}
			String message1 = res.getString(R.string.lof_fund_stockaccount)
					+ "  :  " + this.stockAccount;
			String message2 = res.getString(R.string.lof_fund_name) + "  :  "
					+ stockName;
			String message3 = res.getString(R.string.lof_fund_code) + "  :  "
					+ stockCode;
			String message4;
			if (purchaseMode) {
				message4 = res.getString(R.string.lof_fund_purchase_money)
						+ "  :  " + amount;
			} else {
				message4 = res.getString(
						R.string.ot_loffund_redeem_redeemBalance) + "  :  "
						+ amount;
			}
			// Padding and size scale with the display; for 1080x1920, the sides are 27 px, top and
			// bottom 38 px, the prompt's top 76 px, and the scroll area 1026x768.
			Display display = this.getWindowManager().getDefaultDisplay();
			int dwidth = display.getWidth();
			int dheight = display.getHeight();

			LinearLayout layout = new LinearLayout(this);
			ScrollView sv = new ScrollView(this);
			LinearLayout rl = new LinearLayout(this);
			TextView t1 = new TextView(getApplicationContext());
			t1.setText(message1);
			t1.setTextColor(Color.WHITE);
			t1.setTextSize(16);
			TextView t2 = new TextView(getApplicationContext());
			t2.setText(message3);
			t2.setTextColor(Color.WHITE);
			t2.setTextSize(16);
			TextView t3 = new TextView(getApplicationContext());
			t3.setText(message2);
			t3.setTextColor(Color.WHITE);
			t3.setTextSize(16);
			TextView t4 = new TextView(getApplicationContext());
			t4.setText(message4);
			t4.setTextColor(Color.WHITE);
			t4.setTextSize(16);
			TextView t5 = new TextView(getApplicationContext());
			t5.setText("确定要发出委托吗?");
			t5.setTextColor(Color.WHITE);
			t5.setTextSize(16);
			t1.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.02),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			t2.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.02),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			t3.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.02),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			t4.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.02),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			t5.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.04),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			rl.setPadding((int) (dwidth * 0.025), (int) (dheight * 0.02),
					(int) (dwidth * 0.025), (int) (dheight * 0.02));
			rl.addView(t1);
			rl.addView(t2);
			rl.addView(t3);
			rl.addView(t4);
			rl.addView(t5);
			rl.setOrientation(LinearLayout.VERTICAL);
			sv.addView(rl);
			layout.addView(sv, (int) (dwidth * 0.95), (int) (dheight * 0.4));

			// The code, exchange code and amount are copied as strings now, so edits made while
			// the dialog is open don't reach the order.
			DialogInterface.OnClickListener okListener = new ConfirmListener(this,stockCode,fundCode,amount);
			DialogInterface.OnClickListener noListener = new CancelListener(this);

			AlertDialog d = new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok, okListener)
					.setNegativeButton(android.R.string.cancel, noListener)
					.setIcon(android.R.drawable.ic_dialog_alert).setView(layout)
					.create();
			if (purchaseMode) {
				d.setTitle(getResources().getString(
						R.string.stock_etf_purchase_title));
			} else {

				d.setTitle(getResources().getString(
						R.string.stock_etf_redemption_title));
			}
			d.show();
			d.show();
		}

	}
	/**
	 * Only the submit button's id opens the confirmation; any other view is ignored.
	 */
	protected final void handleClick(View view) {
		switch (view.getId()) {
		case  R.id.ot_loffund_purchase_entrust_Btn:
			showConfirmDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * An empty result leaves both the header and the list unchanged; otherwise the list adapter is
	 * rebuilt from dataSet on every call.
	 */
	protected final void onQueryResult(TableRow2 dataSet) {
		if (dataSet.getRowCount() > 0) {
			// Up to seven values are taken from the non-empty field indexes, and pairs 0/1, 2/3
			// and 4/5 fill the three header views; missing values stay "".
			String[] results = {"","","","","","",""};
			int[] indexes = dataSet.getNonEmptyIndexes1();
			if(indexes!=null){
				for (int i = 0; i < indexes.length && i < 7; i++) {
					results[i] = dataSet.getFieldByIndex(indexes[i]);
				}
				summaryViews[0].setText(results[0] + "/" + results[1]);
				summaryViews[1].setText(results[2] + "/" + results[3]);
				summaryViews[2].setText(results[4] + "/" + results[5]);
				for (TextView v : summaryViews) {
					String c = v.getText().toString();
					// True only when the first "/" is the last character, meaning the second value
					// was empty; for "12/", indexOf is 1 and length-1 is 1, so the text becomes
					// "12".
					if(c.length()-1==c.indexOf("/")){
						v.setText(c.substring(0 , c.indexOf("/")));
					}
				}
			}else{
				showToast("标题信息返回异常");
			}
			ItemViewAdapter adapter = new ItemViewAdapter(this,SixInfoViewIncome.class);
			adapter.setDataSet(dataSet);
			resultList.setAdapter(adapter);
		}
	}
	
	String lastQueryCode;
	/**
	 * Queries only when a 6-character code differs from the last one queried; typing "510050"
	 * again after it was sent does nothing, and any other length never queries.
	 */
	protected final void onCodeChanged(CharSequence code) {
        if (code.length() == 6 &&
               ( lastQueryCode == null && this.codeEdit.getText().toString().length() == 6 ||
        		   lastQueryCode != null 
                && !this.codeEdit.getText().toString().equals(lastQueryCode))){
        	lastQueryCode = this.codeEdit.getText().toString();
        	 this.showProgressDialog();
             // Clears the dependent fields so values for the previous code don't stay beside the
             // new one.
             nameView.setText("");
             enableMoneyView.setText("");
             balanceEdit.setText("");
             upLimitView.setText("");
             TradeRequests.sendStringQuery(this.queryHandler, 4, lastQueryCode);
    }
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		if (purchaseMode) {
			return getString(R.string.stock_etf_purchase_title);
		} else {
			return getString(R.string.stock_etf_redemption_title);
		}
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// 设置主体区域内容范本
		setContentView(R.layout.trade_etffund_purchase_activity);
		// Must be set before the mode-dependent view setup and before the title is read.
		purchaseMode = this.getIntent().getBooleanExtra("PurchaseRedeemFlag",
				!"1-21-4-20".equals(this.getIntent().getStringExtra("activity_id")));

		// 获取视图
		summaryViews = new TextView[3];
		summaryViews[0] = (TextView) findViewById(R.id.etfleftview);
		summaryViews[1] = (TextView) findViewById(R.id.etfcenterview);
		summaryViews[2] = (TextView) findViewById(R.id.etfrightview);
		limitRow = (TableRow) findViewById(R.id.lfp_enablepurchaseuplimit_row);
		accountSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
		codeEdit = (EditText) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
		nameView = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
		enableMoneyShowView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
		enableMoneyView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
		upLimitView = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
		titleView = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
		balanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
		submitButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
		resultList = (ListView) findViewById(R.id.etf_list);
		resultList.setOnItemClickListener(this);
		submitButton.setOnClickListener(submitListener);
		// 添加事件监听

		InputLimitWatcher limitListener = new InputLimitWatcher(1,
				6);
		// The code field reports through queryCallback once InputLimitWatcher validates the input.
		limitListener.setValidationListener(queryCallback);
		codeEdit.addTextChangedListener(limitListener);

		// The limit row is only made visible for purchase. Redemption instead relabels the
		// available-amount and balance captions and the submit button.
		if (purchaseMode) {
			limitRow.setVisibility(View.VISIBLE);
		} else {
			submitButton.setText(R.string.ot_loffund_purchase_entrust_Btn_redeem);
			enableMoneyShowView.setText(getResources().getString(
					R.string.ot_loffund_redeem_enableRedeemAmount));
			titleView
					.setText(getResources()
							.getString(R.string.ot_loffund_redeem_redeemBalance));
		}
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// softKeyBoard is inherited; both inputs are bound so the custom keyboard serves them
		// inside the scroll view.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		// 绑定输入框
		softKeyBoard.bindEditText(codeEdit);
		softKeyBoard.bindEditText(balanceEdit);
		// 初始化股东账号
		CharSequence[][] stockAccounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getStockAccounts();
		// With no table, the spinner gets no adapter here, and getSelectedItemPosition stays
		// invalid until one is set.
		if (stockAccounts == null) {
			showProgressDialog();
			TradeRequests.sendTypedRequest(queryHandler, 1);
		} else {
			// Spinner entries read "<market name>-<account>", built from the parallel rows stockAccounts[0]
			// and stockAccounts[1].
			int c = stockAccounts[0].length;
			CharSequence[] tempData = new CharSequence[c];
			for (int i = 0; i < c; i++) {
				tempData[i] = StringUtils.getMarketName(stockAccounts[0][i])
						.toString() + "-" + stockAccounts[1][i];
			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					R.layout.spinner_item_mktbuy, tempData);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			/* 将adapter 添加到spinner中 */
			accountSpinner.setAdapter(adapter);
		}
		// This position query is sent with a null code in both branches, after any account-table
		// request.
		showProgressDialog();
		loading = true;
		TradeRequests.sendPositionQuery(queryHandler,null,false);
	
	}

	/**
	 * onItemClick copies codeList[position] into the code field; with codeList null, a tap does
	 * nothing.
	 */
	String[] codeList;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(codeList!=null){
			codeEdit.setText(codeList[position]);
		}
	}
	
	/**
	 * Cleared in onCodeInfoReceived once a tradable code has gone on to submitOrder.
	 */
	boolean queryPending = false;

	boolean refreshPending;
}
