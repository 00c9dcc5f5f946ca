/*
 * Lists allotted new shares and works out how much money is still needed to pay for them. Each
 * resume sends a query with second id 414 through responseListener. handleResponse wraps the reply
 * bytes in a TableRow2 and passes it to IPOLuckyQueryGDZQAmountRunnable on the UI thread.
 * getItemViewClass sends a fund-asset query; a reply with id 405 updates availableFunds,
 * shortfallInfo and capitalInfo, then IPOLuckyQueryGDZQTitleRunnable runs on the UI thread. Row
 * selection is wired up only when the waive_payment or counter_type config allows it.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixNewStockInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockTradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatter;
import com.wellebex.winner.crash.StringUtils;

public class IPOLuckyQueryGDZQActivity extends
		NewStockTradeListActivity<SixNewStockInfoViewIncome> {

	TableRow2 selectedPacket;
	private TextView luckyPayText;
	private TextView luckyFillPayText;
	TextView infoText;
	private TextView warnText;
	/**
	 * The checkbox of the most recently tapped row, kept so that a tap on another row can uncheck
	 * it. It is null until the first qualifying tap.
	 */
	private CheckBox selectedCheckBox = null; // 当前勾选

	String referenceFeeHint = "参考缴费金额：你本次中签应缴纳金额：";

	String capitalInfo = "";
	String shortfallInfo = "";

	/**
	 * Starts at 0 and is only read in this class. The shortfall uses whatever value it holds when
	 * the balance reply arrives.
	 */
	double amountDue = 0;
	double availableFunds = 0;

	@Override
	protected final void onItemClick(ListView listView, View view, int position, long l) {
		selectedPacket = (TableRow2) ((DataSetTableView) view).getCurrentRecord();
		selectedPacket.setPosition(position);
		// Row actions apply only when waive_payment is "1" or counter_type is 7. Otherwise a tap
		// only records selectedPacket at the tapped position.
		if (WinnerApplication.getInstance().getConfig().getString("waive_payment")
				.equals("1")
				|| WinnerApplication.getInstance().getConfig()
						.getInt("counter_type") == 7) {
			final LinearLayout layout = (LinearLayout) view
					.findViewById(R.id.newstock_operation_layout);
			TextView cancel = (TextView) layout
					.findViewById(R.id.cancel);
			// Unchecks the previous row's box unless it is this same box, so taps leave at most
			// one row checked.
			if (selectedCheckBox != null
					&& selectedCheckBox != view.findViewById(R.id.trade_checkbox)) {
				selectedCheckBox.setChecked(false);
			}
			CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.trade_checkbox);
			checkBox.setOnCheckedChangeListener(new IPOLuckyCheckedChangeListener(this, layout));
			selectedCheckBox = checkBox;
			// The listener is attached before the toggle, so flipping the state here fires it with
			// this row's operation layout.
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}
			cancel.setOnClickListener(new IPOLuckyQueryGDZQPayClickListener(this));
		}
	}

	@Override
	protected final void handleErrorMessage(ResponseMessage responseMessage) {
		dismissProgressDialog();
		if (!StringUtils.isEmpty(responseMessage
				.getErrorInfo())) {
			showToast(responseMessage.getErrorInfo());
		}
	}

	@Override
	protected final void handleResponse(byte[] data, int functionId) {
		// responseData is inherited. It is replaced on every response before the runnable reads it
		// on the UI thread.
		responseData = new TableRow2(data);
		responseData.setFunctionId(functionId);
		runOnUiThread(new IPOLuckyQueryGDZQAmountRunnable(this));

	}

	@Override
	protected final void onResponseData(byte[] data, int functionId) {
		if (functionId == 405) {
			AssetBalanceRequest request = new AssetBalanceRequest(data);
			// Example: amountDue 5000 and an enable balance of "3200" give a shortfall of 1800.0,
			// formatted by NumberFormatter. A balance above amountDue gives a negative figure.
			availableFunds = Double.parseDouble(request.getEnableBalance());
			shortfallInfo = ",尚缺:"
					+ NumberFormatter.formatAmount(String
							.valueOf(amountDue
									- Double.parseDouble(request
											.getEnableBalance()))).getFullText();
			// Appended to, not replaced, so each 405 reply adds another ",您的资金:" part.
			capitalInfo = capitalInfo
					+ ",您的资金:"
					+ NumberFormatter
							.formatAmount(
									request.getEnableBalance())
							.getFullText();
			runOnUiThread(new IPOLuckyQueryGDZQTitleRunnable(this));
		}
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		int function = 103;
		int accountType = 1;
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			accountType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo()
					.getType();
		}
		if (accountType == 3) {
			function = 112;
		} else if (accountType == 2) {
			function = 111;
		}
		// The first id follows the same account-type rule as the other lucky query: 3 gives 112, 2
		// gives 111, anything else gives 103. The method always returns true after sending.
		TableRow2 newStockPacket = new TableRow2(function, 414);
		TradeRequests.sendRequest(newStockPacket, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 414;
		emptyMessage = "没有中签记录！";
		setContentView(R.layout.trade_newstock_zhongqian_gdzq_activity);

		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();

		super.onWellebexCreate(savedInstanceState);

		activityTitle = "1-21-4-14-3";
		titleLabels[0] = (TextView) findViewById(R.id.leftview);
		titleLabels[1] = (TextView) findViewById(R.id.centerview);
		titleLabels[2] = (TextView) findViewById(R.id.rightview);

		luckyPayText = (TextView) findViewById(R.id.trade_lucky_pay);
		luckyFillPayText = (TextView) findViewById(R.id.trade_lucky_fill_pay);
		infoText = (TextView) findViewById(R.id.info_text);
		warnText = (TextView) findViewById(R.id.warn_text);

		String remind = WinnerApplication.getInstance().getConfig().getString(
				"newstock_luckynum_remind_content");
		// A null or empty newstock_luckynum_remind_content hides the warning line entirely.
		if (remind != null && !remind.equals("")) {
			warnText.setText(remind);
		} else {
			warnText.setVisibility(View.GONE);
		}
	}

	public final void getItemViewClass() {
		// onResponseData acts only on replies with function id 405, where it reads the enable
		// balance.
		TradeRequests.queryFundAsset(responseListener);
	}
}
