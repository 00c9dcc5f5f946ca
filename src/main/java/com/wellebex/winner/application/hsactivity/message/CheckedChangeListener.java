/*
 * Reloads the message list from page one whenever the title-bar unread-only box is toggled. When
 * checked, it requests messages through the status-filtered call; when unchecked, it requests all
 * messages. Both requests reply through the activity's shared callback.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 切换消息查询方式
 * 
 *
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new checked change listener.
     * 
     * @param activity
     *            the activity
     */
    CheckedChangeListener(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // A fresh Paginator resets paging, so the toggled list starts again from the first page
        // rather than the page that was being shown.
        activity.pager = new Paginator();
        if (isChecked) {
            // The int returned by the request call is kept in unreadCount. The records themselves
            // come back later through activity.callback as a 730003 reply, which rebuilds the
            // list.
            activity.unreadCount = TradeRequests.sendPushRequestWithStatus(StringUtils.getMobileNo(),
                    activity.pager.getPageNumber(), activity.pager.getPageSize(),
                    activity.callback);
        } else {
            activity.totalCount = TradeRequests.sendPushRequest(StringUtils.getMobileNo(),
                    activity.pager.getPageNumber(), activity.pager.getPageSize(),
                    activity.callback);
        }

    }
}
