/*
 * One-click collection screen that lists bank accounts with check boxes and gathers the available
 * funds of the chosen accounts. requestAccountData sends the default query with queryListener, a
 * FastTransferCallback. Row check boxes and the select-all box each have their own listener, and
 * the merge button's listener leads to confirmMerge. confirmMerge collects the checked accounts
 * with a positive enable_balance into failedAccountIndexes and asks for confirmation, which
 * FastTransferConfirmListener handles. showTransferResult reports only when completedCount equals
 * totalCount. It lists the accounts still in failedAccountIndexes together with their reasons.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;

/**
 * 一键汇集：将选中账号的可用资金归集
 */
public class MultiBankFastTransferActivity extends TradeListActivity<SixTradeCheckView> {
	 
	
	/**
	 * Clicks on the huiji button go to FastTransferClickListener.
	 */
	private Button mergeButton;
	
	private int pendingCount = 0;
	
	/**
	 * 查询的账户数据
	 */
	TableRow2 bankAccountData;
	
	/**
	 * Adapter for the account rows. It holds the checked state that confirmMerge reads by
	 * position.
	 */
	ItemViewAdapter<SixTradeCheckView> transferListAdapter;
	
	/**
	 * A tap anywhere on a row toggles that row through the adapter, which also receives the row's
	 * view.
	 */
	@Override
	protected final void onItemClick(ListView parent, View view, int position, long id) {
		// Position is the adapter index and view is the clicked row.
		transferListAdapter.toggleItem(position, (SixTradeCheckView)view);
	}
	
	/**
	 * 转账结果
	 */
	SparseIntArray transferResults;
	/**
	 * Failure text per account position, appended after each failed account in the result dialog.
	 * confirmMerge recreates it empty on each run.
	 */
	SparseArray<String> failedReasons;
	
	/**
	 * Compared with completedCount: the result dialog appears only when the two are equal, for
	 * example 3 of 3.
	 */
	int totalCount;
	int completedCount; 
	/**
	 * 待转账或转账失败的账户序号
	 */
	ArrayList<Integer> failedAccountIndexes;
	
	
	@Override
	public CharSequence getCustomeTitle() {
		return "一键汇集";
	}
	
	/**
	 * 全选按钮
	 */
	CheckBox selectAllCheckBox;
	/**
	 * 是否首次加载
	 */
	boolean firstLoad = true;
	/**
	 * 账户查询回调
	 */
	ResponseHandler queryListener = new FastTransferCallback(this);
	
	
	/**
	 * Shows the progress dialog, then sends the default account query, whose reply goes to
	 * queryListener.
	 */
	final void requestAccountData() {
		showProgressDialog();
		TradeRequests.sendWinnerDefault(this.queryListener);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// Each refresh queries the accounts again and shows the progress dialog.
		this.requestAccountData();
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The views below are looked up in this layout, so it is set first.
		setContentView(R.layout.multi_bank_fast_transfer);
		
		this.selectAllCheckBox = (CheckBox) findViewById(R.id.choiceAll);
		
		this.mergeButton = (Button) findViewById(R.id.huiji);
		
		// Field initializers have already run at this point, so selectAllListener exists even
		// though it is declared further down.
		this.selectAllCheckBox
				.setOnCheckedChangeListener(this.selectAllListener);
		
		this.mergeButton.setOnClickListener(new FastTransferClickListener(this));
		super.onWellebexCreate(savedInstanceState);
		// transferResults is still null while super.onWellebexCreate runs.
		this.transferResults = new SparseIntArray();
	}
	
	/**
	 * 列表中勾选框的监听
	 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new FastTransferCheckListener(this);

	@Override
	public final CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return checkedChangeListener;
	}

	
	/**
	 * 全选按钮 监听事件
	 */
	CompoundButton.OnCheckedChangeListener selectAllListener = new FastTransferSwitchListener(this);

	/**
	 * Sets firstLoad to false and returns false in every case.
	 */
	static boolean clearFirstLoad(MultiBankFastTransferActivity activity) {
		activity.firstLoad = false;
		return false;
	}

