/*
 * Shows a message body in the popup on the UI thread. The first call creates the window lazily at
 * 300x440 dip, centered on the decor view. Each call then sets prev/next enabling, an "n/count"
 * counter, and the title and date from the record at activity.position, with the body text passed
 * in.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.Gravity;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

/**
 * The Class ShowDetailRunnable.
 */
final class ShowDetailRunnable implements Runnable {

    /** The text. */
    final String text;

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new show detail runnable.
     *
     * @param activity the activity
     * @param text the text
     */
    ShowDetailRunnable(MessageCenterActivity activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {

        // Later calls reuse the existing window and show it again only when it has been dismissed.
        if (activity.detailWindow == null) {
            activity.detailWindow = new MessageDetailWindow(activity);
            activity.detailWindow.setNavigator(activity.navListener);
            activity.detailWindow
                    .setHeight(StringUtils.dipToPx(440.0F));
            activity.detailWindow.setWidth(StringUtils.dipToPx(300.0F));
            activity.detailWindow.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.transparent));
            activity.detailWindow.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
            activity.detailWindow.setOutsideTouchable(true);
            activity.detailWindow.setTouchable(true);
        } else if (!activity.detailWindow.isShowing()) {
            try {
                activity.detailWindow.showAtLocation(activity.getWindow()
                        .getDecorView(), Gravity.CENTER, 0, 0); 
            } catch (Exception e) {
            }
        }
        // Example: at position 0 of 3 records, next is enabled, prev is disabled, and the counter
        // reads "1/3".
        if (activity.position < activity.messageSet.getRecordCount() - 1) {
            activity.detailWindow.setNextEnabled(true);
        } else {
            activity.detailWindow.setNextEnabled(false);
        }
        if (activity.position > 0) {
            activity.detailWindow.setPrevEnabled(true);
        } else {
            activity.detailWindow.setPrevEnabled(false);
        }
        int number = activity.position + 1;
        int count = activity.messageSet.getRecordCount();
        activity.detailWindow
                .setNumber(number + "" + "/" + count);
        // The cursor is moved back to position before the title and date are read, because
        // MessageCallback's search loop may have left it on another record.
        activity.messageSet.setPosition(activity.position);
        activity.detailWindow.setTitle(activity.messageSet
                .getPushMsgTitle());
        activity.detailWindow.setDate(activity.messageSet.getCreateDate());
        activity.detailWindow.setContentId(text);
    }
}
