/*
 * Refreshes the form for the selected item. It clears the amount and resets the entrust date, then
 * copies the item's name, unit, deadline, rates and quota into their views. It also updates the
 * continue and end date state from two item flags, selects the shareholder for the item's option,
 * and finally sends an exchange query with the query callback. Every item value is read from
 * pinzhongItems at selectedIndex.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class XinKaiRefreshRunnable
  implements Runnable
{
  final XinKaiHuiGouActivity activity;

  XinKaiRefreshRunnable(XinKaiHuiGouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.amountEditText.setText("");
    this.activity.setDefaultEntrustDate();
    // The amount clear and date reset above happen even when there is no item at the selected
    // index; only the item-driven part is skipped.
    if ((this.activity.pinzhongItems == null) || (this.activity.pinzhongItems.length <= this.activity.selectedIndex))
      return;
    this.activity.pinzhongNameView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getName());
    this.activity.tradeUnitView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getRatio());
    // An empty price hides the deadline row; otherwise the row is shown with the price text.
    if (StringUtils.isEmpty((CharSequence)this.activity.pinzhongItems[this.activity.selectedIndex].getPrice()))
    {
      this.activity.deadlineRow.setVisibility(View.GONE);
    }
    else
    {
      this.activity.deadlineRow.setVisibility(View.VISIBLE);
      this.activity.deadlineView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getPrice());
    }
    this.activity.deadlineRateView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getQuantity());
    this.activity.enableQuotaView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getType());
    this.activity.aheadRateView.setText(this.activity.pinzhongItems[this.activity.selectedIndex].getAmount());
    String postponeFlag = this.activity.pinzhongItems[this.activity.selectedIndex].getStatus();
    String endDateFlag = this.activity.pinzhongItems[this.activity.selectedIndex].getExtra();
    // The status value is passed as the continue flag and the extra value as the end date flag.
    XinKaiHuiGouActivity.updateContinueState(this.activity, postponeFlag, endDateFlag);
    XinKaiHuiGouActivity.selectShareholderByExchange(this.activity, this.activity.pinzhongItems[this.activity.selectedIndex].getOption());
    TradeRequests.sendExchangeQuery(this.activity.pinzhongItems[this.activity.selectedIndex].getOption(), this.activity.pinzhongItems[this.activity.selectedIndex].getName(), this.activity.queryCallback);
  }
}
