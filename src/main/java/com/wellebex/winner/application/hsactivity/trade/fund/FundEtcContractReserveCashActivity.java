/*
 * Screen for changing the reserved cash of the electronic contract. Creation sets up a
 * single-currency spinner, read-only current amount and time fields and an editable new amount
 * field, then queries the current reserve. OK checks the typed amount and sends it as a submit
 * request. The query and the submit share one response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.api.common.core.base.biz.trade.ReserveCashRequest;
import com.wellebex.api.common.core.base.biz.trade.ReserveCashSubmitRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 开放式基金-预留资金修改窗口
 * 
 */

public class FundEtcContractReserveCashActivity extends TradeAbstractActivity
		implements View.OnClickListener {
	/**
	 * Shared by queryReserveCash and the submit in onClick.
	 */
	private ResponseHandler callback = new ReserveCashHandler(this);
	private TextView tipText;
	
	final void queryReserveCash() {
		showProgressDialog();
		ReserveCashRequest request = new ReserveCashRequest();
		TradeRequests.sendPacketD(request, callback);
	}

	/* 清空修改资金输入框 */
	void clearModifyEdit() {
		modifyEdit.setText("");
	}

	/* 币种 */
	private Spinner moneyTypeSpinner;
	/* 当前金额 */
	EditText currentMoneyEdit;
	/* 修改时间 */
	EditText timeEdit;
	/* 修改资金 */
	EditText modifyEdit;
	/* 确定按钮 */
	private Button okButton;

	@Override
	public CharSequence getCustomeTitle() {
		// The title is the quote manager item for menu code "1-21-15-5".
		return WinnerApplication.getInstance().getQuoteManager().getItemValue("1-21-15-5");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			String newCash = modifyEdit.getText().toString();
			// An empty box stops here with a prompt, and no request is sent.
			if (StringUtils.isEmpty(newCash)) {
				showToast("请输入预留资金");
				return;
			}
			// The text is split at each dot, and every piece must be numeric: "12.50" gives "12"
			// and "50" and passes, while "1a" fails. Java drops trailing empty pieces, so "12."
			// passes as "12". The number of dots is not checked, so "1.2.3" passes too.
			String[] resultList = newCash.split("\\.");
			for (int i = 0; i < resultList.length; i++) { // 判断输入的资金是否为非数字
				boolean isNum = StringUtils.isNumeric(resultList[i]);
				if (!isNum) {
					showToast("资金错误");
					return;
				}
			}
			showProgressDialog();
			ReserveCashSubmitRequest request = new ReserveCashSubmitRequest();
			// The amount is sent as typed, with no reformatting.
			request.setCashAmount(newCash);
			TradeRequests.sendPacketD(request, callback);
			break;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_etc_contract_reserve_cash_activity);
		moneyTypeSpinner = (Spinner) findViewById(R.id.money_type_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] { "人民币" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneyTypeSpinner.setAdapter(adapter);

		currentMoneyEdit = (EditText) findViewById(R.id.current_money_edit);
		// The current amount and time are display-only; modifyEdit is the input field, fed through
		// the bound soft keyboard.
		currentMoneyEdit.setEnabled(false);
		timeEdit = (EditText) findViewById(R.id.time_edit);
		timeEdit.setEnabled(false);
		modifyEdit = (EditText) findViewById(R.id.modify_edit);
		modifyEdit.setFocusable(true);
		modifyEdit.setFocusableInTouchMode(true);
		modifyEdit.requestFocus();
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		tipText = (TextView)findViewById(R.id.tip_text);
		String config = WinnerApplication.getInstance().getConfigStore().getConfig("econtract_prefund_prompt");
		// A missing or empty prompt leaves the tip text from the layout; otherwise each literal
		// backslash-n pair in the config becomes a line break.
		if (!TextUtils.isEmpty(config))
			tipText.setText(config.replace("\\n", "\n"));
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.bindEditText(modifyEdit);
		// Called last, so every view is assigned before the request is sent.
		queryReserveCash();
	}

}
