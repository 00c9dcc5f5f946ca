/*
 * Runs when the user confirms a corporate-action submission. It reads the form fields of the
 * activity, which it reaches through the submit listener, and fills a report request from them. It
 * then sends the request with the activity's trade callback and disables the declare button.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.HkdcReportRequest;
import com.wellebex.winner.connection.TradeRequests;

final class CompanyActionConfirmListener implements DialogInterface.OnClickListener {

	final CompanyActionSubmitListener listener;

	CompanyActionConfirmListener(CompanyActionSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HkdcReportRequest request = new HkdcReportRequest();
		
		String companyCode = listener.activity.companyCodeEdit.getText().toString().trim();
		request.setHkdcCorpbehaviorCode(companyCode);
		String businessType = HKCompanyActionDeclarationActivity.getBusinessTypeCode(listener.activity);
		// The first character of the business type code selects the report type and the rest
		// becomes the business type, so "A12" gives the report type for 'A' and business type
		// "12". An empty code makes charAt(0) throw, and a one-character code leaves an empty
		// business type.
		String declareTypeCode = HKCompanyActionDeclarationActivity.getDeclareTypeCode(businessType.charAt(0));
		request.setParam("hkdc_report_type",declareTypeCode);
		businessType = businessType.substring(1,businessType.length());
		request.setHkdcBusinessType(businessType);
		String securityCode = listener.activity.securityCodeEdit.getText().toString().trim();
		request.setStockCode(securityCode);
		String declarationCount = listener.activity.declarationCountEdit.getText().toString().trim();
		request.setReportAmount(declarationCount);
		request.setStockAccount(listener.activity.accountCode);
		//发送请求
		TradeRequests.sendBusinessDefaultD(request, listener.activity.tradeCallback);
		// Disabled after the send so that a second tap cannot submit the same declaration again
		// while this request is outstanding.
		listener.activity.declareButton.setEnabled(false);
	}
}
