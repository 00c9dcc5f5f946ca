/*
 * The adapter builds or reuses the wrapped row, and a menu click is passed on to the list's
 * listener. In getView, a recycled SwipeItemLayout keeps the menu it was built with, and the
 * wrapped adapter only gets its content view to refill. Any other view is replaced by a new layout
 * around a freshly built menu. The layout is tagged with its position, so onMenuClick can report
 * which row was tapped and then close the row that is open. Every other ListAdapter method passes
 * straight to the wrapped adapter.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: each row view is put in a SwipeItemLayout with a menu built by the
 * list's SwipeMenuCreator, and menu clicks go to the list's OnMenuItemClickListener.
 */
final class SwipeMenuAdapter implements WrapperListAdapter, OnSwipeMenuClickListener {
    private final SwipeMenuListView listView;
    private final Context context;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        this.listView = listView;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SwipeItemLayout layout;
        // The menu creator runs only when a new layout is built, not for each position shown, so
        // every recycled row keeps the buttons it was created with.
        if (convertView instanceof SwipeItemLayout) {
            layout = (SwipeItemLayout) convertView;
            adapter.getView(position, layout.getContentView(), parent);
        } else {
            View content = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            // With no creator set the menu stays empty, but the row is still wrapped and can still
            // be swiped.
            if (listView.menuCreator != null) {
                listView.menuCreator.create(menu);
            }
            // The adapter listens to each menu view it builds, so every menu click of this list
            // passes through onMenuClick.
            SwipeMenuView menuView = new SwipeMenuView(menu, listView);
            menuView.setClickListener(this);
            layout = new SwipeItemLayout(content, menuView, listView.getCloseInterpolator(),
                    listView.getOpenInterpolator());
        }
        // Set on both paths, because a recycled layout may last have shown a different row.
        layout.setPosition(position);
        return layout;
    }

    @Override
    public final void onMenuClick(SwipeMenuView view, int index) {
        // Reports the row position and the index of the tapped button within that row's menu.
        if (listView.itemClickListener != null) {
            listView.itemClickListener.onMenuItemClick(view.getPosition(), index);
        }
        // The open row is closed after the listener has run; with no open row nothing is closed.
        if (listView.activeLayout != null) {
            listView.activeLayout.smoothCloseMenu();
        }
    }

    @Override
    public final ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public final boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public final int getCount() {
        return adapter.getCount();
    }

    @Override
    public final Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public final boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public final int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public final int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public final boolean isEmpty() {
        return adapter.isEmpty();
    }
}
