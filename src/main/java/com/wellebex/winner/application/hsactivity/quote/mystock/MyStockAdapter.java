/*
 * List adapter for the stock edit screen, backed by the activity's stock list and a parallel code
 * list. Each row is wired with checkbox, delete and move-to-top listeners that capture its
 * position, and is then filled by the activity. A row shows a delete button or a drag handle
 * depending on the activity's dirty flags. The drag listener reorders items through moveItem and
 * marks the dragged row with setSelectedPosition.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;

final class MyStockAdapter extends ArrayAdapter<StockPosition>
{
  final EditMyStockActivity activity;
  /**
   * A value of -1 means no row is hidden as the drag target.
   */
  private int selectedPosition = -1;
  private ArrayList<StockPosition> stocks;
  private ArrayList<String> codes;

  @SuppressWarnings("unchecked")
  MyStockAdapter(EditMyStockActivity activity, ArrayList stocks, ArrayList codes)
  {
    super(activity, R.layout.item_list_element, stocks);
    this.activity = activity;
    this.stocks = stocks;
    this.codes = codes;
  }

  public final void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }

  public final void moveItem(int from, int to)
  {
    if ((this.stocks.size() == 0) || (this.codes.size() == 0))
      return;
    // Stocks and codes move together so that their positions stay aligned. Both from and to must
    // be valid indexes.
    this.stocks.add(to, this.stocks.remove(from));
    this.codes.add(to, this.codes.remove(from));
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is not reused, so each call inflates a new row.
    ViewHolder holder = new ViewHolder();
    View v = this.activity.getLayoutInflater().inflate(R.layout.item_list_element, parent, false);
    holder.stockNameView = ((TextView)v.findViewById(R.id.stock_name));
    holder.stockCodeView = ((TextView)v.findViewById(R.id.stock_code));
    holder.firstTopView = ((ImageView)v.findViewById(R.id.first_top));
    holder.dragView = ((ImageView)v.findViewById(R.id.dragId));
    holder.deleteView = ((TextView)v.findViewById(R.id.delBtn));
    holder.checkBox = ((CheckBox)v.findViewById(R.id.my_stock_check_box));
    v.setMinimumHeight(60);
    holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
    holder.deleteView.setOnClickListener(new DeleteStockClickListener(this, position));
    holder.firstTopView.setOnClickListener(new TopStockClickListener(this, position));
    EditMyStockActivity.bindViewHolder(this.activity, holder, position);
    // The flag key is the code and the name joined by two spaces. It is read after bindViewHolder
    // has set the text.
    String key = holder.stockCodeView.getText().toString() + "  " + holder.stockNameView.getText().toString();
    // A missing or false flag shows the drag handle, and a true flag shows the delete button.
    if ((this.activity.dirtyFlags.get(key) == null) || (!this.activity.dirtyFlags.get(key).booleanValue()))
    {
      holder.deleteView.setVisibility(View.GONE);
      holder.dragView.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.deleteView.setVisibility(View.VISIBLE);
      holder.dragView.setVisibility(View.GONE);
    }
    // the row being dragged stays hidden
    if (position == this.selectedPosition)
      v.setVisibility(View.INVISIBLE);
    return v;
  }
}
