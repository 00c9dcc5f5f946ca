/*
 * Confirm handler of the overload dialog in RiskResultRunnable; it decides whether the risk flag
 * goes out at once or only after a second agreement.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

final class SuperDangerConfirmListener implements
		DialogInterface.OnClickListener {
	final RiskResultRunnable owner;
	final String validFlag;

	SuperDangerConfirmListener(RiskResultRunnable owner,
			String validFlag) {
		this.owner = owner;
		this.validFlag = validFlag;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// An empty fund_super_danger_prompt config skips the agreement step and sends
		// corp_valid_flag directly, provided a resultHandler exists.
		if (StringUtils.isEmpty((CharSequence) WinnerApplication
				.getInstance().getConfigStore().getConfig("fund_super_danger_prompt"))) {
			if (owner.manager.resultHandler != null) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("corp_valid_flag", validFlag);
				message.setData(bundle);
				owner.manager.resultHandler
						.sendMessage(message);
			}
		} else {
			String fundSuperDangerPrompt = WinnerApplication.getInstance().getConfigStore()
					.getConfig("fund_super_danger_prompt");
			// With a prompt configured, the flag reaches resultHandler only if the user picks
			// "同意", through SaveRiskListener; "不同意" just dismisses, and no result is sent.
			new AlertDialog.Builder(
					owner.manager.activity)
					.setTitle("超风险协议")
					.setMessage(fundSuperDangerPrompt)

					.setPositiveButton("同意",
							new SaveRiskListener(
									owner.manager,validFlag))
					.setNegativeButton("不同意",
							new DismissListener2(owner.manager)).create().show();
		}
	}
}
