/*
 * Confirm handler for the entrust dialog. It holds a request built before the dialog opened. On
 * click it closes the dialog, shows progress and sends that request with the activity's query
 * callback as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.trade.session.EntrustNoPacket;
import com.wellebex.winner.connection.TradeRequests;

final class XinKaiConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final XinKaiHuiGouActivity activity;
  final EntrustNoPacket request;

  XinKaiConfirmDialogClickListener(XinKaiHuiGouActivity activity, EntrustNoPacket request)
  {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.showProgressDialog();
    TradeRequests.sendEntrustNoRequest(this.request, this.activity.queryCallback);
  }
}
