/*
 * Watches the agreement checkboxes of the contract signing dialog and, on any change, re-scans
 * every box in the activity's list to set the dialog's confirm button.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class SignAllCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FundEtcContractSignActivity activity;

  SignAllCheckedListener(FundEtcContractSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // A null or empty list returns early, leaving the confirm button in whatever state it already
    // had.
    if ((this.activity.agreeBoxes == null) || (this.activity.agreeBoxes.size() == 0))
      return;
    Iterator boxes = this.activity.agreeBoxes.iterator();
    // enabled only when every box is checked
    boolean allChecked = true;
    while (boxes.hasNext())
    {
      if (!((CheckBox)boxes.next()).isChecked())
      {
        allChecked = false;
        break;
      }
    }
    this.activity.dialog.getConfirmButton().setEnabled(allChecked);
  }
}
