/*
 * Row checkbox handler for the stock edit list. It records the row's checked state in the
 * activity's selection map, keyed by product name, and then refreshes the select-all box.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

final class CheckBoxClickListener
  implements View.OnClickListener
{
  final MyStockAdapter adapter;
  final ViewHolder holder;
  final int position;

  CheckBoxClickListener(MyStockAdapter adapter, ViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.holder.checkBox.isChecked())
    {
      this.holder.checkBox.setChecked(true);
      // Values are the strings "true" and "false", not booleans, and rows with the same product
      // name share one entry.
      this.adapter.activity.selectionMap.put(this.adapter.activity.stocks.get(this.position).getProductName(), "true");
    }
    else
    {
      this.holder.checkBox.setChecked(false);
      this.adapter.activity.selectionMap.put(this.adapter.activity.stocks.get(this.position).getProductName(), "false");
    }
    // This runs after the map update, so the select-all check already sees this row's new state.
    this.adapter.activity.checkAllBox.setChecked(EditMyStockActivity.isAllSelected(this.adapter.activity));
  }
}
