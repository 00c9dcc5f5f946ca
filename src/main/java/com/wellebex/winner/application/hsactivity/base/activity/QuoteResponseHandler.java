/*
 * Processes list responses for AbstractSinglePageHListActivity. A response is accepted when its
 * request id or its sequence matches the activity's current one. Function 5009 and 5011 payloads
 * are parsed into a DdxQuery, the visible window is moved to startPos, the rows go to the adapter
 * and pageData, and the list is redrawn on the UI thread. It then stores the rows' keys for push
 * filtering and moves sortRequest to the new page with a fresh sequence. Other function ids go to
 * onTradeMessage.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

final class QuoteResponseHandler extends ResponseHandler
{
    final AbstractSinglePageHListActivity activity;
    
    QuoteResponseHandler(final AbstractSinglePageHListActivity activity){
    	this.activity = activity;
    }
    
    @Override
    public final void onFinished(){
    	
    }
    
    @Override
    public final void onSuccess(final Message msg) {
        if (msg.obj != null && (msg.obj instanceof ResponseMessage)) {
            ResponseMessage respMsg = (ResponseMessage) msg.obj;
            // Either match is enough: requestId comes from requestQuoteData, and requestSeq is the
            // sequence last handed to sortRequest.
            boolean isValid = (respMsg.getRequestId() == activity.requestId || respMsg.getRequestSeq() == activity.requestSeq);
            if (isValid) {
                switch (respMsg.getFunctionId()) {
                case 5009:
                case 5011:
                    // Only a reply to the latest request records its start position, the one
                    // sortRequest is moved to below.
                    if (respMsg.getRequestId() == activity.requestId) {
                    	activity.prevStartPos = activity.startPos;
                        AbstractSinglePageHListActivity.afterDataRequest();
                    }
                    DdxQuery data;
                    if (respMsg.getFunctionId() == 5009) {
                        data = new DdxQuery(respMsg.getPayload());
                    } else {
                        data = new DdxQueryMain(respMsg.getPayload());
                    }
                    int count = data.getCount();
                    activity.firstVisible = activity.startPos;
                    // For example, startPos 40 with 20 rows gives the window 40 to 59; an empty
                    // reply gives lastVisible 39.
                    activity.lastVisible = activity.startPos + count - 1;
                    if (activity.adapter != null) {
                    	activity.adapter.initIndexes(activity.firstVisible);
                    	activity.adapter.loadRow(activity.lastVisible);
                    }
                    AbstractSinglePageHListActivity.beforeDataUpdate();
                    // An empty reply only replaces the table while none is shown yet, so an empty
                    // page after earlier data keeps the old rows.
                    if (count == 0) {
                        // 没有数据
                        if (activity.adapter != null
                                && activity.adapter.getTableSource() == null) {
                            StringUtils.logWarning("当前行情市场返回的行情数据行数为0");
                            activity.cacheQuoteData(data, count);
                            activity.adapter.setTableSource(data, count);
                            activity.adapter.setRowCount(activity.totalCount);
                            activity.runOnUiThread(new AdapterRefreshRunnable(this));
                        }
                    } else {
                        // 有数据
                    	activity.cacheQuoteData(data, count);
                        if (activity.adapter != null) {
                            activity.adapter.setTableSource(data, count);
                            activity.adapter.setRowCount(activity.totalCount);
                            activity.runOnUiThread(new AdapterRefreshTaskRunnable(this));
                            
                        }
                    }
                    // Cleared only for the reply to the latest request, so the selection reset
                    // happens once per change.
                    if (activity.requestId == respMsg.getRequestId() && activity.sortChanged){
                    	activity.sortChanged = false;
                    	
                        activity.runOnUiThread(new ListRefreshRunnable(this));
                    }
                    activity.quoteResults = StringUtils.getSecurityKeys(data);
                    PushManager.updateListener(activity);
                    if (activity.sortRequest != null) {
                       // Each reply gives sortRequest a new sequence, which also becomes
                       // requestSeq for matching later replies.
                       activity.sortRequest.setCodeAndDepth(activity.prevStartPos, activity.nextRequestSeq());
                    }
                    break;
                default:
                	activity.onTradeMessage(respMsg);
                	break;
                }
            }
        }
    }
}
