/*
 * Handles the two buttons of the lock screen. Logout asks for confirmation through
 * LockLogoutConfirmListener. Unlock compares the typed text with the stored client password. On a
 * match it sends RecordPacket(104, 233), marks the client not ready, reopens the page named by the
 * intent's "id" extra, detaches the auto-lock timer and finishes. On a mismatch it shows a toast
 * and clears the field.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class LockActivityClickListener implements View.OnClickListener {

	final LockActivity activity;

	LockActivityClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.logout_btn:
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("提示").setMessage("确认是否注销")
						.setNegativeButton("取消", null)
						.setPositiveButton("确认", new LockLogoutConfirmListener(this))
						.create().show();
				break;
			case R.id.unlock_btn:
				if (activity.clientInfo.getPassword().equals(
						activity.pwdInput.getText().toString())) {
					Handler handler = new Handler();
					RecordPacket requestPacket = new RecordPacket(104, 233);
					TradeRequests.sendBusinessDefaultD(requestPacket, handler);
					activity.clientInfo.setReady(false);

					Intent intent = activity.getIntent();
					if (intent != null) {
						String id = intent.getStringExtra("id");
						// Without an "id" extra no page is opened, and the lock screen simply
						// finishes.
						if (id != null) {
							ActivityNavigator.navigateTo(activity, id, intent);
						}
					}
					// Clearing the timer's activity reference before finish detaches the timer
					// from this lock screen.
					AutoLockTimer.getInstance().activity = null;
					activity.finish();
				} else {
					StringUtils.showToast("密码错误，请重新输入");
					activity.pwdInput.setText("");
				}
				break;
		}
	}
}