	/**
	 * 所有转账应答返回后，弹出转账结果
	 */
	static void showTransferResult(MultiBankFastTransferActivity activity) {
		// Nothing happens until every transfer has completed. For example, with totalCount 3 and
		// completedCount 2, no dialog appears.
		if (activity.totalCount == activity.completedCount) {
			activity.dismissProgressDialog();
			// An empty failedAccountIndexes means no account is left as failed, so a success
			// message is shown.
			if (activity.failedAccountIndexes.size() == 0) {
				activity.WaringDialogMessage = "转账成功";
				new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
						.setNegativeButton("关闭", new FastTransferDoneListener(activity)).setTitle("一键汇集")
						.setMessage(activity.WaringDialogMessage).show();
			} else {
				activity.WaringDialogMessage = "以下账号转账失败:\r\n";
				// For each index, bankAccountData is moved to that row, and the bank name, the
				// fund account in parentheses and the stored reason are appended, one account per
				// line.
				for (Integer index : activity.failedAccountIndexes) {
					int position = index;
					activity.bankAccountData.setPosition(position);
					activity.WaringDialogMessage = activity.WaringDialogMessage
							+ activity.bankAccountData.getField("bank_name") + "("
							+ activity.bankAccountData.getField("fund_account") + ")"
							+ activity.failedReasons.get(position) + "\r\n";
				}
				new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
						.setNegativeButton("关闭", new FastTransferDoneListener(activity)).setTitle("一键汇集")
						.setMessage(activity.WaringDialogMessage).show();
			}
			// Only transferResults is cleared here. failedAccountIndexes and failedReasons are
			// replaced on the next confirmMerge.
			activity.transferResults.clear();
		}
	}

	static void checkAllItems(MultiBankFastTransferActivity activity) {
		// Every account but the main one is touched, off-screen rows too; the box of a row on
		// screen is ticked as well (getChildAt gives null for the others).
		int childCount = activity.listView.getCount();
		if (activity.transferListAdapter != null) {
			for (int i = 0; i < childCount; i++) {
				activity.bankAccountData.setPosition(i);
				// bankAccountData is positioned on row i first, because getField reads the current
				// row. The loop therefore leaves it on the last row.
				if (!"1".equals(activity.bankAccountData.getField("main_flag"))) {
					activity.transferListAdapter.checkItem(i, (SixTradeCheckView) activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition()));
				}
			}
		}
	}

	/**
	 * Uses the same main_flag "1" skip as checkAllItems, so unticking all never clears a main
	 * account that was ticked by a tap.
	 */
	static void uncheckAllItems(MultiBankFastTransferActivity activity) {
		int childCount = activity.listView.getCount();
		if (activity.transferListAdapter != null) {
			for (int i = 0; i < childCount; i++) {
				activity.bankAccountData.setPosition(i);
				if (!"1".equals(activity.bankAccountData.getField("main_flag"))) {
					activity.transferListAdapter.uncheckItem(i, (SixTradeCheckView) activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition()));
				}
			}
		}
	}

	/**
	 * 收集选中且可用资金大于零的账号，弹出归集确认框
	 */
	static void confirmMerge(MultiBankFastTransferActivity activity) {
		// failedAccountIndexes starts each run as the list of accounts to transfer, and
		// failedReasons is reset as well.
		int count = activity.listView.getCount();
		activity.failedAccountIndexes = new ArrayList<>();
		activity.failedReasons = new SparseArray<>();
		for (int i = 0; i < count; i++) {
			if (activity.transferListAdapter.isChecked(i)) {
				ArrayList<Integer> selected = activity.failedAccountIndexes;
				activity.bankAccountData.setPosition(i);
				// Checked accounts with an enable_balance of 0 or less are dropped. For example,
				// checked rows with 0.00 and 12.5 leave only the second.
				if (Double.parseDouble(activity.bankAccountData.getField("enable_balance")) > 0.0) {
					selected.add(Integer.valueOf(i));
				}
			}
		}
		// If nothing qualifies, only a hint dialog is shown and no transfer is started.
		if (activity.failedAccountIndexes.size() > 0) {
			activity.WaringDialogMessage = "确定要归集选择的账号?";
			new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("确定", new FastTransferConfirmListener(activity)).setNegativeButton("取消", null)
					.setTitle("一键汇集").setMessage(activity.WaringDialogMessage).show();
		} else {
			activity.WaringDialogMessage = "请选择需要归集可用资金大于零的账号";
			new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
					.setNegativeButton("确定", null).setTitle("一键汇集")
					.setMessage(activity.WaringDialogMessage).show();
		}
	}

}
