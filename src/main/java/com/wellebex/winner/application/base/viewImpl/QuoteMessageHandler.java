/*
 * Receives quote list responses for an AbstractBaseHListView, loads them into its adapter and
 * refreshes paging, push and sort state. Both onFinished and onSuccess first call
 * hListView.refresh. A response is used only when its request id or sequence matches the owner's
 * and its function id is 5009, 5011 or 5015. Adapter redraws and selection changes are posted to
 * the UI thread through the task classes, which reach the owner through this handler.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

final class QuoteMessageHandler extends ResponseHandler {
    QuoteMessageHandler(AbstractBaseHListView abstractBaseHListView) {
        owner = abstractBaseHListView;
    }

    @Override
    public final void onFinished() {
        owner.hListView.refresh();
    }

    @Override
    public final void onSuccess(Message msg) {
    	
        owner.hListView.refresh();
        if (msg.obj != null && (msg.obj instanceof ResponseMessage)) {
            ResponseMessage resp = (ResponseMessage) msg.obj;
            // Responses matching neither the current request id nor the sequence are dropped.
            if (resp.getRequestId() == owner.requestId || resp.getRequestSeq() == owner.requestSeq)
                switch (resp.getFunctionId()) {
                case 5009:
                case 5011:
                case 5015:
                    // Only the response to the current request id makes startPos the new
                    // pageIndex.
                    if (resp.getRequestId() == owner.requestId) {
                        owner.pageIndex = owner.startPos;
                        owner.onRefreshEnd();
                    }
                    DdxQuery fenShiQuery = null;
                    // Function 5009 is parsed as DdxQuery; 5011 and 5015 are parsed as
                    // DdxQueryMain.
                    if (resp.getFunctionId() == 5009) {
                        fenShiQuery = new DdxQuery(resp.getData());
                    } else {
                        fenShiQuery = new DdxQueryMain(resp.getData());
                    }
                    
                    int checkedCount = owner.checkLastPage(fenShiQuery.getCount());
                    owner.onRefreshStart();
                    // When checkLastPage returns 0, a table is set only if the adapter has no rows
                    // yet, so rows already shown stay as they are.
                    if (checkedCount == 0) {
                        if (owner.listAdapter != null && owner.listAdapter.getRows() == null) {
                            owner.fillRows(fenShiQuery, checkedCount);
                            owner.listAdapter.setTableSource(fenShiQuery, checkedCount);
                            ((Activity) owner.context).runOnUiThread(new QuoteNotifyTask(this));
                        }
                    } else {
                        owner.fillRows(fenShiQuery, checkedCount);
                        if (owner.listAdapter != null) {
                            owner.listAdapter.setTableSource(fenShiQuery, checkedCount);
                            ((Activity) owner.context).runOnUiThread(new ListRefreshTask(this));
                        }
                    }
                    // The selection reset is posted only for the response to the current request
                    // id.
                    if (owner.requestId == resp.getRequestId())
                        ((Activity) owner.context).runOnUiThread(new ListSelectionTask(this));
                    // The keys of the received rows become the set that PushManager watches for
                    // this view.
                    owner.dataList = StringUtils.getSecurityKeys(fenShiQuery);
                    PushManager.updateListener(owner);
                    // The sort handler gets the new page start and a new request id.
                    if (owner.sortHandler != null)
                        owner.sortHandler.setCodeAndDepth(owner.pageIndex, owner.nextRequestId());
                    ((Activity) owner.context).runOnUiThread(new ListCompleteTask(this));
                    break;
                }
        }
    }

    final AbstractBaseHListView owner;
}
