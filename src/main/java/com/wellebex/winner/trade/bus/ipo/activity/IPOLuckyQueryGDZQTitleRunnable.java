package com.wellebex.winner.trade.bus.ipo.activity;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

/**
 * Shows the plain fee hint when the funds cover the amount due. Otherwise the hint is drawn in
 * one colour and the funds and shortfall in red.
 */
final class IPOLuckyQueryGDZQTitleRunnable implements Runnable {
  final IPOLuckyQueryGDZQActivity gdzqActivity;

  IPOLuckyQueryGDZQTitleRunnable(IPOLuckyQueryGDZQActivity activity) {
    this.gdzqActivity = activity;
  }

  @Override
  public final void run() {
    if (this.gdzqActivity.availableFunds >= this.gdzqActivity.amountDue) {
      this.gdzqActivity.infoText.setText(this.gdzqActivity.referenceFeeHint);
    } else {
      SpannableStringBuilder ssb = new SpannableStringBuilder(
          gdzqActivity.referenceFeeHint + this.gdzqActivity.capitalInfo + this.gdzqActivity.shortfallInfo);

      ForegroundColorSpan topSpan = new ForegroundColorSpan(ColorTheme.getColor2(R.color._454545));
      ForegroundColorSpan bottomSpan = new ForegroundColorSpan(ColorTheme.getColor2(R.color._e30412));

      int start1 = 0;
      int end1 = this.gdzqActivity.referenceFeeHint.length();

      // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
      ssb.setSpan(topSpan, start1, end1, 33);
      // The red span starts one character after referenceFeeHint, so the first character of capitalInfo
      // keeps the default colour.
      ssb.setSpan(bottomSpan, end1 + 1,
          (this.gdzqActivity.referenceFeeHint + this.gdzqActivity.capitalInfo + this.gdzqActivity.shortfallInfo).length(), 18);
      this.gdzqActivity.infoText.setText(ssb);
    }
  }
}
