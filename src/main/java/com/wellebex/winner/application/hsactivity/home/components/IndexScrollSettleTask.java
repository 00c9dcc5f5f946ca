/*
 * Waits for the index strip to stop scrolling, then works out which index columns are visible and
 * either requests their quotes or redraws the cached texts. While the offset is still changing it
 * reposts itself every 100 ms. It rebuilds the widget's stocks list under the widget's lock and
 * then updates the push listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import java.util.ArrayList;

final class IndexScrollSettleTask implements Runnable {
	
	final IndexScrollListener owner;
	
	IndexScrollSettleTask(IndexScrollListener listener) {
		super();
		owner=listener;
	}

	@Override
	public final void run() {

		synchronized (owner.owner.lock) {
	
			int left = owner.owner.scrollView.getScrollX();

			// A change from the offset recorded last time means the strip is still moving, and the
			// newest offset is stored for the next check.
			if (left != owner.lastScrollX) {
				// 仍在滚动，稍后再检查
				owner.lastScrollX = left;
				new Handler().postDelayed(this, 100L);
			} else {
				if (owner.owner.indexCodes != null) {
					ArrayList<Integer> needUpdate = new ArrayList<Integer>();
					// Each column is a third of the screen wide. With a width of 1080, an offset
					// of 720 gives column 2 and indices 2, 3 and 4. An offset of 500 gives
					// 500/360.0 ≈ 1.39, truncated to 1, so the indices are 1 and 2, plus 3 when
					// indexCodes has at least four entries.
					if (left % (SplashActivity.screenWidth / 3) == 0) {
						int number = left / (SplashActivity.screenWidth / 3);
						owner.owner.stocks.clear();
						owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[number]));
						owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[number + 1]));
						owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[number + 2]));
						
						needUpdate.add(number);
						needUpdate.add(number+1);
						needUpdate.add(number+2);

					} else {
						double number = left
								/ (SplashActivity.screenWidth / 3.0);
						owner.owner.stocks.clear();
						owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[(int) number]));
						needUpdate.add((int) number);
						owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[(int) number + 1]));
						needUpdate.add((int) number+1);
						if (owner.owner.indexCodes.length > (number + 2)) {
							owner.owner.stocks.add(StringUtils.toSecurityKey(owner.owner.indexCodes[(int) number + 2]));
							needUpdate.add((int) number+2);
						}
					}
					boolean allLoaded=true;
					Integer[] array=needUpdate.toArray(new Integer[0]);
					for(Integer s : array)
					{
						if(!owner.owner.indexItems.get(s).loaded)
						{
							allLoaded=false;
							break;
						}
							
					}
					// A request goes out if any visible item has no loaded reply yet; otherwise
					// the cached texts are redrawn without a network call.
					if (!allLoaded) {
						TradeRequests.sendListBytes(new ArrayList<SecurityKey>(
								owner.owner.stocks), IndexWidget.subscribeKey, owner.owner.handler);
					}else{
						owner.owner.refreshViews();
					}

					PushManager.updateListener(owner.owner);
				}
			}
		}
	}
}
