/*
 * Routes trade replies for the new repurchase screen by function id after closing the progress
 * dialog. 7700 hands the item list to the activity, 7701 hands over item detail, 7702 shows the
 * entrust number and refreshes the form, and 28427 picks a rate tier for the typed amount. Any
 * other id only closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.base.trade.session.EntrustNoPacket;
import com.wellebex.winner.crash.ResponseHandler;

final class XinKaiResultCallback extends ResponseHandler
{
  final XinKaiHuiGouActivity activity;

  XinKaiResultCallback(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public final void onSuccess(Message message)
  {
    this.activity.dismissProgressDialog();
    ResponseMessage response = (ResponseMessage)message.obj;
    if (7700 == response.getFunctionId())
    {
      this.activity.postPinzhongResult(new RecordPacket(response.getBody()));
    }
    else if (7701 == response.getFunctionId())
    {
      XinKaiHuiGouActivity.postPinzhongDetail(this.activity, new RecordPacket(response.getBody()));
    }
    else if (7702 == response.getFunctionId())
    {
      String entrustNo = new EntrustNoPacket(response.getBody()).getEntrustNo();
      // Without an entrust number, the toast shows only the success text.
      this.activity.showToast(entrustNo != null ? "委托成功！\r\n委托编号：" + entrustNo : "委托成功！\r\n");
      this.activity.refreshPinzhongView();
    }
    else if (28427 == response.getFunctionId())
    {
      RecordPacket rateTiers = new RecordPacket(response.getBody());
      // Only records from index 2 onward are scanned, so a reply with two or fewer records changes
      // nothing. Each matching tier overwrites the rate, so the last match wins.
      if (rateTiers.getRecordCount() > 2)
        for (int i = 2; i < rateTiers.getRecordCount(); i++)
        {
          rateTiers.setPosition(i);
          String lowBalance = rateTiers.getField("low_balance");
          String highBalance = rateTiers.getField("high_balance");
          String yearRate = rateTiers.getField("expire_year_rate");
          String amountText = this.activity.amountEditText.getText().toString();
          try
          {
            // An amount that is not a whole number, or a bound that is not numeric, throws. The
            // exception is printed and that tier is skipped. For example, amount 5000 with bounds
            // 1000 and 9999.99 matches.
            int amount = Integer.parseInt(amountText);
            // Take the rate of the tier whose balance range holds the entered amount
            if ((amount >= Double.parseDouble(lowBalance)) && (amount <= Double.parseDouble(highBalance)))
            {
              this.activity.pinzhongItems[this.activity.selectedIndex].setQuantity(yearRate);
              this.activity.deadlineRateView.setText(yearRate);
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
    }
  }
}
