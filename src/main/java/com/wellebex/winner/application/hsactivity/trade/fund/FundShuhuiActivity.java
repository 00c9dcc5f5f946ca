/*
 * Fund redemption screen: the user enters a fund code and an amount, and the click handler checks
 * both and shows a confirmation dialog built from the entered values. Replies arrive in
 * handleMessage and are chosen by function id. 7413 fills the fund details, 7411 shows the share
 * count, and 7403 reports the redemption result and clears the form on success. queryFundInfo
 * builds the redeem parameter map, including an exceedflag taken from the spinner when item
 * 1-21-5-14 is enabled. onWellebexCreate binds the views first, then runs the base setup, then
 * sends the initial FundQueryRequest through responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.trade.fund.FundQueryRequest;
import com.wellebex.trade.fund.FundSubscribeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.HashMap;
import java.util.Map;

public class FundShuhuiActivity extends AbstractFundActivity {

	private EditText amountInput;
	private TextView fundShareText;
	private Spinner redeemSpinner;
	/**
	 * Set from the "1-21-5-14" function flag in onWellebexCreate; only when true is the spinner
	 * choice sent as exceedflag.
	 */
	private boolean exceedEnabled = false;
	
	ItemActionListener listItemListener = new ShuhuiListSelectListener(this);
	
	Handler responseHandler = new ShuhuiResponseHandler(this);
	TitleListView titleList;
	TitleListAdapter titleListAdapter;
	TradeQueryDataSource queryHelper;
	FundQueryRequest queryRequest;
	/**
	 * 消息处理
	 */
	@Override
	protected final void handleMessage(Message msg) {
		// Only ResponseMessage payloads are handled; for any other object the progress dialog is
		// not dismissed and nothing changes.
		if (msg.obj instanceof ResponseMessage) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			byte[] bytes = response.getData();
			if (TradeConnection.isSuccess(response)) {
				switch (response.getFunctionId()) {
				case 7413:
					// A successful 7413 reply with no body means no such fund; otherwise the bytes
					// are parsed as fund info and displayed.
					if (bytes == null)
						showToast(R.string.nullsuchfund);
					else {
						FundInfoRequest res = new FundInfoRequest(bytes);
						showFundInfo(res);
					}
					break;
				case 7411:
					TableRow2 subscribeResponse2 = new TableRow2(
							response.getData());
					int count = subscribeResponse2.getRowCount();
					if (count > 0) {
						// Only row 1 is read, and only when the row count is above zero; a null
						// enable_shares leaves the share field as it was.
						subscribeResponse2.setIndex(1);
						String enableShare = subscribeResponse2
								.getString("enable_shares");
						if (enableShare != null)
							fundShareText.setText(enableShare);
					}
					break;
				case 7403:
					FundSubscribeRequest subscribeResponse = new FundSubscribeRequest(
							bytes);
					String result = subscribeResponse.getErrorNo();
					// A non-empty error number other than "0" is a failure and its error text is
					// shown; an empty or "0" error number counts as success, so the form is
					// cleared and focus returns to the code field for the next entry.
					if (!("0".equals(result)) && !StringUtils.isEmpty(result)) {
						result = subscribeResponse.getErrorInfo();
					} else {
						result = "基金赎回已提交,合同号:"
								+ subscribeResponse.getEntrustNo();
						amountInput.setText("");
						fundCodeEdit.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
						fundCodeEdit.requestFocus();
					}
					Logger2.log("返回fid:7403", result);
					// The same dialog shows either the error text or the submitted contract
					// number.
					new AlertDialog.Builder(FundShuhuiActivity.this)
							.setTitle(R.string.ft_shuhui)
							.setNegativeButton("确定", null)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(result).show();
					break;
				default:
					break;
				}
			} else {
				// Failed replies of any function id only toast and log the server's error text.
				showToast(response.getErrorInfo());
				Logger2.log("fid：" + response.getFunctionId(), response.getErrorInfo());
			}
		}
	}

	/**
	 * 按钮点击事件处理
	 */
	@Override
	protected final void handleClick(View view) {
		switch (view.getId()) {
		case R.id.fund_ok_button: {
			String code = fundCodeEdit.getText().toString();
			// An empty code stops here, before the amount is checked.
			if (code.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			}
			String amount = amountInput.getText().toString();
			int errorCode = 0;
			if (StringUtils.isEmpty(amount)) {
				errorCode = R.string.amountisnull;
			} else {
				try {
					Double number = Double.parseDouble(amount);
					// Amounts within 0.0001 of zero count as zero, and those at or below -0.0001
					// count as negative. For example, "0.00005" is rejected as zero, "-1" as
					// negative, and "12.5" passes with errorCode left at 0; text like "abc" lands
					// in the catch.
					if (number > -0.0001 && number < 0.0001) {
						errorCode = R.string.amountiszero;
					} else if (number <= -0.0001) {
						errorCode = R.string.amountisnegative;
					}
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
					errorCode = R.string.amountiserror;
				}
			}
			if (errorCode != 0) {
				showToast(errorCode);
				return;
			}
			// The confirmation text is kept in the inherited WaringDialogMessage field before
			// showDialog(3) is called.
			WaringDialogMessage = "基金名称：" + fundNameView.getText() + "\n"
			+ "基金代码：" + code + "\n" + "赎回数量：" + amount + "\n" + "基金净值：" + fundNavView.getText() + "\n";


			showDialog(3);
		}
			break;
		}
	}
	
	@Override
	protected final void onFundCodeChanged(String code) {
		// Each code change sends a fund code query whose reply goes to infoHandler, not
		// responseHandler.
		TradeRequests.sendFundCodeQuery(code, infoHandler);
	}

	@Override
	protected final void clearFundInfo() {
		// Clears the amount and share fields in addition to the base fund fields.
		super.clearFundInfo();
		amountInput.setText("");
		fundShareText.setText("");
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shuhui);
	}
	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shuhui;
	}
	
	@Override
	protected final void queryFundInfo() {
		showProgressDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("fund_code", fundCodeEdit.getText()
				.toString());
		params.put("fund_company", companyName);
		params.put("amount", amountInput.getText()
				.toString());

		params.put("charge_type", chargeType);
		// exceedflag is "1" only when the feature is enabled and the spinner shows 顺延; in every
		// other case it is "0".
		if (exceedEnabled) {
			if ((redeemSpinner.getSelectedItem().toString().equals("顺延"))) {
				params.put("exceedflag", "1"); // 顺延1
			} else {
				params.put("exceedflag", "0"); // 取消0
			}
		} else {
			params.put("exceedflag", "0");
		}
		TradeRequests.sendFundRedeemRequest(params, infoHandler);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_fund_shuhui_activity);

		// Read before the views are set up, because it decides whether the max_reddem_tab row is
		// made visible.
		exceedEnabled = WinnerApplication.getInstance().getQuoteManager()
				.isItemEnabled("1-21-5-14");

		TextView amountView = (TextView) findViewById(R.id.fund_price_label);
		amountView.setText(R.string.shuhuiamount);
		amountInput = (EditText) this.findViewById(R.id.balance);
		fundShareText = (TextView) findViewById(R.id.fundtotalshare);
		redeemSpinner = (Spinner) findViewById(R.id.max_redeem_spinner);
		titleList = (TitleListView) this.findViewById(R.id.trade_titlelist);
		if (exceedEnabled) {
			findViewById(R.id.max_reddem_tab).setVisibility(View.VISIBLE);
		}
		// The selected item's text is compared by value in queryFundInfo, so renaming these
		// strings changes which flag is sent.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, new String[] {"取消", "顺延"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		redeemSpinner.setAdapter(adapter);
		
		// The base setup runs after this screen's views are bound; fundCodeEdit is first used in
		// this method only after this call.
		super.onWellebexCreate(savedInstanceState);
		ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		auxSoftKeyBoard.setScrollView(scrollView);
		auxSoftKeyBoard.bindEditText(amountInput);
		auxSoftKeyBoard.bindEditText(fundCodeEdit);

		titleListAdapter = new TitleListAdapter(this);
		titleList.setAdapter(titleListAdapter);

		titleList.setCallback(listItemListener);
		queryHelper = TradeFactory.createQueryHandler("");

		// The initial FundQueryRequest reply is routed to responseHandler, unlike the code and
		// redeem requests, whose replies go to infoHandler.
		TradeRequests.sendRequest(new FundQueryRequest(), responseHandler, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
