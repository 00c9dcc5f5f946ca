/*
 * Response handler for the entrust page. A successful response whose function id equals the page's
 * queryFuncId goes to showProgress(true) and then handleEntrustResult, and any other successful
 * response goes to dispatchResponse. A non-zero return code goes to onServerError, which shows the
 * error text and then finishes. Finishing posts a RefreshRunnable through responseListener only
 * when the OK button is disabled.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class EntrustResponseHandler extends ResponseHandler {
	EntrustResponseHandler(AbstractTradeStockEntrustPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onFinished() {
		// The refresh (re-enabling the OK button) is posted only while the button is disabled.
		if (!AbstractTradeStockEntrustPage.isOkButtonEnabled(page))
			page.responseListener
					.post(new RefreshRunnable(this));
	}

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		// A null payload is treated as finished, with no dispatch.
		if (response == null) {
			onFinished();
			return;
		}
		if (response.getReturnCode() != 0) {onServerError(response);return ;}
		if (response.getFunctionId() == page.queryFuncId) {
			page.showProgress(true);
			page.handleEntrustResult(response);
			return;
		}
		page.dispatchResponse(response);
		return;
	}

	@Override
	protected final void onServerError(ResponseMessage response) {
		new RecordPacket(response.getData())
				.getErrorInfo();
		response.getErrorNo();
		// Function id 7766 shows its error through StringUtils and 819206 shows nothing; every
		// other id shows the error through the page, and all paths then reach onFinished.
		if(response.getFunctionId()==7766)
			StringUtils.showMessage(response.getErrorInfo());
		else if (819206 != response.getFunctionId()) {
			AbstractTradeStockEntrustPage.showMessage(page,
					response.getErrorInfo());
		}
		onFinished();
	}
	final AbstractTradeStockEntrustPage page;
}
