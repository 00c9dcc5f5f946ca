/*
 * Lets the user set a cash agreement to normal or suspended, with an expiry date or a long-term
 * flag, and submit the change. On creation it builds the two-item status spinner and fills the
 * read-only expiry field with today's date. It then sends an AgreementQueryRequest whose reply
 * goes to AgreementStatusHandler. The agreement fields start null, and onClick builds no request
 * until agreementNo is set. The confirm button packs those fields into an AgreementRequest and
 * shows a confirmation dialog; the dialog's positive-button listener receives the request.
 * Clicking the expiry field opens a date picker through showDialog(4) and getDateSetListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.api.core.packet.base.biz.trade.AgreementQueryRequest;
import com.wellebex.protocol.comm.packet.trade.common.cash.AgreementRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 现金宝协议维护页面
 */
public class AgreementStatusActivity extends TradeAbstractActivity implements
		View.OnClickListener {
	
	Spinner statusSpinner;
	/**协议编号**/
	String agreementNo;
	String secuAccount;
	String branchNo;
	/**交易员*/
	String operatorNo;
	/**
	 * Formats year, month and day as eight digits with no separators; the expiry field and any
	 * date sent with the request take this form.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	CheckBox longTermCheckBox;
	
	/**到期日期*/
	EditText expiryEdit;
	
	/**协议状态-正常*/
	public static String STATUS_NORMAL_CODE = "0";
	
	/**协议状态-暂停*/
	public static String STATUS_SUSPENDED_CODE = "1";
	
	/**
	 * Receives the reply to the agreement query sent at the end of onWellebexCreate.
	 */
	Handler handler = new AgreementStatusHandler(
			this);
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_cash_protect_agreement_status_maintain_activity);
		statusSpinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, new String[] { "正常", "暂停" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		expiryEdit = (EditText)findViewById(R.id.et_qixian);
		// TYPE_NULL keeps the keyboard from editing the date, so the date can only come from the
		// picker that the click listener opens.
		expiryEdit.setInputType(InputType.TYPE_NULL);
		Calendar c = Calendar.getInstance();
		String date = sdf.format(c.getTime());
		expiryEdit.setText(date);
		Button confirmBtn = (Button) findViewById(R.id.btn_sheding);
		confirmBtn.setOnClickListener(this);

		longTermCheckBox = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
		longTermCheckBox
				.setOnCheckedChangeListener(new AgreementLongTermCheckListener(AgreementStatusActivity.this));
		expiryEdit.setOnClickListener(this);
		showProgressDialog();
		TradeRequests.sendRequest(new AgreementQueryRequest(), handler, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//修改协议
		case R.id.btn_sheding:
		{
			// With an ArrayAdapter the item id equals the position, so 0 is "正常" and 1 is "暂停".
			if(statusSpinner.getSelectedItemId() == 0){
				if(agreementNo != null){
					// A blank expiry date blocks submission only when long-term is unchecked; a
					// long-term agreement needs no date.
					if(longTermCheckBox.isChecked() == false && "".equals(expiryEdit.getText().toString())){
						StringUtils.showMessage(this, "请设置期限后在提交。");
						return;
					}
					AgreementRequest request = new AgreementRequest();
					request.setAgreementNo(agreementNo);
					request.setAgreementStatus("0");
					request.setSecuAccount(secuAccount);
					request.setBranchNo(branchNo);
					request.setOperatorNo(operatorNo);
					String msg;
					// The expiry date goes into the request only when long-term is unchecked; for
					// a long-term agreement this code sets no date.
					if(longTermCheckBox.isChecked()){
						msg = "协议状态：正常\r\n协议期限: 长期有效";
					}else{
						msg = "协议状态：正常\r\n协议期限: " + expiryEdit.getText().toString();
						request.setExpiryDate(expiryEdit.getText().toString());
					}
					// Nothing is sent here; the request reaches AgreementConfirmListener only when
					// the user presses submit.
					new AlertDialog.Builder(this)
					.setTitle(
							getResources().getString(R.string.confirm_title))
					.setMessage(msg)
					.setPositiveButton(
							getResources().getString(
									R.string.submit),
							new AgreementConfirmListener(AgreementStatusActivity.this,request))
					.setNegativeButton(
							R.string.cancel_btn_text, null)
							.create().show();
				}else{
					StringUtils.showMessage(this, "7470功能号没有数据，不能操作。");
				}
			}else if(statusSpinner.getSelectedItemId() == 1){	//暂停协议
				if(agreementNo != null){
					AgreementRequest request = new AgreementRequest();
					request.setAgreementNo(agreementNo);
					request.setAgreementStatus("1");
					request.setSecuAccount(secuAccount);
					request.setBranchNo(branchNo);
					request.setOperatorNo(operatorNo);
					new AlertDialog.Builder(this)
					.setTitle(
							getResources().getString(R.string.confirm_title))
					.setMessage("确认暂停协议?")
					.setPositiveButton(
							getResources().getString(
									R.string.submit),
							new AgreementChangeConfirmListener(AgreementStatusActivity.this,request))
					.setNegativeButton(
							R.string.cancel_btn_text, null)
							.create().show();
				}else{
					StringUtils.showMessage(this, "7470功能号没有数据，不能操作。");
				}
			}
		}
			break;
			
		// dateTimeEdit is set before showDialog(4) so the chosen date has a field to go into.
		case R.id.et_qixian:
			dateTimeEdit = (EditText)v;
			showDialog(4);
			break;

		default:
			break;
		}

	}
	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		// Each call builds a new listener bound to this activity.
		return new AgreementDateListener(AgreementStatusActivity.this);
	}
}
