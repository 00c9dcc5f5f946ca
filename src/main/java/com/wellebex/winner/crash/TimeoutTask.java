/*
 * Marks the owner's probe wait as timed out, which ends the polling loop in selectSite.
 */
package com.wellebex.winner.crash;

final class TimeoutTask implements Runnable {
	
	final SiteSelector owner;
	
	TimeoutTask(SiteSelector owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		/* 这种方式不是很安全，因为run方法是运行在主线程，有可能主线程有其他操作而导致这个方法的执行延迟。 */
		owner.timedOut = true;
	}
}
