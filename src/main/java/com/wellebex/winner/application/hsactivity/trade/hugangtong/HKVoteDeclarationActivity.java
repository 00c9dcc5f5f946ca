/*
 * A vote declaration form with six text fields, all registered with an auxiliary soft keyboard.
 * Its button uses VoteSubmitListener, and replies go to VoteDeclarationCallback through
 * requestListener. checkInputs checks the fields in a fixed order and shows a non-cancelable
 * prompt for the first failure; clearInputs empties every field. accountCode holds the current
 * account's first "G" account, or an empty string when there is none.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 港股通投票申报页面
 */
public class HKVoteDeclarationActivity extends TradeAbstractActivity
	{
	/**
	 * These fields are package-private, so other classes in this package can reach them.
	 */
	EditText stockCodeEdit;
	EditText announcementIdEdit;
	EditText prosCountEdit;
	EditText oppositionCountEdit;
	EditText abstainingCountEdit;
	EditText motionIdEdit;
	Button declarationButton;
	
	String accountCode;
	
	/**
	 * Created along with the activity and bound to this instance.
	 */
	ResponseHandler requestListener = new VoteDeclarationCallback(this);
	
	
	/**
	 * Clears all six inputs, including the three counts.
	 */
	void clearInputs()
	{
		stockCodeEdit.setText("");
		announcementIdEdit.setText("");
		motionIdEdit.setText("");
		prosCountEdit.setText("");
		oppositionCountEdit.setText("");
		abstainingCountEdit.setText("");
	}
	
	final void showConfirmDialog(String title, String msg, 
			DialogInterface.OnClickListener okListener, boolean canCancle)
	{
		// With canCancle true, a 取消 button with a null listener is added, which only closes the
		// dialog; both forms run okListener on 确定.
		if(canCancle)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title).setMessage(msg)
			.setPositiveButton("确定", okListener)
			.setNegativeButton("取消", null)
			.create().show();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title).setMessage(msg)
			.setPositiveButton("确定", okListener)
			.create().show();
		}
	}
	
	boolean checkInputs()
	{
		// The checks run in order: code, announcement, motion, then counts. The first failure sets
		// msg, and the later checks are skipped.
		String msg = "";
		if ("".equals(stockCodeEdit.getText().toString().trim())) {
			msg = "证券代码不能为空";
		} else if ("".equals(announcementIdEdit.getText().toString().trim())) {
			msg = "公告编号不能为空";
		} else if ("".equals(motionIdEdit.getText().toString().trim())) {
			msg = "议案编号不能为空";
		} else if (("".equals(prosCountEdit.getText().toString().trim())
				|| "0".equals(prosCountEdit.getText().toString().trim()))
				&& ("".equals(oppositionCountEdit.getText().toString().trim())
				|| "0".equals(oppositionCountEdit.getText().toString().trim()))
				&& ("".equals(abstainingCountEdit.getText().toString().trim())
				|| "0".equals(abstainingCountEdit.getText().toString().trim()))) {
			msg = "数量不能都为空或零";
		}
		// True only when msg is still empty, that is, when every check passed.
		if ("".endsWith(msg)) {
			return true;
		}
		// The prompt has no cancel button, and its 确定 button runs VoteCancelListener.
		showConfirmDialog("提示", msg, new VoteCancelListener(this), false);
		return false;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_vote_declaration_layout);
		super.onWellebexCreate(bundle);
		// The first account of type "G"; null becomes "" so that later uses see a string.
		accountCode = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFirstAccount("G");
		if(accountCode == null)
			accountCode = "";
		
		// The keyboard gets the sv scroll view, and then every input field is added to it.
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		auxSoftKeyBoard.setScrollView((ScrollView) findViewById(R.id.sv));
		stockCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);
		announcementIdEdit = (EditText) findViewById(R.id.trade_hk_announcement_id_et);
		motionIdEdit = (EditText) findViewById(R.id.trade_hk_motion_id_et);
		prosCountEdit = (EditText) findViewById(R.id.trade_hk_pros_count_et);
		oppositionCountEdit = (EditText) findViewById(R.id.trade_hk_opposition_count_et);
		abstainingCountEdit = (EditText) findViewById(R.id.trade_hk_abstaining_count_et);
		auxSoftKeyBoard.addEditText(stockCodeEdit);
		auxSoftKeyBoard.addEditText(announcementIdEdit);
		auxSoftKeyBoard.addEditText(motionIdEdit);
		auxSoftKeyBoard.addEditText(prosCountEdit);
		auxSoftKeyBoard.addEditText(oppositionCountEdit);
		auxSoftKeyBoard.addEditText(abstainingCountEdit);
		declarationButton = (Button)findViewById(R.id.declaration);
		// Pressing the button is handled by VoteSubmitListener, which is bound to this activity.
		declarationButton.setOnClickListener(new VoteSubmitListener(this));
		
	}

}
