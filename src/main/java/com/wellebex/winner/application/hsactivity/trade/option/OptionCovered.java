/*
 * Runs a form that locks or unlocks covered securities. A code change sends a string query, and
 * its 217 response fills name and exchange type and then sends a fund risk request. That request's
 * 9130 response fills the available amount. Submitting sends a fund info request built from the
 * form, and the 9131 response shows the entrust number and clears the input. Both requests take
 * the two fund accounts from the current session's client info, and the spinner position sets the
 * direction.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.trade.option.FundAccountOptionOrder;
import com.wellebex.trade.option.OptionEntrustDetailRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.OptionCoveredView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.StringUtils;

/*期权备兑操作*/
public class OptionCovered extends EntrustBusiness implements
		EntrustBusinessCallback {
	public OptionCovered(WinnerTradeEntrustPage ep) {
		super(ep);
	}

	@Override
	public void handleEvent(ResponseMessage event) {
		// Responses are routed by function id; any id not listed here is ignored.
		switch (event.getFunctionId()) {
		case 217:
			ResponseReader reader = new ResponseReader(event.getMessageBody());
			getEntrustPage().setFieldText(FieldName.name, reader.getStockName());
			getEntrustPage().setFieldText(FieldName.type, reader.getExchangeType());
			ClientSession session = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			String fundAccountComm = session.getClientInfo().get(
					"fund_account_comm");
			String fundAccountOpt = session.getClientInfo().get(
					"fund_account_opt");
			// Direction comes from the spinner: even positions (0, lock) give "1" and odd
			// positions (1, unlock) give "2", matching the two-item adapter built at VIEW_INIT.
			String entrustBs = (getEntrustPage()
					.getSpinner(FieldName.covered).getSelectedItemPosition() % 2 == 0) ? "1"
					: "2";
			// Account and seat are looked up by the exchange type in this response, so they belong
			// to the code just queried.
			String account = session.getFirstAccount(reader.getExchangeType());
			String seatNo = session.getEntryValue(reader.getExchangeType(),
					account);
			TradeRequests.sendFundRisk(fundAccountComm, fundAccountOpt,
					reader.getStockCode(), entrustBs, reader.getExchangeType(),
					account, seatNo, getHandler());
			break;
		case 9130:
			FundAccountOptionOrder fundAccountOptionOrder = new FundAccountOptionOrder(
					event.getMessageBody());
			// The field is written in every case, with "0" when the reply has no amount.
			if (!TextUtils.isEmpty(fundAccountOptionOrder.getEnableAmount())
					&& !fundAccountOptionOrder.getEnableAmount().equals("")
					&& fundAccountOptionOrder.getEnableAmount() != null) {
				getEntrustPage().setFieldText(FieldName.available_buy_amount,
						fundAccountOptionOrder.getEnableAmount());
			} else {
				getEntrustPage().setFieldText(FieldName.available_buy_amount, "0");
			}
			break;
		case 9131:
			OptionEntrustDetailRequest detailRequset = new OptionEntrustDetailRequest(
					event.getMessageBody());
			String entrustNo = detailRequset.getEntrustNo();
			// The entrust number is appended only when the response carries one; clearing the
			// input afterwards readies the form for the next request.
			StringUtils.showToast(
					getContext(),
					"划转成功." + (TextUtils.isEmpty(entrustNo) ? "" : " 委托编号:"
							+ entrustNo));
			getEntrustPage().clearEntrustInput();
			break;
		}
	}

	/**
	 * Builds the request from the current form values, and the exchange type comes from the type
	 * field that the 217 case fills.
	 */
	@Override
	public void onSubmit() {
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		String fundAccountComm = session.getClientInfo().get(
				"fund_account_comm");
		String fundAccountOpt = session.getClientInfo().get(
				"fund_account_opt");
		String exchangeType = getEntrustPage().getFieldValue(FieldName.type);
		String account = session.getFirstAccount(exchangeType);
		String code = getEntrustPage().getFieldValue(FieldName.code);
		// Same even/odd rule as in the 217 case, so the risk request and the submitted request use
		// the same direction.
		String entrustBsflag = (getEntrustPage()
				.getSpinner(FieldName.covered).getSelectedItemPosition() % 2 == 0) ? "1"
				: "2";
		String amount = getEntrustPage().getFieldValue(FieldName.amount);
		TradeRequests.sendFundInfo(fundAccountComm, fundAccountOpt, account,
				code, exchangeType, entrustBsflag, amount, getHandler());

	}

	/**
	 * This page has no list query, so both the packet and the parameter are null.
	 */
	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void onEntrustViewAction(int action) {
		if (action == EntrustAction.VIEW_INIT) {
			// The order of the two choices matters: position 0 locks and position 1 unlocks, and
			// the modulo test turns them into "1" and "2".
			ArrayAdapter<String> coveredAdapter = new ArrayAdapter<String>(
					getContext(), android.R.layout.simple_spinner_item,
					new String[] { "备兑证券锁定", "备兑证券解锁" });
			coveredAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().setSpinnerAdapter(FieldName.covered, coveredAdapter);
			// Selection changes go to an OptionCoveredItemListener built on this business.
			getEntrustPage()
					.getSpinner(FieldName.covered)
					.setOnItemSelectedListener(
							new OptionCoveredItemListener(this));
		} else if (action == EntrustAction.CODE_CHANGED) {
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Asks for the typed code's details through the page handler, with query type 4.
			TradeRequests.sendStringQuery(getHandler(), 4, code);
		}

	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionCoveredView(getContext());
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text lists direction, code, name and amount, in that order.
		return getEntrustPage().getFieldsText(
				new FieldName[] { FieldName.covered, FieldName.code,
						FieldName.name, FieldName.amount });
	}
}
