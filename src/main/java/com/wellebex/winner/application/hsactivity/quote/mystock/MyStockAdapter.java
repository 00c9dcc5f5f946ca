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

/**
 * Adapter for the edit list; the stock and code lists are shared with the activity and kept
 * index-aligned.
 */
final class MyStockAdapter extends ArrayAdapter<StockPosition>
{
  final EditMyStockActivity activity;
  /**
   * -1 means no row is selected, so no row is hidden.
   */
  private int selectedPosition = -1;
  private ArrayList<StockPosition> stocks;
  private ArrayList<String> codes;

  @SuppressWarnings("unchecked")
  MyStockAdapter(EditMyStockActivity paramEditMyStockActivity, ArrayList paramArrayList1, ArrayList paramArrayList2)
  {
    super(paramEditMyStockActivity, R.layout.item_list_element, paramArrayList1);
    this.activity = paramEditMyStockActivity;
    this.stocks = paramArrayList1;
    this.codes = paramArrayList2;
  }

  public final void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }

  public final void moveItem(int paramInt1, int paramInt2)
  {
    // If either list is empty, the lists are left unchanged.
    if ((this.stocks.size() == 0) || (this.codes.size() == 0))
      return;
    // Moves the item by removing it and reinserting it. Moving index 0 to 2 in [A,B,C] gives
    // [B,C,A].
    this.stocks.add(paramInt2, this.stocks.remove(paramInt1));
    // The codes are moved the same way so they stay aligned with the stocks.
    this.codes.add(paramInt2, this.codes.remove(paramInt1));
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh view is inflated for each row and the recycled view is ignored. Each listener holds
    // its own row index.
    ViewHolder localViewHolder = new ViewHolder();
    View v = this.activity.getLayoutInflater().inflate(R.layout.item_list_element, paramViewGroup, false);
    localViewHolder.stockNameView = ((TextView)v.findViewById(R.id.stock_name));
    localViewHolder.stockCodeView = ((TextView)v.findViewById(R.id.stock_code));
    localViewHolder.firstTopView = ((ImageView)v.findViewById(R.id.first_top));
    localViewHolder.dragView = ((ImageView)v.findViewById(R.id.dragId));
    localViewHolder.deleteView = ((TextView)v.findViewById(R.id.delBtn));
    localViewHolder.checkBox = ((CheckBox)v.findViewById(R.id.my_stock_check_box));
    v.setMinimumHeight(60);
    localViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, localViewHolder, paramInt));
    localViewHolder.deleteView.setOnClickListener(new DeleteStockClickListener(this, paramInt));
    localViewHolder.firstTopView.setOnClickListener(new TopStockClickListener(this, paramInt));
    // Fills the row's text and checkbox; the dirty-flag key below reads the text set here.
    EditMyStockActivity.bindViewHolder(this.activity, localViewHolder, paramInt);
    // The key is the code, two spaces, then the name, and it must match how the dirty-flag keys
    // are built.
    String str = localViewHolder.stockCodeView.getText().toString() + "  " + localViewHolder.stockNameView.getText().toString();
    // A missing or false flag shows the drag handle, and a true flag shows the delete button.
    if ((this.activity.dirtyFlags.get(str) == null) || (!((Boolean)this.activity.dirtyFlags.get(str)).booleanValue()))
    {
      localViewHolder.deleteView.setVisibility(8);
      localViewHolder.dragView.setVisibility(0);
    }
    else
    {
      localViewHolder.deleteView.setVisibility(0);
      localViewHolder.dragView.setVisibility(8);
    }
    // the row being dragged stays hidden
    if (paramInt == this.selectedPosition)
      v.setVisibility(4);
    return v;
  }
}
