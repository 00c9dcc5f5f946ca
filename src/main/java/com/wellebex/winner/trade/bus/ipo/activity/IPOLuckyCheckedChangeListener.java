package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Checking a lucky row shows its operation bar (the give-up button); unchecking hides it.
 */
final class IPOLuckyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final IPOLuckyQueryGDZQActivity gdzqActivity;
  final LinearLayout operationLayout;

  IPOLuckyCheckedChangeListener(IPOLuckyQueryGDZQActivity activity, LinearLayout layout) {
    this.gdzqActivity = activity;
    this.operationLayout = layout;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    operationLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
  }
}
