/*
 * Drives the option exercise entrust screen. INIT attaches the contract listener and requests the
 * option holdings, which arrive as function 9123 and are kept. Entering a code sends a string
 * query, and its 217 reply filters those holdings to that stock and fills the contract spinner on
 * the UI thread. Picking a contract asks for the exercisable amount (9110), and RESET fetches the
 * available funds (9122). Submitting sends an order for the picked contract, and a 9111 reply
 * shows the entrust number, clears the input and triggers RESET again.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.trade.option.FundBalanceResponse;
import com.wellebex.trade.option.OptionCoveredOrderResponse;
import com.wellebex.trade.option.OptionHoldingResponse;
import com.wellebex.trade.option.OptionOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustDataListener;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.OptionExerciseView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期权行权
 */
public class OptionExercise extends EntrustBusiness implements EntrustBusinessCallback, EntrustDataListener {
	/**
	 * Holds the last holdings reply. It is null until a 9123 reply arrives, so a 217 reply before
	 * that yields a null adapter and an empty contract spinner.
	 */
	private OptionHoldingResponse contractList;

	/**
	 * Created once per instance and attached to the contract spinner on INIT.
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new OptionExerciseItemListener(this);

	public OptionExercise(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text is built from the code, contract, name and amount fields, in that
		// order.
		return getEntrustPage().getFieldsText(
			new FieldName[] { FieldName.code, FieldName.contract, FieldName.name, FieldName.amount });
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public boolean handleErrorEvent(ResponseMessage message) {
		// Errors for 9110 are shown as a toast and reported as handled. Every other error id
		// returns false and is left to the caller.
		if (9110 == message.getFunctionId()) {
			StringUtils.showToast(getContext(), message.getErrorInfo());
			return true;
		}
		return false;
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		int functionId = message.getFunctionId();
		if (functionId == 217) {
			// The stock code in the reply decides which held contracts go into the spinner.
			String stockCode = new ResponseReader(message.getMessageBody()).getStockCode();
			// This list stays null when no holding matches, which leads to a null adapter below.
			List<Map<String, String>> contacts = null;
			if (contractList != null) {
				// contractList is read as a cursor, so it is rewound to check every holding on
				// each reply.
				contractList.reset();
				while (contractList.moveNext()) {
					if (contractList.getStockCode().equals(stockCode)) {
						if (contacts == null) {
							contacts = new ArrayList<Map<String, String>>();
						}
						Map<String, String> item = new ContractItemMap(this);
						String optholdType = contractList.getOptholdType();
						// Hold type "0" maps to 权利方 and "1" to 义务方, and any other value maps to
						// 备兑方.
						String optholdTypeName = optholdType.equals("0") ? "权利方" : optholdType.equals("1") ? "义务方"
								: "备兑方";
						// The displayed code carries the hold type after a '-'. For example, code
						// 10000001 with type "1" becomes "10000001-义务方", and onSubmit and the item
						// listener split on '-' to get the bare code back.
						item.put("option_code", contractList.getOptionCode() + "-" + optholdTypeName);
						item.put("option_name", contractList.getOptionName());
						item.put("exchange_type", contractList.getExchangeType());
						contacts.add(item);
					}
				}
			}
			SimpleAdapter adapter = null;
			if (contacts != null) {
				adapter = new SimpleAdapter(getContext(), contacts, android.R.layout.simple_spinner_dropdown_item,
					new String[] { "option_code" }, new int[] { android.R.id.text1 });
			}
			final SimpleAdapter contactsAdapter = adapter;
			// The adapter is built on the reply path, but attaching it is posted to the UI thread;
			// a null adapter is passed on as it is.
			getEntrustPage().runOnUiThread(new ContractAdapterTask(this, contactsAdapter));
		} else if (functionId == 9122) {
			FundBalanceResponse response = new FundBalanceResponse(message.getMessageBody());
			getEntrustPage().getValueView(FieldName.available_funds).setText(response.getEnableBalance());
		} else if (functionId == 9110) {
			OptionOrderRequest response = new OptionOrderRequest(message.getMessageBody());
			// The exercisable amount from a 9110 reply is shown in the available buy amount field.
			getEntrustPage().getValueView(FieldName.available_buy_amount).setText(response.getEnableAmount());
		} else if (functionId == 9111) {
			OptionCoveredOrderResponse response = new OptionCoveredOrderResponse(message.getMessageBody());
			String entrustNo = response.getEntrustNo();
			// The entrust number is appended only when the reply carries one.
			StringUtils.showToast(getContext(), "委托成功." + (TextUtils.isEmpty(entrustNo) ? "" : (" 委托编号:" + entrustNo)));
			getEntrustPage().clearEntrustInput();
			// RESET asks for the funds again, so the available funds reflect the new order.
			onEntrustViewAction(EntrustAction.RESET);
		} else if (functionId == 9123) {
			// Each holdings reply replaces the old one, and only a later 217 reply rebuilds the
			// spinner from it.
			contractList = new OptionHoldingResponse(message.getMessageBody());
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionExerciseView(getContext());
	}

	@Override
	public void onEntrustViewAction(int action) {
		if (action == EntrustAction.INIT) {
			getEntrustPage().getSpinner(FieldName.contract).setOnItemSelectedListener(itemSelectedListener);
			// Holdings are requested on INIT so the list is ready before a code is entered.
			TradeRequests.sendRequest(new OptionHoldingResponse(), getHandler(), true);
		} else if (action == EntrustAction.RESET) {
			FundBalanceResponse balanceQuery = new FundBalanceResponse();
			balanceQuery.setField("money_type", "0");
			// The balance reply comes back as 9122 and fills the available funds field.
			TradeRequests.sendRequest(balanceQuery, getHandler(), false);
		} else if (action == EntrustAction.CODE_CHANGED) {
			String stockCode = getEntrustPage().getValueView(FieldName.code).getText().toString();
			// The reply to this query comes back as function 217 and rebuilds the contract list.
			TradeRequests.sendStringQuery(getHandler(), 4, stockCode);
		}
	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		@SuppressWarnings("unchecked")
		Map<String, String> selectedItem = (Map<String, String>) getEntrustPage().getSpinner(FieldName.contract).getSelectedItem();
		String exchangeType = selectedItem.get("exchange_type");
		// The account used is the current session's first account for the contract's exchange
		// type.
		String accountCode = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFirstAccount(exchangeType);
		String optionCode = selectedItem.get("option_code");
		String amount = getEntrustPage().getFieldValue(FieldName.amount);
		WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getEntryValue(exchangeType, accountCode);
		// The counter flag is empty when the counter_type config is "2", and "0" otherwise.
		String counterFlag = "2".equals(WinnerApplication.getInstance().getConfigStore().getConfig("counter_type")) ? "" : "0";
		// Splitting on '-' strips the display suffix, so only the option code is sent.
		TradeRequests.sendConditionOrder(exchangeType, accountCode, optionCode.split("-")[0], amount, "0", "1", "X", counterFlag,
			"OTE", getHandler());
	}
}
