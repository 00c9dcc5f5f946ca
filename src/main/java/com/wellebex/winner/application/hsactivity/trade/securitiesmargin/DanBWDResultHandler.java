package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.business.margin.guarantee.GuaranteeHoldingQuery;
import com.wellebex.sdk.protocol.packet.business.trade.HoldingQueryPacket;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Replies of the collateral transfer screen: 200 the ordinary account's holder accounts, 217 code
 * lookup, 403 holdings (listed, and matched against the typed code), 709 collateral holdings,
 * 711/712 submit and transfer, 719 cancel.
 * A non-zero error number shows the error info.
 */
final class DanBWDResultHandler extends Handler {

	final DanBWDActivity activity;

	DanBWDResultHandler(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage resp = (ResponseMessage) msg.obj;
		activity.dismissProgressDialog();
		if (resp.getStatus() != 0) {
			activity.showToast(resp.getErrorInfo());
			return;
		}
		byte[] body = resp.getBody();
		if (body == null) {
			return;
		}
		switch (resp.getFunctionId()) {
		case 217:
			DanBWDActivity.onCodeQueryResult(activity, new ResponseReader(body));
			break;
		case 200:
			// the ordinary account's login info: its holder accounts, with which a code typed is looked up again
			activity.userInfo.loadAgreements(new ShareholderInfoResponse(body));
			if (activity.codeInput.getText().length() == 6 && !activity.userInfo.getAccountsByCode().isEmpty()) {
				TradeRequests.sendStringQuery(activity.resultHandler, 4, activity.codeInput.getText().toString());
			}
			break;
		case 403:
			activity.holdingData = new TableRow2(body);
			activity.holdingListView.showData(activity.holdingData);
			// Only a typed code is matched against the holdings.
			if (activity.codeInput.getText().length() > 0) {
				DanBWDActivity.onHoldingQueryResult(activity, new HoldingQueryPacket(body));
			}
			break;
		case 709:
			DanBWDActivity.onGuaranteeHoldingResult(activity, new GuaranteeHoldingQuery(body));
			break;
		case 711:
		case 712:
		case 719:
			activity.showToast("委托提交成功！");
			DanBWDActivity.resetForm(activity);
			activity.sendQuery();
			break;
		default:
			break;
		}
	}
}
