/*
 * Wraps a ViewPager and a NoticeNum view inflated from one layout. It gives the pager a new
 * TabPagerAdapter and a PageChangeListener that receives this view.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.views.tab.TabPagerAdapter;

public class HsViewPager extends FrameLayout{
	private ViewPager viewPager;
	private TabPagerAdapter adapter;
	private Context context;
	/**
	 * noticeNum is package-private, like pageIndex, so the PageChangeListener given this view can
	 * reach both.
	 */
	NoticeNum noticeNum;
	int pageIndex = 0;
	public HsViewPager(Context context,AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		// Inflating with this as the root attaches the layout's views directly under this frame,
		// so the lookups below find them.
		View.inflate(this.context, R.layout.item_hs_viewpager,this);
		viewPager = (ViewPager) this.findViewById(R.id.item_hs_viewpager);
		noticeNum = (NoticeNum) this.findViewById(R.id.item_notice_num);
		adapter = new TabPagerAdapter();
		// The pager starts with the adapter created here.
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
}
