/*
 * Entrust form for a term request on a security code. Typing a code triggers a lookup, and a
 * single match fills the name, selects the stock account and then fetches the rate and the
 * available amount for the chosen term. The exchange type from that lookup is kept in stockAccount
 * and reused by the rate, amount and submit requests. onPacketResult sorts replies by function id
 * into the lookup result, the submit outcome, the available amount and the rate.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.k.fundref.RefBsRequest;
import com.wellebex.a.c.a.a.k.fundref.RefPreapplyRequest;
import com.wellebex.a.c.a.a.k.fundref.RefTermRequest;
import com.wellebex.a.c.a.a.k.fundref.SimpleRequest9012;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRqEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.Calendar;

public class ConventionRqActivity extends WinnerTradeEntrustPage {

	/**
	 * Term labels; dayValues holds the day count sent for the label at the same index, so the two
	 * arrays must stay aligned.
	 */
	private static String[] dayLabels = { "3天", "7天", "14天", "28天", "182天" };
	private static String[] dayValues = { "3", "7", "14", "28", "182" };
	/**
	 * Exchange type from the last single-match code lookup; it is null until such a reply arrives
	 * and is not cleared when a later lookup finds no or several records.
	 */
	private String stockAccount;

	@Override
	public final RecordPacket getListPacket() {
		return new SimpleRequest9012();
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		return new ConventionRqEntrustView(this);
	}

	@Override
	protected final void onEntrustViewAction(int action) {
		// the action value minus one indexes the table of case numbers
		switch (EntrustActionSwitchMap.cases[action - 1]) {
		// Case 1 looks the code up once at least six characters are present; shorter or null input
		// sends nothing.
		case 1:
			String code = getFieldValue(FieldName.code);
			if (code != null && code.length() >= 6)
				TradeRequests.sendStringQuery(getHandler(), 4, code);
			break;
		// Case 2 refreshes rate and available amount whenever a code is present, using whatever
		// stockAccount holds at that moment.
		case 2:
			if (!StringUtils.isEmpty((CharSequence) getFieldValue(FieldName.code))){
				// 获取 费率
				requestRate();
				// 获取可申请额度
				requestEnableBalance();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends code, exchange type, mode (the type spinner position) and term; the 9010 reply is
	 * parsed with this same packet class.
	 */
	private void requestEnableBalance() {
		RefPreapplyRequest packet = new RefPreapplyRequest();
		packet.setStockCode(getFieldValue(FieldName.code));
		packet.setExchangeType(stockAccount);
		packet.setRefpreapplyMode(getSelectedPosition(FieldName.type));
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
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
		// Both dates start as today and are changed through the click listeners on their value
		// views.
		setFieldText(FieldName.start_date, StringUtils.formatDate(Calendar
				.getInstance()));
		setFieldText(FieldName.end_date, StringUtils.formatDate(Calendar
				.getInstance()));
		getValueView(FieldName.start_date).setOnClickListener(
				new StartDateClickListener(this));
		getValueView(FieldName.end_date).setOnClickListener(
				new EndDateClickListener(this));
	}

	@Override
	protected final void submit() {
		RefTermRequest packet = new RefTermRequest();
		packet.setExchangeType(stockAccount);
		packet.setStockCode(getFieldValue(FieldName.code));
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
		packet.setRefpreapplyMode(getSelectedPosition(FieldName.type));
		packet.setEntrustAmount(getFieldValue(FieldName.amount));
		packet.setStartDate(getFieldValue(FieldName.start_date));
		packet.setEndDate(getFieldValue(FieldName.end_date));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	/**
	 * The rate request carries fixed type "1" and bs "1" plus code, exchange type and term; 9003
	 * replies are parsed with this same class.
	 */
	private void requestRate() {
		RefBsRequest packet = new RefBsRequest();
		packet.setRefType("1");
		packet.setRefBs("1");
		packet.setStockCode(getFieldValue(FieldName.code));
		packet.setExchangeType(stockAccount);
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	@Override
	protected final void onPacketResult(ResponseMessage message) {
		super.onPacketResult(message);
		// Exactly one record fills name and exchange type. The stock-account spinner is set and
		// the rate and amount are requested only when both values are non-blank. Zero records and
		// several records show different toasts.
		if (message.getFunctionId() == 217) {
			ResponseReader reader = new ResponseReader(message.getData());
			if (reader.getRawRecords() != null) {
				int count = reader.getRecordCount();
				{
					if (count == 1) {
						stockAccount = reader.getExchangeType();
						setFieldText(FieldName.name, reader.getStockName());
						if (reader.getStockName().trim().length() > 0
								&& stockAccount.trim().length() > 0)
						{
							setSpinnerPosition(FieldName.stockaccount, TradeConfigHelper.indexOfCode(stockAccount));
							// 获取 费率
							requestRate();
							// 获取可申请额度
							requestEnableBalance();
						} else {
							showToast("无此证券代码");
						}
					} else if (reader.getRecordCount() <= 0) {
						showToast("输入的股票代码不存在！");
					} else {
						showToast("输入的股票代码不唯一！");
					}
				}
			}

		}else if (message.getFunctionId() == 9014) {
			RefTermRequest packet = new RefTermRequest(message.getData());
			if (StringUtils.isEmpty((CharSequence) packet.getErrorCode())
					|| "0".equals(packet.getErrorCode()))
				StringUtils.showMessage(this, "委托成功，申请编号："
						+ packet.getRefpreapplyId());
			else
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
		} else if (message.getFunctionId() == 9010) {
			RefPreapplyRequest packet = new RefPreapplyRequest(message.getData());
			// The amount is shown, and its row made visible, only when non-empty; an empty reply
			// leaves the previous value and row state as they were.
			String enableBalance = packet.getHighAmount();
			if (!StringUtils.isEmpty((CharSequence) enableBalance)) {
				setFieldText(FieldName.enable_balance,enableBalance);
				getTableRow(FieldName.enable_row).setVisibility(View.VISIBLE);
			}
		}else if (message.getFunctionId() == 9003) {
			RefBsRequest packet = new RefBsRequest(message.getData());
			String rate = packet.getRefRate();
			if (!StringUtils.isEmpty((CharSequence) rate)) {
				setFieldText(FieldName.rate, rate);
				getTableRow(FieldName.rate_row).setVisibility(
						View.VISIBLE);
			}
		}
	}
}
