/*
 * Handles network replies for MineAccountView by function id. A 405 reply becomes the view's
 * holdingData and, when it has rows, posts RefreshAmountRunnable through the view's handler. A 203
 * reply supplies the score-page timestamp and reloads the page. A 7411 reply is totalled on the UI
 * thread by ViewDataRunnable, and any other id or a missing payload is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.app.Activity;
import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.fund.request.TimeStampInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class MineAccountViewHandler extends ResponseHandler {
    final MineAccountView view;

    MineAccountViewHandler(MineAccountView view) {
        this.view = view;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message msg) {
        ResponseMessage responseMsg = (ResponseMessage) (msg.obj);
        int funId = responseMsg.getFunctionId();
        byte[] bytes = responseMsg.getPayload();
        if (bytes != null) {
            if(405==funId)
            {
                view.holdingData=new AssetBalanceRequest(bytes);
                int count = view.holdingData.getRowCount();
                // The loop leaves the cursor on the last row. An empty table posts nothing, so the
                // asset text keeps its earlier content.
                for(int i=0;i<count;i++)
                {
                    view.holdingData.setRow(i);
                }
                if(count>0)
                {
                    if(view.holdingData==null  || view.holdingData.getRowCount()==0)
                    {
                        return;
                    }
                    view.handler.post(new RefreshAmountRunnable(view));
                }
            }else if(funId==203) {
                // 取到时间戳后重新加载积分页面
                TimeStampInfo info = new TimeStampInfo(bytes);
                view.sessionToken = info.getTimeStamp();
                view.loadScorePage();
            } else if (funId == 7411) {
            	// 基金份额数据放到UI线程刷新
                ((Activity) view.context).runOnUiThread(new ViewDataRunnable(this, bytes, funId));
            }
        }
    }
}
