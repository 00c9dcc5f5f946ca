/*
 * Dispatches successful info-list replies by function id. The 730011 and 20526 replies are parsed,
 * reset and handed to HomeInfoListView's static handlers. The 710106 reply stores its lock flag in
 * lastTime, which HomeInfoItemClickListener checks before it opens service items. Other ids are
 * ignored, and onFinished does nothing.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.info.request.ServiceLockRequest;
import com.wellebex.winner.crash.ResponseHandler;

/***
 * 处理资讯界面请求的消息处理器
 */
final class HomeInfoMessageHandler extends ResponseHandler {
	final HomeInfoListView view;

	HomeInfoMessageHandler(HomeInfoListView infoListView) {
		this.view = infoListView;
	}

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		switch (response.getFunctionId()) {
		case 730011:
			NewsListRequest request = new NewsListRequest(response.getData());
			// A reply with no records leaves the view's current list untouched, because the
			// handler is not called.
			if (request.getRecordCount() != 0) {
				request.reset();
				HomeInfoListView.handleNewsList(view, request);
			}
			break;
		case 20526:
			NoticeDetail notice = new NoticeDetail(response.getData());
			if (notice.getRecordCount() != 0) {
				notice.reset();
				HomeInfoListView.handleNoticeDetail(view, notice);
			}
			break;
		// 获取权限标志
		case 710106:
			ServiceLockRequest serviceLockRequest = new ServiceLockRequest(response.getData());
			view.lastTime = serviceLockRequest.getLockFlag();
			break;
		}
	}

	@Override
	public void onFinished() {
	}
}
