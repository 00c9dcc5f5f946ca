/*
 * Runs the entry screen for agreement-based third-market orders, in both buy and sell directions.
 * A packet of type 393 lists agreement rows, whose codes become SecurityKeys for a follow-up
 * request. A type 1039 packet goes to dialog(), which fills the static code-to-name map and shows
 * a single-choice list of the agreement rows. Submitting validates code, price and amount, then
 * shows a confirmation that hands the built EntrustRequest to EntrustConfirmListener. The fields
 * agreementItems, transferRequest and resultMap carry data between these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.trade.request4.TransferRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewthridmarketConfirmBuySellActivity extends
		NewthridmarketEntrustBaseActivity {
	/**
	 * Replaced on each 1039 response and holds only codes whose quote was found; it is static so
	 * dialog row views can read names through getAgreementName.
	 */
	static HashMap<String, String> resultMap;

	/**
	 * Returns null for a code that had no quote in the latest dialog() call.
	 */
	public static String getAgreementName(String code) {
		return resultMap.get(code);
	}

	String pendingCode = "";
	/**
	 * Cleared when the agreement answer has no rows, when a 393 request fails, or when quotes
	 * reach dialog().
	 */
	boolean quoteRequested;
	/**
	 * Set while a selection dialog is open, so a second 1039 response does not stack another one
	 * on top.
	 */
	boolean dialogBusy;
	EditText agreementNo;
	private Button searchButton;
	private Button resetButton;
	EditText seatNo;
	private ImageButton quoteQueryButton;

	private ArrayList<SecurityKey> agreementItems;

	private AlertDialog agreementDialog;
	private TransferRequest transferRequest;
	private View.OnClickListener clickListener = new OrderSubmitClickListener(this);

	/**
	 * Dropping agreementItems stops a later dialog() from mapping names for keys of an earlier
	 * query.
	 */
	@Override
	protected final void clearInputs() {
		super.clearInputs();
		agreementNo.setText("");
		seatNo.setText("");
		agreementItems = null;
	}

	/**
	 * Serves sell orders too, since the direction comes from the inherited entrustBs. Nothing is
	 * sent here: OK passes the request to EntrustConfirmListener, and cancel goes to
	 * ProgressDismissListener.
	 */
	private void confirmBuyOrder(String code, String price, String amount) {
		EntrustRequest thirdMarketRequest = new EntrustRequest();
		thirdMarketRequest.setMarketFlag("1");
		thirdMarketRequest.setExchangeType("9");
		thirdMarketRequest.setStockCode(code);
		thirdMarketRequest.setEntrustAmount(amount);
		thirdMarketRequest.setEntrustPrice(price);
		thirdMarketRequest.setEntrustProp(entrustProp);
		thirdMarketRequest.setEntrustBs(entrustBs);
		thirdMarketRequest.setOppoSeatNo(seatNo.getText().toString());
		thirdMarketRequest.setConferNo(agreementNo.getText().toString());
		String stockAccount = "";
		CharSequence[][] stockAccounts = WinnerApplication.getInstance()
				.getTradeManager().getCurrentAccount().getStockAccounts();
		// Row 1 of the account table is indexed by the spinner position; with no table the account
		// stays empty and the order is still built.
		if (stockAccounts != null) {
			stockAccount = stockAccounts[1][accountSpinner
					.getSelectedItemPosition()].toString();
		}
		thirdMarketRequest.setStockAccount(stockAccount);
		DialogInterface.OnClickListener cancelListener = new ProgressDismissListener(this);
		DialogInterface.OnClickListener okListener = new EntrustConfirmListener(this,
				thirdMarketRequest);
		String confirmTips = "股东代码：" + stockAccount;
		confirmTips += "\n证券代码：" + code;
		confirmTips += "\n股票名称：" + stockNameView.getText().toString();
		confirmTips += "\n委托价格：" + price;
		confirmTips += "\n委托数量：" + amount;
		confirmTips += "\n买卖方向：" + getCustomeTitle();
		confirmTips += "\n对方席位：" + seatNo.getText().toString();
		confirmTips += "\n成交约定号：" + agreementNo.getText().toString();
		confirmTips += "\n";

		confirmTips += "\n确定要发出该委托吗?";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.tradeconfirm_dialog_title);
		builder.setIcon(android.R.drawable.ic_menu_agenda);
		builder.setMessage(confirmTips);
		builder.setPositiveButton(R.string.dialog_ok_btn_text, okListener);
		builder.setNegativeButton(R.string.dialog_cancel_btn_text,
				cancelListener);
		builder.show();
	}

	private void dialog(byte[] originalResponseData) {
		// 根据行情应答建立代码到名称的对应，再弹出协议编号选择框
		quoteRequested = false;
		QuoteView quoteView = new QuoteView(originalResponseData);

		quoteView.setIndex(0);
		resultMap = new HashMap<String, String>();
		if (this.agreementItems != null) {
			for (SecurityKey securityKey : agreementItems) {
				// A code enters the map only when selectKey finds it in the quote data.
				if (quoteView.selectKey(securityKey)) {
					resultMap.put(securityKey.getCode(),
							quoteView.getDescription());
				}
			}
		}
		TransferRequest request = this.transferRequest;
		// A dialog that was closed or never opened frees the busy flag, so a stale flag cannot
		// block later lists.
		if (agreementDialog == null || !agreementDialog.isShowing()) {
			dialogBusy = false;
		}

		if (!dialogBusy) {
			if (request == null || request.getCount() == 0) {
				showToast("没有协议行情");
			} else {
				dialogBusy = true;
				try {
					ItemViewAdapter adapter = new ItemViewAdapter<>(
							this, NewthridmarketDiaglogListView.class);
					adapter.setDataSet(request);
					Integer checkedItem = Integer.valueOf(request.getCount());
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(true)
							.setTitle("请选择要交易的协议编号!")
							.setSingleChoiceItems(adapter, checkedItem,
									new BuySellOptionListener(this, request));
					agreementDialog = builder.show();
					agreementDialog.getListView().setSelection(0);
					builder.setOnCancelListener(new BuySellCancelListener(this));
				} catch (Exception e) {
					// Releases the busy flag on failure so the next quote response can try again.
					dialogBusy = false;
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected final void onResponse(final int packetType,
			byte[] originalResponseData) {
		if (packetType == 393) {// 协议行情查询应答
			transferRequest = new TransferRequest(originalResponseData);
			// The cursor is rewound before reading; the loop stops at the count or when no row is
			// left, whichever comes first.
			transferRequest.beforeFirst();
			int len = transferRequest.getCount();
			if (len > 0) {
				agreementItems = new ArrayList<SecurityKey>();
				for (int i = 0; i < len && transferRequest.nextRow(); i++) {
					SecurityKey securityKey = new SecurityKey();
					securityKey.setCode(transferRequest.getStockCode());
					securityKey.setMarket((short) 7173);
					agreementItems.add(securityKey);
				}
				TradeRequests.sendOrderListB(agreementItems, new byte[] { 1 },
						handler);
			} else {
				quoteRequested = false;
				showToast("没有协议行情");
			}
		} else if (packetType == 1039) {
			dialog(originalResponseData);
		} else {
			super.onResponse(packetType, originalResponseData);
		}
	}

	/**
	 * Every error becomes a toast; the pending-quote flag is cleared only when the failed request
	 * was of type 393.
	 */
	@Override
	protected final void showError(ResponseMessage errorObject) {
		showToast(errorObject.getErrorInfo());
		int packetType = errorObject.getFunctionId();
		if (quoteRequested) {
			if (packetType == 393) {
				quoteRequested = false;
			}
		}
	}

	/**
	 * After the inherited checks, IS orders always go to submitSellOrder; a buy with an empty
	 * price shows -- in canBuyView instead of submitting.
	 */
	@Override
	protected final void checkAndSubmit() {
		super.checkAndSubmit();

		if (tradeType == TradeType.IS) {
			submitSellOrder(marketType);
		} else {
			if (StringUtils.isEmpty(priceEdit.getText())) {
				canBuyView.setText("--");
			} else {
				submitBuyOrder(marketType);
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		String quoteMode = WinnerApplication.getInstance().getParamConfig()
				.getConfig("trade_thirdmarket_quote_search");
		searchButton = (Button) findViewById(R.id.search_btn);
		agreementNo = (EditText) findViewById(R.id.agreementno_et);
		seatNo = (EditText) findViewById(R.id.duifangxiwei_et);
		softKeyBoard.bindEditText(seatNo);
		quoteQueryButton = (ImageButton) findViewById(R.id.quote_query_bt);
		quoteQueryButton.setOnClickListener(clickListener);
		// Setting 1 shows the search button and hides the quote button; any other value, including
		// an empty one, does the reverse and disables the code field so no code can be typed.
		if (quoteMode.equals("1")) {
			searchButton.setVisibility(View.VISIBLE);
			quoteQueryButton.setVisibility(View.GONE);
		} else {
			searchButton.setVisibility(View.GONE);
			quoteQueryButton.setVisibility(View.VISIBLE);
			codeEdit.setEnabled(false);
		}
		searchButton.setOnClickListener(clickListener);
		resetButton = (Button) findViewById(R.id.reset);
		resetButton.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * The confirmation appears only when checkOrderInput accepts the code, price and amount.
	 */
	@Override
	protected final void confirmOrder() {
		String stockCode = getCode();
		String amount = getAmount();
		String price = getPrice();
		if (checkOrderInput(stockCode, price, amount)) {
			confirmBuyOrder(stockCode, price, amount);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trade_newthridmarket_confirmbuysell);
		Intent intent = getIntent();
		// Appending an empty string turns a missing extra into the text null, so the comparisons
		// below simply fail instead of throwing.
		String nextActivity = (intent.getStringExtra("next_activity_id"))
				+ "";
		TradeType tradeType = null;
		// Ids ending in 5 select IB and those ending in 6 select IS; for example, 1-21-30-6 gives
		// IS.
		if (nextActivity.equals("1-21-8-5")
				|| nextActivity.equals("1-21-30-5")) {
			tradeType = TradeType.IB;
		} else if (nextActivity.equals("1-21-8-6")
				|| nextActivity.equals("1-21-30-6")) {
			tradeType = TradeType.IS;
		}
		// With no matching id the tradeType extra decides, and IB is used when that extra is
		// absent too.
		if (tradeType == null) {
			tradeType = intent.hasExtra("tradeType") ? (TradeType) intent.getSerializableExtra("tradeType") : TradeType.IB;
		}
		this.tradeType = tradeType;
		initViews();
		// The default of -1 opens an empty screen; any other index names a stored record that
		// prefills the order.
		int childIndex = intent.getIntExtra("dataset_index", -1);
		this.enabledFlag = true;
		loadAccountSpinner();
		RecordPacket record = null;
		if (-1 != childIndex) {
			record = ActivityNavigator.getCallback(childIndex);
			this.enabledFlag = false;
			codeEdit.setText(record.getString("stock_code"));
			this.enabledFlag = true;
			priceEdit.setText(record.getString("entrust_price"));
			amountEdit.setText(record.getString("entrust_amount"));
			agreementNo.setText(record.getString("confer_no"));
			seatNo.setText(record.getString("seat_no"));
			// Restored fields go through the same check path as typed input, then a query for the
			// record's stock code is sent.
			checkAndSubmit();
			TradeRequests.sendLongQuery(handler, 0L,
					record.getString("stock_code"));
		}
	}
}
