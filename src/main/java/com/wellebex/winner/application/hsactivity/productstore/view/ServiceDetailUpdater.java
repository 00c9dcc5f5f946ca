/*
 * Fills a ServiceDetailView from one detail RecordPacket: face value, risk level, term, period in
 * months, scale, status and description. It then labels the submit button "购买" and enables it for
 * statuses "0" and "1". ServiceDetailHandler posts it as a Runnable.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

final class ServiceDetailUpdater implements Runnable {

	@Override
	public final void run() {
		String topValueStr = response.getField("prod_parvalue");
		// The face value is formatted to two decimal places.
		topValueStr = NumberFormatUtils.formatDecimal(topValueStr, 2);
		detailView.topValue.setText(topValueStr);
		String msg1 = response.getField("prod_risk_level");
		msg1 = StringUtils.getRiskLevelName(msg1);
		msg1 = StringUtils.wrapText(msg1, "", "风险");
		detailView.msg1.setText(msg1);
		String msg2 = response.getField("prod_term");
		msg2 = StringUtils.wrapText(msg2, "限期", "天");
		detailView.msg2.setText(msg2);
		// The month count comes from prod_code rather than a term field, and "个月" is appended.
		String periodMonths = StringUtils.getPeriodMonths(response.getField("prod_code"));
		detailView.msg3.setText(periodMonths + "个月");
		String scale = response.getField("prod_scale");
		// A null or empty scale is shown as "--"; otherwise it goes through
		// StringUtils.formatNumber.
		if (TextUtils.isEmpty(scale)) {
			detailView.msg4.setText("--");
		} else {
			detailView.msg4.setText(StringUtils.formatNumber(scale, 2));
		}
		String status = response.getField("prod_status");
		detailView.msg5.setText(StringUtils.getStatusName(status));
		String description = response.getField("prod_desc");
		// A missing or empty description falls back to "暂无说明".
		if (TextUtils.isEmpty(description)) {
			description = "暂无说明";
		}
		detailView.productExplain.setText(description);
		// The button text is fixed here, whatever the status.
		detailView.submitButton.setText("购买");
		// A missing prod_status makes status null, so equals is called on the literals.
		if ("0".equals(status) || "1".equals(status)) {
			detailView.submitButton.setEnabled(true);
		}
	}

	ServiceDetailUpdater(ServiceDetailView view, RecordPacket data) {
		detailView = view;
		response = data;
	}

	final ServiceDetailView detailView;
	final RecordPacket response;
}
