/*
 * Stacks a header row, a 1dp divider and a ListContainer body vertically, and creates a
 * MyContainner that is given the header so it can scroll the header's sortable part. setHeaders
 * puts the first column in its own TextView and the rest in sortHeaderRow, which becomes the
 * header's child at index 1, the child that MyContainner scrolls horizontally. Column width is the
 * screen width divided by the column count. setColumnCount swaps in new LayoutParams used only by
 * later headers, while setHeaderPadding changes the current shared object. Most other calls
 * delegate to container or listView.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

public class PullHListView extends LinearLayout {

	
	/**
	 * One instance is shared by every header TextView built from it, so changing its width affects
	 * all of them.
	 */
	private LinearLayout.LayoutParams columnLayoutParams;
	private int columnWidth;
	LinearLayout headerContainer;
	MyContainner container;
	ListContainer listView;
	LinearLayout sortHeaderRow;

	/**
	 * Default divisor for the column width; setColumnCount may later use 1 to 3 instead.
	 */
	private final int columnCount = 4;

	private int textColor;

	private float fontSize;
	private float defaultFontSize;

	public PullHListView(Context context) {
		this(context, null);
	}

	public PullHListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		// Attribute indices used: 0 font size, defaulting to font_small converted from px to sp; 1
		// text colour, defaulting to black; 3 header background. Index 2 is read by MyContainner.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				com.wellebex.stockwinner.hazq.R.styleable.HListView);
		defaultFontSize = StringUtils.pxToSp( StringUtils.getDimension(R.dimen.font_small) );
		fontSize = ta.getFloat(0, defaultFontSize );
		textColor = ta.getColor(1, context.getResources().getColor(
				(android.R.color.black)));
		Drawable headerBg = ta.getDrawable(3);
		ta.recycle();
		
		// E.g. a 1080px-wide screen gives 270px per column.
		columnWidth = getResources().getDisplayMetrics().widthPixels / columnCount;
		columnLayoutParams = new LinearLayout.LayoutParams( columnWidth, ViewGroup.LayoutParams.MATCH_PARENT );
		
		// Receives the same attrs so it can read its own text scale from them.
		container = new MyContainner(context, attrs);
		headerContainer = new LinearLayout(context);
		
		if (headerBg != null)
			headerContainer.setBackgroundDrawable(headerBg);

		headerContainer.setOrientation(LinearLayout.HORIZONTAL);
		headerContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources()
						.getDimension(R.dimen.title_height)));
		container.headerLayout = headerContainer;
		container.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		this.setOrientation(LinearLayout.VERTICAL);
		this.addView(headerContainer);
		View line = new View(getContext());
		line.setLayoutParams( new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				StringUtils.dipToPx(1.0f) ));
		line.setBackgroundColor(ColorTheme.getColor2( R.color._b3b3b3 ));
		this.addView( line );
		
		listView = new ListContainer(this, context, attrs);
		LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 0);
		params.weight = 1.0f;
		this.addView(listView, params);

		LinearLayout.LayoutParams thislp = (LinearLayout.LayoutParams) this
				.getLayoutParams();
		// Only when layout params already exist are the left and right margins summed into the
		// container's content padding, which shortens its fling range.
		if (thislp != null) {
			int pad = 0;
			pad += thislp.leftMargin;
			pad += thislp.rightMargin;
			container.setContentPadding(pad);
		}

	}

	/**
	 * Nested LinearLayouts are descended into; every other child is cast to TextView.
	 */
	private void setTextColorRecursive(LinearLayout parent) {
		if (parent != null) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child instanceof LinearLayout) {
					setTextColorRecursive((LinearLayout) child);
				} else {
					((TextView) child).setTextColor(textColor);
				}
			}
		}
	}

	public final void refresh() {
		listView.refresh();
	}

	public final void setTextColor2(int color) {
		this.textColor = color;
		setTextColorRecursive(headerContainer);
	}

	public final void setHeaderPadding(int paddingleft, int paddingright) {
		headerContainer.setPadding(paddingleft, 0, paddingright, 0);
		// The total padding is always divided by 4; e.g. width 270 with paddings 20 and 20 gives
		// 270-10-1=259.
		columnLayoutParams.width = columnWidth - (paddingleft + paddingright)/4 - 1;
		container.setHorizontalPadding(paddingleft, paddingright);
	}

	/**
	 * Column 0 addresses the first header TextView and column n addresses child n-1 of
	 * sortHeaderRow; text is set and underlined. setHeaders must have run first. Negative ids or
	 * null text do nothing.
	 */
	public final void setColumnText(int columnId, String text) {
		if (columnId >= 0 && text != null) {
			if (columnId == 0) {
				int flagsRendered = ((TextView) (headerContainer
						.getChildAt(columnId))).getPaintFlags();
				flagsRendered |= Paint.UNDERLINE_TEXT_FLAG;
				((TextView) (headerContainer.getChildAt(columnId))).setText(text);
				((TextView) (headerContainer.getChildAt(columnId)))
						.setPaintFlags(flagsRendered);
			}

			else {
				int flagsRendered = ((TextView) (sortHeaderRow
						.getChildAt(columnId - 1))).getPaintFlags();
				flagsRendered |= Paint.UNDERLINE_TEXT_FLAG;
				((TextView) (sortHeaderRow.getChildAt(columnId - 1)))
						.setText(text);
				((TextView) (sortHeaderRow.getChildAt(columnId - 1)))
				.setTextColor(ColorTheme.getColor2( R.color.quote_title_sortable_color ));
				((TextView) (sortHeaderRow.getChildAt(columnId - 1)))
						.setPaintFlags(flagsRendered);
			}
		}
	}

	public final void setSortOrder(int columnId, boolean isSorting, boolean desc) {
		listView.setSortOrder(columnId, isSorting, desc);
	}

	public final void setOnItemClickListener(
			AdapterView.OnItemClickListener listener) {
		container.setOnItemClickListener(listener);
	}

	public final void setAdapter(ListAdapter adapter) {
		container.setAdapter(adapter);
	}

	public final void setPageListener(PageListener pageListener) {
		listView.setPageListener(pageListener);
	}

	/**
	 * sortable is indexed like headers, so its entry 0 is never read; a value of -1 leaves that
	 * column without an underline. With sortable null, columns keep textColor and get no tag.
	 */
	public final void setHeaders(String[] headers, int[] sortable,
			OnClickListener listener) {
		Context ctx = getContext();
		headerContainer.removeAllViews();
		sortHeaderRow = new LinearLayout(ctx);
		sortHeaderRow.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		TextView first = new TextView(ctx);
		first.setGravity(Gravity.LEFT | Gravity.CENTER);
		first.setEllipsize(TextUtils.TruncateAt.END);
		first.setSingleLine(true);
		first.setLayoutParams( columnLayoutParams );
				
		first.setTextColor( ColorTheme.getColor2( R.color._666666 ) );
		first.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.font_smaller));
		first.setText(headers[0]);
		headerContainer.addView(first);
		for (int i = 1; i < headers.length; i++) {
			TextView headerItem = new TextView(ctx);
			headerItem.setEllipsize(TextUtils.TruncateAt.END);
			headerItem.setSingleLine(true);
			headerItem.setLayoutParams(columnLayoutParams);
				headerItem.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
			headerItem.setText(headers[i]);

			headerItem.setTextColor(textColor);
			headerItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.font_smaller));
			
			if( sortable != null ){
				// The tag is the 1-based column index, letting the shared click listener tell
				// which column was tapped.
				headerItem.setTag(i );
				if( sortable[i] != -1 ) {
					headerItem.getPaint().setFlags(headerItem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					headerItem.getPaint().setAntiAlias(true);
				}
				headerItem.setTextColor(ColorTheme.getColor2( R.color._666666 ));
			}
			headerItem.setOnClickListener(listener);
			sortHeaderRow.addView(headerItem);
		}
		headerContainer.setMinimumHeight( (int)(ctx.getResources().getDimension( R.dimen.quote_title_height ) ) );
		headerContainer.setBackgroundColor(ctx.getResources().getColor(R.color.white_list_bg ) );
		// Added last so sortHeaderRow is child 1, the child that getHeaderView and MyContainner
		// rely on.
		headerContainer.addView(sortHeaderRow);
	}

	public final View getHeaderView(int index) {
		// index is 1-based over the sortable columns, matching the tags set in setHeaders.
		return ((ViewGroup) headerContainer.getChildAt(1)).getChildAt( index-1 );
	}

	public final void setHeaderBackground() {
		headerContainer.setBackgroundResource(R.color.gray);
	}

	public final void setColumnTextSafely(int colId, String text) {
		Runnable run = new SetColumnTextTask(this, colId, text);
		// On the main thread the text is set at once; from any other thread it is posted to this
		// view's queue.
		if (Thread.currentThread().getId() == Looper.getMainLooper()
				.getThread().getId())
			run.run();
		else
			this.post(run);
	}

	public final void scrollToTop() {
		container.setSelection(0);
	}

	/**
	 * 设置显示的列数
	 */
	public final void setColumnCount(int sc) {
		// Only 1 to 3 are accepted; e.g. 3 on a 1080px screen gives 360, while 0 or 4 and above
		// keep the old width.
		if( sc!= 0 && sc <=3)
		{	columnWidth = getResources().getDisplayMetrics().widthPixels / sc;
			columnLayoutParams = new LinearLayout.LayoutParams( columnWidth, ViewGroup.LayoutParams.MATCH_PARENT );
		}
		
	}

	public final void disableTextFilter() {
		container.setTextFilterEnabled(false);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent( ev );
	}
	@Override
	public void setOnCreateContextMenuListener(
			OnCreateContextMenuListener listener) {
		// Attached to the inner list, which shows the menu only while its contextMenuEnabled flag
		// is set.
		container.setOnCreateContextMenuListener(listener);
	}
}
