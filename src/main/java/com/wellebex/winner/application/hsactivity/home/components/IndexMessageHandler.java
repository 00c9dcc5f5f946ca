/*
 * Handles replies for the index setting screen. Any ResponseMessage closes the progress dialog,
 * and a nonzero error code shows its message as a toast. A name reply that matches the screen's
 * current request id renames the matching StockPosition entries, and then the list is redrawn on
 * the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

final class IndexMessageHandler extends Handler {

	final IndexWidgetSetting settingView;
	
	IndexMessageHandler(IndexWidgetSetting settingView) {
		super();
		this.settingView=settingView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage r = (ResponseMessage) msg.obj;
			settingView.dismissProgressDialog();
			if (r != null && r.getErrorCode() != 0) {
				String error = r.getErrorMessage();
				if (error != null && error.length() > 0)
					StringUtils.showToast(error);
			} else if (r.getRequestId() == settingView.requestId) {
				switch (r.getFunctionId()) {
				// 响应证券名称
				case 1039:
					QuoteView statistics = new QuoteView(r.getBody());
					for(int i=0;i<settingView.stocks.size();i++)
					{
						StockPosition stock=(StockPosition) settingView.stocks.get(i);
						// Null entries are skipped, and a stock that the reply does not select
						// keeps its old name.
						if(stock==null)
							continue;
						if(statistics.selectKey(stock.getProduct()))
						{
							stock.setName(statistics.getDescription());
						}
					}
					settingView.runOnUiThread(new IndexAdapterRefreshTask(this));
					break;
				}
			}
		}
	}
}
