/*
 * A timer task whose default run asks the view for fresh quotes; subclasses replace run with list
 * refreshes.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * 刷新任务类
 */
class RefreshTask extends TimerTask {
	final HuShenMainView view;
	
	RefreshTask(HuShenMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestQuotes();
	}
}
