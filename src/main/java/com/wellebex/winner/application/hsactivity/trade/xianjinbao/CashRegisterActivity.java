/*
 * Registers a cash product with a reserve amount and a status. On create it queries the fund list
 * into CashRegisterResponseHandler and watches the product spinner. It also builds agreement links
 * from configuration; when none are configured it hides the agreement checkbox row and pre-checks
 * the box, so the check in onClick passes. The OK button checks the product code, the amount and
 * the checkbox, then shows a summary dialog whose yes button goes to CashRegisterConfirmListener.
 * submitRegister builds and sends the CashRegisterRequest, mapping the status spinner position to
 * a code.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.api.core.packet.base.biz.trade.CashRegisterRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 现金宝产品注册
 */
public class CashRegisterActivity extends TradeAbstractActivity implements View.OnClickListener {

	Spinner statusSpinner, productSpinner;
	ArrayAdapter<String> statusAdapter;
	String[] statusNames = {"正常开放", "暂停"};
	/**
	 * Matched by index to statusNames; submitRegister maps the spinner position through this
	 * array, so "暂停" sends "1".
	 */
	String[] statusValues = {"0", "1"};
	EditText amountEdit;
	TextView nameText;
	private Button okButton;
	FundInfoRequest registerRequestSource;
	String accountNo;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.cash_register_activity);
		productSpinner = (Spinner)findViewById(R.id.cash_register_code);
		amountEdit = (EditText)findViewById(R.id.cash_register_money);
		nameText = (TextView)findViewById(R.id.cash_register_name);
		statusSpinner = (Spinner)findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, statusNames);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		okButton = (Button)findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		// Must be found before loadProtocolLinks runs, because that method may check the box.
		protocolCheck = (CheckBox)findViewById(R.id.cash_register_check);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.bindEditText(amountEdit);
		TradeRequests.queryFundList(queryCallback);
		productSpinner
				.setOnItemSelectedListener(new CashRegisterSpinnerListener(
						this));
		
		loadProtocolLinks();
		
	}
	
	ResponseHandler queryCallback = new CashRegisterResponseHandler(this);
	
	private CheckBox protocolCheck;
	private String protocolContent;
	
	/**
	 * 加载协议链接
	 */
	private void loadProtocolLinks() {
		// Config format is comma-separated entries, each "text;tag". Example: "A;x,B;y" yields two
		// underlined links, A tagged x and B tagged y. Every entry must contain ';', since element
		// 1 of the split is read.
		protocolContent = WinnerApplication.getInstance().getConfigStore()
				.getConfig("cash_register_protocol_content");
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.cash_register_protocol_linear);
		if (!StringUtils.isEmpty(protocolContent)) {
			String[] contentArr = protocolContent.split(",");
			for (int i = 0; i < contentArr.length; i++) {
				// Each entry inflates its own row layout, which is added to the link container.
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				LinearLayout mLinear = (LinearLayout) inflater.inflate(
						R.layout.cash_register_protocol_layout, null);

				TextView protoTv = (TextView) mLinear
						.findViewById(R.id.cash_register_protocol_tv);
				protoTv.setText(contentArr[i].split(";")[0]);
				// The part after ';' is kept as the view's tag for the click listener.
				protoTv.setTag(contentArr[i].split(";")[1]);
				protoTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				protoTv.setOnClickListener(new CashProtectLinkListener(
						this));
				linearLayout.addView(mLinear);
			}
		}else{
			 // The variable is reused for a different container, the checkbox row, which is hidden
			 // because there are no links to agree to.
			 linearLayout = (LinearLayout) findViewById(R.id.cash_register_check_linear);
			 linearLayout.setVisibility(View.GONE);
			 // Pre-checked so that the missing agreement does not block registration.
			 protocolCheck.setChecked(true);
		}
	}

	/**
	 * 返回状态名称的下标，找不到时返回-1
	 */
	int indexOfStatus(String statusName) {
		int index = -1;
		for (int i = 0; i < statusNames.length; i++) {
			if (statusNames[i].equals(statusName)) {
				index = i;
			}
		}
		return index;
	}

	void clearInput() {
		amountEdit.setText("");
		statusSpinner.setSelection(0);
	}

	/**
	 * 发送注册请求
	 */
	void submitRegister() {
		// Assumes the product spinner has a selection, as onClick verifies before it shows the
		// confirm dialog.
		String productCode = productSpinner.getSelectedItem().toString();
		String amount = amountEdit.getText().toString();
		showProgressDialog();
		CashRegisterRequest request = new CashRegisterRequest();
		request.setProductCode(productCode);
		request.setReserveAmount(amount);
		// Sends the code rather than the displayed name, for example position 1 sends "1".
		request.setStatus(statusValues[statusSpinner.getSelectedItemPosition()]);
		request.setAccountNo(accountNo);
		// Both dates are sent as empty strings.
		request.setBeginDate("");
		request.setEndDate("");
		TradeRequests.sendBusinessRequest(request, queryCallback);
	}
	
	private DialogInterface.OnClickListener confirmListener = new CashRegisterConfirmListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ok_btn: {
			if(productSpinner.getSelectedItem() != null){
				String productCode = productSpinner.getSelectedItem().toString();
				if (StringUtils.isEmpty(productCode)) {
					StringUtils.showToast("产品代码不能为空");
					return;
				}
				String amount = amountEdit.getText().toString();
				if (StringUtils.isEmpty(amount)) {
					StringUtils.showToast("预留金额不能为空");
					return;
				}
				try {
					Double.parseDouble(amount);
				} catch (Exception exception) {
					showToast("预留金额输入错误");
					return;
				}
				// Registration requires the agreement box to be checked, either by the user or
				// automatically when no links are configured.
				if(protocolCheck.isChecked() == false){
					showToast("请查看并同意协议书内容");
					return;
				}
				/**确认注册信息**/
				AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
				confirmDialog.setTitle("提示");
				// The summary shows the status's display name, while submitRegister sends the
				// matching code.
				confirmDialog.setMessage("产品代码："
						+ productSpinner.getSelectedItem().toString() + "\n"
						+ "产品名称：" + nameText.getText() + "\n" + "保留金额："
						+ amountEdit.getText() + "\n" + "产品状态："
						+ statusSpinner.getSelectedItem().toString());
				confirmDialog.setPositiveButton("是", confirmListener);
				// The negative button uses the listener supplied by the base class.
				confirmDialog.setNegativeButton("否", getNegativeButtonOnClickListener());
				confirmDialog.show();
			}
		}
			break;

		default:
			break;
		}
	}


}
