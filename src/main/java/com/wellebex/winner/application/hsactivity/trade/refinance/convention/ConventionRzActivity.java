/*
 * Entrust form for a term request by amount. On creation it fills the term spinner and date fields
 * and at once asks for the available balance and the rate, and later changes of the type or term
 * selection repeat the matching request. submit sends term, mode, amount, currency and dates in
 * one request. onPacketResult shows the outcome for function id 9013 and fills the available
 * balance (9011) and rate (9003) rows.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.k.fundref.ActionInRequest;
import com.wellebex.a.c.a.a.k.fundref.EntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.fundref.HighBalanceRequest;
import com.wellebex.a.c.a.a.k.fundref.RefBsRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRzEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

public class ConventionRzActivity extends WinnerTradeEntrustPage {

	/**
	 * Index i of the term spinner sends dayValues[i], so the arrays must stay aligned.
	 */
	private static String[] dayLabels = { "3天", "7天", "14天", "28天", "182天" };
	private static String[] dayValues = { "3", "7", "14", "28", "182" };

	@Override
	public final RecordPacket getListPacket() {
		return new ActionInRequest();
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		return new ConventionRzEntrustView(this);
	}

	@Override
	protected final void onEntrustViewAction(int action) {
		// The base handling runs first. A type change then refreshes the available balance and a
		// term change refreshes the rate, since each request reads only that selection.
		super.onEntrustViewAction(action);
		if (EntrustAction.TYPE_SELECTED == action){
			requestEnableBalance();
		}else if (EntrustAction.DATE_SELECTED == action){
			requestRate();
		}
	}

	/**
	 * Only the mode, the type spinner position, is sent, so the balance does not depend on any
	 * code or term.
	 */
	private void requestEnableBalance() {
		HighBalanceRequest packet = new HighBalanceRequest();
		packet.setRefpreapplyMode(getSelectedPosition(FieldName.type));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, dayLabels);
		dayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setSpinnerAdapter(FieldName.date, dayAdapter);
		
		setFieldText(FieldName.start_date, StringUtils.formatDate(Calendar
				.getInstance()));
		setFieldText(FieldName.end_date, StringUtils.formatDate(Calendar
				.getInstance()));
		getValueView(FieldName.start_date).setOnClickListener(
				new StartDateClickListener(this));
		getValueView(FieldName.end_date).setOnClickListener(
				new EndDateClickListener(this));
		// These run after the spinner adapter is attached, so the first rate request reads the
		// date spinner's selection from that adapter.
		requestEnableBalance();
		requestRate();
	}

	@Override
	protected final void submit() {
		EntrustBalanceRequest packet = new EntrustBalanceRequest();
		
		// Position 4 of the date spinner sends "182"; the position must be in 0 to 4.
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
		packet.setRefpreapplyMode(getSelectedPosition(FieldName.type));
		
		packet.setEntrustBalance(getFieldValue(FieldName.amount));
		// The currency is sent as the money-type spinner position, not as a label.
		packet.setMoneyType(getSelectedPosition(FieldName.moneytype));
		
		packet.setStartDate(getFieldValue(FieldName.start_date));
		packet.setEndDate(getFieldValue(FieldName.end_date));
		
		TradeRequests.sendBusinessDefaultD(packet, getHandler());

	}
	
	private void requestRate() {
		RefBsRequest packet = new RefBsRequest();
		// A rate request with no code or exchange type, with type "0" and bs "1"; only the term
		// varies.
		packet.setRefType("0");
		packet.setRefBs("1");
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	@Override
	protected final void onPacketResult(ResponseMessage message) {
		super.onPacketResult(message);
		if (message.getFunctionId() == 9013) {
			EntrustBalanceRequest packet = new EntrustBalanceRequest(message.getData());
			if (StringUtils.isEmpty((CharSequence) packet.getErrorCode())
					|| "0".equals(packet.getErrorCode()))
				StringUtils.showMessage(this, "委托成功，申请编号："
						+ packet.getRefpreapplyId());
			else
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
		} else if (message.getFunctionId() == 9011) {
			HighBalanceRequest packet = new HighBalanceRequest(message.getData());
			String enableBalance = packet.getHighBalance();
			// An empty balance or rate reply leaves its row as it was; a row is only ever made
			// visible here, never hidden.
			if (!StringUtils.isEmpty((CharSequence) enableBalance)) {
				setFieldText(FieldName.enable_balance,enableBalance);
				getTableRow(FieldName.enable_row).setVisibility(View.VISIBLE);
			}
		}else if (message.getFunctionId() == 9003) {
			RefBsRequest packet = new RefBsRequest(message.getData());
			String rate = packet.getRefRate();
			if (!StringUtils.isEmpty((CharSequence) rate)) {
				setFieldText(FieldName.rate,rate);
				getTableRow(FieldName.rate_row).setVisibility(View.VISIBLE);
			}
		}
	}
}
