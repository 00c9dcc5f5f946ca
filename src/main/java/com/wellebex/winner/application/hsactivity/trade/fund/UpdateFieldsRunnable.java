/*
 * Copies up to five strings into the open-account form on the UI thread; OpenAccountHandler posts
 * it after a 415 reply with a single record.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class UpdateFieldsRunnable implements Runnable {
    final String riskLevelName;
    final String riskLevel;
    final String opStatus;
    final String fundCode;
    final String accountNo;

    final OpenAccountHandler owner;

    /**
     * The argument order is what decides the target field; the names do not.
     */
    UpdateFieldsRunnable(OpenAccountHandler owner,
                                   String accountNo, String fundCode, String riskLevel,
                                   String riskLevelName, String opStatus) {
        this.owner = owner;
        this.accountNo = accountNo;
        this.fundCode = fundCode;
        this.riskLevel = riskLevel;
        this.riskLevelName = riskLevelName;
        this.opStatus = opStatus;
    }

    @Override
    public final void run() {
        // Each null value leaves its field as it was. Once set, the first two fields are also
        // disabled and made unclickable, so the fetched values cannot be edited there.
        if (accountNo != null) {
            owner.activity.clientNumberEt.setText(accountNo);
            owner.activity.clientNumberEt.setEnabled(false);
            owner.activity.clientNumberEt.setClickable(false);
        }
        if (fundCode != null) {
            owner.activity.idNumberEt.setText(fundCode);
            owner.activity.idNumberEt.setClickable(false);
            owner.activity.idNumberEt.setEnabled(false);
        }
        // The last three fields are only filled and stay editable.
        if (riskLevel != null) {
            owner.activity.postCodeEt.setText(riskLevel);
        }
        if (riskLevelName != null) {
            owner.activity.cellNumberEt.setText(riskLevelName);
        }
        if (opStatus != null) {
            owner.activity.telNumberEt.setText(opStatus);
        }
    }
}
