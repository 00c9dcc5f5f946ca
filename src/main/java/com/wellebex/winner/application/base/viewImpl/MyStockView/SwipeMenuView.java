/*
 * Builds the button strip of one swipe menu and reports taps on it. The constructor adds one
 * centered vertical layout per menu item, as wide as the item and full height, holding the item's
 * icon and title when present. Each button's id is its index in menu order, and onClick passes
 * that id to the click listener while the row's swipe layout is open.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

public class SwipeMenuView extends LinearLayout implements android.view.View.OnClickListener {
    private SwipeMenuListView listView;
    private SwipeMenu menu;
    private SwipeItemLayout swipeLayout;
    /**
     * List position of the row this menu belongs to, set through setPosition.
     */
    private int position;
    private OnSwipeMenuClickListener clickListener;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        int i = 0;
        for (Iterator<SwipeMenuItem> iterator = menu.getMenuItems().iterator(); iterator.hasNext();) {
            SwipeMenuItem item = iterator.next();
            int j = i + 1;
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
            LinearLayout itemLayout = new LinearLayout(getContext());
            // The id is the item's index, 0 for the first item, which onClick reports as the menu
            // index.
            itemLayout.setId(i);
            itemLayout.setGravity(Gravity.CENTER);
            itemLayout.setOrientation(VERTICAL);
            itemLayout.setLayoutParams(params);
            itemLayout.setBackgroundDrawable(item.getBackground());
            itemLayout.setOnClickListener(this);
            addView(itemLayout);
            if (item.getIcon() != null) {
                ImageView iconView = new ImageView(getContext());
                iconView.setImageDrawable(item.getIcon());
                itemLayout.addView(iconView);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                TextView titleView = new TextView(getContext());
                titleView.setText(item.getTitle());
                titleView.setGravity(Gravity.CENTER);
                // The item's title size is applied in pixels, not sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
                titleView.setTextColor(item.getTitleColor());
                itemLayout.addView(titleView);
            }
            i = j;
        }

    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int i) {
        position = i;
    }

    public final void setSwipeLayout(SwipeItemLayout layout) {
        swipeLayout = layout;
    }

    public final void setClickListener(OnSwipeMenuClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored unless a listener is set and the menu is open; setSwipeLayout must be
        // called before a tap reaches a view that has a listener.
        if (clickListener != null && swipeLayout.isOpen())
            clickListener.onMenuClick(this, view.getId());
    }
}
