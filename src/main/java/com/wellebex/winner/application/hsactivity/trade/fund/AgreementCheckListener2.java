/*
 * Ties the signing screen's submit button to a checkbox: while an agreement is pending, checking
 * enables submit and unchecking disables it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class AgreementCheckListener2
  implements CompoundButton.OnCheckedChangeListener
{
  final FundEtcContractAgreementSignActivity activity;

  AgreementCheckListener2(FundEtcContractAgreementSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // After a successful signing clears this static flag, toggling the box leaves the button
    // alone.
    if (FundEtcContractAgreementSignActivity.agreementPending)
      this.activity.submitButton.setEnabled(isChecked);
  }
}
