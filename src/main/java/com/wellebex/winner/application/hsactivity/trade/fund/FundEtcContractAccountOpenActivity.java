/*
 * Form for opening a fund account with the single transfer agent listed in the company spinner,
 * whose code "99" is sent as the TA code. Creation fills the spinners from the current account's
 * stock accounts and the fixed card type list, and disables the card type, card number and mobile
 * fields. It then calls queryAccountOpen, which sends a fund trade list query and a client info
 * query to the shared callback. Pressing OK shows a confirmation dialog listing the selections.
 * submitAccountOpen turns the form and any stored client info into an account open request sent to
 * the same callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.api.common.core.base.biz.fund.FundAccountOpenRequest;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.List;

public class FundEtcContractAccountOpenActivity extends TradeAbstractActivity
		implements View.OnClickListener {

	private Spinner companySpinner;
	Spinner stockAccountSpinner;
	Spinner openTypeSpinner;
	Spinner cardTypeSpinner;
	EditText cardNoEdit;
	EditText mobileEdit;
	Button okButton;
	/**
	 * Index-aligned with accountTypeCodes; both hold 21 entries, so the card type spinner position
	 * picks the code that is sent. For example, the second name, the foreign passport, sits at
	 * index 1 and maps to "1 ", which is sent as "1".
	 */
	private static final String[] cardTypeNames = new String[] { "身份证", "外国护照 ", "营业执照",
			"军官证", "社会保障号", "解放军文职干部证", "警官证", "解放军士兵证", "户口簿", "港澳回乡通行证",
			"台湾通行证及其他有效旅行证", "本国护照", "武警文职干部证", "武警士兵证", "社会团体", "临时身份证",
			"全国组织机构代码", "海外客户编号", "境外身份证", "港澳台居民身份证", "其他有效证件" };
	final static String[] accountTypeCodes = new String[] { "0", "1 ", "2", "3",
			"4", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P",
			"Q", "R", "S", "X" };
	/**
	 * Matches the "[99]" prefix of the only company spinner entry.
	 */
	static String defaultMarketCode = "99";

	/**
	 * Stays null until it is assigned; while it is null, submitAccountOpen leaves every client
	 * name, address and contact field of the request unset.
	 */
	ClientInfoRequest accountInfo;
	/**
	 * One handler serves the trade list query, the client info query and the open request.
	 */
	ResponseHandler callback = new AccountOpenHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_etc_contract_account_open_activity);
		companySpinner = (Spinner) findViewById(R.id.account_open_company);
		stockAccountSpinner = (Spinner) findViewById(R.id.account_open_stockaccount);
		openTypeSpinner = (Spinner) findViewById(R.id.account_open_type);
		cardTypeSpinner = (Spinner) findViewById(R.id.account_open_card_type);
		cardNoEdit = (EditText) findViewById(R.id.account_open_card_no);
		// Card number, mobile and card type cannot be edited by the user, yet the soft keyboard is
		// still bound to both text fields.
		cardNoEdit.setEnabled(false);
		mobileEdit = (EditText) findViewById(R.id.account_open_mobile);
		mobileEdit.setEnabled(false);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.bindEditText(cardNoEdit);
		softKeyBoard.bindEditText(mobileEdit);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] { "[99]沪市TA" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		companySpinner.setAdapter(adapter);
		// The user list under key "1" supplies the stock accounts. A missing list throws here; an
		// empty list leaves nothing selected, and submitAccountOpen then leaves the stock account
		// unset.
		List<String> cardNos = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getAccountsByCode().get("1");
		String[] cardNoList = new String[cardNos.size()];
		for (int i = 0; i < cardNos.size(); ++i) {
			cardNoList[i] = cardNos.get(i);
		}
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cardNoList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stockAccountSpinner.setAdapter(adapter);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] { "首次开户",
						"新增开户" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		openTypeSpinner.setAdapter(adapter);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cardTypeNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardTypeSpinner.setAdapter(adapter);
		cardTypeSpinner.setEnabled(false);
		queryAccountOpen();
	}

	final void queryAccountOpen() {
		// One progress dialog is shown for two requests that both report to callback.
		showProgressDialog();
		TradeRequests.queryFundTradeList(callback);
		TradeRequests.sendPacketD(new ClientInfoRequest(), callback);
	}

	/**
	 * 提交开户申请
	 */
	void submitAccountOpen() {
		showProgressDialog();
		FundAccountOpenRequest request = new FundAccountOpenRequest();
		// The id kind and card type are sent as the accountTypeCodes value matching the spinner
		// index, with surrounding spaces removed.
		request.setIdKind(accountTypeCodes[cardTypeSpinner.getSelectedItemPosition()].trim());
		request.setIdNo(cardNoEdit.getText().toString());
		request.setTaCode(defaultMarketCode);
		request.setCardType(accountTypeCodes[cardTypeSpinner.getSelectedItemPosition()].trim());
		request.setCardNo(cardNoEdit.getText().toString());
		// The open type is the spinner index as text: "0" for the first entry, a first account,
		// and "1" for an added account.
		request.setOpenType(String.valueOf(openTypeSpinner.getSelectedItemPosition()));
		if (stockAccountSpinner.getSelectedItem() != null) {
			request.setStockAccount(stockAccountSpinner.getSelectedItem().toString());
		}
		request.setMobile(mobileEdit.getText().toString());
		if (accountInfo != null) {
			// The stored address fills both the address and the id address, and the full name
			// fills both the full name and the account name.
			request.setClientName(accountInfo.getClientName());
			request.setAddress(accountInfo.getAddress());
			request.setZipCode(accountInfo.getZipCode());
			request.setEmail(accountInfo.getEmail());
			request.setPhone(accountInfo.getPhone());
			request.setIdAddress(accountInfo.getAddress());
			request.setFullName(accountInfo.getFullName());
			request.setAccountName(accountInfo.getFullName());
		}
		TradeRequests.sendPacketD(request, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			StringBuffer sb = new StringBuffer();
			// The company and stock account lines are left out when nothing is selected, as
			// happens with an empty stock account list. The open type and card type spinners have
			// fixed entries, so their lines are always present.
			if (companySpinner.getSelectedItem() != null) {
				sb.append("基金公司:").append(companySpinner.getSelectedItem().toString()).append("\n");
			}
			if (stockAccountSpinner.getSelectedItem() != null) {
				sb.append("股东账号:").append(stockAccountSpinner.getSelectedItem().toString()).append("\n");
			}
			sb.append("申请类别:").append(openTypeSpinner.getSelectedItem().toString()).append("\n");
			sb.append("证件类别:").append(cardTypeSpinner.getSelectedItem().toString()).append("\n");
			sb.append("证件号码:").append(cardNoEdit.getText().toString()).append("\n");
			sb.append("联系电话:").append(mobileEdit.getText().toString()).append("\n");
			// Nothing is sent here; the positive button gets AccountOpenDismissListener and the
			// negative button AccountOpenEmptyListener, each bound to this activity.
			new AlertDialog.Builder(this)
					.setTitle(R.string.tradeconfirm_dialog_title)
					.setMessage(sb.toString())
					.setPositiveButton("确定", new AccountOpenDismissListener(this))
					.setNegativeButton("取消", new AccountOpenEmptyListener(this))
					.setIcon(android.R.drawable.ic_menu_agenda).show();
			break;
		}
	}
}
