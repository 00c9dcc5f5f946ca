/*
 * Handles clicks on the message popup's enlarge, shrink and close buttons by writing straight into
 * the window's package-visible fields. Each enlarge or shrink click changes textSize by textStep
 * and applies it to contentView in dip. Both buttons are then re-enabled or disabled, which keeps
 * the size between minTextSize and maxTextSize because this handler itself does no clamping.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.util.TypedValue;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * The Class ButtonClickListener.
 *
 */
final class ButtonClickListener implements View.OnClickListener {

    /** The window. */
    final MessageDetailWindow window;

    /**
     * Instantiates a new button click listener.
     *
     * @param window the window
     */
    ButtonClickListener(MessageDetailWindow window) {
        super();
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than the three handled buttons falls
        // to default and does nothing.
        switch (view.getId()) {
        // 添加字号
            case R.id.info_content_add:
                // Example: the window starts at 18, so one click gives 20 and leaves both buttons
                // enabled; three clicks reach 24, where the add button is disabled.
                window.textSize = window.textSize + MessageDetailWindow.textStep;
                window.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        window.textSize);
                // The comparisons are strict, so reaching exactly 12 disables shrink and reaching
                // exactly 24 disables enlarge.
                if (window.textSize > MessageDetailWindow.minTextSize) {
                    window.reduceButton.setEnabled(true);
                } else {
                    window.reduceButton.setEnabled(false);
                }
                if (window.textSize < MessageDetailWindow.maxTextSize) {
                    window.addButton.setEnabled(true);
                } else {
                    window.addButton.setEnabled(false);
                }

                break;
            // 减少字号
            case R.id.info_content_reduce:
                // Mirrors the enlarge case. Example: from 18, three clicks reach 12, which
                // disables the reduce button while the add button stays enabled.
                window.textSize = window.textSize - MessageDetailWindow.textStep;
                window.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        window.textSize);
                if (window.textSize > MessageDetailWindow.minTextSize) {
                    window.reduceButton.setEnabled(true);
                } else {
                    window.reduceButton.setEnabled(false);
                }
                if (window.textSize < MessageDetailWindow.maxTextSize) {
                    window.addButton.setEnabled(true);
                } else {
                    window.addButton.setEnabled(false);
                }

                break;
            // 关闭消息内容展示
            case R.id.info_content_close:
                // Only hides the popup. The activity keeps the window in detailWindow, and
                // ShowDetailRunnable shows that same window again.
                window.dismiss();

                break;
            default:
                break;
        }
    }
}
