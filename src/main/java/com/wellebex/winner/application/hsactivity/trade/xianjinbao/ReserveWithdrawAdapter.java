package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryResponse;
import com.wellebex.stockwinner.hazq.R;

/**
 * Binds reserve records from the query response into list rows.
 */
final class ReserveWithdrawAdapter
  extends BaseAdapter
{
  final ReserveWithdrawActivity activity;
  ReserveBalanceQueryResponse reserveData;
  
  public ReserveWithdrawAdapter(ReserveWithdrawActivity paramReserveWithdrawActivity, ReserveBalanceQueryResponse paramReserveBalanceQueryResponse)
  {
    this.activity = paramReserveWithdrawActivity;
    this.reserveData = paramReserveBalanceQueryResponse;
  }
  
  public final int getCount()
  {
    return this.reserveData.getRecordCount();
  }
  
  public final Object getItem(int paramInt)
  {
    // Callers must not rely on getItem, because the data stays in the response cursor.
    return null;
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null) {
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.reserve_withdraw_item_view, null);
    }
    TextView localTextView1 = (TextView)paramView.findViewById(R.id.tv_date);
    TextView localTextView2 = (TextView)paramView.findViewById(R.id.tv_balance);
    Button localButton1 = (Button)paramView.findViewById(R.id.btn_change);
    Button localButton2 = (Button)paramView.findViewById(R.id.btn_cancel);
    // The response is a cursor: the row is selected before its fields are read.
    this.reserveData.setPosition(paramInt);
    String str1 = this.reserveData.getReserveBalance();
    String str2 = this.reserveData.getValidDate();
    // This overwrites the activity's serial every time a row binds.
    this.activity.reserveSerial = this.reserveData.getStockCode();
    // drop the dashes from the date
    String[] arrayOfString = str2.split("-");
    String str3 = "";
    for (int i = 0; i < arrayOfString.length; i++) {
      str3 = str3 + arrayOfString[i];
    }
    localTextView1.setText(str3);
    localTextView2.setText(str1);
    String str4 = this.reserveData.getStockCode();
    localButton1.setOnClickListener(withSerial(str4, new ReserveChangeClickListener(this.activity, str3)));
    // Each row's buttons capture that row's compact date and reserve code. The reserve code is put
    // on the activity when the button is tapped.
    localButton2.setOnClickListener(withSerial(str4, new ReserveCancelClickListener(this.activity, str3)));
    return paramView;
  }
  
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
