/*
 * Lists the account's cash agreements and lets the user modify or cancel a row. requestData sends
 * an AgreementQueryRequest. onResponseData handles replies with function ids 7471 (modify) and
 * 7476 (cancel): it shows a success or failure message and then reloads the list.
 * showOperationPopup shows modify and cancel buttons beside a row, and their clicks go to
 * CashOperaClickListener. showModifyDialog and cancel open confirmation dialogs; their
 * positive-button listeners are given the inputs they need. The selected row's values are read
 * from tradeData under the keys fund_code, ofcash_balance, fund_name and ofcash_status.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.api.core.packet.base.biz.trade.AgreementQueryRequest;
import com.wellebex.protocol.comm.packet.trade.common.cash.AgreementRequest;
import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 现金宝活期资金查询页面
 */
public class CashQueryActivity extends TradeListActivity<SixTradeButtonView> {

	/**
	 * Message code sent to listHandler when the popup would run past the screen bottom; arg1
	 * carries the number of pixels to move the list.
	 */
	private final int MODIFY_MESSAGE_WHAT = 101;

	final Handler listHandler = new CashListScrollHandler(this);

	@Override
	protected final boolean requestData() {
		TradeRequests.sendRequest(new AgreementQueryRequest(), responseHandler, true);
		return true;
	}

	@Override
	protected final void onResponseData(byte[] result, int functionId) {
		dismissProgressDialog();
		//定期解约确认
		if (functionId == 7476) {
			FundCompanyRequest requestSource = new FundCompanyRequest(result);
			String errorNo = requestSource.getErrorNo();
			// An empty or "0" error number counts as success.
			if("0".equals(errorNo) || "".equals(errorNo)){
				StringUtils.showMessage(this, "注销成功");
			}else{
				StringUtils.showMessage(this, "注销失败,错误信息：" + requestSource.getErrorInfo());
			}
			// The list is reloaded after success and after failure alike, so the rows show the
			// server's current state.
			requestData();
		} else if (functionId == 7471) { // 修改提交
			AgreementRequest requestSource = new AgreementRequest(result);
			String errorNo = requestSource.getErrorNo();
			if("0".equals(errorNo) || "".equals(errorNo)){
				StringUtils.showMessage(this, "修改成功");
			}else{
				StringUtils.showMessage(this, "修改失败,错误信息：" + requestSource.getErrorInfo());
			}
			requestData();
		}
	}
	
	PopupWindow popupWindow;
	int screenHeight = 0;
	private final View.OnClickListener clickListener = new CashRowClickListener(CashQueryActivity.this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// These fields and the layout are set before super.onWellebexCreate, so the base setup
		// runs with them already in place.
		listPosition = 7470;
		useTradeButtons = true;
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		// Screen height in pixels; showOperationPopup uses it to test whether the popup fits below
		// the tapped row.
		screenHeight = wm.getDefaultDisplay().getHeight(); 

	}

	private final View.OnClickListener buttonClickListener = new CashOperaClickListener(this);

