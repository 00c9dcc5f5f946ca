/*
 * Builds a row's swipe menu: two buttons of equal width and title size, converted from
 * density-independent units to pixels with the activity's display metrics, and added delete first,
 * pin second.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

/**
 * Each row gets two buttons: index 0 deletes the stock, index 1 pins it to the top (see
 * SwipeActionListener).
 */
final class MyStockMenuCreator implements SwipeMenuCreator {
    final MyStockView view;

    MyStockMenuCreator(MyStockView view) {
        this.view = view;
    }

    @Override
    public final void create(SwipeMenu menu) {
        // 80dip in pixels; at density 2.0 it is 160, truncated to an int.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                view.activity.getResources().getDisplayMetrics());
        // 16sp in pixels, scaled by the user's font scale as well as the screen density.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                view.activity.getResources().getDisplayMetrics());
        SwipeMenuItem delete = new SwipeMenuItem();
        delete.setBackground(new ColorDrawable(0xFFF93F3F));
        delete.setWidth(width);
        delete.setTitle("删除");
        delete.setTitleSize(size);
        delete.setTitleColor(0xFFFFFFFF);
        // The order of addMenuItem sets the index, so this button is index 0.
        menu.addMenuItem(delete);
        SwipeMenuItem top = new SwipeMenuItem();
        top.setBackground(new ColorDrawable(0xFFC9C9CE));
        top.setWidth(width);
        top.setTitle("置顶");
        top.setTitleSize(size);
        top.setTitleColor(0xFFFFFFFF);
        // Added second, so it is index 1.
        menu.addMenuItem(top);
    }
}
