/*
 * Handles replies for the message list and its detail window, and hides the loading indicator both
 * on success and on finish. A 730003 page reply replaces messageList, sets the pager's total count
 * and a fresh HomeMessageAdapter, then posts ShowMessageListRunnable. A 731004 reply posts
 * SetMessageRunnable with the message body.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.push.PushMessageContent;
import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 消息通知的请求都使用同样的处理器
 * 
 */
final class HomeMessageHandler extends ResponseHandler {
	final HomeMessageListView view;

	HomeMessageHandler(HomeMessageListView messageListView) {
		this.view = messageListView;
	}

	@Override
	public final void onSuccess(Message message) {
		this.view.dismissLoading();
		ResponseMessage response = (ResponseMessage) message.obj;
		switch (response.getFunctionId()) {
		// 分页显示所有消息的接口
		case 730003:
			PushReceiptQuery request = new PushReceiptQuery(response.getData());
			this.view.messageList = request;
			this.view.messageList.reset();
			// When the page holds no records, the total is set to 0 instead of being read from the
			// reply.
			this.view.pageHelper.setTotalCount(this.view.messageList.getRecordCount() > 0 ? this.view.messageList.getLTotalCount()
					: 0);
			this.view.messageAdapter = new HomeMessageAdapter(this.view);
			post(new ShowMessageListRunnable(this));
			break;
		// 获取消息内容的接口
		case 731004:
			String content = new PushMessageContent(response.getData()).getMsgContent();
			post(new SetMessageRunnable(this, content));
			break;
		}
	}

	@Override
	public void onFinished() {
		this.view.dismissLoading();
	}

}
