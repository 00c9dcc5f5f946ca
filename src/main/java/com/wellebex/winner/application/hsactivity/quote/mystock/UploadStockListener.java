package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms an upload of the local stock codes to the server under a chosen group name.
 */
final class UploadStockListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;
  final String groupName;

  UploadStockListener(EditMyStockActivity paramEditMyStockActivity, String paramString)
  {
    this.activity = paramEditMyStockActivity;
    this.groupName = paramString;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // This path has no null check on the returned codes, unlike the sync-all listener.
    String[] arrayOfString = this.activity.getWinnerApplication().getMyStockManager().getStockCodes();
    List<SecurityKey> localArrayList = new ArrayList<>();
    int i = arrayOfString.length;
    for (int j = 0; j < i; j++)
    {
      SecurityKey localSecurityKey = StringUtils.toSecurityKey(arrayOfString[j]);
      // Codes that cannot be converted are dropped, so the upload may hold fewer keys than codes.
      if (localSecurityKey != null)
        localArrayList.add(localSecurityKey);
    }
    this.activity.showProgressDialog();
    // The request id is stored so the activity's handler can match the response.
    this.activity.requestId = TradeRequests.sendListCodes(localArrayList, this.groupName, this.activity.responseHandler);
  }
}
