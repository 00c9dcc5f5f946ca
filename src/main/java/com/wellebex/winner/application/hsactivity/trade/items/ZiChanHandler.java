/*
 * Turns a 405 asset balance reply into the asset view. It stores the parsed records and collects
 * each record's money type into labels, in record order. It then shows the first money type, and
 * hides the dot indicator when there is only one.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.winner.crash.ResponseHandler;

final class ZiChanHandler extends ResponseHandler {
    final TradeZiChanView view;

    ZiChanHandler(TradeZiChanView v) {
        this.view = v;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        int functionId = response.getFunctionId();
        byte[] body = response.getBody();
        // A reply with another function id or no body leaves the view untouched.
        if (body != null && 405 == functionId) {
            this.view.accountInfo = new AssetBalanceRequest(body);
            int count = this.view.accountInfo.getRecordCount();
            this.view.labels = new String[count];
            for (int i = 0; i < count; i++) {
                this.view.accountInfo.setPosition(i);
                this.view.labels[i] = this.view.accountInfo.getMoneyType();
            }
            // With zero records, labels becomes an empty array, setClickable is not called and
            // page is not reset.
            if (count > 0) {
                this.view.totalLayout.setClickable(true);
                this.view.page = 0;
                TradeZiChanView.updateAssetView(this.view, this.view.labels[this.view.page]);
            }
            // Example: two money types give labels of length 2, so the indicator is left as is;
            // one gives length 1, and the indicator is set to GONE (8).
            if (this.view.labels.length == 1) {
                this.view.pointIndicator.setVisibility(8);
            }
        }
    }
}
