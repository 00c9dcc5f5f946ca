/*
 * Business logic for the bond purchase entrust page. The constructor requests the product list and
 * the fund asset. The 28516 list reply fills the name spinner and, through setValue, copies the
 * chosen record's code, units, term and rates into the form. It preselects the record whose
 * component code came in the intent. Submitting queries the 702 agreement status, and a 28524
 * reply with status "0" or "2" sends the entrust through doTrade; otherwise a dialog asks the user
 * to sign. The 28517 entrust reply reports the entrust number or the error and re-queries the
 * asset, whose 405 reply sets the available funds.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.trade.request3.AccountStatusRequest;
import com.wellebex.trade.request3.BondRequest;
import com.wellebex.trade.request3.EntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustDataListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgBuyBusiness extends EntrustBusiness implements EntrustBusinessCallback, EntrustDataListener {
	/**
	 * Holds the product list reply, and its current position picks the record that setValue and
	 * doTrade read. It is null until the 28516 reply arrives.
	 */
	private BondRequest stockList;
	/**
	 * Component code passed by the opening page and read on view init. When it is empty, the
	 * product at position 0 is selected in the spinner.
	 */
	private String componentCode;
	public SZBjhgBuyBusiness(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
		// Both requests are asynchronous, and their replies are handled in handleEvent.
		loadCode();
		/*
		 * 资产
		 */
		TradeRequests.queryFundAsset(getHandler());
	}

	private void loadCode(){
    	BondRequest request = new BondRequest();
		TradeRequests.sendRequest(request, getHandler());
	}
	private void setValue(){
		// Every value comes from the record at stockList's current position, so setPosition has to
		// be called before this.
		getEntrustPage().setFieldText(FieldName.code, stockList.getComponentCode());
		getEntrustPage().setFieldText(FieldName.entrustunit, stockList.getBuyUnit());
		getEntrustPage().setFieldText(FieldName.limitunit, stockList.getLowBalance());
		getEntrustPage().setFieldText(FieldName.date, stockList.getBondTerm());
		getEntrustPage().setFieldText(FieldName.rate, stockList.getExpireYearRate() + "%");
		getEntrustPage().setFieldText(FieldName.rate_row, stockList.getPreendYearRate() + "%");
	}
	@Override
	public void onEntrustViewAction(int action) {
		if (EntrustAction.ITEM_SELECTED==action){
			if (stockList != null) {
				// getSelectedPosition returns the index as a string, which is parsed here.
				// Selections made before the list reply are ignored because stockList is still
				// null.
				stockList.setPosition(Integer.parseInt(getEntrustPage().getSelectedPosition(FieldName.name)));
				this.setValue();
			}
		}else if (EntrustAction.VIEW_INIT==action){
			componentCode = getEntrustPage().getIntent().getStringExtra("component_code");
		}
	}


	@Override
	public String getEntrustConfirmMsg() {
		return "确定委托？";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onSubmit() {
		// check the 702 agreement first; the trade is sent when its status arrives
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("702");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		TradeRequests.sendRequest(request,getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		if (28517 == message.getFunctionId()) {
			EntrustRequest request = new EntrustRequest(message.getPacketBytes());
			// An empty or "0" error number counts as success.
			if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
				StringUtils.showMessage(getContext(), "委托成功，委托编号：" + request.getEntrustNo() + "。到期日期:"
						+ request.getEndDate());
				// Re-querying the asset refreshes the available funds after the entrust.
				TradeRequests.queryFundAsset(getHandler());
				getEntrustPage().clearEntrustInput();
			} else {
				StringUtils.showMessage(getContext(), "委托失败。" + request.getErrorInfo());
			}
		}else if (28516 == message.getFunctionId()){
			stockList = new BondRequest(message.getPacketBytes());
			// Example: with three records where the second matches componentCode, list holds the
			// three names and position ends as 1. With no match, position stays 0, and if several
			// records match, the last one wins.
			String[] list = new String[stockList.getRecordCount()];
			int position = 0;
			for (int i = 0; i < stockList.getRecordCount(); i++) {
				stockList.setPosition(i);
				list[i] = stockList.getComponentName();
				if (!StringUtils.isEmpty(componentCode) && stockList.getComponentCode().equals(componentCode)){
					position = i;
				}
			}
			ArrayAdapter<String> stockListAdapter = new ArrayAdapter<String>(getContext(),
					R.layout.spinner_item_mktbuy, list);
			stockListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().setSpinnerAdapter(FieldName.name, stockListAdapter);
			// The loop leaves stockList on its last record, so it is moved back to the matched
			// record before setValue reads it.
			if (!StringUtils.isEmpty(componentCode)) {
				stockList.setPosition(position);
			}
			setValue();
			getEntrustPage().setSpinnerPosition(FieldName.name,position);
		} else if (405 == message.getFunctionId()) {
			AssetBalanceRequest request = new AssetBalanceRequest(message.getPacketBytes());
			getEntrustPage().setFieldText(FieldName.available_funds, request.getEnableBalance());
		} else if (28524 == message.getFunctionId()){
			AccountStatusRequest request = new AccountStatusRequest(message.getPacketBytes());
			String type = request.getAccountStatus();
			// Only the statuses "0" and "2" let the entrust go ahead; any other value, including
			// null, shows the dialog.
			if ("0".equals(type) || "2".equals(type)){
				doTrade();
			}else{
				new AlertDialog.Builder(getContext())
						.setTitle("未签署协议")
						.setMessage("请先签署相关协议")
						.setPositiveButton("确定", new SZBjhgBuyAccountListener(this)).create().show();
			}
		}
	}

	private void doTrade(){
		EntrustRequest request = new EntrustRequest();
		request.setDirection("2");
		request.setStockAccount(getEntrustPage().getFieldValue(FieldName.stockaccount));
		// The stock code comes from the list record at stockList's current position, while the
		// component code and the amount come from the form.
		request.setStockCode(stockList.getField("stock_code"));
		request.setComponentCode(getEntrustPage().getFieldValue(FieldName.code));
		request.setEntrustBalance(getEntrustPage().getFieldValue(FieldName.amount));
		TradeRequests.sendRequest(request, getHandler());
	}
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new BjhgBuyEntrustView(getContext());
	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public boolean handleErrorEvent(ResponseMessage message) {
		StringUtils.showMessage(getContext(),message.getErrorMessage());
		return true;
	}
}
