/*
 * Turns horizontal scrolls on the trade menu into next or previous function moves. A scroll counts
 * only if it comes at least 500 ms after the last accepted swipe, is more horizontal than
 * vertical, and is not near-diagonal; its direction then locates the neighbouring entry around the
 * one whose route equals the owner's title in the module's function list, while setting
 * swipeLocked and recording the swipe time.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.winner.crash.MenuIconMapper;
import com.wellebex.winner.client.MenuNode;

import java.util.ArrayList;

final class TradeSwipeListener extends GestureDetector.SimpleOnGestureListener {
	
	final TradeMainView owner;
	
	TradeSwipeListener(TradeMainView owner){
		this.owner = owner;
	}
	
	/**
	 * Minimum horizontal distance for a swipe, compared against the distance reported for a single
	 * scroll event.
	 */
	private float swipeThreshold =30f;
	/**
	 * A vertical component above verticalTolerance rejects the scroll when the horizontal and
	 * vertical magnitudes differ by less than diagonalTolerance.
	 */
	private float verticalTolerance = 10.0f;
	private float diagonalTolerance = 120.0f;

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Example: distanceX 40 with distanceY 15 passes the first two tests, but 15 exceeds 10
		// and |40 - 15| = 25 is under 120, so it is rejected; distanceX 40 with distanceY 5 is
		// accepted.
		if ((System.currentTimeMillis() - TradeMainView.lastSwipeTime) < 500
				|| (Math.abs(distanceX) < Math.abs(distanceY))
				|| (Math.abs(distanceY) > verticalTolerance && Math.abs(Math
						.abs(distanceX) - Math.abs(distanceY)) < diagonalTolerance))
		{
			return false;
		}

		int position = -1;
		// GestureDetector reports distanceX as previous minus current position, so a positive
		// value means the finger moved left.
		if (distanceX > swipeThreshold) { // 移位效果为下一个
			owner.swipeLocked = true;
			TradeMainView.lastSwipeTime = System.currentTimeMillis();
			ArrayList<MenuNode> items = MenuIconMapper.getInstance()
					.getFunctionsForModule(TradeMainView.getAccountType());

			// Searches from the end, so the last entry whose route equals the title wins; position
			// becomes its index plus one and stays -1 when nothing matches.
			for (int i = (items.size() - 1); i >= 0; i--) {
				if ((items.get(i)).getRoute()
						.equals(owner.title)) {
					position = i + 1;
					break;
				}
			}

			if (position >= 0 && position < items.size()) {
				MenuNode next = (MenuNode) items.get(position);
			}

			return true;
		} else if (distanceX < -swipeThreshold) { // 移位效果为上一个
			owner.swipeLocked = true;
			TradeMainView.lastSwipeTime = System.currentTimeMillis();
			ArrayList<MenuNode> items = MenuIconMapper.getInstance()
					.getFunctionsForModule(TradeMainView.getAccountType());

			// Searches from the start for the first match; position is its index minus one, so a
			// match at the first entry gives -1.
			for (int i = 0, l = (items.size()); i < l; i++) {
				if ((items.get(i)).getRoute()
						.equals(owner.title)) {
					position = i - 1;
					break;
				}
			}

			if (position >= 0) {
				MenuNode next = (MenuNode) items.get(position);
			}
			return true;
		}
		// Scrolls that do not pass the threshold in either direction are not consumed.
		return false;
	}
	
}
