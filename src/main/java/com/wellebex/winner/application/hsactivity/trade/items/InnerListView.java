/*
 * Lets a ListView scroll inside an enclosing ScrollView. On a touch intercept it finds the nearest
 * ScrollView ancestor, tells it to stop intercepting while a finger is down, and lets it intercept
 * again on release or cancel. The list's own intercept result still comes from ListView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

public class InnerListView extends ListView {
	
	/**
	 * Found lazily and then cached. It stays null when no ancestor is a ScrollView, and in that
	 * case the upward search is repeated on every intercept call.
	 */
	private ScrollView scrollParent;

	public InnerListView(Context context) {
		super(context);
	}

	public InnerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public InnerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The argument is inverted before the call: false asks the ScrollView not to intercept, and
	 * true lets it intercept again.
	 */
	private void setParentDisallowIntercept(boolean allow) {
		scrollParent.requestDisallowInterceptTouchEvent(!allow);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 查找外层的ScrollView
		if(scrollParent == null) {
			ViewParent parent = this;
			for(;;) {
				parent = parent.getParent();
				if(parent == null) {
					break;
				}
				
				if(parent instanceof ScrollView) {
					scrollParent = (ScrollView) parent;
					break;
				}
			}
		}
		
		// 按下时禁止外层拦截触摸事件，抬起或取消时恢复
		if(scrollParent != null) {
			switch(ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					setParentDisallowIntercept(false);
					break;
					
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					setParentDisallowIntercept(true);
					break;
			}
		}
		
		return super.onInterceptTouchEvent(ev);
	}
}
