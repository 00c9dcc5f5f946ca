/*
 * ViewFlipper that pauses auto-flipping while touched and changes page on a horizontal fling. A
 * swipe right shows the previous child and a swipe left the next, each with its own push
 * animations, after which flipping restarts. onTouchEvent stops flipping on ACTION_DOWN, starts it
 * on ACTION_UP and then passes the event to the GestureDetector. The enabled flag gates flinging,
 * turning auto-start on and starting flipping. Turning auto-start off is allowed regardless of the
 * flag.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.stockwinner.hazq.R;

public class GestureViewFliper extends ViewFlipper implements
		OnGestureListener {

	GestureDetector detector = null;
	private Context context = null;
	HomeItemCallback itemCallback = null;
	HomeStateListener stateListener = null;
	private boolean enabled = true;

	public GestureViewFliper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		detector = new GestureDetector(context, this);
		this.setLongClickable(true);
		this.setOnTouchListener(new FlipperTouchListener(this));
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true from onDown lets the GestureDetector go on to report the fling.
		this.stopFlipping();
		this.setAutoStart(false);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (!enabled)
			return false;

		// Only horizontal distance counts, not velocity. A drag from x=100 to x=250 (+150) passes
		// the 120-pixel limit and goes back a page, while 100 to 200 (+100) is ignored and returns
		// false.
		if (e2.getX() - e1.getX() > 120) {
			// 向右滑动，显示上一页
			this.setInAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_left_out));
			this.setOutAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_left_in));
			this.showPrevious();
			this.setAutoStart(true);
			this.startFlipping();
			return true;

		} else if (e2.getX() - e1.getX() < -120) {
			// 向左滑动，显示下一页
			this.setOutAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_right_out));
			this.setInAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_right_in));
			this.showNext();
			this.setAutoStart(true);
			this.startFlipping();
			return true;
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.stopFlipping();
			this.setAutoStart(false);
			break;
		case MotionEvent.ACTION_UP:
			this.startFlipping();
			this.setAutoStart(true);
			break;
		default:
			break;
		}
		// The flipping state is updated first, then the detector's result becomes this view's
		// handled flag.
		return detector.onTouchEvent(event);
	}

	@Override
	public void setAutoStart(boolean autoStart) {
		// Disabling auto-start is always passed on. Enabling it is passed on only while enabled is
		// true.
		if (!autoStart || enabled)
			super.setAutoStart(autoStart);
	}

	@Override
	public void showNext() {
		super.showNext();
		this.getDisplayedChild();
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		this.getDisplayedChild();
	}

	@Override
	public void startFlipping() {
		// After every start the push-right pair is installed again, so automatic flips use it even
		// after a right swipe set the left pair.
		if (enabled) {
			super.startFlipping();
			this.setInAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_right_in));
			this.setOutAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.push_right_out));
		}
	}

}
