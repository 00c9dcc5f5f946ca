/*
 * Confirm handler that sends the local stock codes to the server under the group name given at
 * construction. Progress is shown until the activity's response handler answers.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class UploadStockListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;
  final String groupName;

  UploadStockListener(EditMyStockActivity activity, String groupName)
  {
    this.activity = activity;
    this.groupName = groupName;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    String[] codes = this.activity.getWinnerApplication().getMyStockManager().getStockCodes();
    List<SecurityKey> keys = new ArrayList<>();
    int i = codes.length;
    for (int j = 0; j < i; j++)
    {
      // Codes that do not convert to a security key are left out of the request.
      SecurityKey key = StringUtils.toSecurityKey(codes[j]);
      if (key != null)
        keys.add(key);
    }
    this.activity.showProgressDialog();
    // The returned request id is stored on the activity, replacing any earlier one.
    this.activity.requestId = TradeRequests.sendListCodes(keys, this.groupName, this.activity.responseHandler);
  }
}
