package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * Handles responses for the agreement screen: 7470 loads info, and 7471 and 7476 show success.
 */
final class AgreementStatusHandler
  extends ResponseHandler
{
  final AgreementStatusActivity activity;
  
  AgreementStatusHandler(AgreementStatusActivity paramAgreementStatusActivity)
  {
    this.activity = paramAgreementStatusActivity;
  }
  
  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }
  
  @Override
  public final void onSuccess(Message paramMessage)
  {
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    int i = localResponseMessage.getFunctionId();
    byte[] arrayOfByte = localResponseMessage.getData();
    // The dialog is dismissed first, so it closes even if parsing throws.
    this.activity.dismissProgressDialog();
    if (i == 7470)
    {
      ReserveInfoPacket localReserveInfoPacket = new ReserveInfoPacket(arrayOfByte);
      if (localReserveInfoPacket.isSuccess())
      {
        String str1 = localReserveInfoPacket.getExpiryDate();
        this.activity.agreementNo = localReserveInfoPacket.getAgreementNo();
        String str2 = localReserveInfoPacket.getAgreementStatus();
        this.activity.secuAccount = localReserveInfoPacket.getSecuAccount();
        this.activity.branchNo = localReserveInfoPacket.getBranchNo();
        this.activity.operatorNo = localReserveInfoPacket.getOperatorNo();
        // Any status other than the two known codes leaves the spinner where it is.
        if (str2.equals(AgreementStatusActivity.STATUS_NORMAL_CODE)) {
          this.activity.statusSpinner.setSelection(0);
        } else if (str2.equals(AgreementStatusActivity.STATUS_SUSPENDED_CODE)) {
          this.activity.statusSpinner.setSelection(1);
        }
        // an expiry of 0 marks a long-term agreement
        if ((!StringUtils.isEmpty((CharSequence)str1)) && (Integer.parseInt(str1) == 0)) {
          this.activity.longTermCheckBox.setChecked(true);
        } else {
          this.activity.expiryEdit.setText(str1);
        }
      }
    }
    else if (i == 7471)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
    }
    else if (i == 7476)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
    }
    this.activity.dismissProgressDialog();
  }
}
