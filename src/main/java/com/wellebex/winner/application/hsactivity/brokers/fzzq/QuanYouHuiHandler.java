/*
 * Receives ShBankFundStore replies for QuanYouHuiActivity and reloads the finance tab when fund
 * data is ready.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.config2.ShBankFundStore;

final class QuanYouHuiHandler extends Handler {

    final QuanYouHuiActivity activity;
    QuanYouHuiHandler(QuanYouHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // A what value of 1 reloads at once without saving anything.
        if (msg.what == 1) {
            activity.loadFinanceData();
        } else {
            ResponseMessage response = (ResponseMessage) msg.obj;
            // Only a reply with function id 303 is saved to the store before the reload. Other
            // replies change nothing, and every what other than 1 needs a ResponseMessage in obj.
            if (response.getFunctionId() == 303) {
                ShBankFundStore.getInstance().saveResponse(response);
                activity.loadFinanceData();
            }
        }

    };
}
