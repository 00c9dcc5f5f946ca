/*
 * Handles fund ranking replies for FundMarketView. A failed reply closes the progress dialog and
 * shows the server's error text as a toast. A successful reply with function id 650 is accepted
 * when it matches the current request or has id zero; it is decoded into a FundCompanyRequest,
 * which sets the view's loadMoreEnabled flag and is passed to FundMarketView.showCompanies. On the
 * first page, addBankColumn runs first with the same data.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 * 类名称：FundMarketHandler
 * 类描述：基金排行数据处理器
 *
 */
final class FundMarketHandler extends Handler {
	/** 基金的视图 */
	final FundMarketView fundView;

	/**
	 * 将基金视图与排行处理进行关联
	 * @param view 基金的视图
	 */
	FundMarketHandler(FundMarketView view) {
		fundView = view;
	}

	/**
	 * 处理发送过来的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null || !(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage respMsg = (ResponseMessage) msg.obj;
		if (respMsg.getStatus() != 0) {
			((HsMainActivity) fundView.context).dismissProgressDialog();
			StringUtils.showToast(respMsg.getErrorInfo());
			return;
		}
		byte[] packet;
		switch (respMsg.getFunctionId()) {
		case 650:
			// A stale reply returns before the dialog is dismissed, so the dialog stays up until
			// the reply to the current request arrives.
			if (fundView.requestId != respMsg.getRequestId()
					&& respMsg.getRequestId() != 0) {
				return;
			}
			((HsMainActivity) fundView.context).dismissProgressDialog();
			packet = respMsg.getBody();
			FundCompanyRequest data = new FundCompanyRequest(packet);
			// Gated by isFirstPage, so addBankColumn runs only for first-page data and not for
			// pages loaded later.
			if (fundView.isFirstPage) {
				FundMarketView.addBankColumn(fundView, data);
			}
			// Paging stays on only when more than 20 records came back: 21 records turn load-more
			// on, and exactly 20 turn it off.
			if(data.getRecordCount() > 20){
				fundView.loadMoreEnabled = true;
			}else{
				fundView.loadMoreEnabled = false;
			}
			FundMarketView.showCompanies(fundView, data);
			break;
		default:
			break;
		}
	}
}
