/*
 * Lists signed funds and cancels the contract of the chosen one. handleResponse keeps only the
 * rows that can be cancelled, and a row is picked through getPopupClickListener. showUnsignDialog
 * asks for confirmation, and a 7437 reply drops the pending row locally.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class FundEtcContractUnSignActivity extends TradeListActivity<SixTradeButtonView> {

	int pendingPosition;
	private View.OnClickListener cancelClickListener;

	// 解约确认对话框，未配置提示语时使用默认文字
	static void showUnsignDialog(FundEtcContractUnSignActivity activity) {
		// A configured prompt keeps the title 解约协议; with no prompt, both title and message fall
		// back to defaults.
		String message = WinnerApplication.getInstance().getParamConfig()
				.getConfig("econtract_cancel_prompt");
		String title = "解约协议";
		if (StringUtils.isEmpty(message)) {
			title = "合同解约";
			message = "确认进行合同解约？";
		}
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNegativeButton("取消", new UnSignDismissListener(activity))
				.setPositiveButton("确定", new UnSignConfirmListener(activity)).create().show();
	}
	
	@Override
	protected final void handleResponse(byte[] responseBytes, int functionId) {
		responseData = new TableRow2(responseBytes);
		responseData.setFunctionId(functionId);
		// Walks from the last row down, so removing a row does not shift the rows still to be
		// checked.
		for (int i =responseData.getRecordCount()-1 ; i>=0 ; i--) {
			responseData.setPosition(i);
			String fundType = this.responseData.getField("ofund_type");

			// A row is kept only when its ofund_type is empty or "m" and its ofcash_status is
			// empty or "0". For example, type "1" is removed, type "m" with status "0" is kept,
			// and type "m" with status "1" is removed.
			if (!(!TextUtils.isEmpty(fundType) && !fundType.equals("m"))) {
				String ofcash_status = this.responseData.getField("ofcash_status");
				if (!(!TextUtils.isEmpty(ofcash_status) && !ofcash_status.equals("0"))) {
					continue;
				}
			}
			responseData.removeRow(i);
		}
		showResultView(responseData);
	}

	@Override
	protected final void onResponseData(byte[] body, int fid) {
		if (fid == 7437) {
			showToast("解约成功！");
			// Drops the confirmed row without reloading the list; pendingPosition then goes back
			// to -1.
			this.responseData.removeRow(this.pendingPosition);
			this.showResultView(this.responseData);
			this.pendingPosition = -1;
		}
	}

	@Override
	public final String getExtraInfo() {
		return "解约";
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		TradeRequests.sendFundStatusQuery(true, responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		listPosition = 7439;
		emptyMessage = "当前您没有已签署基金！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(icicle);
		activityTitle = "1-21-15-6";// 基金签约解约
		useTradeButtons = true;

	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		if (cancelClickListener == null) {
			// Built once, then reused.
			cancelClickListener = new UnSignItemSelectListener(this);
		}
		return cancelClickListener;
	}
}
