/*
 * Subclasses supply the option adapter, the confirmation text and the submit step. createAdapter
 * hooks the adapter's row buttons to TradeOptionCallback. handleOption shows an OK/Cancel dialog,
 * and OptionClickListener receives the row index that was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;

import com.wellebex.winner.application.hsactivity.trade.base.items.OptionSelectListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;

/**
 * Table page whose rows carry an operation button; pressing it asks for confirmation and then
 * submits the operation for that row.
 */
public abstract class AbstractTradeOptionActivity extends WinnerTradeTablePage {

	/**
	 * One listener serves every adapter this page creates. It is made during field initialisation,
	 * so it exists before createAdapter runs.
	 */
	private OptionSelectListener optionListener = new TradeOptionCallback(this);

	/**
	 * 确认框的文字
	 */
	protected abstract String getWithdrawConfirmText(int option);

	/**
	 * 确认后提交第option行的操作
	 */
	protected abstract void submitWithdraw(int option);

	/**
	 * 带操作按钮的表格适配器
	 */
	protected abstract TradeOptionAdapter createOptionAdapter();

	@Override
	protected SixInfoBaseAdapter createAdapter() {
		// Subclasses override createOptionAdapter rather than createAdapter, since this step
		// attaches the listener to whatever adapter they return.
		TradeOptionAdapter optionAdapter = createOptionAdapter();
		optionAdapter.setOptionListener(optionListener);
		return optionAdapter;
	}

	/**
	 * 操作按钮被点击，弹出确认框
	 */
	final void handleOption(int which) {
		// Cancel has no listener and only closes the dialog. The row index travels inside
		// OptionClickListener until OK is pressed.
		new AlertDialog.Builder(this).setTitle(getCustomeTitle())
				.setMessage(getWithdrawConfirmText(which))
				.setPositiveButton(android.R.string.ok, new OptionClickListener(this, which))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
