package com.wellebex.winner.trade.bus.ipo.activity;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

/**
 * Shows the plain title when the amount is fully paid. Otherwise the title text is drawn in one
 * colour and the rest in red.
 */
final class IPOLuckyQueryGDZQTitleRunnable implements Runnable {
  final IPOLuckyQueryGDZQActivity gdzqActivity;

  IPOLuckyQueryGDZQTitleRunnable(IPOLuckyQueryGDZQActivity activity) {
    this.gdzqActivity = activity;
  }

  @Override
  public final void run() {
    if (this.gdzqActivity.paidAmount >= this.gdzqActivity.totalAmount) {
      this.gdzqActivity.titleView.setText(this.gdzqActivity.titleText);
    } else {
      SpannableStringBuilder ssb = new SpannableStringBuilder(
          gdzqActivity.titleText + this.gdzqActivity.titleMiddle + this.gdzqActivity.titleTail);

      ForegroundColorSpan topSpan = new ForegroundColorSpan(ColorTheme.getColor2(R.color._454545));
      ForegroundColorSpan bottomSpan = new ForegroundColorSpan(ColorTheme.getColor2(R.color._e30412));

      int start1 = 0;
      int end1 = this.gdzqActivity.titleText.length();

      // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
      ssb.setSpan(topSpan, start1, end1, 33);
      // The red span starts one character after titleText, so the first character of titleMiddle
      // keeps the default colour.
      ssb.setSpan(bottomSpan, end1 + 1,
          (this.gdzqActivity.titleText + this.gdzqActivity.titleMiddle + this.gdzqActivity.titleTail).length(), 18);
      this.gdzqActivity.titleView.setText(ssb);
    }
  }
}
