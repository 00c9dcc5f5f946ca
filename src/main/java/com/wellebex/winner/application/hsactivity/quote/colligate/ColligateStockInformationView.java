/*
 * A paged list view that shows info records for one security, either as a date-grouped list or as
 * a plain title list. loadStockInfo sends the query, and ColligateResponseHandler fills the arrays
 * and adapters held in this view's package-level fields. The refresher runnables then install the
 * adapter and refit the height. prevPage and nextPage shift pageOffset by one page and reload, and
 * attaching the view to a window reloads the current page.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;

public class ColligateStockInformationView extends MovePageListView implements OverscrollListener
{
	/**
	 * Attached in onFinishInflate, so only views inflated from a layout receive it; a view made
	 * with a constructor alone has no item listener.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	private SecurityKey stockInfo;
	private boolean heightFixed = false;
	/**
	 * Rows per page; each request asks for one row more to detect whether a next page exists.
	 */
	short pageSize;
	com.wellebex.winner.crash.ResponseHandler responseHandler;
	private boolean pagingEnabled;
	/**
	 * Record offset of the current page; it is sent with each query and moved by pageSize on each
	 * page turn.
	 */
	private short pageOffset;
	private String sortField;
	/**
	 * When a reply arrives, 0 selects the title list and 1 the date-grouped list.
	 */
	byte displayMode;
	/**
	 * Index into the record arrays of the row the info pager shows; each reply resets it to 0.
	 */
	int selectedIndex;
	boolean hasNextPage;
	/**
	 * Number of records on the current page, and the length given to the five arrays when they are
	 * built.
	 */
	int itemCount;
	String[] names;
	String[] codes;
	String[] values;
	String[] extras;
	String[] percents;
	String emptyMessage;
	com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings infoAdapter;
	com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter<MyStockInfoItemView> stockAdapter;

	public ColligateStockInformationView(Context context)
	{
		super(context);
		this.responseHandler = new ColligateResponseHandler(this);
		this.itemClickListener = new ColligateItemClickListener(this);
		this.pageSize = 20;
	}

	public ColligateStockInformationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.responseHandler = new ColligateResponseHandler(this);
		this.itemClickListener = new ColligateItemClickListener(this);
		this.pageSize = 20;
	}

	public ColligateStockInformationView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.responseHandler = new ColligateResponseHandler(this);
		this.itemClickListener = new ColligateItemClickListener(this);
		this.pageSize = 20;
	}

	public final void loadStockInfo(SecurityKey stock, short _pageSize)
	{
		// Does nothing when stock is null or the stored pageSize is not positive; the new size is
		// stored only after that check.
		if(stock != null && this.pageSize > 0)
		{
			this.pageSize = _pageSize;
			this.stockInfo = stock;
			this.setAdapter(new ColligateInfoTitleBinder(this.getContext(), ColligateInfoTitleView.class));
			// one record more than a page is requested to tell whether a next page exists
			com.wellebex.winner.connection.TradeRequests.sendOptionalQuery(stock.getCode(), this.pageOffset, (short)(this.pageSize + 1), this.responseHandler, this.sortField);
		}

	}

	public final void fitListHeight()
	{
		ListAdapter adapter = this.getAdapter();
		// Runs only when heightFixed is set and an adapter exists.
		if(this.heightFixed && adapter != null)
		{
			int totalHeight = 0;
			int count = adapter.getCount();

			for(int i = 0; i < count; ++i)
			{
				View view = adapter.getView(i, null, this);
				// measure(0, 0) passes unspecified width and height specs, so each row reports its
				// natural size.
				view.measure(0, 0);
				totalHeight += view.getMeasuredHeight();
			}

			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			// The divider height is added once between each pair of rows; for example, three rows
			// of 40 pixels with a 1-pixel divider give 122.
			layoutParams.height = totalHeight + this.getDividerHeight() * (adapter.getCount() - 1);
			this.setLayoutParams(layoutParams);
		}

	}

	@Override
	public final void prevPage()
	{
		// Page turns are ignored unless pagingEnabled is set.
		if(this.pagingEnabled)
		{
			// At offset 0, a toast says this is already the first page and nothing is loaded.
			if(this.pageOffset == 0)
			{
				com.wellebex.winner.crash.StringUtils.showToast("已经是第一页了");
			} else
			{
				this.pageOffset -= this.pageSize;
				this.loadStockInfo(this.stockInfo, this.pageSize);
			}
		}

	}

	@Override
	public final void nextPage()
	{
		if(this.pagingEnabled)
		{
			// hasNextPage comes from the last reply; when it is false, a toast says this is
			// already the last page.
			if(!this.hasNextPage)
			{
				com.wellebex.winner.crash.StringUtils.showToast("已经是最后一页了");
			} else
			{
				this.pageOffset += this.pageSize;
				this.loadStockInfo(this.stockInfo, this.pageSize);
			}
		}

	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount)
	{
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Reloads the stored page on each attach; before a stock is set this does nothing, because
		// stockInfo is null.
		this.loadStockInfo(this.stockInfo, this.pageSize);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		this.setOnItemClickListener(this.itemClickListener);
		this.setOverscrollListener(this);
	}

	public final void resetDisplayMode()
	{
		this.displayMode = 0;
	}

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect)
	{
		// Returns false, so the list never accepts a focus request made through this method.
		return false;
	}
}
