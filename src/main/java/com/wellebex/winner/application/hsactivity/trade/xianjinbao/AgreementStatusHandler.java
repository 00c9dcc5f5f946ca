/*
 * Handles replies for the agreement status screen by branching on the response function id. A
 * successful 7470 reply fills the activity's agreement fields, the status spinner and the expiry
 * widgets, while a 7471 or 7476 reply only shows a success toast. The progress dialog is dismissed
 * both in onFinished and inside onSuccess.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class AgreementStatusHandler
  extends ResponseHandler
{
  final AgreementStatusActivity activity;
  
  AgreementStatusHandler(AgreementStatusActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }
  
  @Override
  public final void onSuccess(Message msg)
  {
    // msg.obj must hold a ResponseMessage, and its payload bytes are parsed only for id 7470.
    ResponseMessage response = (ResponseMessage)msg.obj;
    int functionId = response.getFunctionId();
    byte[] data = response.getData();
    this.activity.dismissProgressDialog();
    if (functionId == 7470)
    {
      ReserveInfoPacket reserveInfo = new ReserveInfoPacket(data);
      // A failed 7470 reply leaves every activity field and widget as it was.
      if (reserveInfo.isSuccess())
      {
        String expiryDate = reserveInfo.getExpiryDate();
        this.activity.agreementNo = reserveInfo.getAgreementNo();
        String agreementStatus = reserveInfo.getAgreementStatus();
        this.activity.secuAccount = reserveInfo.getSecuAccount();
        this.activity.branchNo = reserveInfo.getBranchNo();
        this.activity.operatorNo = reserveInfo.getOperatorNo();
        // Only the two known status codes move the spinner, to index 0 or 1; any other code keeps
        // the current selection.
        if (agreementStatus.equals(AgreementStatusActivity.STATUS_NORMAL_CODE)) {
          this.activity.statusSpinner.setSelection(0);
        } else if (agreementStatus.equals(AgreementStatusActivity.STATUS_SUSPENDED_CODE)) {
          this.activity.statusSpinner.setSelection(1);
        }
        // an expiry of 0 marks a long-term agreement
        if ((!StringUtils.isEmpty((CharSequence)expiryDate)) && (Integer.parseInt(expiryDate) == 0)) {
          this.activity.longTermCheckBox.setChecked(true);
        } else {
          this.activity.expiryEdit.setText(expiryDate);
        }
      }
    }
    else if (functionId == 7471)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
    }
    else if (functionId == 7476)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
    }
    this.activity.dismissProgressDialog();
  }
}
