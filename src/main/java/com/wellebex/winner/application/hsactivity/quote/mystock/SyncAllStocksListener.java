/*
 * Confirm handler that uploads the locally stored stock codes to the server. It sends the parsed
 * security keys with the user's phone number, and the reply goes to the activity's response
 * handler under the stored request id.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class SyncAllStocksListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  SyncAllStocksListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    String[] codes = this.activity.getWinnerApplication().getMyStockManager().getStockCodes();
    List<SecurityKey> keys = new ArrayList<>();
    if (codes != null)
    {
      int i = codes.length;
      for (int j = 0; j < i; j++)
      {
        // Codes that do not convert to a security key are skipped.
        SecurityKey key = StringUtils.toSecurityKey(codes[j]);
        if (key != null)
          keys.add(key);
      }
    }
    // an empty local list (or a single blank code) means the server list gets cleared
    if ((codes == null) || (codes.length == 0) || ((codes.length == 1) && (codes[0].equals(""))))
      this.activity.showToast("服务器自选股被清空！");
    else
      this.activity.showProgressDialog();
    // The request is sent even when the list is empty. In that case a toast is shown in place of
    // the progress dialog.
    this.activity.requestId = TradeRequests.sendListCodes(keys, this.activity.getWinnerApplication().getMyStockManager().getUserTelephone(), this.activity.responseHandler);
  }
}
