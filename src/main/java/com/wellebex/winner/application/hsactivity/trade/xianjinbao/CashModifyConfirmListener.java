package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.protocol.comm.packet.trade.common.cash.AgreementRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Builds an agreement change from the selected row's fields and the dialog input.
 */
final class CashModifyConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  final EditText amountEdit;
  final Spinner typeSpinner;
  
  CashModifyConfirmListener(CashQueryActivity paramCashQueryActivity, EditText paramEditText, Spinner paramSpinner)
  {
    this.activity = paramCashQueryActivity;
    this.amountEdit = paramEditText;
    this.typeSpinner = paramSpinner;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    AgreementRequest localAgreementRequest = new AgreementRequest();
    localAgreementRequest.setFundCode(this.activity.tradeData.getString("fund_code"));
    localAgreementRequest.setFundCompany(this.activity.tradeData.getString("fund_company"));
    localAgreementRequest.setStockAccount(this.activity.tradeData.getString("stock_account"));
    localAgreementRequest.setTransAccount(this.activity.tradeData.getString("trans_account"));
    localAgreementRequest.setAmount(this.amountEdit.getText().toString());
    // The type is the spinner's position number, starting at "0".
    localAgreementRequest.setType(String.valueOf(this.typeSpinner.getSelectedItemPosition()));
    TradeRequests.sendBusinessDefaultD(localAgreementRequest, this.activity.responseListener);
  }
}
