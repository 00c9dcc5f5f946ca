/*
 * Lays the menu just beyond the row's right edge, then moves both views left together by a clamped
 * distance. The distance comes either directly from touch moves passed in through onSwipe, or step
 * by step from a Scroller in computeScroll. state chooses which Scroller drives the animation, and
 * smoothOpenMenu or smoothCloseMenu set it before starting. ACTION_DOWN must reach onSwipe before
 * any moves, since each move distance is measured from downX.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One row of the swipe list: the row view with its menu view to its right. A left swipe of more
 * than half the menu width opens the menu, anything less closes it.
 */
public class SwipeItemLayout extends FrameLayout {
    private View contentView;
    private SwipeMenuView menuView;
    /**
     * x of the last ACTION_DOWN, the origin of every move distance.
     */
    private int downX;
    /**
     * Offset the close animation starts from, so computeScroll can count it down to 0.
     */
    private int baseX;
    /** 0 closed, 1 open. */
    private int state = 0;
    private Scroller openScroller;
    private Scroller closeScroller;
    private int position;

    public SwipeItemLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
            Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setSwipeLayout(this);
        // Without an interpolator, the Scroller uses its default.
        openScroller = openInterpolator == null ? new Scroller(getContext()) : new Scroller(getContext(), openInterpolator);
        closeScroller = closeInterpolator == null ? new Scroller(getContext()) : new Scroller(getContext(), closeInterpolator);
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        menuView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The menu is added first, so the content, added later, is drawn over it.
        addView(menuView);
        addView(contentView);
    }

    public final View getContentView() {
        return contentView;
    }

    public final SwipeMenuView getMenuView() {
        return menuView;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
        // The menu keeps the same position so its button clicks can name the row.
        menuView.setPosition(position);
    }

    public final boolean isOpen() {
        return state == 1;
    }

    public final boolean onSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left: down at 300 and now at 200 gives 100.
                int dis = (int) (downX - event.getX());
                if (state == 1) {
                    // When open, the distance starts from the menu width: with a 160 menu, a 40
                    // drag to the right gives 120.
                    dis += menuView.getWidth();
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
                // Only a left drag of more than half the menu width from the down point opens the
                // menu; a 160 menu needs more than 80. A tap on an open row has distance 0 and
                // closes it.
                if ((downX - event.getX()) > (menuView.getWidth() / 2)) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    // false tells the caller this touch closed the row.
                    return false;
                }
                break;
        }
        // Other actions, and an ACTION_UP that opens the menu, return true.
        return true;
    }

    private void swipe(int dis) {
        // dis is clamped to 0 through the menu width, so the content never moves right of 0 or
        // further left than the menu is wide.
        if (dis > menuView.getWidth()) {
            dis = menuView.getWidth();
        }
        if (dis < 0) {
            dis = 0;
        }
        // The content moves left by dis and the menu follows at its right edge, so at dis equal to
        // the menu width the menu is fully shown.
        contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - dis, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - dis, menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        if (state == 1) {
            // The open scroller runs from the current offset by the menu width, and swipe clamps
            // the overshoot: starting at 40 with a 160 menu, it runs to 200 but the views stop at
            // 160.
            if (openScroller.computeScrollOffset()) {
                swipe(openScroller.getCurrX());
                // postInvalidate keeps computeScroll being called until the Scroller finishes.
                postInvalidate();
            }
        } else if (closeScroller.computeScrollOffset()) {
            // The close scroller runs currX from 0 to baseX, so baseX - currX falls to 0: starting
            // from 120, it goes 120 down to 0.
            swipe(baseX - closeScroller.getCurrX());
            postInvalidate();
        }
    }

    public final void smoothCloseMenu() {
        state = 0;
        // contentView.getLeft() is negative when the content is shifted left, so baseX is the
        // currently shown menu width, for example 120.
        baseX = -contentView.getLeft();
        // A 350 ms animation from 0 to baseX.
        closeScroller.startScroll(0, 0, baseX, 0, 350);
        postInvalidate();
    }

    public final void smoothOpenMenu() {
        state = 1;
        openScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width lets the menu take its own width, while its height is fixed to the
        // row's.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the row width, and the menu starts at the right edge, off-screen until
        // swiped.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
    }
}
