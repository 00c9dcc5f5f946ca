/*
 * Starts an update check on click. Over Wi-Fi it starts at once; otherwise it starts only after
 * the user confirms a dialog warning about mobile data use.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.app.AlertDialog;
import android.view.View;

import com.d.a.a.s;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class SafeUpdaterClickListener
  implements View.OnClickListener
{
  final SafeUpdaterActivity mActivity;

  SafeUpdaterClickListener(SafeUpdaterActivity safeUpdaterActivity)
  {
    this.mActivity = safeUpdaterActivity;
  }

  @Override
  public final void onClick(View view)
  {
    if (StringUtils.isWifiConnected(this.mActivity))
    {
      s.a(this.mActivity, this.mActivity.updateListener);
      SafeUpdaterActivity.pendingUpdate = null;
      return;
    }
    // OK hands over to UpdateConfirmListener. Cancel has no listener, so it only closes the
    // dialog.
    new AlertDialog.Builder(this.mActivity).setTitle(R.string.dialog_title_waring_defalut).setMessage("当前网络连接非wifi,升级将带来流量消耗,是否继续?").setPositiveButton(android.R.string.ok, new UpdateConfirmListener(this)).setNegativeButton(android.R.string.cancel, null).show();
  }
}
