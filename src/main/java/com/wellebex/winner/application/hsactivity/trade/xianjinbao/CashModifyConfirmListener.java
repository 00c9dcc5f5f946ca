/*
 * Submits a change to the selected cash product row. The row's identifying fields come from
 * tradeData, and the amount and type come from the dialog's widgets. The AgreementRequest goes out
 * through the default business channel to the activity's responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.protocol.comm.packet.trade.common.cash.AgreementRequest;
import com.wellebex.winner.connection.TradeRequests;

final class CashModifyConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  final EditText amountEdit;
  final Spinner typeSpinner;
  
  CashModifyConfirmListener(CashQueryActivity activity, EditText amountEdit, Spinner typeSpinner)
  {
    this.activity = activity;
    this.amountEdit = amountEdit;
    this.typeSpinner = typeSpinner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    AgreementRequest request = new AgreementRequest();
    // These four values are read from tradeData at its current position, so they describe the row
    // tapped last.
    request.setFundCode(this.activity.tradeData.getString("fund_code"));
    request.setFundCompany(this.activity.tradeData.getString("fund_company"));
    request.setStockAccount(this.activity.tradeData.getString("stock_account"));
    request.setTransAccount(this.activity.tradeData.getString("trans_account"));
    // The amount text is passed through unchanged, including when it is empty.
    request.setAmount(this.amountEdit.getText().toString());
    // The type is the spinner's zero-based position as a string; for example, the third entry
    // gives "2".
    request.setType(String.valueOf(this.typeSpinner.getSelectedItemPosition()));
    TradeRequests.sendBusinessDefaultD(request, this.activity.responseListener);
  }
}
