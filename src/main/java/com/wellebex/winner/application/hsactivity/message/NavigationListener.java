/*
 * Steps the popup between records of the currently loaded page: nav 1 moves forward, -1 moves
 * back, and any other value is ignored. Movement stops at the page's first and last records, and
 * no new page is loaded.
 */
package com.wellebex.winner.application.hsactivity.message;

/**
 * Moves to the next (1) or previous (-1) message.
 */
final class NavigationListener implements MessageNavigator {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new navigation listener.
     *
     * @param activity the activity
     */
    NavigationListener(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageTurn(int nav) {
        if (1 == nav) {
            // Example: with 5 records, position 4 is the last one, so a forward turn does nothing.
            if (activity.position < activity.messageSet.getRecordCount() - 1) {
                ++activity.position;
                activity.messageSet.setPosition(activity.position);
                // After the cursor moves, the body is requested and the record is marked read. The
                // prev/next buttons are refreshed only when ShowDetailRunnable handles the reply.
                activity.findPosition(activity.messageSet.getPushMsgId());
                activity.markCurrentAsRead();
            }
        } else if (-1 == nav) {
            if (activity.position > 0) {
                --activity.position;
                activity.messageSet.setPosition(activity.position);
                activity.findPosition(activity.messageSet.getPushMsgId());
                activity.markCurrentAsRead();
            }
        }
    }

}
