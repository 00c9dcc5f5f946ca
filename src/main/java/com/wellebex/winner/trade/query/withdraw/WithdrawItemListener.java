/*
 * Handles taps in the withdraw list. A row tap reads that row's values from the page's provider
 * and shows them in an EntrustConfirmView inside a confirmation dialog. The dialog's positive
 * button hands the page and the row position to WithdrawConfirmListener. Menu taps are dispatched
 * by tag.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.trade.views.EntrustConfirmView;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class WithdrawItemListener implements ItemActionListener {
    final TradeWithdrawPage page;

    WithdrawItemListener(TradeWithdrawPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(final int position) {
        // Expects at least eight values in this order: dialog title, code, name, prop, bs, price,
        // amount and account. Fewer values throw ArrayIndexOutOfBoundsException.
        String[] rowValues = this.page.service.getRowValues(position);
        final TradeWithdrawPage tradewithdrawpage = this.page;
        String title = rowValues[0];
        String code = rowValues[1];
        String name = rowValues[2];
        String prop = rowValues[3];
        String bs = rowValues[4];
        String price = rowValues[5];
        String amount = rowValues[6];
        String account = rowValues[7];
        // An empty value hides its row in the confirm view instead of showing a blank.
        EntrustConfirmView confirmView = new EntrustConfirmView(
                tradewithdrawpage.getContext());
        confirmView.setAccount(account);
        confirmView.setCode(code);
        confirmView.setName(name);
        confirmView.setProp(prop);
        confirmView.setBs(bs);
        confirmView.setPrice(price);
        confirmView.setAmount(amount);
        new AlertDialog.Builder(tradewithdrawpage.getContext())
                .setTitle(title).setView(confirmView)
                .setPositiveButton("确定", new WithdrawConfirmListener(tradewithdrawpage, position))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public final void onMenuItemClick(int position, int tag) {
        if (page.service != null) {
            switch (tag) {
                case 0:
                    page.service.getRowValues(position);
                    return;
                case 1:
                    String code = page.service.getCode(position);
                    if (!TextUtils.isEmpty(code)) {
                        Intent intent = new Intent();
                        intent.putExtra("stock_code", code);
                    }
            }
        }
    }
}
