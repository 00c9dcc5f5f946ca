package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

/**
 * Enables the dialog's confirm button only when every agreement box is checked.
 */
final class SignAllCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FundEtcContractSignActivity activity;

  SignAllCheckedListener(FundEtcContractSignActivity paramFundEtcContractSignActivity)
  {
    this.activity = paramFundEtcContractSignActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // With a null or empty box list the button is left as it is.
    if ((this.activity.agreeBoxes == null) || (this.activity.agreeBoxes.size() == 0))
      return;
    Iterator localIterator = this.activity.agreeBoxes.iterator();
    // enabled only when every box is checked
    boolean bool1 = true;
    while (localIterator.hasNext())
    {
      if (!((CheckBox)localIterator.next()).isChecked())
      {
        bool1 = false;
        break;
      }
    }
    this.activity.dialog.getConfirmButton().setEnabled(bool1);
  }
}
