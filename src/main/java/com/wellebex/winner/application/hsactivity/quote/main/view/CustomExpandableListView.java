/*
 * ExpandableListView whose measured height grows to fit its content, leaving any scrolling to the
 * parent that places it.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView
{
  public CustomExpandableListView(Context context)
  {
    super(context);
  }

  public CustomExpandableListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  // measure with an unbounded height so every item is laid out
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Integer.MIN_VALUE equals the AT_MOST mode bits, and 536870911 is Integer.MAX_VALUE >> 2.
    // Together they let the list take any height up to that bound, while the width spec passes
    // through unchanged.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
  }
}