	/**
	 * 在被点击的行旁弹出修改、注销按钮
	 */
	void showOperationPopup(View view) {
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,
				1);
		params.setMargins(0, 0, 0, 0);
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(createButton(R.string.xjb_cash_query_opera_modify));
		layout.addView(createButton(R.string.xjb_cash_query_opera_cancel));
		// The popup is focusable, and it gets the background set on the next line; with both, a
		// touch outside the popup dismisses it.
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.s_background2));
		// An alpha of 245 out of 255 leaves the background almost opaque.
		popupWindow.getBackground().setAlpha(245);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// 弹窗超出屏幕底部时先让列表上移
		int offset = screenHeight - location[1] - view.getHeight() - StringUtils.dipToPx(70.0F);
		if (offset < 0) {
			Message.obtain(listHandler, MODIFY_MESSAGE_WHAT, -offset, 0).sendToTarget();
			popupWindow.setOnDismissListener(new CashPopupDismissListener(this, offset));
		}
		// Anchors the popup's top-left corner at the row's right edge and bottom edge, in window
		// coordinates.
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() + location[0],
				location[1] + view.getHeight());
	}

	private Button createButton(int resId) {
		LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				1);
		ap.gravity = Gravity.CENTER;
		ap.topMargin = 6;
		ap.leftMargin = 2;
		ap.rightMargin = 2;
		ap.bottomMargin = 3;

		Button mBtSetStep = new Button(this);
		mBtSetStep.setText(resId);
		// Uses the string resource id as the view id, so one shared listener can tell the modify
		// button from the cancel button by getId.
		mBtSetStep.setId(resId);

		mBtSetStep.setTextColor(Color.WHITE);
		mBtSetStep.setBackgroundResource(R.drawable.s_trade_operate);
		mBtSetStep.setLayoutParams(ap);
		mBtSetStep.setOnClickListener(buttonClickListener);
		mBtSetStep.setSingleLine(true);

		return mBtSetStep;
	}

	/**
	 * 显示当前行的修改对话框
	 */
	void showModifyDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.cash_query_activity, null);
		EditText moneyEdit = (EditText) view.findViewById(R.id.cash_register_money);
		EditText codeEdit = (EditText) view.findViewById(R.id.cash_register_code);
		TextView nameText = (TextView) view.findViewById(R.id.cash_register_name);
		Spinner statusSpinner = (Spinner) view.findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] { "正常", "停止" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		// The dialog's own buttons replace the layout's OK button, and the fund code is shown
		// read-only.
		view.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		codeEdit.setEnabled(false);
		codeEdit.setText(tradeData.getString("fund_code"));
		moneyEdit.setText(tradeData.getString("ofcash_balance"));
		nameText.setText(tradeData.getString("fund_name"));
		if (StringUtils.isEmpty(tradeData.getString("fund_name"))) {
			view.findViewById(R.id.fund_name_row).setVisibility(View.GONE);
		}
		String status = tradeData.getString("ofcash_status");
		// Status may arrive as text or as a code; any other value leaves the spinner at its first
		// item.
		if ("正常".equals(status) || "0".equals(status)) {
			statusSpinner.setSelection(0);
		} else if ("停止".equals(status) || "1".equals(status)) {
			statusSpinner.setSelection(1);
		}
		AlertDialog.Builder modifyDialog = new AlertDialog.Builder(this);
		modifyDialog.setTitle("是否进行修改？");
		modifyDialog.setIcon(android.R.drawable.ic_dialog_info);
		modifyDialog.setView(view);
		// The listener gets the money field and the status spinner, the only editable inputs, and
		// reads them when the user confirms.
		modifyDialog.setPositiveButton("确定", new CashModifyConfirmListener(this, moneyEdit, statusSpinner));
		modifyDialog.setNegativeButton("取消", new CashDialogIgnoreListener(this));
		modifyDialog.show();
	}

	private final static String OPERATOR = "操作";

	@Override
	public final View.OnClickListener getPopupClickListener() {
		return clickListener;
	}

	/**
	 * 显示最左边列文本
	 * 
	 * @return 文本
	 */
	@Override
	public final String getExtraInfo() {
		// Heading shown in the leftmost column.
		return OPERATOR;
	}

	final void cancel(){
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
		confirmDialog.setTitle("是否进行注销？");
		confirmDialog.setMessage("分红日前解约当季只能享受活期利率，请谨慎操作。");
		confirmDialog.setIcon(android.R.drawable.ic_dialog_info);
		// Only the positive button's listener carries out the cancellation; the negative button
		// gets a separate close listener.
		DialogInterface.OnClickListener confirmListener = new CashCancelConfirmListener(CashQueryActivity.this);
		confirmDialog.setPositiveButton("确定", confirmListener);
		confirmDialog.setNegativeButton("取消", new CashDialogCloseListener(CashQueryActivity.this));
		confirmDialog.show();
	}
}
