/*
 * Routes clicks on the scanner screen to SafeScanner: the stop view stops the scan, the restart
 * view restarts it, and any other view is ignored.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class SafeScannerClickListener
  implements View.OnClickListener
{
  final SafeScannerActivity mActivity;

  SafeScannerClickListener(SafeScannerActivity safeScannerActivity)
  {
    this.mActivity = safeScannerActivity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.safe_scanner_stop:
      SafeScanner.getScanner(this.mActivity).stop();
      return;
    // There is no return here, so the restart case leaves the switch and reaches the restart call
    // below.
    case R.id.safe_scanner_restart:
    }
    SafeScanner.getScanner(this.mActivity).restart();
  }
}
