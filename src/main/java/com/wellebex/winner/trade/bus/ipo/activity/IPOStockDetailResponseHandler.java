/*
 * Fills the purchase amount hint on the stock detail screen from the reply to function 301. The
 * trade configuration picks the decoder: type one reads an EnableAmountQueryRequest, type three a
 * PositionReply. A null body, another function id, or neither type leaves the screen unchanged. A
 * success puts "≤" and the enable amount into the hint. A failure shows the error text as a toast,
 * if there is any.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

final class IPOStockDetailResponseHandler extends ResponseHandler {
	
	final IPOStockDetailActivity activity;

	IPOStockDetailResponseHandler(IPOStockDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * No progress dialog or other state needs clearing when the request ends.
	 */
	@Override
	public void onFinished() {
	}

	@Override
	public void onSuccess(Message message) {
		ResponseMessage resMsg = (ResponseMessage) message.obj;
        int functionId = resMsg.getFunctionId();
        byte[] data = resMsg.getBody();

        if (data != null) {
            if (301 == functionId && TradeConfigHelper.isTypeOne()) {
                EnableAmountQueryRequest request = new EnableAmountQueryRequest(data);
                // An empty or "0" result code counts as success. For example, an enable amount of
                // 1000 makes the hint read "≤1000".
                if (StringUtils.isEmpty(request.getResultCode())
                        || "0".equals(request.getResultCode())) {
                	activity.purchaseAmountView.setHint("≤" + request.getEnableAmount());
                } else {
                    // An error with no text shows nothing at all.
                    if (!StringUtils.isEmpty(request.getErrorInfo())) {
                    	activity.showToast(request.getErrorInfo());
                    }
                }
            } else if (301 == functionId && TradeConfigHelper.isTypeThree()) {
                PositionReply reply 
                        = new PositionReply(data);
                // Same success rule as above, but this reply reports its code through getErrorNo.
                if (StringUtils.isEmpty(reply.getErrorNo())
                        || "0".equals(reply.getErrorNo())) {
                	activity.purchaseAmountView.setHint("≤" + reply.getEnableAmount());
                } else {
                    if (!StringUtils.isEmpty(reply.getErrorInfo())) {
                    	activity.showToast(reply.getErrorInfo());
                    }
                }
            }
        }
	}
	
}
