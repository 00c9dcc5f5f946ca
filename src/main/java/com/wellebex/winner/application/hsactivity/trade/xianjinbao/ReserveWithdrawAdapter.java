/*
 * Adapts a ReserveBalanceQueryResponse to list rows, each showing a reserve's dashless date and
 * balance with change and cancel buttons. The response works as a cursor, so a row is read by
 * setting its position first and then calling the getters. Row buttons are wrapped so that the
 * row's reserve code is put on the activity before the real listener runs.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryResponse;
import com.wellebex.stockwinner.hazq.R;

final class ReserveWithdrawAdapter
  extends BaseAdapter
{
  final ReserveWithdrawActivity activity;
  ReserveBalanceQueryResponse reserveData;
  
  public ReserveWithdrawAdapter(ReserveWithdrawActivity activity, ReserveBalanceQueryResponse reserveData)
  {
    this.activity = activity;
    this.reserveData = reserveData;
  }
  
  public final int getCount()
  {
    // There is one row for each record in the response.
    return this.reserveData.getRecordCount();
  }
  
  public final Object getItem(int position)
  {
    return null;
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A row is inflated only when no recycled view is passed in, and reused views are fully
    // rebound below.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.reserve_withdraw_item_view, null);
    }
    TextView dateText = (TextView)convertView.findViewById(R.id.tv_date);
    TextView balanceText = (TextView)convertView.findViewById(R.id.tv_balance);
    Button changeButton = (Button)convertView.findViewById(R.id.btn_change);
    Button cancelButton = (Button)convertView.findViewById(R.id.btn_cancel);
    // This must precede the getters, which read the record at the cursor's current position.
    this.reserveData.setPosition(position);
    String reserveBalance = this.reserveData.getReserveBalance();
    String validDate = this.reserveData.getValidDate();
    // This leaves reserveSerial at whichever row rendered last, until a tap wrapper resets it.
    this.activity.reserveSerial = this.reserveData.getStockCode();
    // drop the dashes from the date
    String[] dateParts = validDate.split("-");
    String compactDate = "";
    // Parts are joined in order, so X-Y-Z becomes XYZ, and a value with no dash passes through
    // unchanged.
    for (int i = 0; i < dateParts.length; i++) {
      compactDate = compactDate + dateParts[i];
    }
    dateText.setText(compactDate);
    balanceText.setText(reserveBalance);
    String reserveCode = this.reserveData.getStockCode();
    changeButton.setOnClickListener(withSerial(reserveCode, new ReserveChangeClickListener(this.activity, compactDate)));
    // Each row's buttons capture that row's compact date and reserve code. The reserve code is put
    // on the activity when the button is tapped.
    cancelButton.setOnClickListener(withSerial(reserveCode, new ReserveCancelClickListener(this.activity, compactDate)));
    return convertView;
  }
  
  /**
   * Returns a listener that first sets the activity's reserveSerial to serial, then passes the
   * same view on to listener.
   */
  private View.OnClickListener withSerial(final String serial, final View.OnClickListener listener)
  {
    return new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ReserveWithdrawAdapter.this.activity.reserveSerial = serial;
        listener.onClick(v);
      }
    };
  }
}
