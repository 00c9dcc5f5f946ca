/*
 * Lets the user set a reserved fund position. On create it binds the amount, term and long-term
 * widgets, prefills the term with today's date and requests the current reserve info. Tapping the
 * term field opens dialog 4. The submit button validates the input, builds a ReserveSetRequest and
 * asks for confirmation, and ReservePositionConfirmListener receives the request only from that
 * dialog's positive button.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveSetRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.connection.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FundsReservePositionSetActivity
  extends TradeAbstractActivity
  implements View.OnClickListener
{
  TextView amountView;
  /**
   * Formats the prefilled term as eight digits: year, then month, then day.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
  /**
   * This is created at construction, so it exists before loadPositionInfo sends its first request.
   */
  Handler handler = new ReservePositionHandler(this);
  TextView balanceLabel;
  EditText termEdit;
  CheckBox longTermCheck;
  /**
   * While this is null, the submit button only shows a tip and sends nothing.
   */
  String reserveCode;
  
  @Override
  protected final DatePickerDialog.OnDateSetListener createDateSetListener()
  {
    return new ReserveDateSetListener(this);
  }
  
  final void loadPositionInfo()
  {
    showProgressDialog();
    TradeRequests.sendRequest(new ReserveInfoPacket(), this.handler, false);
  }
  
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default: 
      return;
    case R.id.et_qixian: 
      this.dateTimeEdit = ((EditText)view);
      showDialog(4);
      return;
    case R.id.btn_sheding: 
      if (this.reserveCode == null)
      {
        StringUtils.showTip(this, "7470功能号没有数据，不能操作。");
        return;
      }
      // Submitting needs an amount, plus a term unless long-term is checked, so a long-term submit
      // with an empty term still passes.
      if (((!this.longTermCheck.isChecked()) && (this.termEdit.getText().toString().equals(""))) || ("".equals(this.amountView.getText().toString())))
      {
        StringUtils.showTip(this, "\u8bf7\u8bbe\u7f6e\u671f\u9650\u548c\u91d1\u989d\u540e\u5728\u63d0\u4ea4\u3002");
        return;
      }
      ReserveSetRequest request = new ReserveSetRequest();
      request.setStockCode(this.reserveCode);
      String confirmMessage;
      // A long-term request leaves the valid date unset; otherwise the term text becomes the valid
      // date and also appears in the confirmation text.
      if (this.longTermCheck.isChecked())
      {
        confirmMessage = "\u671f\u9650\uff1a\u957f\u671f\u6709\u6548\r\n\r\n\u4fdd\u7559\u91d1\u989d\uff1a" + this.amountView.getText().toString();
      }
      else
      {
        confirmMessage = "\u671f\u9650\uff1a" + this.termEdit.getText().toString() + "\r\n\u4fdd\u7559\u91d1\u989d\uff1a" + this.amountView.getText().toString();
        request.setValidDate(this.termEdit.getText().toString());
      }
      request.setReserveBalance(this.amountView.getText().toString());
      // Nothing is sent here: the request goes out only on the positive button, and the negative
      // button has no listener and just closes the dialog.
      new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.confirm_title)).setMessage(confirmMessage).setPositiveButton(getResources().getString(R.string.submit), new ReservePositionConfirmListener(this, request)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
      return;
    }
  }
  
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.trade_cash_protect_funds_reserve_position_set_activity);
    this.balanceLabel = ((TextView)findViewById(R.id.tv_xyzjbled));
    this.amountView = ((TextView)findViewById(R.id.et_funds_reserve_position));
    this.amountView.addTextChangedListener(new ReserveAmountWatcher(this));
    ((Button)findViewById(R.id.btn_sheding)).setOnClickListener(this);
    this.termEdit = ((EditText)findViewById(R.id.et_qixian));
    // With no input type, typing cannot change the term, so it is filled through the dialog that
    // its click opens.
    this.termEdit.setInputType(InputType.TYPE_NULL);
    this.termEdit.setOnClickListener(this);
    Calendar calendar = Calendar.getInstance();
    String today = this.dateFormat.format(calendar.getTime());
    // The term starts as today's date, so submitting without opening the dialog sends today.
    this.termEdit.setText(today);
    this.longTermCheck = ((CheckBox)findViewById(R.id.cb_changqiyouxiao));
    this.longTermCheck.setOnCheckedChangeListener(new ReserveLongTermCheckListener(this));
    // This runs last, after every view is bound and every listener is set.
    loadPositionInfo();
  }
}
