/*
 * Receives warrant-page replies and hands each Message to a ResponseRunnable run on the activity's
 * UI thread, where views may be changed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

/**
 * Description: 权证页面消息接收，转到界面线程处理
 */
final class QuanZhengHandler extends Handler {
    QuanZhengHandler(QuanZhengActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new ResponseRunnable(this, msg));
    }

    final QuanZhengActivity activity;
}
