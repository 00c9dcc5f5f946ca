/*
 * Handles replies for the fast transfer page. Successful messages go to FastTransferMessageTask on
 * the UI thread, and error replies are counted against the current batch of transfers so the
 * result view can track progress. completedCount and totalCount are shared with
 * FastTransferConfirmListener, which sets them before sending, and with FastTransferMessageTask,
 * which counts successes.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 一键划拨页的异步数据回调
 */
final class FastTransferCallback extends ResponseHandler {
    final MultiBankFastTransferActivity activity;

    FastTransferCallback(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onFinished() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        activity.runOnUiThread(new FastTransferMessageTask(this, msg));
    }

    @Override
    public final void dispatchResponse(ResponseMessage response) {
        // While the batch is still open (completed below total), errors are handled here instead
        // of going to the base handler's own error handling.
        if (activity.completedCount != activity.totalCount) {

            String code = response.getErrorNo();
            // 错误号为数字时按错误号决定是否中止后续处理
            if (code != null && StringUtils.isNumeric(code)) {
                switch (Integer.parseInt(code)) {
                // These three error numbers end the batch at once by setting completedCount to
                // totalCount. For example, total 3 and completed 1 becomes 3, so every later reply
                // in that batch takes the else branch below.
                case -10500:
                case -10400:
                case -10300:
                    activity.completedCount = activity.totalCount;
                    break;

                default:
                    activity.completedCount++;
                    break;
                }
            } else {
                // A reply with no numeric error number counts only when its request maps to a
                // known account index.
                if (activity.transferResults.indexOfKey(response.getEventId()) >= 0) {
                    activity.completedCount++;
                }
            }

            // 更新失败原因与界面显示
            Integer reference = activity.transferResults.get(response.getEventId());
            // The failure text is stored under the account index mapped from the request's event
            // id, so the result view can show why each account failed.
            activity.failedReasons.put(reference, response.getErrorInfo());

            MultiBankFastTransferActivity.showTransferResult(activity);
        } else {
            // The batch is finished, so the progress dialog closes and the reply goes through the
            // base handler's normal handling.
            activity.dismissProgressDialog();
            super.dispatchResponse(response);
        }
    }
}
