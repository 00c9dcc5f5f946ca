/*
 * Receives update-check results for SafeUpdaterActivity. It shows an error toast, puts the latest
 * version into versionView, and stores a version as pendingUpdate before starting the update.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.widget.Toast;

import com.d.a.a.ad;
import com.d.a.a.q;
import com.d.a.a.r;

final class SafeUpdaterCallback
  implements q
{
  final SafeUpdaterActivity mActivity;

  SafeUpdaterCallback(SafeUpdaterActivity safeUpdaterActivity)
  {
    this.mActivity = safeUpdaterActivity;
  }

  @Override
  public final void a(ad error)
  {
    // Only ERR_UNKNOWN produces a toast; other error values pass silently.
    if (error == ad.ERR_UNKNOWN)
      Toast.makeText(this.mActivity, "检查更新出错.", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void a(r version)
  {
    // A null version leaves latestVersion and the label unchanged.
    if (version != null)
    {
      SafeUpdaterActivity.latestVersion = version;
      this.mActivity.versionView.setText("当前特征库版本号:" + version.a());
    }
  }

  @Override
  public final void b(r version)
  {
    // Stored before startUpdate runs, so the static already holds it during that call.
    SafeUpdaterActivity.pendingUpdate = version;
    this.mActivity.startUpdate();
  }
}
