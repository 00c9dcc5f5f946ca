/*
 * A ListView whose rows can be swiped sideways to show a menu; it wraps any adapter so its rows
 * carry one. onTouchEvent tracks one active row layout. A down touch picks that row or closes a
 * menu already open elsewhere. Moves count as a sideways swipe or a vertical scroll once they pass
 * a slop, and swipe moves and the final up go to the row. While a swipe is under way the list
 * itself gets cancel events, so it neither scrolls nor clicks, and an optional OnSwipeListener
 * hears when a swipe starts and whether the menu ends open or closed.
 */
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
    /**
     * Row under the last down touch; -1 after a swipe ends with the menu closed.
     */
    private int touchPosition;
    /**
     * The row layout that receives swipe events.
     */
    SwipeItemLayout activeLayout;
	OnMenuItemClickListener itemClickListener;
    SwipeMenuCreator menuCreator;
    /**
     * Both slops start in dp and init turns them into pixels; on a density of 2, the 5 dp and 3 dp
     * values become 10 px and 6 px.
     */
    private int verticalSlop = 5;
    private int horizontalSlop = 3;
    /**
     * 0 until a move is classified, 1 for a sideways swipe, 2 for a vertical scroll.
     */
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
        // The float result is truncated to whole pixels.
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
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Except for down touches, events go straight to the list while no row is active.
        if (event.getAction() != MotionEvent.ACTION_DOWN && activeLayout == null)
            return super.onTouchEvent(event);
        MotionEventCompat.getActionMasked(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(event.getY() - downY);
                float dx = Math.abs(event.getX() - downX);
                if (touchState == 1) {
                    if (activeLayout != null)
                        activeLayout.onSwipe(event);
                    // Clears the selector's state so the swiped row does not stay shown as
                    // pressed.
                    getSelector().setState(new int[] {
                            0
                    });
                    // The list gets a cancel instead of the move, so it neither scrolls nor clicks
                    // while the row follows the finger.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                }
                if (touchState == 0) {
                    // Vertical movement is checked first, so a move past both slops counts as a
                    // scroll; the state then holds until the next down touch.
                    if (Math.abs(dy) > (float) verticalSlop) {
                        touchState = 2;
                    } else if (dx > (float) horizontalSlop) {
                        touchState = 1;
                        if (swipeListener != null)
                            swipeListener.onSwipeStart();
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Keeps the previous row, to tell whether this touch lands on the row whose menu
                // is open.
                int i = touchPosition;
                downX = event.getX();
                downY = event.getY();
                touchState = 0;
                touchPosition = pointToPosition((int) event
                        .getX(), (int) event.getY());
                // Touching the open row again continues the swipe on it, so its menu can be
                // dragged shut.
                if (touchPosition == i && activeLayout != null && activeLayout.isOpen()) {
                    touchState = 1;
                    activeLayout.onSwipe(event);
                    return true;
                }
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                // A touch elsewhere while a menu is open only closes that menu, and the list
                // handles the touch as usual.
                if (activeLayout != null && activeLayout.isOpen()) {
                    activeLayout.smoothCloseMenu();
                    if (swipeListener != null)
                        swipeListener.onMenuClosed();
                    activeLayout = null;
                    return super.onTouchEvent(event);
                }
                // A row built as a SwipeItemLayout becomes the active one and gets the down touch,
                // so it can follow the swipe from its start.
                if (view instanceof SwipeItemLayout)
                    activeLayout = (SwipeItemLayout) view;
                if (activeLayout != null)
                    activeLayout.onSwipe(event);
                break;

            case MotionEvent.ACTION_UP:
                if (touchState == 1) {
                    if (activeLayout != null) {
                        activeLayout.onSwipe(event);
                        // A row that ends closed is dropped, and touchPosition -1 tells the
                        // listener below that the menu closed.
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
                    // As with moves, the list gets a cancel instead of the up, so releasing a
                    // swipe is not taken as an item click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped in a SwipeMenuAdapter built with this list, so its rows carry
        // swipe menus.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }
}
