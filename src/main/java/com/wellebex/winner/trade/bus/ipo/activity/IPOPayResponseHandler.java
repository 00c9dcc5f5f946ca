/*
 * Handles network replies for the IPO payment screen and reports the outcome in alert dialogs.
 * onFinished, onSuccess and onServerError each dismiss the activity's progress dialog, so it is
 * closed whichever way the request ends. On success only function id 356 is decoded, as an
 * IpoLuckyRequest, and the alert shows either its amounts or its error text.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.ipo.request.IpoLuckyRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 * 缴款界面消息响应
 *
 */
final class IPOPayResponseHandler extends ResponseHandler {
	
	final IPOPayActivity activity;
	
	IPOPayResponseHandler(IPOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.dismissProgressDialog();
	}
    
    @Override
    public void onSuccess(Message message) {
        int functionId;
        byte[] data;
        
        activity.dismissProgressDialog();
        
        // 获得响应消息
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        
        data = responseMessage.getBody();
        
        // 获得指令ID
        functionId = responseMessage.getFunctionId();
        
        // Replies with any other function id are dropped after the progress dialog is closed.
        if (functionId == 356) {
			// 新股中签
            IpoLuckyRequest ipoLuckyRequest = new IpoLuckyRequest(data);
            
            // Any one of three tests is enough for the success alert: result code "0", empty error
            // info, or empty result code. For example, code "-1" with empty error info still shows
            // the success text.
            if (ipoLuckyRequest.getResultCode().equals("0")
                    || ipoLuckyRequest.getErrorInfo().equals("")
                    || ipoLuckyRequest.getResultCode().equals("")) {
                
                // 委托成功
                StringUtils.showAlert(activity, "委托成功,发生金额："
                        + ipoLuckyRequest.getOccurBalance() + ",主动放弃数量:"
                        + ipoLuckyRequest.getIpoAccancelAmount() + ",中签数量"
                        + ipoLuckyRequest.getIpoLuckyAmount() + ",中签金额" + ipoLuckyRequest.getLuckyBalance());
                
            } else {
                // 如果错误信息不为空，那么提示错误信息
                StringUtils.showAlert(activity, "委托失败,错误信息：" + ipoLuckyRequest.getErrorInfo());
            }
        }
    }
    
    @Override
	protected void onServerError(ResponseMessage responseMessage) {
    	// A null error info throws inside the try and is only printed. Text that is blank after
    	// trimming shows no alert. Either way the dismissal below still runs.
    	try {
			if (responseMessage.getErrorInfo().trim().length() != 0) {
				StringUtils.showAlert(activity, responseMessage.getErrorInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	activity.dismissProgressDialog();
	}
}
