/*
 * Sends an ExchangeTypeQueryRequest on resume until a reply has been stored, then shows the
 * returned table as an info list. onWellebexCreate only sets the layout.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request2.ExchangeTypeQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 港币汇率查询
 */
public class HKRateQueryActivity extends TradeAbstractListActivity {


	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The base onWellebexCreate is not called here; only the layout is set.
		setContentView(R.layout.winner_detail_activity);
	}
	
	@Override
	protected final boolean shouldRefreshOnResume() {
		boolean bRet = true;
		
		// The query is sent under list position 7760 only while responseData is null; after the
		// first reply, resumes reuse the stored table.
		if (null == responseData) {
			showProgressDialog();
			listPosition = 7760;
			TradeRequests.sendRequest(new ExchangeTypeQueryRequest(), responseListener, true);
			
			bRet = true;
		}else{
			bRet = false;
		}
		
		return bRet;
	}
	
	@Override
	protected final void handleResponse(byte[] data, int infoIndex) {
		// The reply table is stored in responseData, which stops further queries from
		// shouldRefreshOnResume.
		responseData = new TableRow2(data);
		responseData.setPosition(infoIndex);
		if(responseData != null && responseData.getRecords() != null){
			// The list is always built with the table positioned at 1, whatever infoIndex was, and
			// only when the table has records.
			responseData.setPosition(1);
			setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), responseData));
		}
	}
}
