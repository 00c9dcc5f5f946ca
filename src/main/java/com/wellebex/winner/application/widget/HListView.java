/*
 * Builds a vertical stack of a header row, a one-pixel grey line and a MyContainner list, where
 * the header row holds one left-aligned first title cell followed by a nested row
 * (secondaryLayout) of right-aligned title cells. setTitles rebuilds the header from a titles
 * array, and every cell it makes shares the columnParams object. setColumnCount replaces that
 * object, so it only affects cells made by later setTitles calls, while setColumnPadding edits it
 * in place. List data, item clicks, paging, scrolling and context menus are all forwarded to
 * listContainer, and header text colour and size are pushed down the header tree recursively.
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

/**
 * 具有头栏目的列表
 * 
 */
public class HListView extends LinearLayout {

	/**
	 * 固定为四列
	 */
	private final int columnCount = 4;

	int displayMode = 1;

	/**
	 * Screen width divided by the column count. For example, a 1080 px wide screen with four
	 * columns gives 270 px per cell.
	 */
	private int columnWidth;

	MyContainner listContainer;
    LinearLayout titleLayout;
    LinearLayout secondaryLayout; // 除首列外的标题列

	/**
	 * Shared by every header cell that setTitles creates, so changing its width resizes all those
	 * cells on their next layout pass.
	 */
	private LinearLayout.LayoutParams columnParams;

    private int textColor;

    private float textSize;

    /**
     * Fallback text size used when the style gives no value at index 0.
     */
    private float defaultTextSize;

