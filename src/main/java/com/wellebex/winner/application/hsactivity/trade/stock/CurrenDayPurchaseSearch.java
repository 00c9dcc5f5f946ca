/*
 * Lists today's purchase orders. shouldRefreshOnResume shows a progress dialog and sends the
 * today-orders query. Its reply reaches handleResponse as a byte array. onResume repeats the query
 * only when ClientSession.consumeFlag() returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 当日申购查询
 */
public class CurrenDayPurchaseSearch extends TradeAbstractListActivity {

    @Override
    protected final boolean shouldRefreshOnResume() {

        showProgressDialog();
        // The reply arrives through responseListener and is parsed in handleResponse.
        TradeRequests.queryTodayOrders(this.responseListener);

        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // listPosition has to be set before super.onWellebexCreate reads it.
        listPosition = 401;
        super.setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
        super.onWellebexCreate(bundle);
        // Set after super.onWellebexCreate, so setup inside super does not see this title.
        this.activityTitle = "1-21-4-9";
    }

	@Override
	protected final void handleResponse(byte[] data, int requestNo) {
		this.responseData = new TableRow2(data);
    	this.responseData.setRequestId(requestNo);

    	// A reply without a dataset shows nothing at all, not even a toast.
    	if(null != this.responseData && null != this.responseData.getDataset() ) {
    		// An empty error number or "0" counts as success. For example, error number "-1" shows
    		// the server's error text, or emptyMessage when that text is empty.
    		if(!StringUtils.isEmpty((CharSequence) this.responseData.getErrorNo()) && !"0".equals(this.responseData.getErrorNo())) {

    			if(!TextUtils.isEmpty(this.responseData.getErrorInfo())) {
    				showToast(this.responseData.getErrorInfo());
    			} else {
    				showToast(emptyMessage);
    			}

        	} else {
                showResultView(this.responseData);
        		// Zero rows still show the empty result view, then toast emptyMessage if it is
        		// set.
        		if(this.responseData.getRowCount() == 0 && !StringUtils.isEmpty((CharSequence) emptyMessage)) {
                   showToast(emptyMessage);
        	    }
            }
        }
	}

    @Override
    protected void onResume() {
    	super.onResume();

    	if(ClientSession.consumeFlag()) {
    		this.shouldRefreshOnResume();
    	}
    }
}
