/*
 * Checks a transfer before confirmation. The two accounts must differ, and the amount must be
 * non-empty, pass StringUtils.isInvalidAmount and parse to at least 0.01. Each failure sets
 * WaringDialogMessage and shows the warning, and only a fully valid amount reaches
 * confirmTransfer.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

//转账点击事件
final class TransferClickListener implements View.OnClickListener {
    final MultiBankMasterSlaveActivity activity;

    TransferClickListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        // Equal indexes mean both spinners point at the same row of transferData.
        if (activity.inAccountIndex == activity.outAccountIndex) {
            activity.WaringDialogMessage = "转账账户不能是同一个";
            activity.showWarningDialog();
        } else {
            boolean valid = true;

            String amountStr = activity.balanceEdit.getText().toString();

            if (TextUtils.isEmpty(amountStr)) {
                valid = false;
                activity.WaringDialogMessage = "转账金额不能为空";
                activity.showWarningDialog();
            } else if (StringUtils.isInvalidAmount(amountStr)) {
                valid = false;
                activity.WaringDialogMessage = "转账金额非法";
                activity.showWarningDialog();
            } else {
                try {
                    // With a decimal point the value is checked as a double, e.g. "0.005" is below
                    // 0.01 and rejected, while "0.01" passes.
                    if (amountStr.indexOf(".") != -1) {
                        Double amount = Double.valueOf(Double
                                .parseDouble(amountStr));
                        if (amount.doubleValue() < 0.01) {
                            valid = false;
                            activity.WaringDialogMessage = "转账金额不能小于0.01元";
                            activity.showWarningDialog();
                        }
                    } else if (Long.parseLong(amountStr) == 0) {
                        // Without a point the text is parsed as a whole number: "0" or "000" give
                        // zero and are rejected, and "5" passes.
                        valid = false;
                        activity.WaringDialogMessage = "转账金额不能小于0.01元";
                        activity.showWarningDialog();
                    }
                } catch (NumberFormatException e) {
                    // Text that passed isInvalidAmount but still fails to parse lands here, such
                    // as a digit string too long for a long.
                    e.printStackTrace();
                    valid = false;
                    activity.WaringDialogMessage = "转账金额不正确！";
                    activity.showWarningDialog();
                }
            }

            if (valid) {
                MultiBankMasterSlaveActivity.confirmTransfer(activity, amountStr);
            }
        }
    }
}
