/*
 * Shows a lock screen over the current trading session, with the account's client id and token
 * label, a password field tied to a custom soft keyboard, and unlock and logout buttons. Back
 * presses are ignored. The activity registers itself with AutoLockTimer on resume and clears the
 * timer's locked flag on stop.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.ClientSession;


public class LockActivity extends AbstractActivity {
	EditText pwdInput;
	TextView clientIdText;
	TextView usernameText;
	Button unlockButton;
	Button logoutButton;
	/**
	 * Read once when the activity object is constructed. onWellebexCreate needs it to be non-null.
	 */
	ClientSession clientInfo = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();

	@Override
	public void onBackPressed() {
		//屏蔽返回键
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.lock_activity);
		pwdInput = (EditText)this.findViewById(R.id.pwdEt);
		clientIdText = (TextView)this.findViewById(R.id.client_id);
		clientIdText.setText(clientInfo.getClientId());
		usernameText = (TextView)this.findViewById(R.id.username);
		usernameText.setText(clientInfo.getToken()+":");
		this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
		this.auxSoftKeyBoard.addEditText(pwdInput);
		unlockButton = (Button)this.findViewById(R.id.unlock_btn);
		logoutButton = (Button)this.findViewById(R.id.logout_btn);
		// Both buttons share clickListener, which is already set by the field initialiser before
		// onWellebexCreate runs.
		unlockButton.setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);
	}
	@Override
	protected void onResume() {
		super.onResume();
		AutoLockTimer.getInstance().activity = this;
	}

	@Override
	protected void onStart() {
		// Hides the inherited back and search buttons, when present, before the superclass start
		// runs.
		if(leftBackButton != null)
			leftBackButton.setVisibility(View.GONE);
		if(searchButton != null)
			searchButton.setVisibility(View.GONE);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Calls onStop, then clears the timer's locked flag so locking can
		// fire again.
		super.onStop();
		AutoLockTimer.getInstance().locked = false;
	}


	View.OnClickListener clickListener = new LockActivityClickListener(this);
}
