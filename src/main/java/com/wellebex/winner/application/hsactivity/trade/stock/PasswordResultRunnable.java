/*
 * Applies a password-change reply to the password page: it closes the progress dialog, reports
 * errors, and on success updates the stored trading password, shows a confirmation and clears the
 * three password inputs. The reply comes in the constructor's Message, and every view and setting
 * read here belongs to the activity of the given PasswordMessageHandler. Which parser reads the
 * body depends on the pair of account type and function id; any other pair changes nothing beyond
 * closing the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request.PasswordModifyRequest;
import com.wellebex.protocol.packet.model.biz.trade.stock.PasswordChangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

/**
 * 修改密码结果处理
 */
final class PasswordResultRunnable implements Runnable {
    PasswordResultRunnable(PasswordMessageHandler pwMpl, Message msg) {
        super();
        this.pwMpl = pwMpl;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // A message whose obj is null or not a ResponseMessage is dropped before the progress
        // dialog is closed, so this runnable leaves that dialog open.
        if (msg.obj == null || !(msg.obj instanceof ResponseMessage)) {
            return;
        } else {
            pwMpl.activity.dismissProgressDialog();
            ResponseMessage message = (ResponseMessage) msg.obj;
            // A nonblank envelope error number other than "0" means failure: all three inputs are
            // cleared for re-entry and the server's error text is shown; a blank error number
            // falls through to the body.
            if (!StringUtils.isEmpty(message.getErrorNo()) && !"0".equals(message.getErrorNo())) {
                pwMpl.activity.oldPasswordEdit.setText("");
                pwMpl.activity.newPasswordEdit.setText("");
                pwMpl.activity.checkPasswordEdit.setText("");
                Toast.makeText(pwMpl.activity, message.getErrorInfo(), Toast.LENGTH_LONG).show();
                return;
            }
            // As coded, account type 1 accepts functions 201 and 28018, type 2 only 28018, types 3
            // and 4 only 201; 201 bodies are read with PasswordChangeRequest, 28018 bodies with
            // PasswordModifyRequest.
            int funcId = message.getFunctionId();
            byte[] bData = message.getMessageBody();
            if (pwMpl.activity.accountType == 1 && funcId == 201) {
                // In every branch a missing body or a null data set ends processing with no
                // message and the inputs kept.
                if (bData != null) {
                    final PasswordChangeRequest passwordChangeRequest = new PasswordChangeRequest(bData);
                    if (passwordChangeRequest.getDataSet() != null) {
                        // A body-level error only shows a toast; unlike the envelope error above,
                        // the inputs are kept.
                        if (!passwordChangeRequest.getErrorNo().equals("0")) { // 密码修改失败
                            Toast.makeText(pwMpl.activity, passwordChangeRequest.getErrorInfo(), Toast.LENGTH_LONG).show();
                        } else {
                            // Only spinner position 0 replaces the in-memory account password. The
                            // new password is read here, before the inputs are cleared below;
                            // reversing those steps would store an empty string.
                            if (pwMpl.activity.passwordTypeSpinner.getSelectedItemPosition() == 0) { // 修改交易密码成功，则更新为新密码
                                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().setPassword(pwMpl.activity.newPasswordEdit.getText().toString());
                            }
                            // selectedTitle is cast to String, so it must hold a String or null; a
                            // title X gives the message X修改成功.
                            String labelContent = (String) pwMpl.activity.selectedTitle + "修改成功";
                            // The close button has no listener, so it only dismisses this dialog.
                            new AlertDialog.Builder(pwMpl.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(labelContent).show();
                            pwMpl.activity.oldPasswordEdit.setText("");
                            pwMpl.activity.newPasswordEdit.setText("");
                            pwMpl.activity.checkPasswordEdit.setText("");
                        }
                    }
                }
            } else if (pwMpl.activity.accountType == 1 && funcId == 28018) {
                if (bData != null) {
                    // Same success and error steps as the 201 branch, with PasswordModifyRequest
                    // parsing the body.
                    final PasswordModifyRequest modifyPasswordResponse = new PasswordModifyRequest(bData);
                    if (null != modifyPasswordResponse.getDataSet()) {
                        if (!modifyPasswordResponse.getErrorNo().equals("0")) {
                            Toast.makeText(pwMpl.activity, modifyPasswordResponse.getErrorInfo(), Toast.LENGTH_LONG).show();
                        } else {
                            if (pwMpl.activity.passwordTypeSpinner.getSelectedItemPosition() == 0) { // 修改交易密码成功，则更新为新密码
                                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().setPassword(pwMpl.activity.newPasswordEdit.getText().toString());
                            }
                            String labelContent = (String) pwMpl.activity.selectedTitle + "修改成功";
                            new AlertDialog.Builder(pwMpl.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(labelContent).show();
                            pwMpl.activity.oldPasswordEdit.setText("");
                            pwMpl.activity.newPasswordEdit.setText("");
                            pwMpl.activity.checkPasswordEdit.setText("");
                        }
                    }
                }
            } else if (pwMpl.activity.accountType == 2 && funcId == 28018) {
                // Account type 2 only reaches this branch for function 28018; a 201 reply for type
                // 2 is ignored.
                if (bData != null) {
                    final PasswordModifyRequest modifyPasswordResponse = new PasswordModifyRequest(bData);
                    if (null != modifyPasswordResponse.getDataSet()) {
                        if (!modifyPasswordResponse.getErrorNo().equals("0")) {
                            Toast.makeText(pwMpl.activity, modifyPasswordResponse.getErrorInfo(), Toast.LENGTH_LONG).show();
                        } else {
                            if (pwMpl.activity.passwordTypeSpinner.getSelectedItemPosition() == 0) { // 修改交易密码成功，则更新为新密码
                                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().setPassword(pwMpl.activity.newPasswordEdit.getText().toString());
                            }
                            String labelContent = (String) pwMpl.activity.selectedTitle + "修改成功";
                            new AlertDialog.Builder(pwMpl.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(labelContent).show();
                            pwMpl.activity.oldPasswordEdit.setText("");
                            pwMpl.activity.newPasswordEdit.setText("");
                            pwMpl.activity.checkPasswordEdit.setText("");
                        }
                    }
                }
            } else if (pwMpl.activity.accountType == 3 && funcId == 201) {
                // Account type 3 repeats the function 201 handling of type 1.
                if (bData != null) {
                    final PasswordChangeRequest rtMessage;
                    rtMessage = new PasswordChangeRequest(bData);
                    if (rtMessage.getDataSet() != null) {
                        if (!rtMessage.getErrorNo().equals("0")) {
                            Toast.makeText(pwMpl.activity, rtMessage.getErrorInfo(), Toast.LENGTH_LONG).show();
                        } else {
                            if (pwMpl.activity.passwordTypeSpinner.getSelectedItemPosition() == 0) { // 修改交易密码成功，则更新为新密码
                                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().setPassword(pwMpl.activity.newPasswordEdit.getText().toString());
                            }
                            String labelContent = (String) pwMpl.activity.selectedTitle + "修改成功";
                            new AlertDialog.Builder(pwMpl.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(labelContent).show();
                            pwMpl.activity.oldPasswordEdit.setText("");
                            pwMpl.activity.newPasswordEdit.setText("");
                            pwMpl.activity.checkPasswordEdit.setText("");
                        }
                    }
                }
            } else if (pwMpl.activity.accountType == 4 && funcId == 201) {
                // Account type 4, function 201: same handling as type 3.
                if (bData != null) {
                    final PasswordChangeRequest rtMessage;
                    rtMessage = new PasswordChangeRequest(bData);
                    if (rtMessage.getDataSet() != null) {
                        if (!rtMessage.getErrorNo().equals("0")) {
                            Toast.makeText(pwMpl.activity, rtMessage.getErrorInfo(), Toast.LENGTH_LONG).show();
                        } else {
                            if (pwMpl.activity.passwordTypeSpinner.getSelectedItemPosition() == 0) { // 修改交易密码成功，则更新为新密码
                                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().setPassword(pwMpl.activity.newPasswordEdit.getText().toString());
                            }
                            String labelContent = (String) pwMpl.activity.selectedTitle + "修改成功";
                            new AlertDialog.Builder(pwMpl.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(labelContent).show();
                            pwMpl.activity.oldPasswordEdit.setText("");
                            pwMpl.activity.newPasswordEdit.setText("");
                            pwMpl.activity.checkPasswordEdit.setText("");
                        }
                    }
                }
            }
        }
    }

    /**
     * Handler that delivered the reply; its activity field is the page every step above updates.
     */
    final PasswordMessageHandler pwMpl;
    /**
     * Message whose obj carries the reply; it is only read when run executes.
     */
    final Message msg;
}
