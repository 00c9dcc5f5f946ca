package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带滑动菜单的ListView
 */
public class SwipeMenuListView extends ListView {
    private float downX;
    private float downY;
    private int touchPosition;
    SwipeItemLayout activeLayout;
	OnMenuItemClickListener itemClickListener;
    SwipeMenuCreator menuCreator;
    /**
     * The slop fields start in dp and become px in init(). init() must run only once, or they are
     * converted twice. Example: 3dp at density 2 gives 6px.
     */
    private int verticalSlop = 5;
    private int horizontalSlop = 3;
    private int touchState;
    private OnSwipeListener swipeListener;
    private Interpolator mCloseInterpolator;
    private Interpolator mOpenInterpolator;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private void init() {
        horizontalSlop = dpToPx(horizontalSlop);
        verticalSlop = dpToPx(verticalSlop);
        touchState = 0;
    }

    public final Interpolator getCloseInterpolator() {
        return mCloseInterpolator;
    }

    public final void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void setSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public final Interpolator getOpenInterpolator() {
        return mOpenInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent) {
        return super.onInterceptTouchEvent(motionevent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        // Anything other than a down event goes straight to ListView when no row is active.
        if (motionevent.getAction() != 0 && activeLayout == null)
            return super.onTouchEvent(motionevent);
        MotionEventCompat.getActionMasked(motionevent);
        switch (motionevent.getAction()) {
            // ACTION_MOVE. While swiping, the row gets the move, and the list gets a cancel
            // (action 3) so it neither scrolls nor clicks. The vertical slop is checked first, so
            // a diagonal move past both slops counts as a scroll.
            case 2: // '\002'
                float f = Math.abs(motionevent.getY() - downY);
                float f1 = Math.abs(motionevent.getX() - downX);
                if (touchState == 1) {
                    if (activeLayout != null)
                        activeLayout.onSwipe(motionevent);
                    // Clears the pressed highlight while a row is being swiped.
                    getSelector().setState(new int[] {
                            0
                    });
                    motionevent.setAction(3);
                    super.onTouchEvent(motionevent);
                    return true;
                }
                if (touchState == 0) {
                    if (Math.abs(f) > (float) verticalSlop) {
                        touchState = 2;
                    } else if (f1 > (float) horizontalSlop) {
                        touchState = 1;
                        if (swipeListener != null)
                            swipeListener.onSwipeStart();
                    }
                }
                break;

            // ACTION_DOWN. A touch on the same row whose menu is open continues that swipe. A
            // touch anywhere else closes the open menu, notifies the listener, and lets the list
            // handle the touch.
            case 0: // '\0'
                int i = touchPosition;
                downX = motionevent.getX();
                downY = motionevent.getY();
                touchState = 0;
                touchPosition = pointToPosition((int) motionevent
                        .getX(), (int) motionevent.getY());
                if (touchPosition == i && activeLayout != null && activeLayout.isOpen()) {
                    touchState = 1;
                    activeLayout.onSwipe(motionevent);
                    return true;
                }
                // getChildAt takes an index among the visible children, so the first visible
                // position is subtracted.
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                if (activeLayout != null && activeLayout.isOpen()) {
                    activeLayout.smoothCloseMenu();
                    if (swipeListener != null)
                        swipeListener.onMenuClosed();
                    activeLayout = null;
                    return super.onTouchEvent(motionevent);
                }
                if (view instanceof SwipeItemLayout)
                    activeLayout = (SwipeItemLayout) view;
                if (activeLayout != null)
                    activeLayout.onSwipe(motionevent);
                break;

            // ACTION_UP after a swipe. If the menu ended closed, touchPosition is set to -1 so the
            // listener gets onMenuClosed; otherwise it gets onMenuOpened. A cancel goes to the
            // list so the lift does not fire an item click.
            case 1: // '\001'
                if (touchState == 1) {
                    if (activeLayout != null) {
                        activeLayout.onSwipe(motionevent);
                        if (!activeLayout.isOpen()) {
                            touchPosition = -1;
                            activeLayout = null;
                        }
                    }
                    if (swipeListener != null)
                        if (touchPosition == -1)
                            swipeListener.onMenuClosed();
                        else
                            swipeListener.onMenuOpened();
                    motionevent.setAction(3);
                    super.onTouchEvent(motionevent);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(motionevent);
    }

    @Override
    public void setAdapter(ListAdapter listadapter) {
        // Every adapter is wrapped, so row views come from SwipeMenuAdapter.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), listadapter));
    }
}
