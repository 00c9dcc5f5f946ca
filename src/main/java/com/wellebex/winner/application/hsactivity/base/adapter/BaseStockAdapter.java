/*
 * List adapter that shows StockPosition items, binding each one into a row view built by
 * reflection from the given BaseStockView subclass. An optional footer row can follow the items.
 * When hasFooter is set, getCount, getItem and getView all treat position items.size() as the
 * footer. setItems replaces the list and refreshes the attached view. A recycled NavigationView is
 * kept for the footer and is never reused as a stock row.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.client.StockPosition;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class BaseStockAdapter<T extends BaseStockView> extends BaseAdapter {
    protected Context context;
    private Class<T> itemClass;
    protected LinearLayout footerView;
    private boolean hasFooter;

    @SuppressWarnings("unused")
    private ArrayList<StockPosition> cachedItems;
    private StockPosition placeholder;
    private boolean enabledFlag;
    protected List<StockPosition> items;

    public BaseStockAdapter(Context context, Class<T> clazz) {
        this.cachedItems = new ArrayList();
        this.placeholder = new StockPosition();
        this.enabledFlag = true;
        this.items = new ArrayList();
        this.context = context;
        this.itemClass = clazz;
    }

    /**
     * Builds one row view by calling itemClass's public constructor that takes a single Context.
     * Any reflection failure is printed and null is returned.
     */
    private T createItem(Context context) {
        try {
            return this.itemClass.getConstructor(new Class[]{Context.class}).newInstance(context);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void setItems(List<StockPosition> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // With a footer the count is one more than the items; for example 5 items give 6 rows, and
        // position 5 is the footer.
        if (hasFooter) {
            return this.items.size() + 1;
        }
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Footer position returns a new empty stock on every call rather than a stored one.
        if (!hasFooter || position != this.items.size()) {
            return this.items.get(position);
        }
        return new StockPosition();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == this.items.size() && hasFooter) {
            // Footer row: a recycled NavigationView is returned as is, otherwise the shared
            // footerView is returned.
            return convertView instanceof NavigationView ? convertView : footerView;
        } else {
            View result;
            // A NavigationView left over from the footer is not reused as a stock row, so a new
            // item view is created in its place.
            if (convertView instanceof NavigationView) {
                result = null;
            } else {
                result = convertView;
            }
            if (result == null) {
                result = createItem(this.context);
            }
            ((BaseStockView) result).bindStock(this.items.get(position));
            return result;
        }
    }
}
