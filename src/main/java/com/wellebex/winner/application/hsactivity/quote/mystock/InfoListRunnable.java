/*
 * Builds the grouped information adapter from a response and attaches it to the list view. It then
 * sets the view's height so that every row fits.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.ViewGroup;

import com.wellebex.info.request.ContentFileRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class InfoListRunnable
  implements Runnable
{
  final MyStockInformationView view;
  final ContentFileRequest response;

  InfoListRunnable(MyStockInformationView view, ContentFileRequest response)
  {
    this.view = view;
    this.response = response;
  }

  @Override
  public final void run()
  {
    this.view.setDividerHeight(0);
    this.view.pageAdapter = new GroupedTableAdapter<>(this.view.getContext(), MyStockInfoItemView.class);
    this.view.pageAdapter.setBackground();
    this.view.pageAdapter.setTextColor(ColorTheme.getColor2(R.color.colligate_stock_infomation));
    // Rows are grouped into sections by send date through InfoTextProvider.
    this.view.pageAdapter.setDataSetWithKeys(this.response, new InfoTextProvider(this));
    this.view.setAdapter(this.view.pageAdapter);
    // rows of 40dp separated by 1dp dividers
    ViewGroup.LayoutParams params = this.view.getLayoutParams();
    // For example, 3 rows give 3 × 40dp plus 2 × 1dp, converted to pixels. A count of 0 gives
    // minus one dp in pixels.
    params.height = StringUtils.dip2px(40.0F) * this.view.pageAdapter.getCount() + StringUtils.dip2px(1.0F) * (this.view.pageAdapter.getCount() - 1);
  }
}
