/*
 * Read-only screen that shows the current account's security details: its reserved message, last
 * login time, network and MAC address, and login region. onWellebexCreate finds the five
 * TextViews, fetches the current ClientSession from the application's account store and copies
 * each session value into its view once. Nothing refreshes them afterwards, so a change made
 * elsewhere shows only when the screen is created again.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.client.ClientSession;

/**
 * 上次登录信息
 */
public class LastEchoInfoActivity extends TradeAbstractActivity {

	TextView reservedInfoView;
	TextView lastLoginTimeView;
	TextView networkAddrView;
	TextView macAddrView;
	TextView addrView;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safety_info);
		reservedInfoView = (TextView) findViewById(R.id.reserved_info);
		lastLoginTimeView = (TextView) findViewById(R.id.last_login_time);
		networkAddrView = (TextView) findViewById(R.id.network_addr);
		macAddrView = (TextView) findViewById(R.id.mac_addr);
		addrView = (TextView) findViewById(R.id.addr);
		// Needs a current account; if the store returned null, the first getter below would throw
		// NullPointerException.
		ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		
		String reservedInfo = session.getUserReserveMesg();
		String networkAddress = session.getLastOpIp();
		String macAddress = session.getLastMacAddr();
		String addr = session.getLastLoginRegion();
		String lastLoginTime = session.getLoginDate();

		// Values are shown as the session returns them, with no formatting; each string goes to
		// the view with the matching id.
		reservedInfoView.setText(reservedInfo);
		lastLoginTimeView.setText(lastLoginTime);
		networkAddrView.setText(networkAddress);
		macAddrView.setText(macAddress);
		addrView.setText(addr);
	}

}
