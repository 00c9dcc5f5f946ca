/*
 * Abstract list adapter that answers count, item and id queries from a stored list, treating an
 * unset list as empty; subclasses supply getView.
 */
package com.wellebex.winner.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * @类说明 基础的List适配器
 * 
 */
public abstract class BaseListAdapter extends BaseAdapter {

  protected Context context;

  public BaseListAdapter(Context context) {
    super();
    this.context = context;
  }

  private List<? extends Object> items;

  /**
   * The list reference is only assigned; no change notification is sent, so callers must call
   * notifyDataSetChanged themselves.
   */
  public final void setItems(List<? extends Object> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return items == null ? null : items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids do not stay with an item when the list reorders.
    return position;
  }

}
