package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.application.widget.PageListener;

/**
 * A paged list: pulled down past its first row it asks its PageListener for the previous page,
 * pulled up past its last row for the next page (the listener knows whether one exists), and
 * shows a loading bar until the owner calls onRefreshComplete or hideLoading. setPageInfo tells
 * it the page shown and whether a previous and a next page exist, which it shows as a hint.
 */
public class PullToRefreshListView extends LinearLayout implements OverscrollListener {

	public MovePageListView list;

	private ProgressBar loadingBar;

	private TextView pageHint;

	private PageListener pageListener;

	private int page;

	private boolean hasPrevious;

	private boolean hasNext;

	public PullToRefreshListView(Context context) {
		super(context);
		setup(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	private void setup(Context context) {
		setOrientation(VERTICAL);
		loadingBar = new ProgressBar(context);
		loadingBar.setVisibility(View.GONE);
		LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		barParams.gravity = Gravity.CENTER_HORIZONTAL;
		addView(loadingBar, barParams);
		list = new MovePageListView(context);
		list.setOverscrollListener(this);
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		pageHint = new TextView(context);
		pageHint.setGravity(Gravity.CENTER);
		pageHint.setVisibility(View.GONE);
		addView(pageHint, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public final ListAdapter getListAdapter() {
		return list.getAdapter();
	}

	public final void setListAdapter(ListAdapter adapter) {
		list.setAdapter(adapter);
	}

	public final void setListItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}

	public final void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	/** The page shown (counted from 1 or 0 as the owner counts) and whether others exist. */
	public final void setPageInfo(int page, boolean hasPrevious, boolean hasNext) {
		this.page = page;
		this.hasPrevious = hasPrevious;
		this.hasNext = hasNext;
		if (hasPrevious || hasNext) {
			pageHint.setText((hasPrevious ? "\u2191 " : "") + page + (hasNext ? " \u2193" : ""));
			pageHint.setVisibility(View.VISIBLE);
		} else {
			pageHint.setVisibility(View.GONE);
		}
	}

	public final int getPage() {
		return page;
	}

	/** Drops the rows and the paging state, as before a first load. */
	public final void resetList() {
		list.setAdapter(null);
		setPageInfo(0, false, false);
		hideLoading();
	}

	public final void showLoading() {
		loadingBar.setVisibility(View.VISIBLE);
	}

	public final void hideLoading() {
		loadingBar.setVisibility(View.GONE);
	}

	public final void onRefreshComplete() {
		hideLoading();
	}

	@Override
	public final void onPrevPage() {
		if (pageListener != null) {
			showLoading();
			pageListener.onPrevPage();
		}
	}

	@Override
	public final void onNextPage() {
		if (pageListener != null) {
			showLoading();
			pageListener.onNextPage();
		}
	}
}
