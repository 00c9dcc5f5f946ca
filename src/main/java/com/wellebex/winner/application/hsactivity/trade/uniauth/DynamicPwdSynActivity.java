/*
 * Screen for syncing a dynamic password token: it collects a token serial number and two dynamic
 * passwords and hands submission to OkClickListener. The listener and SyncResultHandler are given
 * this activity and read its EditText fields directly. So the fields must be bound in
 * onWellebexCreate before any click or reply arrives. The result handler clears the password
 * fields and reports the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * 动态口令同步
 */
public class DynamicPwdSynActivity extends AbstractActivity {
	
	/** 令牌序列号 */
	EditText lingpaiEdit;
	
	/** 动态密码1 */
	EditText dynPwd1Edit;
	
	/** 动态密码2 */
	EditText dynPwd2Edit;
	
	/** 确定按钮 */
	Button okButton;
	 
	/**
	 * Created when the instance is built, before onWellebexCreate runs; the EditText references
	 * are only read at click time, by which point they are set.
	 */
	View.OnClickListener okClickListener = new OkClickListener(this);
	protected Handler syncHandler = new SyncResultHandler(this);
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_safety_dyn_synchro);
		lingpaiEdit = (EditText) findViewById(R.id.lingpai_et);
		dynPwd1Edit = (EditText) findViewById(R.id.dyn_pwd_1_et);
		dynPwd2Edit = (EditText) findViewById(R.id.dyn_pwd_2_et);
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(okClickListener);
		// The inherited auxSoftKeyBoard is built with this activity and 0, and each of the three
		// input fields is bound to it.
		auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		
		auxSoftKeyBoard.bindEditText(lingpaiEdit);
		auxSoftKeyBoard.bindEditText(dynPwd1Edit);
		auxSoftKeyBoard.bindEditText(dynPwd2Edit);
	}

}