    /**
     * This constructor builds no header and no list. Only the attribute constructor creates
     * titleLayout and listContainer, which the public methods use.
     */
    public HListView(Context context) {
        super(context);
    }

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
        // Attributes are read by index: 0 is text size, 1 is text colour and 3 is the header
        // background. All reads happen before recycle, because the TypedArray must not be used
        // after it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.wellebex.stockwinner.hazq.R.styleable.HListView);
        // The font_smaller dimension is converted from px to sp, so the default is in the same
        // unit that the style value is expected in.
        defaultTextSize = StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));
        textSize = ta.getFloat(0, defaultTextSize);
        textColor = ta.getColor(1, context.getResources().getColor(android.R.color.black));
		Drawable background=ta.getDrawable( 3);
        ta.recycle();
        
        // Uses the fixed count of four. setColumnCount may later recompute this width for a
        // different count.
        columnWidth = getResources().getDisplayMetrics().widthPixels / columnCount;
        
        columnParams = new LinearLayout.LayoutParams(columnWidth, LayoutParams.MATCH_PARENT); 
		// The list receives the same XML attributes as this layout.
		listContainer = new MyContainner(context, attrs);
		titleLayout = new LinearLayout(context);
		LinearLayout.LayoutParams tmpParams = null;
		if (background != null) {
			titleLayout.setBackgroundDrawable(background);
		}
		titleLayout.setOrientation(HORIZONTAL);
        tmpParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.title_height));
        titleLayout.setLayoutParams(tmpParams);
		// Gives the list container a reference to the header row, which sits outside it in this
		// layout.
		listContainer.headerLayout = titleLayout;
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// The header, the divider and the list are added in that order, so they stack from top to
		// bottom.
		setOrientation(LinearLayout.VERTICAL);

        listContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white));
		addView(titleLayout);
		View horizontalLine = new View(getContext());
		horizontalLine.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, StringUtils.dipToPx(1)));
        horizontalLine.setBackgroundColor(ColorTheme.getColor2(R.color._b3b3b3));
        addView(horizontalLine);
		addView(listContainer);

        // Only if layout params are already assigned at construction does the list get a content
        // padding, equal to the left margin plus the right margin.
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            listContainer.setContentPadding(layoutParams.leftMargin + layoutParams.rightMargin);
        }
		
	}
	
	/**
	 * 设置 listAdapter
	 * 
	 * @param listAdapter
	 */
	public final void setAdapter(ListAdapter listAdapter) {
		listContainer.setAdapter(listAdapter);
	}

	// The single-page lists call these under the names below.
	
	/**
	 * 设置栏目的标题(排在首位的为列表项或组名称，其它为列表项其它信息字段名称)
	 * 
	 * @param titles
	 *            String[] 栏目的标题, 排在首位的为列表项或组的名称，其它为列表项其它信息字段名称
     *            
     * @param sortValues
     *                  各列的排序标识，-1 表示不可排序
     *            
     * @param clickListener
     *                  点击事件
	 * 
	 */
    public final void setTitles(String[] titles, int[] sortValues, OnClickListener clickListener) {
		// Callers must pass at least one title. Index 0 is the first, left-aligned cell and each
		// further title becomes one cell in secondaryLayout.
		Context context = getContext();
		
		// Clears the previous cells, so repeated calls rebuild the header instead of appending to
		// it.
		titleLayout.removeAllViews();
        // A new secondaryLayout is made on every call and becomes child 1 of titleLayout.
        // getColumnView relies on that position.
        secondaryLayout = new LinearLayout(context);
        LayoutParams tmpLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT); 
        secondaryLayout.setLayoutParams(tmpLayoutParams);
        
        
        // The first cell gets no click listener and no tag, so it can never act as a sort control.
        TextView columnView = new TextView(context);
        columnView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        columnView.setEllipsize(TextUtils.TruncateAt.END);
        columnView.setSingleLine(true);
        columnView.setLayoutParams(columnParams);
        // 首位字段固定为列表名含义
        columnView.setTextColor(ColorTheme.getColor2(R.color._666666));
        // Size is set in pixels straight from the dimension. It ignores the textSize field, which
        // only setTextSize2 applies.
        columnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
        columnView.setText(titles[0]);
        titleLayout.addView(columnView);
		
		for (int i = 1; i < titles.length; i++) {
			columnView = new TextView(context);
			columnView.setEllipsize(TextUtils.TruncateAt.END);
			columnView.setSingleLine(true);
			columnView.setLayoutParams(columnParams);
			columnView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			columnView.setText(titles[i]);
			columnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_smaller));
            // When sortValues is non-null, it must have at least titles.length entries, because it
            // is indexed by the same i.
            if (sortValues != null) {
				// The tag holds the column index (1, 2, 3 …), so a shared click listener can tell
				// which column was tapped.
				columnView.setTag(i);
                // Columns marked -1 stay plain, and every other column is underlined to show that
                // it can be sorted.
                if (sortValues[i] != -1) {
                    columnView.getPaint().setFlags(columnView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    columnView.getPaint().setAntiAlias(true);
                }
                columnView.setTextColor(ColorTheme.getColor2(R.color._666666));
			}
			// The listener is attached to every secondary cell, even when sortValues is null and
			// the cells carry no tag.
			columnView.setOnClickListener(clickListener);
			
            secondaryLayout.addView(columnView);
		}
		
        // The minimum height uses quote_title_height, while the constructor set the layout height
        // from title_height.
        titleLayout.setMinimumHeight((int) context.getResources().getDimension(R.dimen.quote_title_height));
        titleLayout.addView(secondaryLayout);
        titleLayout.setBackgroundColor(ColorTheme.getColor2(R.color._f6f6f8));
         
     }
    
    /**
     * Recurses into nested LinearLayouts and casts every other child to TextView. The header must
     * therefore contain only those two kinds of views.
     */
    private void setChildrenTextColor(LinearLayout  layout) {
        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View childView = layout.getChildAt(i);
                if (childView instanceof LinearLayout) {
                    setChildrenTextColor((LinearLayout)childView);
                } else {
                    ((TextView)childView).setTextColor(textColor);
                }
            }
        }
    }
    
    /**
     * Uses setTextSize(float), which is in sp, whereas setTitles sizes the cells in px.
     */
    private void setChildrenTextSize(LinearLayout layout) {
        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View childView = layout.getChildAt(i);
                if (childView instanceof LinearLayout) {
                    setChildrenTextSize((LinearLayout)childView);
                } else {
                    ((TextView)childView).setTextSize(textSize);
                }
            }
        }
    }

    /**
     * Only the cells that exist now are recoloured. Cells made by a later setTitles call take the
     * theme colour, not this one.
     */
    public final void setTitleTextColor(int color) {
        textColor = color;
        setChildrenTextColor(titleLayout);
    }

    /**
     * 设置文字尺寸
     * <p/>
     * 设置标题的文字大小
     *
     * @param textSize 文字的尺寸
     */
    public final void setTextSize2(float textSize) {
        // Like the colour setter, this only affects cells already in the header.
        this.textSize = textSize;
        setChildrenTextSize(titleLayout);
    }

    /**
     * 列表内容左右固定间隔
     * 
     * @param leftPadding
     *            列表内容左间隔
     * @param rightPadding
     *            列表内容右间隔
     * 
     */
    public final void setColumnPadding(int leftPadding, int rightPadding) {
        // Padding is applied to the header here and passed to the list, so header cells and list
        // columns keep the same insets.
        titleLayout.setPadding(leftPadding, 0, rightPadding, 0);
        // Spreads the padding across the four columns and takes off one more pixel. For example,
        // 270 - (16 + 16) / 4 - 1 = 261 px.
        columnParams.width = columnWidth - ((leftPadding + rightPadding) / columnCount) - 1;
        listContainer.setHorizontalPadding(leftPadding, rightPadding);
    }

    /**
     * 修改ListHeader的显示文字
     * <p/>
     * 不在主线程时通过 post 切换到主线程执行
     *
     * @param index 栏目的序列
     * @param text  修改的文字
     */
    public final void setColumnTextAsync(int index, String text) {
        // Header views may only be touched on the main thread, so the update runs inline there and
        // is posted from any other thread.
        Runnable runnable = new ListHeaderUpdater(this, index, text);
        /**
         *   判断是否在主线程中,如果在执行run方法.否则调用post方法
         */
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else post(runnable);

    }


