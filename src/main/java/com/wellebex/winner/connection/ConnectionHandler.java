package com.wellebex.winner.connection;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ConnectionHandler extends Handler {
	private Handler targetHandler;

	public ConnectionHandler(Handler target, Looper looper) {
		super(looper);
		targetHandler = target;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages without a ResponseMessage payload are dropped and never reach the target.
		if (msg != null && msg.obj != null
				&& msg.obj instanceof ResponseMessage) {
			ResponseMessage packet = (ResponseMessage) msg.obj;

			// 交易会话失效，需要用户重新登录
			if (packet.getErrorCode() != 0 && "-20121012".equals(packet.getErrorNo())) {
				if (targetHandler != null) {
					// Clears what the target still has queued, though the current response is
					// still forwarded below.
					targetHandler.removeCallbacksAndMessages(null);
				}

				TradeConnection.setSessionToken((String) null);
				WinnerApplication.getInstance().getTradeManager().logoutAll();

				Intent intent = new Intent();
				intent.putExtra("SHOW_TOKEN_ERROR", true);
				ActivityNavigator.navigateTo(ViewNavigator.getInstance().getContext(), null, intent);
			} else {
				String token = packet.getToken();
				if (!StringUtils.isEmpty((CharSequence) token)) {
					TradeConnection.setSessionToken(token);
				}

			}
			if (targetHandler != null) {
				Message copy = targetHandler.obtainMessage();
				// A copy is sent because the looper recycles the original once this method
				// returns.
				copy.copyFrom(msg);

				targetHandler.sendMessage(copy);
			}
		}
	}
}
