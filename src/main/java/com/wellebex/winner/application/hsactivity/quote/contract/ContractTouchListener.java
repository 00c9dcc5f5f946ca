/*
 * Touch listener for the contract list that passes every event to the activity's gestureDetector
 * and returns the detector's result as the consumed flag, so initGestureDetector must run before
 * the first touch.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.view.MotionEvent;
import android.view.View;

final class ContractTouchListener
  implements View.OnTouchListener
{
  final ContractActivity activity;

  ContractTouchListener(ContractActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return this.activity.gestureDetector.onTouchEvent(event);
  }
}
