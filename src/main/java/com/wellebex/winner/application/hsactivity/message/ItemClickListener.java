/*
 * Opens the tapped message: it points the shared record cursor at that row, requests the message
 * body, and marks the message read.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the clicked message.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new item click listener.
     *
     * @param activity the activity
     */
    ItemClickListener(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Taps on disabled row views are ignored.
        if (!view.isEnabled()) {
            return;
        }
        Object item = activity.adapter.getItem(position);
        if (item != null) {// 点击对象存在
            // Converts the list row into the record index that messageSet.setPosition,
            // NavigationListener and ShowDetailRunnable all work with.
            activity.position = activity.adapter.getDataPosition(position);
            activity.messageSet.setPosition(activity.position);
            // findPosition sends the detail request. The 731004 reply shows the popup using
            // activity.position, which is why position must be set first.
            activity.findPosition(activity.messageSet.getPushMsgId());
            activity.markCurrentAsRead();
        }

    }
}
