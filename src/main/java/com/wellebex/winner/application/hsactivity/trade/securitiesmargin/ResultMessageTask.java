/*
 * Applies one trade response to XianJinHaiKuanActivity on the UI thread, choosing the branch by
 * the response's function id. A non-zero status only closes the progress dialog and toasts the
 * error text. Otherwise the body is parsed as the packet type matching 705, 707 or 407; for 720
 * the whole response goes to onContractNoQueried. The 705 reply fills the summary views, 707
 * reports the repayment result and starts a fresh query round, and 407 stores account info on the
 * current account.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.api.trade.packet.margin.AccountInfoPacket;
import com.wellebex.sdk.api.trade.packet.margin.RepayableQueryPacket;
import com.wellebex.sdk.api.trade.packet.margin.RepaymentPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

final class ResultMessageTask implements Runnable {

	final ResultHandler handler;

	final Message message;

	ResultMessageTask(ResultHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run() {
		// Every message sent through the handler must carry a ResponseMessage in obj; any other
		// object makes this cast throw.
		final ResponseMessage resp = (ResponseMessage) message.obj;
		if (resp.getStatus() != 0) {
			handler.activity.dismissProgressDialog();
			Toast.makeText(handler.activity, resp.getErrorInfo(), Toast.LENGTH_SHORT)
					.show();
		} else {
			final int funcid = resp.getFunctionId();
			byte[] resdata = resp.getBody();
			// The progress dialog is closed before the null check, so an empty body still ends the
			// wait.
			handler.activity.dismissProgressDialog();
			if (resdata == null) {
				return;
			}
			if (funcid == 705) {
				RepayableQueryPacket original = new RepayableQueryPacket(resdata);
				if (original.getDataSet() != null) {
					int rowcount = original.getRecordCount();
					boolean hasData = false;
					// hasData stays false only when the packet has no rows, and in that case the
					// entered amount is cleared.
					if (rowcount > 0) {
						hasData = true;
						String khje = original.getAvailableBalance();
						if (!StringUtils.isEmpty((CharSequence) khje)) {
							handler.activity.availableTv.setText(khje);
						}
						// While a contract is selectable, only the available balance is updated
						// here. The payable, finance and rate views are then left to
						// ContractNoSelectedListener, which fills them per contract.
						if (handler.activity.isContractNoEnabled()) {
							return;
						}
						String rzje = original.getFinanceAmount();
						String xhk = original.getPayableBalance();
						String rzfy = original.getFinanceFare();
						// Fare and interest fall back to the compact fields when empty and show --
						// if both are empty. Payable and finance amount keep their old text when
						// empty.
						if (StringUtils.isEmpty((CharSequence) rzfy)) {
							rzfy = original.getCompactFare();
						}
						String rzll = original.getFinanceInterest();
						if (StringUtils.isEmpty((CharSequence) rzll)) {
							rzll = original.getCompactInterest();
						}
						if (!StringUtils.isEmpty((CharSequence) xhk)) {
							handler.activity.payableTv.setText(xhk);
						}
						if (!StringUtils.isEmpty((CharSequence) rzje)) {
							handler.activity.financeAmountTv.setText(rzje);
						}

						if (!StringUtils.isEmpty((CharSequence) rzfy)) {
							handler.activity.financeChargeTv.setText(rzfy);
						} else {
							handler.activity.financeChargeTv.setText("--");
						}

						if (!StringUtils.isEmpty((CharSequence) rzll)) {
							handler.activity.financeRateTv.setText(rzll);
						} else {
							handler.activity.financeRateTv.setText("--");
						}
					}
					if (!hasData) {
						handler.activity.balanceEdit.setText("");
					}
				}
			} else if (funcid == 707) {
				RepaymentPacket or = new RepaymentPacket(resdata);
				if (or.getDataSet() != null) {
					int rc = or.getRecordCount();
					if (rc > 0) {
						String vo = "还款成功！";
						// The serial and entrust numbers are appended only when non-blank. For
						// example, serial 123 with a blank entrust number gives the success text
						// followed by 123 only.
						if (or.getSerialNo().trim().length() > 0) {
							vo = "还款成功！流水号为：" + or
									.getSerialNo();
						}
						if (or.getEntrustNo()
								.trim().length() > 0) {
							vo = vo
									+ (("委托号为：" + or.getEntrustNo()));
						}
						new android.app.AlertDialog.Builder(handler.activity)
								.setTitle(R.string.trade_dialog_title)
								.setNegativeButton("确定", null)
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setMessage(vo).show();
					} else {
						new android.app.AlertDialog.Builder(handler.activity)
								.setTitle(R.string.trade_dialog_title)
								.setNegativeButton("确定", null)
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setMessage("还款失败！").show();
					}

					// Runs for success and failure alike: it clears the entered amount, then
					// queries the contracts and repayable info again.
					handler.activity.clearBalanceInput();
					handler.activity.refreshAfterContractSelect();
				}
			} else if (funcid == 407) {
				AccountInfoPacket or = new AccountInfoPacket(resdata);
				if (or.getDataSet() != null) {
					int rc = or.getRecordCount();
					if (rc > 0) {
						WinnerApplication.getInstance().getAccountStore()
								.getCurrentAccount().setExtInfo(or);
					}
				}
			} else if (720 == funcid) {
				handler.activity.onContractNoQueried(resp);
			}
		}
	}
}
