package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.base.trade.session.EntrustNoPacket;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Sends each response to the activity by function id; every response dismisses the progress dialog
 * first.
 */
final class XinKaiResultCallback extends ResponseHandler
{
  final XinKaiHuiGouActivity activity;

  XinKaiResultCallback(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public final void onSuccess(Message paramMessage)
  {
    this.activity.dismissProgressDialog();
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    // 7700 carries the product list and 7701 carries fund data.
    if (7700 == localResponseMessage.getFunctionId())
    {
      RecordPacket localDataSet1 = new RecordPacket(localResponseMessage.getBody());
      this.activity.postPinzhongResult(localDataSet1);
    }
    else if (7701 == localResponseMessage.getFunctionId())
    {
      RecordPacket localDataSet2 = new RecordPacket(localResponseMessage.getBody());
      XinKaiHuiGouActivity.postPinzhongDetail(this.activity, localDataSet2);
    }
    else if (7702 == localResponseMessage.getFunctionId())
    {
      String str = new EntrustNoPacket(localResponseMessage.getBody()).getEntrustNo();
      // When no entrust number comes back, the success toast is shown without it.
      String localObject = str != null ? "委托成功！\r\n委托编号：" + str : "委托成功！\r\n";
      this.activity.showToast(localObject);
      this.activity.refreshPinzhongView();
    }
    else if (28427 == localResponseMessage.getFunctionId())
    {
      RecordPacket localDataSet3 = new RecordPacket(localResponseMessage.getBody());
      // The first two records are skipped; tiers are read from index 2 onward.
      if (localDataSet3.getRecordCount() > 2)
        for (int i = 2; i < localDataSet3.getRecordCount(); i++)
        {
          localDataSet3.setPosition(i);
          String str1 = localDataSet3.getField("low_balance");
          String str2 = localDataSet3.getField("high_balance");
          String str3 = localDataSet3.getField("expire_year_rate");
          String str4 = this.activity.amountEditText.getText().toString();
          try
          {
            // A blank or non-integer amount throws here; the exception is caught and that tier is
            // skipped.
            int j = Integer.parseInt(str4);
            // Take the rate of the tier whose balance range holds the entered amount
            if ((j >= Double.parseDouble(str1)) && (j <= Double.parseDouble(str2)))
            {
              this.activity.pinzhongItems[this.activity.selectedIndex].setQuantity(str3);
              this.activity.deadlineRateView.setText(str3);
            }
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }
    }
  }
}
