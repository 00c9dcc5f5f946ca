package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * 代码输入监听器：输满六位后查询股东并提交查询，否则清空已显示的内容
 */
final class InputValidationListener implements ValidationListener {

    final NewthridmarketEntrustBaseActivity activity;

    InputValidationListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidate(CharSequence s) {
        if (activity.isCodeValid()) {
            activity.checkAndSubmit();
        } else {
            activity.clearInputs();
        }
    }
}
