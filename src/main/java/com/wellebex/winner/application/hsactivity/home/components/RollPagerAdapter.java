/*
 * Supplies one page per bitmap in the pager's images array. Each page is freshly inflated, added
 * to the pager, given the shared touch listener and the bitmap for its position, and removed again
 * when destroyed. No state is saved or restored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.stockwinner.hazq.R;

final class RollPagerAdapter extends PagerAdapter
{
	final RollViewPager pager;

	RollPagerAdapter(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	@Override
	public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
	{
		((ViewPager)viewgroup).removeView((View) obj);
	}

	@Override
	public final void finishUpdate(ViewGroup viewgroup)
	{
	}

	@Override
	public final int getCount()
	{
		return pager.images.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup viewgroup, int i)
	{
		View view = View.inflate(pager.context, R.layout.viewpager_item, null);
		((ViewPager)viewgroup).addView(view);
		// Every page shares the pager's touch listener, so taps and drags on any image drive the
		// tap and auto-play handling in RollTouchListener.
		view.setOnTouchListener(pager.touchListener);
		((ImageView)view.findViewById(R.id.image)).setImageBitmap(pager.images[i]);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj)
	{
		// Pages act as their own keys, so instantiateItem must return the same view it added.
		return view == obj;
	}

	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classloader)
	{
	}

	@Override
	public final Parcelable saveState()
	{
		return null;
	}

	@Override
	public final void startUpdate(ViewGroup viewgroup)
	{
	}
}
