/*
 * Redeems a chosen cash product. On create it queries the fund list, with the reply going to
 * queryCallback, and attaches a selection listener to the product spinner. The OK button checks
 * the product code and amount, then sends a CashRedeemRequest with accountNo. queryRedeemInfo
 * sends a CashQueryRequest with accountCode and accountNo. Both requests report to the same
 * CashRedeemResponseHandler, and clearInput resets the amount, the available amount and the
 * status.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.api.core.packet.base.biz.trade.CashQueryRequest;
import com.wellebex.api.core.packet.base.biz.trade.CashRedeemRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 现金宝－赎回
 */
public class CashRedeemActivity extends TradeAbstractActivity implements View.OnClickListener {

	Spinner statusSpinner, productSpinner;
	ArrayAdapter<String> statusAdapter;
	String[] statusNames = {"正常", "停止"};
	/**
	 * Codes matched by index to statusNames: "正常" is "0" and "停止" is "1".
	 */
	private String[] statusValues = {"0", "1"};
	EditText amountEdit;
	TextView nameText, enableAmountText;
	private Button okButton;
	FundInfoRequest redeemRequestSource;
	String accountNo;
	String accountCode;	//基金账户
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.cash_redeem_activity);
		productSpinner = (Spinner)findViewById(R.id.cash_register_code);
		amountEdit = (EditText)findViewById(R.id.cash_redeem_amount);
		nameText = (TextView)findViewById(R.id.cash_register_name);
		enableAmountText = (TextView)findViewById(R.id.cash_redeem_enable_amount);
		statusSpinner = (Spinner)findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, statusNames);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		okButton = (Button)findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.bindEditText(amountEdit);
		TradeRequests.queryFundList(queryCallback);
		productSpinner
				.setOnItemSelectedListener(new CashRedeemSpinnerListener(
						this));
	}
	
	/**
	 * Built when the activity is constructed, so it already exists when onWellebexCreate passes it
	 * to the fund-list query.
	 */
	ResponseHandler queryCallback = new CashRedeemResponseHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ok_btn: {
			// Until the product list has loaded there is no selection, and the click does nothing.
			if(productSpinner.getSelectedItem() != null){
				String productCode = productSpinner.getSelectedItem().toString();
				if (StringUtils.isEmpty(productCode)) {
					StringUtils.showToast("产品代码不能为空");
					return;
				}
				String amount = amountEdit.getText().toString();
				if (StringUtils.isEmpty(amount)) {
					StringUtils.showToast("赎回数量不能为空");
					return;
				}
				// Only checks that the text parses as a number; the request carries the string
				// exactly as typed.
				try {
					Double.parseDouble(amount);
				} catch (Exception exception) {
					showToast("赎回数量输入错误");
					return;
				}
				/**发送赎回请求**/
				showProgressDialog();
				CashRedeemRequest request = new CashRedeemRequest();
				request.setProductCode(productCode);
				request.setAccountNo(accountNo);
				request.setAmount(amount);
				TradeRequests.sendBusinessRequest(request,queryCallback);
			}
		}
			break;

		default:
			break;
		}
	}

	/**
	 * 返回状态名称的下标，找不到时返回-1
	 */
	int indexOfStatus(String statusName) {
		// Example: "停止" returns 1, and an unknown name returns -1. The loop does not stop early,
		// so with repeated names the last match would win.
		int index = -1;
		for (int i = 0; i < statusNames.length; i++) {
			if (statusNames[i].equals(statusName)) {
				index = i;
			}
		}
		return index;
	}

	void queryRedeemInfo() {
		CashQueryRequest request = new CashQueryRequest();
		request.setFundAccount(accountCode);
		request.setAccountNo(accountNo);
		TradeRequests.sendBusinessRequest(request, queryCallback);
	}

	void clearInput() {
		amountEdit.setText("");
		enableAmountText.setText("");
		// Position 0 is "正常".
		statusSpinner.setSelection(0);
	}
	
}
