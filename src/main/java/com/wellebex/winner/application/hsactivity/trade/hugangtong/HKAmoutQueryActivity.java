/*
 * Shows a query result as an info list. On resume, if no response is stored yet, it shows
 * progress, sets listPosition and sends an ExchangeTypeRequest; later resumes reuse the stored
 * data. handleResponse wraps the returned bytes in TableRow2, tags them with the index argument as
 * function id and builds the list adapter with ViewFactory.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request2.ExchangeTypeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class HKAmoutQueryActivity extends TradeAbstractListActivity {

    @Override
    protected final void handleResponse(byte[] data, int index) {
        responseData = new TableRow2(data);
        // The function id is set before the payload check, so responseData keeps the tag even when
        // the payload is empty.
        responseData.setFunctionId(index);
        if (responseData == null || responseData.getPayload() == null)
            return;
        responseData.setPosition(1);
        setListAdapter(ViewFactory.buildInfoList(HKAmoutQueryActivity.this.getApplicationContext(), responseData));

    }

    // 尚无数据时发出请求并返回true,已有数据时返回false
    @Override
    protected final boolean shouldRefreshOnResume() {
        if (responseData != null) {
            return false;
        } else {
            // The progress dialog is shown before the request is sent, so the user sees it while
            // waiting for the response.
            this.showProgressDialog();
            listPosition = 392;
            TradeRequests.sendRequest(new ExchangeTypeRequest(), responseListener, true);
            return true;
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.winner_detail_activity);
    }


}
