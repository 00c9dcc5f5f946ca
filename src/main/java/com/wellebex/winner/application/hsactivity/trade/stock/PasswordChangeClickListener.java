/*
 * Validates the three password fields on click and, when they pass, sends a password change
 * request whose reply goes to the activity's handler. Checks run in a fixed order and stop at the
 * first failure, each with its own toast. A new password that differs from its confirmation, or
 * equals the old one, also clears all three fields. The spinner's selected label chooses the type
 * code sent with the request and is stored in selectedTitle.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.connection.TradeRequests;

final class PasswordChangeClickListener implements android.view.View.OnClickListener {

    final PasswordActivity activity;

    PasswordChangeClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String oldPassword = activity.oldPasswordEdit.getText().toString();
        String newPassword = activity.newPasswordEdit.getText().toString();
        String checkPassword = activity.checkPasswordEdit.getText().toString();
        TextView selectedView;
        String passwordType;

        if (TextUtils.isEmpty(oldPassword)) {
            activity.showToast("\u8BF7\u8F93\u5165\u65E7\u5BC6\u7801!");

        } else if (TextUtils.isEmpty(newPassword)) {
            activity.showToast("\u8BF7\u8F93\u5165\u65B0\u5BC6\u7801!");

        } else if (TextUtils.isEmpty(checkPassword)) {
            activity.showToast("\u8BF7\u8F93\u5165\u786E\u8BA4\u5BC6\u7801!");

        } else if (!newPassword.equals(checkPassword)) {
            // Example: new "abc" with confirmation "abd" fails here even though both fields are
            // filled in, and all three fields are emptied.
            activity.showToast("\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4,\u8BF7\u91CD\u8BD5!");
            activity.oldPasswordEdit.setText("");
            activity.newPasswordEdit.setText("");
            activity.checkPasswordEdit.setText("");

        } else if (newPassword.equals(oldPassword)) {
            activity.showToast("\u65B0\u65E7\u5BC6\u7801\u4E0D\u80FD\u76F8\u540C,\u8BF7\u91CD\u8BD5!");
            activity.oldPasswordEdit.setText("");
            activity.newPasswordEdit.setText("");
            activity.checkPasswordEdit.setText("");

        } else {
            // The type code comes from the label text alone: the first fixed label maps to "3",
            // the second to "2", and any other label to "1".
            selectedView = (TextView)activity.passwordTypeSpinner.getSelectedView();

            if (selectedView.getText().toString().equals("\u901A\u8BAF\u5BC6\u7801")) {
                passwordType = "3";

            } else if (selectedView.getText().toString().equals("\u4EA4\u6613\u5BC6\u7801")) {
                passwordType = "2";

            } else {
                passwordType = "1";
            }

            activity.selectedTitle = selectedView.getText().toString();
            activity.showProgressDialog();
            TradeRequests.sendFundApplyEnd(checkPassword, oldPassword, newPassword, activity.accountType, passwordType, activity.handler);
        }

    }
}
