/*
 * Receives server replies for the message center, handling function 730003 as a page of the
 * message list and 731004 as one message body. A list reply rebuilds the adapter and record
 * cursor, sets the pager total, and posts RefreshRunnable to the UI thread. If the screen was
 * opened from a push, a list reply also requests that message's body and marks it read. A detail
 * reply posts ShowDetailRunnable. onServerError applies the same handling to both ids and then
 * shows the server's error text as a toast.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.os.Message;

import com.wellebex.protocol.message.push.PushMessageContent;
import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * The Class MessageCallback.
 */
final class MessageCallback extends ResponseHandler {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new message callback.
     *
     * @param activity the activity
     */
    MessageCallback(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Message msg) {
        if (msg != null && msg.obj instanceof ResponseMessage) {
            ResponseMessage responseMessage = (ResponseMessage) msg.obj;
            // 730003 carries the message list page.
            if (responseMessage.getFunctionId() == 730003) {
                int totalCount;
                activity.refreshListView.onRefreshComplete();
                // A new adapter is built for every list reply; RefreshRunnable attaches it to the
                // list view.
                activity.adapter = new GroupedTableAdapter<MessageItemView>(
                        activity, MessageItemView.class);
                activity.messageSet = new PushReceiptQuery(responseMessage.getData());
                // Example: an empty page sets the total to 0 so the pager reports no further
                // pages; otherwise the total comes from getLTotalCount in the packet.
                if (activity.messageSet.getRecordCount() > 0) {
                    totalCount = activity.messageSet.getLTotalCount();
                } else {
                    totalCount = 0;
                }
                activity.pager.setTotalCount(totalCount);
                activity.adapter.setDataSetWithKeys(activity.messageSet,
                        activity.keyProvider);
                // adapter, messageSet and pager are all updated before this is posted, so the
                // runnable sees the new data.
                activity.runOnUiThread(new RefreshRunnable(activity));
                // "-1" is the sentinel for no pending push message.
                if (!activity.pendingMsgId.equals("-1")) { // 点击推送消息进入查看明细
                    activity.findPosition(activity.pendingMsgId);
                    // The cursor is rewound and walked to the pending record. The break leaves the
                    // cursor on that record, which is the one markCurrentAsRead reads and updates.
                    activity.messageSet.reset();
                    while (activity.messageSet.moveNext()) {
                        if (activity.messageSet.getPushMsgId().equals(
                                activity.pendingMsgId)) {
                            activity.markCurrentAsRead();
                            break;
                        }
                    }
                    // Cleared so later list reloads from paging, toggling or resume do not reopen
                    // the same message.
                    activity.pendingMsgId = "-1";
                }
            } else if (responseMessage.getFunctionId() == 731004) {
                PushMessageContent content = new PushMessageContent(
                        responseMessage.getData());
                // A reply with no records shows nothing.
                if (content.getRecordCount() > 0) {

                    responseMessage.getEventId();
                    activity.runOnUiThread(new ShowDetailRunnable(
                            activity,
                            content.getMsgContent()));
                    activity.pendingPosition = -1;
                }

            }
        }
    }

    @Override
    protected final void onServerError(ResponseMessage message) {
        // The same handling runs for error replies, so a list or body that arrives with an error
        // is still displayed.
        int functionId = message.getFunctionId();
        if (functionId == 730003) {// 消息列表
            int totalCount;
            activity.refreshListView.onRefreshComplete();
            activity.adapter = new GroupedTableAdapter<MessageItemView>(
                    activity, MessageItemView.class);
            activity.messageSet = new PushReceiptQuery(message.getData());
            if (activity.messageSet.getRecordCount() > 0) {
                totalCount = activity.messageSet.getLTotalCount();
            } else {
                totalCount = 0;
            }
            activity.pager.setTotalCount(totalCount);
            activity.adapter.setDataSetWithKeys(activity.messageSet,
                    activity.keyProvider);
            activity.runOnUiThread(new RefreshRunnable(activity));
            if (!activity.pendingMsgId.equals("-1")) { // 点击推送消息进入查看明细
                activity.findPosition(activity.pendingMsgId);
                activity.messageSet.reset();
                while (activity.messageSet.moveNext()) {
                    if (activity.messageSet.getPushMsgId().equals(
                            activity.pendingMsgId)) {
                        activity.markCurrentAsRead();
                        break;
                    }
                }
                activity.pendingMsgId = "-1";
            }

        } else if (functionId == 731004) {// 消息内容
            PushMessageContent content = new PushMessageContent(
                    message.getData());
            if (content.getRecordCount() > 0) {
                activity.runOnUiThread(new ShowDetailRunnable(
                        activity, content.getMsgContent()));
            }

        }
        // The toast is shown for every server error after the handling above, including function
        // ids that are not handled here.
        StringUtils.showToast(message.getErrorInfo());
    }

    @Override
    public final void onFinished() {

    }
}
