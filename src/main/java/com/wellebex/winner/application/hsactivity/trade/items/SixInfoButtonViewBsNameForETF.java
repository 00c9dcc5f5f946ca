/*
 * Button row for ETF lists that stores the buy/sell colour from getValueColor type 0 in textColor.
 * Its button shows only when cancel_flag parses to a non-zero integer and entrust_amount parses to
 * a float that StringUtils.isZero does not count as zero.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.StringUtils;

public class SixInfoButtonViewBsNameForETF extends SixTradeButtonView {
    public SixInfoButtonViewBsNameForETF(Context context) {
        super(context);
    }

    @Override
    protected final void bindData(TableRow2 data) {
        super.bindData(data);
        textColor = getValueColor(data, 0);
    }

    @Override
    protected final boolean canShowButton(RecordPacket recordPacket) {
        // If cancel_flag or entrust_amount is empty or not numeric, the button is hidden.
        try {
            int cancelFlag = Integer.valueOf(recordPacket.getField("cancel_flag"));
            // For example, cancel_flag "1" with entrust_amount "100" shows the button, while
            // cancel_flag "0" hides it whatever the amount.
            return cancelFlag != 0
                    && !StringUtils.isZero(Float.valueOf(recordPacket.getField("entrust_amount")));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
