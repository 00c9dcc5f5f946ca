/*
 * Screen for entering a repayment amount and submitting it, optionally against one selected
 * contract. onWellebexCreate binds the views, sets up the optional method and contract rows, and
 * requests the repayable summary. Every reply returns through resultHandler and ResultMessageTask,
 * which write to the package-visible views and call back into this class. isContractNoEnabled
 * decides per-contract mode for both reply handling and the request submitRepayment builds.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.api.trade.packet.generic.RequestPacket;
import com.wellebex.sdk.api.trade.packet.margin.RepayableQueryPacket;
import com.wellebex.sdk.api.trade.packet.margin.RepaymentPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.StringUtils;

public class XianJinHaiKuanActivity extends TradeAbstractActivity {
	/**
	 * Package-visible views and fields are read and written directly by the listeners and
	 * ResultMessageTask.
	 */
	EditText balanceEdit;

	/**
	 * Replaced on each contract-list reply that has at least one row; it is null until the first
	 * such reply.
	 */
	ArrayAdapter<String> contractNoAdapter;

	TextView payableTv;

	TextView availableTv;

	TextView financeAmountTv;

	TextView financeChargeTv;

	TextView financeRateTv;

	Spinner repaymentSpinner;

	private LinearLayout repaymentRow;

	/**
	 * Set only by setRepaymentVisible. It gates both the method spinner setup and contract list
	 * queries.
	 */
	private boolean repaymentVisible;

	private LinearLayout contractNoRow;

	Spinner contractNoSpinner;

	private Button okButton;

	/**
	 * Serial number last picked in the contract spinner. It survives adapter rebuilds, so
	 * ContractNoSpinnerRefresher can select it again.
	 */
	String selectedSerialNo;

	/**
	 * Created in the field initialiser, so it binds to the looper of the thread that constructs
	 * the activity.
	 */
	private Handler resultHandler = new ResultHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_xjhk);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_securities_xjhk_activity);
		balanceEdit = (EditText) findViewById(R.id.balance_et);
		payableTv = (TextView) findViewById(R.id.yinhuan_tv);
		availableTv = (TextView) findViewById(R.id.kehuan_tv);
		financeAmountTv = (TextView) findViewById(R.id.rongzi_amount_tv);
		financeChargeTv = (TextView) findViewById(R.id.rongzi_charge_tv);
		financeRateTv = (TextView) findViewById(R.id.rongzi_rate_tv);
		okButton = (Button) findViewById(R.id.ok_button);
		repaymentRow = (LinearLayout) findViewById(R.id.repayment_row);
		repaymentSpinner = (Spinner) findViewById(R.id.repayment_sp);
		contractNoRow = (LinearLayout) findViewById(R.id.contract_no_row);

		contractNoSpinner = (Spinner) findViewById(R.id.contract_no_sp);
		contractNoSpinner.setPrompt("没有合约号");

		// With the status fixed at 0, the result depends only on
		// StringUtils.isRepaymentEnabled(0). initRepaymentSpinner does nothing while the rows are
		// hidden.
		int repaymentStatus = 0;
		if (StringUtils.isRepaymentEnabled(repaymentStatus)) {
			setRepaymentVisible(true);
			initRepaymentSpinner();
		} else {
			setRepaymentVisible(false);
			initRepaymentSpinner();
		}

		ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
		this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		this.auxSoftKeyBoard.setScrollView(scrollView);
		this.auxSoftKeyBoard.bindEditText(balanceEdit);
		
		// The charge and rate rows are hidden unless the config flag margin_rate_charge is true.
		// ResultMessageTask writes to their views either way.
		if (!WinnerApplication.getInstance().getConfigStore().getBoolean(
				"margin_rate_charge")) {
			this.findViewById(R.id.rongzi_charge_row).setVisibility(View.GONE);
			this.findViewById(R.id.rongzi_rate_row).setVisibility(View.GONE);
		}

		// Sent only while the current account has no extension info; ResultMessageTask stores a
		// 407 reply as that info.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getExtInfo() == null) {
			TradeRequests.sendTypedRequest(resultHandler, 3);
		}
		okButton.setOnClickListener(new RepaymentOkClickListener(this));
		
		queryRepayInfo();
	}

	private void setRepaymentVisible(boolean b) {
		repaymentVisible = b;
		if (b) {
			repaymentRow.setVisibility(View.VISIBLE);
			contractNoRow.setVisibility(View.VISIBLE);
		} else {
			repaymentRow.setVisibility(View.GONE);
			contractNoRow.setVisibility(View.GONE);
		}
	}

	private void initRepaymentSpinner() {
		if (repaymentVisible) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			// The automatic method is added first, so it gets id 0, which RepaymentSpinnerListener
			// treats as the whole-account query.
			adapter.setDropDownViewResource(
					android.R.layout.simple_spinner_dropdown_item);
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_auto));
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_custom));

			repaymentSpinner.setAdapter(adapter);
			repaymentSpinner
					.setOnItemSelectedListener(new RepaymentSpinnerListener(this));
		}
	}

	final boolean isContractNoEnabled() {
		// True only while the contract spinner is on screen and enabled, which follows a non-empty
		// contract reply. In that state, submitRepayment switches to per-contract repayment and
		// the 705 reply skips the detail views.
		return contractNoSpinner.isShown() && contractNoSpinner.isEnabled();
	}

	/** 对还款信息进行输入验证 */
	final boolean checkRepayInput() {
		String hkje = balanceEdit.getText().toString();
		if (StringUtils.isNullOrEmpty(hkje)) {
			showToast("还款金额不能为空");
			return false;
		}
		try {
			// Any text parseDouble accepts, such as 12.5 or 1e3, passes if it is above zero.
			// Values such as 0 and -3, and non-numeric text, are rejected with a toast.
			Double je = Double.valueOf(Double.parseDouble(hkje));
			if (je <= 0) {
				showToast("还款金额必须大于0！");
				return false;
			}
			return true;
		} catch (Exception e) {
			showToast("还款金额只能是数字！");
			return false;
		}
	}

	final void queryRepayInfo() {
		// The payable and available views show -- until a reply fills them.
		payableTv.setText("--");
		availableTv.setText("--");
		RepayableQueryPacket req = new RepayableQueryPacket();
		req.setTypeCode("0");
		TradeRequests.sendRequest(req, resultHandler);
	}

	protected final void onContractNoQueried(ResponseMessage msg) {
		// Called from ResultMessageTask on the UI thread. Each row's serial_no becomes one spinner
		// entry, in record order.
		RecordPacket list = new RecordPacket(msg.getBody());
		if (list.getRecordCount() > 0) {
			contractNoAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			contractNoAdapter.setDropDownViewResource(
					android.R.layout.simple_spinner_dropdown_item);
			int count = list.getRecordCount();
			for (int i = 0; i < count; i++) {
				list.setPosition(i);
				contractNoAdapter.add(list.getField("serial_no"));
			}
			contractNoSpinner.setEnabled(true);
			contractNoSpinner
					.setOnItemSelectedListener(new ContractNoSelectedListener(
							this, list));
			// This already runs on the UI thread, so the refresher executes immediately, after the
			// new listener is in place.
			runOnUiThread(new ContractNoSpinnerRefresher(this));
		} else {
			contractNoSpinner.setEnabled(false);
		}
	}

	public final boolean queryContractList() {
		if (repaymentVisible) {
			// The reply to this request carries function id 720, which ResultMessageTask routes to
			// onContractNoQueried.
			RequestPacket req = new RequestPacket(112, 720);
			req.setField("query_type", "0");
			TradeRequests.sendRequest(req, resultHandler, false);
		}
		// Returns true whether or not a request was sent.
		return true;
	}

	public final void submitRepayment() {
		showProgressDialog();
		RepaymentPacket req = new RepaymentPacket();
		req.setRepayAmount(balanceEdit.getText().toString());
		req.setTypeCode("0");
		// Repay type 0 is sent unless a contract is selectable; in that case it becomes 1,
		// together with the selected serial number.
		req.setRepayType("0");
		CharSequence[][] counter = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getStockAccounts();
		// The first stock account's type and code come from rows 0 and 1 at index 0; with no
		// accounts they stay unset.
		if (counter != null && counter[0].length > 0) {
			req.setAccountType(counter[0][0].toString());
			req.setAccountCode(counter[1][0].toString());
		}
		if (isContractNoEnabled()) {
			req.setRepayType("1");
			req.setContractSerialNo((String) contractNoSpinner.getSelectedItem());
		}
		TradeRequests.sendRequest(req, resultHandler);
	}

	/**
	 * The contract list is queried again only in per-contract mode; the summary query always
	 * follows.
	 */
	public final void refreshAfterContractSelect() {
		if (isContractNoEnabled()) {
			queryContractList();
		}
		queryRepayInfo();
	}

	protected final void clearBalanceInput() {
		balanceEdit.setText("");
	}
}
