/*
 * Keeps one row's menu buttons in a list that grows as a creator adds them, together with the
 * context passed in at construction.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one row's menu, in the order they are shown.
 */
public class SwipeMenu {
    private Context context;
    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    /**
     * Returns the list field itself, so a caller's changes show in the menu; items stay in
     * insertion order and duplicates are kept.
     */
    public final List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
