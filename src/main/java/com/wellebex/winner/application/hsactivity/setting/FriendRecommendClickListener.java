/*
 * Checks the phone number the user typed. If the trimmed text is exactly 11 characters long, it
 * sends a mobile-bind request with that number and the cached user_telephone over the trade
 * connection, and the reply goes to the activity's requestHandler.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.EditText;

import com.wellebex.trade.packet.request.MobileBindRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ViewFactory;

final class FriendRecommendClickListener implements View.OnClickListener {
    FriendRecommendClickListener(final FriendRecommendActivity activity, final EditText editText) {
        super();
        this.activity = activity;
        this.editText = editText;
    }

    @Override
	public void onClick(final View view) {
        final String inputInfo = editText.getText().toString();
        // Only the trimmed length is checked, so an 11-character entry with spaces around it
        // passes, but the untrimmed text is what gets sent and remembered.
        if (inputInfo == null || inputInfo.trim().length() != 11) {
            StringUtils.showAlert(activity, "请输入正确的电话号码");
        } else {

            ViewFactory.startWorker(view, 1, false);
            final MobileBindRequest mobileBindRequest = new MobileBindRequest();
            mobileBindRequest.setActionIn();
            mobileBindRequest.setMobileTel(editText.getText().toString());
            mobileBindRequest.setMobileTel2(WinnerApplication.getInstance()
                    .getCacheStore().getValue("user_telephone"));
            // The number is stored before sending, so FriendRecommendHandler can name it in its
            // success toast.
            activity.recommendPhone = editText.getText().toString();
            TradeConnection.sendOverConnection(mobileBindRequest,
                    activity.requestHandler);
        }
    }
    final FriendRecommendActivity activity;
    final EditText editText;
    
}
