package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * 类名称：QuoteFunctionPagerAdapter
 * 类描述：引导页数据源
 *
 */
final class QuoteFunctionPagerAdapter extends PagerAdapter {
	final QuoteFunctionGuideView guideView;

	/**
	 * 将引导页数据源与引导页界面进行关联
	 * @param view 引导页界面
	 */
	QuoteFunctionPagerAdapter(QuoteFunctionGuideView view) {
		this.guideView = view;
	}

	/**
	 * 销毁一个页面
	 * @param container 页面容器
	 * @param position 销毁位置
	 * @param object 销毁对象
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are fixed views kept in guideView.pages; destroying a page only detaches it, so it
		// can be added again later.
		container.removeView(this.guideView.pages.get(position));
	}

	/**
	 * 获得页面数量
	 * @return 页面数量
	 */
	@Override
	public final int getCount() {
		return this.guideView.pages.size();
	}

	/**
	 * 创建一个新页面
	 * @param container 页面容器
	 * @param position 创建的页面位置
	 * @return 创建的页面
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView(this.guideView.pages.get(position));
		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity.
		return this.guideView.pages.get(position);
	}

	/**
	 * 判断页面是否对应该对象
	 * @param container 页面
	 * @param object 判断对象
	 * @return 是否
	 */
	@Override
	public final boolean isViewFromObject(View container, Object object) {
		return container == object;
	}
}
