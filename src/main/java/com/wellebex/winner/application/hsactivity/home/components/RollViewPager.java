package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;

/**
 * Banner pager that shows one image a page, moves on by itself every few seconds, keeps the
 * indicator on the page shown and reports a tap on a page as the index of that page.
 */
public class RollViewPager extends ViewPager {
	/** Time a banner page stays before the next one is shown. */
	private static final long ROLL_DELAY = 4000L;

	final Context context;
	Bitmap[] images;
	NoticeNum indicator;
	IndexChangeListener indexChangeListener;
	int currentItem;
	long downTime;
	final PointF downPoint = new PointF();
	final PointF movePoint = new PointF();
	final RollHandler handler = new RollHandler(this);
	final RollAutoPlayTask autoPlayTask = new RollAutoPlayTask(this);
	final RollTouchListener touchListener = new RollTouchListener(this);

	public RollViewPager(Context context) {
		super(context);
		this.context = context;
	}

	public RollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final void setImages(Bitmap[] images, NoticeNum indicator,
			IndexChangeListener listener) {
		this.images = images;
		this.indicator = indicator;
		this.indexChangeListener = listener;
		currentItem = 0;
		setOnPageChangeListener(new RollPageChangeListener(this));
		setAdapter(new RollPagerAdapter(this));
	}

	final void restartAutoPlay() {
		handler.removeCallbacks(autoPlayTask);
		handler.postDelayed(autoPlayTask, ROLL_DELAY);
	}

	public final void stopRolling() {
		handler.removeCallbacksAndMessages(null);
	}
}
