/*
 * Reflects scanner events onto SafeScannerActivity's views, touching only fields the activity
 * exposes. onScanStart resets progress and the score, shows the running panel and sets the red
 * score background. Later updates keep that red background for scores of 20 or less.
 * onScanProgress, onScanResults and onScanItem then update the bar, the score, the warning icon
 * and the result list. onScanEnd swaps in the ended and restart panels. Score and progress are
 * compared as plain numbers, so they share one scale.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StatusTag;

import java.util.List;

final class SafeScannerCallback
  implements SafeScannerListener
{
  final SafeScannerActivity mActivity;

  SafeScannerCallback(SafeScannerActivity safeScannerActivity)
  {
    this.mActivity = safeScannerActivity;
  }

  @Override
  public final void showFinishToast()
  {
    if (this.mActivity.isFinishing())
    {
      // Status 1 selects the first label; any other status selects the second.
      String scanName = SafeScanner.getScanner(this.mActivity).getStatus() == 1 ? "安全扫描" : "快速扫描";
      Toast.makeText(this.mActivity, new StringBuilder().append(scanName).append("已完成.").toString(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onScanStart(int max)
  {
    this.mActivity.progressBar.setProgress(0);
    this.mActivity.scoreText.setText("0");
    // The red background stays until a later update reports a score above 20, since nothing else
    // replaces it in between.
    this.mActivity.scoreText.setBackgroundResource(R.drawable.safe_icon_red_bg);
    this.mActivity.statusText.setText(R.string.safe_scanner_running);
    this.mActivity.runningView.setVisibility(View.VISIBLE);
    this.mActivity.endedView.setVisibility(View.GONE);
    this.mActivity.restartView.setVisibility(View.GONE);
    this.mActivity.progressBar.setMax(max);
  }

  @Override
  public final void onScanProgress(int progress, int score)
  {
    this.mActivity.progressBar.setProgress(progress);
    // A perfect 100 clears the number and shows the plain icon; otherwise the number is shown and,
    // above 20, the background changes. Example: 15 keeps the red background from onScanStart and
    // 45 switches to safe_icon_bg. Once switched, it does not return to red before the next
    // onScanStart.
    if (score == 100)
    {
      this.mActivity.scoreText.setText("");
      this.mActivity.scoreText.setBackgroundResource(R.drawable.safe_icon);
    }
    else
    {
      this.mActivity.scoreText.setText(String.valueOf(score));
      if (score > 20)
        this.mActivity.scoreText.setBackgroundResource(R.drawable.safe_icon_bg);
    }
    // Warns when the score has fallen below progress, e.g. progress 30 and score 25. The isShown
    // check keeps the animation from restarting on every later tick.
    if ((score < progress) && (!this.mActivity.warningIcon.isShown()))
    {
      this.mActivity.warningIcon.setVisibility(View.VISIBLE);
      // Grows width from 100% to 110% and height from 0 to full over one second. The pivot is on
      // the icon's left edge and at twice its height, both relative to the icon itself.
      ScaleAnimation animation = new ScaleAnimation(1.0F, 1.1F, 0.0F, 1.0F, 1, 0.0F, 1, 2.0F);
      animation.setDuration(1000L);
      this.mActivity.warningIcon.startAnimation(animation);
    }
  }

  @Override
  public final void onScanResults(int progress, int max, int score, List<StatusTag> items)
  {
    this.mActivity.progressBar.setMax(max);
    this.mActivity.progressBar.setProgress(progress);
    if (score == 100)
    {
      this.mActivity.scoreText.setText("");
      this.mActivity.scoreText.setBackgroundResource(R.drawable.safe_icon);
    }
    else
    {
      this.mActivity.scoreText.setText(String.valueOf(score));
      if (score > 20)
        this.mActivity.scoreText.setBackgroundResource(R.drawable.safe_icon_bg);
    }
    if ((score < progress) && (!this.mActivity.warningIcon.isShown()))
    {
      this.mActivity.warningIcon.setVisibility(View.VISIBLE);
      ScaleAnimation animation = new ScaleAnimation(1.0F, 1.1F, 0.0F, 1.0F, 1, 0.0F, 1, 2.0F);
      animation.setDuration(1000L);
      this.mActivity.warningIcon.startAnimation(animation);
    }
    // Appends the whole batch, then scrolls the list to its last row.
    this.mActivity.resultAdapter.addItems(items);
    this.mActivity.resultAdapter.notifyDataSetChanged();
    this.mActivity.resultList.setSelection(-1 + this.mActivity.resultAdapter.getCount());
  }

  @Override
  public final void onScanItem(StatusTag item)
  {
    this.mActivity.resultAdapter.addItem(item);
    this.mActivity.resultAdapter.notifyDataSetChanged();
    this.mActivity.resultList.setSelection(-1 + this.mActivity.resultAdapter.getCount());
  }

  @Override
  public final void onScanEnd()
  {
    this.mActivity.statusText.setText(R.string.safe_scanner_end);
    this.mActivity.runningView.setVisibility(View.GONE);
    this.mActivity.endedView.setVisibility(View.VISIBLE);
    this.mActivity.restartView.setVisibility(View.VISIBLE);
  }
}
