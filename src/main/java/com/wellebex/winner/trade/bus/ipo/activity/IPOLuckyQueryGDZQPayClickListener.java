/*
 * Starts payment for the row held in selectedPacket. It copies stock code, exchange type and name
 * into an intent for IPOPayActivity, passes ipo_lucky_amount under the occur_amount key and
 * issue_price under business_price, and opens that intent through ActivityNavigator as page
 * "1-21-4-14-3".
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class IPOLuckyQueryGDZQPayClickListener implements View.OnClickListener {
  final IPOLuckyQueryGDZQActivity gdzqActivity;

  IPOLuckyQueryGDZQPayClickListener(IPOLuckyQueryGDZQActivity activity) {
    this.gdzqActivity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.gdzqActivity, IPOPayActivity.class);
    intent.putExtra("stock_code", this.gdzqActivity.selectedPacket.getValue("stock_code"));
    intent.putExtra("exchange_type", this.gdzqActivity.selectedPacket.getValue("exchange_type"));
    intent.putExtra("stock_name", this.gdzqActivity.selectedPacket.getValue("stock_name"));
    intent.putExtra("occur_amount", this.gdzqActivity.selectedPacket.getValue("ipo_lucky_amount"));
    intent.putExtra("business_price", this.gdzqActivity.selectedPacket.getValue("issue_price"));
    ActivityNavigator.openPageWithIntent(this.gdzqActivity,"1-21-4-14-3",intent);
  }
}
