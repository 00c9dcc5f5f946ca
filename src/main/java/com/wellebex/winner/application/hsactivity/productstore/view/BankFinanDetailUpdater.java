/*
 * Copies one product-detail RecordPacket into the text views and submit button of a
 * BankFinanDetailView. It also stores the packet's prod_status as the view's productType, which
 * BankFinanDetailClickListener later reads to choose the purchase page. As a Runnable it holds the
 * view and packet it was built with until run is called.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

final class BankFinanDetailUpdater implements Runnable {

	@Override
	public final void run() {
		// The yearly yield is formatted to three decimal places.
		String valueText = NumberFormatUtils.formatDecimal(response.getField("prod_year_yield_rate"), 3);
		detailView.topValue.setText(valueText);
		String msg1 = StringUtils.getRiskLevelName(response.getField("prod_risk_level"));
		msg1 = StringUtils.wrapText(msg1, "", "风险");
		detailView.msg1.setText(msg1);
		String msg2 = StringUtils.wrapText(response.getField("prod_term"), "限期", "天");
		detailView.msg2.setText(msg2);
		String periodMonths = StringUtils.getPeriodMonths(response.getField("prod_code"));
		detailView.msg3.setText(periodMonths + "个月");
		String scale = response.getField("prod_scale");
		// A null or empty scale is shown as "--" instead of being formatted.
		if (TextUtils.isEmpty(scale)) {
			detailView.msg4.setText("--");
		} else {
			detailView.msg4.setText(StringUtils.formatNumber(scale, 2));
		}
		// Stored on the view because the click listener uses this same value to pick the page it
		// opens.
		detailView.productType = response.getField("prod_status");
		detailView.msg5.setText(StringUtils.getStatusName(detailView.productType));
		String description = response.getField("prod_desc");
		if (TextUtils.isEmpty(description)) {
			description = "暂无说明";
		}
		detailView.productExplain.setText(description);
		String replaceText = StringUtils.statusButtonText(detailView.productType);
		detailView.submitButton.setText(replaceText);
		String state = detailView.productType;
		// The button is enabled only here, and only for statuses "0" and "1". These are the two
		// values BankFinanDetailClickListener can turn into a page id.
		if (state.equals("0") || state.equals("1")) {
			detailView.submitButton.setEnabled(true);
		}
	}

	BankFinanDetailUpdater(BankFinanDetailView view, RecordPacket data) {
		detailView = view;
		response = data;
	}

	final BankFinanDetailView detailView;
	final RecordPacket response;
}
