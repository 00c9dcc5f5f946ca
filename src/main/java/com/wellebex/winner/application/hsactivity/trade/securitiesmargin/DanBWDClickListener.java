/*
 * Handles the OK button on DanBWDActivity. When isSubmit is set, it validates the quantity and
 * then either submits or transfers; otherwise it sends the transfer at once. The labelled block
 * lets a bad quantity leave early, before inputText is reset.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class DanBWDClickListener implements View.OnClickListener {

	final DanBWDActivity activity;

	DanBWDClickListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_button:
			buytask:
			{
				// When isSubmit is false, no validation is done and the transfer is sent
				// directly.
				if(activity.isSubmit){
					if (activity.validateInput()) {
						// retryCount is zeroed first, so a failed parse never leaves the previous
						// value. A non-numeric quantity shows a toast and leaves inputText
						// untouched.
						activity.retryCount = 0;
						try {
							activity.retryCount = Integer.parseInt(activity.quantityInput
									.getText().toString());
						} catch (Exception e) {
							activity.showToast("输入的数量不正确！");
							break buytask;
						}
						// A parsed quantity of 0 or below shows the zero-amount message instead of
						// sending anything.
						if (activity.retryCount > 0) {
							if (activity.isSubmit
									&& activity.isCodeEditable()) {
								DanBWDActivity.submitGuarantee(activity);
							} else {
								DanBWDActivity.sendGuaranteeTransfer(activity);
							}
						} else {
							activity.showToast(R.string.amountiszero);
						}
						activity.inputText = "";
					}
				}else{
					DanBWDActivity.sendGuaranteeTransfer(activity);
				}
			}
			
			break;

		}
	}
}
