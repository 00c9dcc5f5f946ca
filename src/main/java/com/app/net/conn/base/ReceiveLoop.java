/*
 * Runs on the reader thread that connect starts, calling receive while the socket is open and the
 * connected flag holds. A failed receive fails the task pending under the current package id and
 * zeroes the last-activity time; on exit it disconnects.
 */
package com.app.net.conn.base;

import android.util.Log;

import com.a.c.b.c.RequestTask;

final class ReceiveLoop implements Runnable {
	final SocketConnection connection;

	ReceiveLoop(SocketConnection connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		do {
			Log.v("TRADE_ANDROIDPAD", "正在监听" + this.connection.isConnected());
			try {
				this.connection.receive();
			} catch (Exception e) {
				Log.v("TRADE_ANDROIDPAD", "监听发生错误！");
				e.printStackTrace();
				RequestTask task = (RequestTask) this.connection.pendingTasks
						.get(this.connection.packageId);
				if (task != null) {
					task.onError(2, "接收数据失败(" + this.connection.errorLog + ")");
					// The failed task is removed so that a later response with the same package id
					// cannot reach it again.
					this.connection.pendingTasks.remove(new Integer(
							this.connection.packageId));
				}
				Log.v("TRADE_ANDROIDPAD", "网络可能断开了");
				this.connection.setLastTime(0L);
			}
		} while (this.connection.isConnected() && this.connection.connected);
		this.connection.disconnect();
		this.connection.setLastTime(0L);
		Log.v("TRADE_ANDROIDPAD", "正在监听2");
	}
}
