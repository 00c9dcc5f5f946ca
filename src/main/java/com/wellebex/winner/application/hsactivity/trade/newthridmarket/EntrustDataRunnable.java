/*
 * Moves one successful reply onto the UI thread and passes it to the activity's onResponse.
 * EntrustResultHandler fills resultCode with the response's function id, not a status code.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * 在界面线程中处理应答数据
 *
 */
final class EntrustDataRunnable implements Runnable {
    final EntrustResultHandler handler;
    final int resultCode;
    final byte[] data;

    EntrustDataRunnable(EntrustResultHandler handler, int resultCode, byte[] data) {
        this.handler = handler;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        handler.activity.onResponse(resultCode, data);
    }
}
