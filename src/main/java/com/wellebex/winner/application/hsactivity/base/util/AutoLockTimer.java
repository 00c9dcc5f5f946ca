/*
 * Process-wide countdown that, when it finishes, marks the current account cancelled and may open
 * LockActivity over the stored activity. getInstance creates the single timer lazily; its length
 * is the trade_timeinterval cache value in milliseconds, with one-second ticks. onFinish runs its
 * body only while handled is false and sets handled first. locked records whether a lock screen
 * was started.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.crash.StringUtils;

public class AutoLockTimer extends CountDownTimer {
	/**
	 * 倒计时结束时锁定交易界面
	 * 
	 * onFinish()之后本类将停止
	 */
	public static AutoLockTimer instance = null;
	public Activity activity;
	public Context context;
	public boolean locked = true;
	public boolean handled;

	private AutoLockTimer(long millisInFuture) {
		// note:第二个参数表示时间间隔
		super(millisInFuture, 1000);
	}

	public static AutoLockTimer getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// creating a timer.
			synchronized (AutoLockTimer.class) {
				if (instance == null) {
					instance = new AutoLockTimer(WinnerApplication.getInstance().getCacheStore().getInt("trade_timeinterval"));
				}
			}
		}
		return instance;
	}

	@Override
	public void onFinish() {
		System.out.println("onFinish............");
		if (handled) {
			return;
		}
		handled = true;
		WinnerApplication.getInstance().getAccountStore().markCurrentCancelled();
		// activity must be set before the timer finishes; outside the two trade package prefixes,
		// only the cancel mark above takes effect.
		if (!activity.getClass().getPackage().getName().contains("com.wellebex.winner.application.hsactivity.trade") && !activity.getClass().getPackage().getName().contains("com.wellebex.winner.trade")) {
			// 非交易中心内无需处理
		} else if (LoginActivity.class.isAssignableFrom(activity.getClass())) {
			// 登陆界面无需处理
			
		} else if (LockActivity.class.isAssignableFrom(activity.getClass())) {
			// 锁定界面无需处理
			return;
		} else if (StringUtils.canLock(activity)) {// 是否允许锁定
			Intent intent = new Intent(activity, LockActivity.class);
			intent.putExtra("activity_id", "5-1");
			activity.startActivity(intent);
			locked = true;
		} else {
			locked = false;
		}
		return;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}
}
