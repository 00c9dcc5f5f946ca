/*
 * Lets the user drag the layout's content downward by scrolling the view to a negative y, at half
 * the finger's vertical movement. Releasing past refreshThreshold locks the content at that offset
 * and sets refreshing. A release below it springs back to the top. While the view is pulling, the
 * event is replaced with ACTION_CANCEL so children drop the gesture. ResetRunnable ends a refresh
 * by calling resetPull and clearing refreshing.
 */
package framework.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PullToRefreshView extends RelativeLayout {

    /**
     * Y of the previous event in the gesture, used to compute each move's delta.
     */
    private float lastY;
    /**
     * Current pull distance in pixels, positive downward; the view is scrolled to minus this
     * value.
     */
    private int pullOffset;
    private Runnable resetTask;
    private long pullStartTime;
    private int refreshThreshold;
    /**
     * When true, moves outside a refresh never pull the content.
     */
    private boolean blocked;
    private ScrollChecker scrollChecker;
    /**
     * Package-visible so ResetRunnable can clear it.
     */
    boolean refreshing;

    public PullToRefreshView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Copies the event's times, coordinates and meta state into a cancel event, so children
     * abandon the gesture while the parent still dispatches it.
     */
    private static MotionEvent cancelEvent(MotionEvent event) {
        return MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                MotionEvent.ACTION_CANCEL, event.getX(), event.getY(),
                event.getMetaState());
    }

    private void init() {
        resetTask = new ResetRunnable(this);
    }

    final void resetPull() {
        pullOffset = 0;
        scrollTo(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean shouldBlock = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // During a refresh, a release snaps the content back to the threshold offset
                // instead of letting it go.
                if (refreshing) {
                    pullOffset = refreshThreshold;
                    scrollTo(0, -pullOffset);
                } else {
                    // Past the threshold: lock at the threshold, start refreshing and turn the
                    // release into a cancel so children do not treat it as a tap.
                    if (pullOffset > refreshThreshold) {
                        pullOffset = refreshThreshold;
                        scrollTo(0, -pullOffset);
                        pullStartTime = System.currentTimeMillis();
                        refreshing = true;
                        event = cancelEvent(event);
                    } else if (pullOffset != 0) {
                        resetPull();
                        if (null != scrollChecker) {
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float tempY = event.getY();
                // While refreshing, every move pulls regardless of blocked or the scroll checker.
                if (!refreshing) {
                    if (blocked) {
                        shouldBlock = false;
                    } else {
                        // Without a scrollChecker the content is never pulled while not refreshing
                        // and not blocked.
                        shouldBlock = scrollChecker != null && scrollChecker.canPull();
                    }
                }
                // The delta is halved and added to an int, which truncates. For example, an offset
                // of 10 and a 3 px move gives 10 + 1.5 = 11.5, stored as 11.
                if (shouldBlock) {
                    // 可以拖动
                    pullOffset += (tempY - lastY) / 2.0F;
                    // A drag back above the start clamps the offset to 0 and passes the move
                    // through unchanged to children.
                    if (pullOffset > 0) {
                        scrollTo(0, -pullOffset);
                        event = cancelEvent(event);
                    } else {
                        // 不可拖动
                        pullOffset = 0;
                        scrollTo(0, 0);
                    }
                }
                // Updated even when not pulling, so the next delta is measured from this event.
                lastY = tempY;
                break;
        }
        // Children receive the cancel copy whenever one of the branches above replaced the event.
        return super.dispatchTouchEvent(event);
    }

}
