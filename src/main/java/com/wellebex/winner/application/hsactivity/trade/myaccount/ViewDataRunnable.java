/*
 * Sums the current_amount field over every row of a fund payload and shows the total in the
 * account page's fund text. "亿" is appended when the formatter reports that unit.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.FormattedAmount;
import com.wellebex.winner.crash.NumberFormatter;

final class ViewDataRunnable implements Runnable {
    final MineAccountViewHandler handler;
    final byte[] data;
    final int code;
    ViewDataRunnable(MineAccountViewHandler handler, byte[] bytes, int code) {
        this.handler = handler;
        this.data = bytes;
        this.code = code;
    }

    @Override
    public final void run() {
    	MineAccountView view = handler.view;
    	TableRow2 fundData = new TableRow2(data);
    		
        int count = fundData.getRowCount();
    	 double totalAmount = 0.0d;
         // For rows holding 150.0 and 50.5, the sum is 200.5 and it is passed on as the string
         // "200.5"; an empty table gives 0.0.
         for (int i = 0; i < count; i++) {
        	 fundData.setRow(i);
             totalAmount += Double
                     .parseDouble(fundData.getField("current_amount"));
         }
         FormattedAmount ff = NumberFormatter.formatAmount(String.valueOf(totalAmount));
         if(ff.getUnit() == FormattedAmount.UNIT_YI) {
         	view.fundNumText.setText(ff.getValue() + "亿");
         } else {
         	view.fundNumText.setText(ff.getValue());
         }
    }
}
