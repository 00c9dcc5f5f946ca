/*
 * Builds an entrust form that sends a cash-compact request with a code, an amount, a term in days
 * and a transaction flag, shown over a list filled from a fund-account query. The overrides give
 * the base page its list request, form view, confirm text and submit action. onPacketResult
 * reports the outcome of the function 9015 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.k.fundref.CashCompactRequest;
import com.wellebex.a.c.a.a.k.fundref.FundAccountRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionExchangeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.sdk.common.net.message.ResponseMessage;

public class ConventionExchangeActivity extends WinnerTradeEntrustPage {

	/**
	 * Labels for the term spinner; dayValues holds the day count sent for the label at the same
	 * index, so the two arrays must keep the same length and order.
	 */
	private static String[] dayLabels = { "3天", "7天", "14天", "28天", "182天" };
	private static String[] dayValues = { "3", "7", "14", "28", "182" };

	@Override
	public final RecordPacket getListPacket() {
		return new FundAccountRequest();
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		return new ConventionExchangeEntrustView(this);
	}

	@Override
	protected final String getListParamName() {
		return "precompact_id";
	}

	/**
	 * The spinner adapter is attached after super.onWellebexCreate, once the entrust view and its
	 * fields exist.
	 */
	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, dayLabels);
		dayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setSpinnerAdapter(FieldName.date, dayAdapter);
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void submit() {
		CashCompactRequest packet = new CashCompactRequest();
		packet.setCashcompactId(getFieldValue(FieldName.code));
		packet.setTransAmount(getFieldValue(FieldName.amount));
		// The spinner position comes back as a string and indexes dayValues, so position 2 sends
		// "14"; a position outside 0 to 4 would throw.
		packet.setRefTerm(dayValues[Integer.parseInt(getSelectedPosition(FieldName.date))]);
		// The type spinner's position itself is sent as the flag, so the order of that spinner's
		// entries fixes the values sent.
		packet.setTransFlag(getSelectedPosition(FieldName.type));
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

	@Override
	protected final void onPacketResult(ResponseMessage message) {
		super.onPacketResult(message);
		// An empty or "0" error code counts as success and shows the returned application id; any
		// other code shows the error info.
		if (message.getFunctionId() == 9015) {
			CashCompactRequest packet = new CashCompactRequest(message.getData());
			if (StringUtils.isEmpty((CharSequence) packet.getErrorCode())
					|| "0".equals(packet.getErrorCode()))
				StringUtils.showMessage(this, "委托成功，申请编号："
						+ packet.getRefpreapplyId());
			else
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
		}
	}
}
