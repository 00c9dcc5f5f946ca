/*
 * Handles the reply to the friend-recommendation request. Function id 20453 shows a toast naming
 * the activity's recommendPhone; other replies are ignored, and onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class FriendRecommendHandler extends ResponseHandler {
    FriendRecommendHandler(final FriendRecommendActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
	public void onFinished() {
    }
    @Override
	public void onSuccess(final Message msg) {
        final ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        if (responseMessage.getFunctionId()==20453) {
        	activity.showToast("成功推荐好友"+activity.recommendPhone);
        }
    }
    final FriendRecommendActivity activity;
}
