package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.connection.TradeRequests;

/**
 * Checks the password change inputs and sends the request.
 */
final class PasswordChangeClickListener implements android.view.View.OnClickListener {

    final PasswordActivity activity;

    PasswordChangeClickListener(PasswordActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.oldPasswordEdit.getText().toString();
        String s1 = activity.newPasswordEdit.getText().toString();
        String s2 = activity.checkPasswordEdit.getText().toString();
        TextView view1;
        String s3;

        // Checks run in order: old, new, confirm, match, difference; only the first failure is
        // reported.
        if (TextUtils.isEmpty(s)) {
            activity.showToast("\u8BF7\u8F93\u5165\u65E7\u5BC6\u7801!");

        } else if (TextUtils.isEmpty(s1)) {
            activity.showToast("\u8BF7\u8F93\u5165\u65B0\u5BC6\u7801!");

        } else if (TextUtils.isEmpty(s2)) {
            activity.showToast("\u8BF7\u8F93\u5165\u786E\u8BA4\u5BC6\u7801!");

        } else if (!s1.equals(s2)) {
            // A mismatch or reused password clears all three fields, including the old one.
            activity.showToast("\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4,\u8BF7\u91CD\u8BD5!");
            activity.oldPasswordEdit.setText("");
            activity.newPasswordEdit.setText("");
            activity.checkPasswordEdit.setText("");

        } else if (s1.equals(s)) {
            activity.showToast("\u65B0\u65E7\u5BC6\u7801\u4E0D\u80FD\u76F8\u540C,\u8BF7\u91CD\u8BD5!");
            activity.oldPasswordEdit.setText("");
            activity.newPasswordEdit.setText("");
            activity.checkPasswordEdit.setText("");

        } else {
            // The password type code comes from the label text of the selected spinner item, so
            // changing the labels changes the code sent.
            view1 = (TextView)activity.passwordTypeSpinner.getSelectedView();

            if (view1.getText().toString().equals("\u901A\u8BAF\u5BC6\u7801")) {
                s3 = "3";

            } else if (view1.getText().toString().equals("\u4EA4\u6613\u5BC6\u7801")) {
                s3 = "2";

            } else {
                // Any label other than the two checked sends type 1.
                s3 = "1";
            }

            // The chosen label is stored to title the result shown later.
            activity.selectedTitle = view1.getText().toString();
            activity.showProgressDialog();
            // The confirm value is passed first, then the old and new values.
            TradeRequests.sendFundApplyEnd(s2, s, s1, activity.accountType, s3, activity.handler);
        }

    }
}
