/*
 * Lists early-buyback reservations that can be withdrawn and submits a withdrawal for the chosen
 * row. The popup listener is created lazily and bound to this activity. showCancelReserveDialog
 * asks for confirmation. sendCancelReserveRequest then builds a ReserveBuybackRequest from the row
 * responseData points at, reusing that row's own pre_date. The list comes from a
 * CancelReserveRequest, and a 7705 reply shows a toast and re-queries.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.client.data.packet.trade.session.CancelReserveRequest;
import com.wellebex.sdk.client.data.packet.trade.session.ReserveBuybackRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 提前购回预约撤销
 *
 */
public class TiQianGouHuiYuYueCheXiaoChaXunActivity extends
		TradeAbstractListActivity {
	int selectedIndex;
	private View.OnClickListener clickListener;

	/**
	 * Uses the same entrust_date fallback to init_date and dash removal as the reservation screen.
	 * pre_date is copied from the row itself rather than from user input, and it is set even when
	 * empty. operationFlag is supplied by the caller.
	 */
	static void sendCancelReserveRequest(TiQianGouHuiYuYueCheXiaoChaXunActivity activity, String operationFlag) {
		activity.showProgressDialog();
		ReserveBuybackRequest request = new ReserveBuybackRequest();
		request.setSerialNo(activity.responseData.getString("serial_no"));
		// 没有委托日期时使用发生日期
		String entrustDate = activity.responseData.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.responseData.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.responseData.getString("exchange_type"));
		request.setStockAccount(activity.responseData.getString("stock_account"));
		request.setOperationFlag(operationFlag);
		request.setPreDate(activity.responseData.getString("pre_date"));
		TradeRequests.submitRequest(request, activity.responseListener);
	}

	static void showCancelReserveDialog(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		new AlertDialog.Builder(activity).setTitle("撤销预约").setMessage("您确定要进行撤销预约操作吗？").setPositiveButton("确定", new EarlyPurchaseCancelDialogClickListener(activity)).setNegativeButton("取消", null).setIcon(
				android.R.drawable.ic_menu_agenda).show();
	}

	@Override
	protected final void onResponseData(byte[] data, int btype) {
		// Only 7705 is handled; every other reply type is ignored on this screen.
		if (7705 == btype) {
			showToast("撤销提交成功！");
			shouldRefreshOnResume();
		}
	}

	@Override
	public final String getExtraInfo() {
		return "撤销";
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created on the first request and reused afterwards.
		if (clickListener == null) {
			clickListener = new EarlyPurchaseCancelItemClickListener(this);
		}
		return clickListener;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// No fields are set on this request before it is sent.
		CancelReserveRequest request = new CancelReserveRequest();
		TradeRequests.sendRequest(request, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		useTradeButtons = true;
		listPosition = 28352;
		activityTitle = "1-21-11-4";
		super.onWellebexCreate(bundle);
	}
}