/**
	 * 设置栏目的内容
	 * 
	 * @param column
	 *            栏目的序列： 0，1，2，3，...
	 * 
	 * @param text
	 *            栏目的内容
	 * 
	 */
	public final void setColumnText(int column, String text) {
		// A negative column or null text is ignored. A column past the last cell is not checked
		// here.
		if (column < 0 || text == null ) {
			return;
		}
        // Column 0 maps to the first header cell, and column n maps to child n - 1 of
        // secondaryLayout. For example, column 2 is the second right-aligned cell.
        if (column == 0) {
            int paintFlags = ( (TextView)titleLayout.getChildAt(column)).getPaintFlags();
            // The underline flag is added every time text is set here, whether or not the column
            // was marked sortable.
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG ;
            ((TextView)titleLayout.getChildAt(column)).setText(text);
            ((TextView)titleLayout.getChildAt(column)).setPaintFlags(paintFlags);
        } else {
            // Secondary cells also switch to the sortable title colour when their text changes.
            int paintFlags = ((TextView)secondaryLayout.getChildAt(column - 1)).getPaintFlags();
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG ;
            ( (TextView)secondaryLayout.getChildAt(column - 1)).setText(text);
            ( (TextView)secondaryLayout.getChildAt(column - 1)).setTextColor(ColorTheme.getColor2(R.color.quote_title_sortable_color));
            ( (TextView)secondaryLayout.getChildAt(column - 1)).setPaintFlags(paintFlags);
        }
        
	}


    public final View getColumnView(int column) {
        // The column must be 1 or more, and setTitles must have run, so that child 1 of
        // titleLayout is secondaryLayout. For example, column 1 returns the first right-aligned
        // cell.
        return ((ViewGroup) titleLayout.getChildAt(1)).getChildAt(column - 1);
    }
	/**
	 * 设置列表内容事件监听
	 * 
	 * @param listener
	 */
	public final void setOnItemClickListener(
			AdapterView.OnItemClickListener listener) {
		// Item clicks belong to the inner list, not to this layout.
		listContainer.setOnItemClickListener(listener);
	}
	
	/**
	 * 设置上下翻页监听
	 * 
	 * @param listener
	 */
	public final void setPageListener(PageListener listener) {
		listContainer.setPageListener(listener);
	}
	
	/**
	 * 设置滚动监听
	 * 
	 * @param listener
	 */
	public final void setScrollListener(ListScrollListener listener) {
		listContainer.setScrollListener(listener);
	}
	
	/**
     * 设置标题栏背景
     */
	public final void setTitleBackground() {
        // Replaces the background that setTitles applied from the colour theme.
        titleLayout.setBackgroundResource(R.color.quote_title_bg_color);
	}
	
	public final void resetSelection() {
        // Scrolls the list back to its first row.
        listContainer.setSelection(0);
    }
	
	/**
     * 设置列数，包括标题行
     * 
     * @param columnNum
     *            列数
     * 
     */
	public final void setColumnCount(int columnNum) {
		// Returns without change for 0 or for more than 3. For example, 3 gives widthPixels / 3
		// per cell.
		if(columnNum == 0 || columnNum > 3){
			return;
		}
			
		columnWidth = getResources().getDisplayMetrics().widthPixels / columnNum;
		// A new params object is made, so cells already built keep their old width until setTitles
		// runs again.
		columnParams = new LinearLayout.LayoutParams(columnWidth,
                LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
		// Routed to the list, so long-presses on rows open the context menu rather than presses on
		// the header.
		listContainer.setOnCreateContextMenuListener(l);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	
	
	/**
	 * 关闭文字过滤
	 * 
	 */
	public final void disableTextFilter(){
		// Turns off type-to-filter on the inner list.
		listContainer.setTextFilterEnabled(false);
	}
}
