package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.os.Handler;
import android.os.Message;

import com.wellebex.network.core.packet.base.ResponsePacket;
import com.wellebex.winner.config2.ShBankFundStore;

final class QuanYouHuiHandler extends Handler {

    final QuanYouHuiActivity activity;
    QuanYouHuiHandler(QuanYouHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what == 1) {
            activity.loadFinanceData();
        } else {
            ResponsePacket response = (ResponsePacket) msg.obj;
            if (response.getErrorCode() == 303) {
                ShBankFundStore.getInstance().saveResponse(response);
                activity.loadFinanceData();
            }
        }

    };
}
