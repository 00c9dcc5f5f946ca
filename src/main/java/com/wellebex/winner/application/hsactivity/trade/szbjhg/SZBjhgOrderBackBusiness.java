/*
 * Runs a return entrust page with two modes, chosen by the flag checkbox.
 * SZBjhgOrderBackCheckListener keeps earlyBackChecked in step with the box, and that flag picks
 * action 1 or 2 for the list query. onSubmit reads the box itself and builds either an
 * EntrustDateRequest or a QrpPreRequest from the selected table row. On success, replies 28518 and
 * 28521 show the result, reload the table and clear the code, name, balance and amount fields;
 * only 28521 also queries fund assets again.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request3.EntrustDateRequest;
import com.wellebex.trade.request3.FundActionRequest;
import com.wellebex.trade.request3.QrpPreRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgOrderBackBusiness extends EntrustBusiness implements EntrustBusinessCallback {

	/**
	 * Copy of the flag checkbox state, written only by SZBjhgOrderBackCheckListener; it stays
	 * false until the box is first toggled.
	 */
	boolean earlyBackChecked = false;
	/**
	 * Set in onCreateEntrustMain; the check listener calls setEarlyMode on it, so it must exist
	 * before the box can change.
	 */
	EarlyBackEntrustView earlyBackView;

	public SZBjhgOrderBackBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	/**
	 * Package-private so the check listener can reset the inputs after a mode switch; the date
	 * field is left as it is.
	 */
	final void clear() {
		getEntrustPage().setFieldText(FieldName.code, "");
		getEntrustPage().setFieldText(FieldName.name, "");
		getEntrustPage().setFieldText(FieldName.enable_balance, "");
		getEntrustPage().setFieldText(FieldName.amount, "");
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确定委托？";
	}

	@Override
	public String getListParam() {
		// The selected row fills the name field, and its entrust_balance fills both the available
		// balance and the amount, so the amount starts at the full balance. The method then
		// returns "component_code". getTableData must give a row, or getField throws.
		TableRow2 record = getEntrustPage().getTableData();
		getEntrustPage().setFieldText(FieldName.name, record.getField("component_name"));
		getEntrustPage().setFieldText(FieldName.enable_balance, record.getField("entrust_balance"));
		getEntrustPage().setFieldText(FieldName.amount, record.getField("entrust_balance"));
		return "component_code";
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		int functionId = response.getFunctionId();
		if (28521 == functionId) {
			QrpPreRequest packet = new QrpPreRequest(response.getBody());
			if (StringUtils.isEmpty(packet.getErrorNo())
					|| "0".equals(packet.getErrorNo())) {
				StringUtils.showToast(getContext(),"委托成功，流水号：" + packet.getSerialNo());
				// Only the 28521 early-return reply queries fund assets again; the 28518 branch
				// below does not.
				TradeRequests.queryFundAsset(getHandler());
				getEntrustPage().initTable();
				clear();
			} else {
				StringUtils.showToast(getContext(),"委托失败。" + packet.getErrorInfo());
			}
		} else if (28518 == functionId) {
			EntrustDateRequest packet = new EntrustDateRequest(response.getBody());
			if (StringUtils.isEmpty(packet.getErrorNo())
					|| "0".equals(packet.getErrorNo())) {
				StringUtils.showToast(getContext(),"委托成功，委托编号：" + packet.getEntrustNo());
				getEntrustPage().initTable();
				clear();
			} else {
				StringUtils.showToast(getContext(),"委托失败。" + packet.getErrorInfo());
			}
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		earlyBackView = new EarlyBackEntrustView(getContext());
		// The listener is attached once for each view created, so every change of the box reloads
		// the table and clears the fields.
		earlyBackView.getCheckBox(FieldName.flag).setOnCheckedChangeListener(new SZBjhgOrderBackCheckListener(this));
		return earlyBackView;
	}

	@Override
	public void onEntrustViewAction(int id) {
		if (EntrustAction.VIEW_INIT == id) {
			// OrderBackDateClickListener is attached to the date value view only on VIEW_INIT;
			// other actions are ignored.
			getEntrustPage().getValueView(FieldName.date).setOnClickListener(new OrderBackDateClickListener(this));
		}
		
	}

	@Override
	public RecordPacket onListQuery() {
		FundActionRequest packet = new FundActionRequest();
		// Example: with the box checked, the list is queried with action 2; with it unchecked,
		// action 1.
		if (earlyBackChecked) {
			packet.setActionIn("2");
		} else {
			packet.setActionIn("1");
		}
		return packet;
	}

	@Override
	public void onSubmit() {
		//提前返还
		if (getEntrustPage().getCheckBox(FieldName.flag).isChecked()) {
			// This branch reads the checkbox directly, not earlyBackChecked. The two agree as long
			// as the check listener is the only writer. Type 0 is sent with the chosen date and
			// the row's stock account.
			QrpPreRequest packet = new QrpPreRequest();
			packet.setQrpPreType("0");
			packet.setPreDate(getEntrustPage().getFieldValue(FieldName.date));
			packet.setEntrustDate(getEntrustPage().getTableData().getField("entrust_date"));
			packet.setSerialNo(getEntrustPage().getTableData().getField("serial_no"));
			packet.setExchangeType(getEntrustPage().getTableData().getField("exchange_type"));
			packet.setStockAccount(getEntrustPage().getTableData().getField("stock_account"));
			packet.setEntrustBalance(getEntrustPage().getFieldValue(FieldName.amount));
			TradeRequests.sendBusinessDefaultD(packet, getHandler());
		//普通返还
		} else {
			// The normal branch sends no date or stock account, but still takes the balance from
			// the amount field and the rest from the selected row.
			EntrustDateRequest packet = new EntrustDateRequest();
			packet.setEntrustBalance(getEntrustPage().getFieldValue(FieldName.amount));
			packet.setEntrustDate(getEntrustPage().getTableData().getField("entrust_date"));
			packet.setSerialNo(getEntrustPage().getTableData().getField("serial_no"));
			packet.setExchangeType(getEntrustPage().getTableData().getField("exchange_type"));
			TradeRequests.sendBusinessDefaultD(packet, getHandler());
		}
	}
}
