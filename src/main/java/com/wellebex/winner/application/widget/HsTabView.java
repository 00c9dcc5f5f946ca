/*
 * A vertical layout with a horizontal tab bar on top and a FrameLayout below that takes the
 * remaining height. Tabs are TextViews separated by divider ImageViews. Because a divider always
 * exists, tab k sits at child 2k. Each tab's HsTabClickListener receives that child index, the
 * caller's position, the text and the resource id. The static helpers updateSelectedIndex and
 * updateSelectedView switch the highlighted tab and the visible content. Adding the first tab
 * selects it through a simulated click.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

/**
 * tab按钮控件，可以在java代码中或XML创建。
 */
public class HsTabView extends LinearLayout {

    private Context context;
    FrameLayout contentFrame;
    LinearLayout tabContainer;
    /**
     * Both drawables come from the style if given; otherwise init loads the default drawables.
     */
    private Drawable tabBackground = null;
    private Drawable dividerDrawable = null;
    private LinearLayout.LayoutParams tabParams;


    private int tabBackgroundRes;
    /**
     * Holds pixels after construction. setTabHeight later stores its dp argument here.
     */
    private int tabHeight = 0;
    /**
     * Zero keeps the size from the tab layout. Nothing in this class sets it.
     */
    private float tabTextSize = 0;

    View selectedView = null;
    /**
     * A raw child index in tabContainer, which counts dividers too. -1 means nothing is selected.
     */
    int selectedIndex = -1;
    /**
     * Colour for the selected tab. A tab that loses selection is set to white.
     */
    int selectedTextColor;
    OnIndexSelectedListener listener;


    public HsTabView(Context context) {
		super(context);
        selectedTextColor = getResources().getColor(R.color.home_text_color);
        tabHeight = (int) getResources().getDimension(R.dimen.hs_tabview_height);
        init(context);
	}

    public HsTabView(Context context, AttributeSet attrs) {
		super(context, attrs);

        // Attributes are read by index: 0 is height, 1 is bar background, 2 is divider and 4 is
        // selected text colour.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.wellebex.stockwinner.hazq.R.styleable.HsTabView);
        tabBackground = ta.getDrawable(1);
        dividerDrawable = ta.getDrawable(2);
        selectedTextColor = ta.getColor(4, getResources().getColor(R.color.home_text_color));

        tabHeight = ta.getDimensionPixelOffset(0, (int) getResources().getDimension(R.dimen.hs_tabview_height));
        ta.recycle();

        init(context);
    }

    private void init(Context context) {
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);

        this.tabBackgroundRes = R.drawable.tabview_selector;

        if (dividerDrawable == null) {
            dividerDrawable = this.context.getResources().getDrawable(R.drawable.line_fg);
        }
        
        if (tabBackground == null) {
            tabBackground = this.context.getResources().getDrawable(R.drawable.noselect_tab);
        }
        
        // Full width at the fixed tab height, shared as the bar's layout params.
        tabParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, tabHeight);
        tabParams.setMargins(0, 0, 0, 0);

        tabContainer = new LinearLayout(context);
        tabContainer.setLayoutParams(tabParams);
        tabContainer.setBackgroundDrawable(tabBackground);

        tabContainer.setOrientation(LinearLayout.HORIZONTAL);

        // remove tabContainer padding
        tabContainer.setPadding(0, 0, 0, 0);
        addView(tabContainer);

        // contentFrameLayoutParams
        LayoutParams cflp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cflp.setMargins(0, 0, 0, 0);
        // Weight 1 lets the content frame fill whatever height the tab bar leaves.
        cflp.weight = 1;

        contentFrame = new FrameLayout(context);
        contentFrame.setLayoutParams(cflp);
        addView(contentFrame);

        selectedIndex = -1;
    }

    /**
     * 切换选中的tab，更新选中状态和文字颜色
     */
    static void updateSelectedIndex(HsTabView view, int index) {
        // The index is a raw child index and must point at a tab, since the child is cast to
        // TextView. An out-of-range index is ignored.
        if (index >= 0 && index < view.tabContainer.getChildCount()) {
            // The old tab is reset only when it is valid and differs from the new one, so
            // reselecting a tab keeps its colour.
            if (view.selectedIndex >= 0 && view.selectedIndex < view.tabContainer.getChildCount()
                    && index != view.selectedIndex) {
                view.getTabView(view.selectedIndex).setSelected(false);
                ((TextView) view.getTabView(view.selectedIndex)).setTextColor(Color.WHITE);
            }
            view.selectedIndex = index;
            view.getTabView(view.selectedIndex).setSelected(true);
            ((TextView) view.getTabView(view.selectedIndex)).setTextColor(view.selectedTextColor);
        }
    }

    /**
     * 显示选中tab对应的内容，隐藏之前的内容
     */
    static void updateSelectedView(HsTabView view, View content) {
        // Null content is ignored. The previous content is hidden only when it is a different
        // view.
        if (content != null) {
            if (view.selectedView != null && !view.selectedView.equals(content)) {
                view.selectedView.setVisibility(View.GONE);
            }
            view.selectedView = content;
            view.selectedView.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * 添加tab
     * 
     * @param indicator
     *            tab的文字
     */
    public final void addTab(String indicator, int position) {
        // A resource id of -1 marks a tab that was added from a plain string.
        addTabView(indicator, position, -1);
    }

    /**
     * 添加tab
     * 
     * @param titleRI
     *            tab的文字的资源ID, 非 ID.
     */
    public final void addTab(int titleRI, int position) {
        String title = context.getResources().getString(titleRI);
        // A blank resource string is rejected with a RuntimeException before any view is added.
        if (StringUtils.isBlank(title)) {
            throw new RuntimeException("title 不存在 " + titleRI);
        }
        addTabView(title, position, titleRI);
    }

    /**
     * 添加一个tab <br />
     * 
     * @param indicator tab的文字
     */
    private void addTabView(String indicator, int position, int titleRI) {
        // 添加分隔符
        if (tabContainer.getChildCount() > 0 ) {
            // A divider goes in front of every tab except the first, at the divider drawable's
            // natural width.
            LinearLayout.LayoutParams para;
            para = new LinearLayout.LayoutParams(
                    dividerDrawable.getIntrinsicWidth(), LayoutParams.MATCH_PARENT);
            para.setMargins(0, 0, 0, 0);

            ImageView div = new ImageView(getContext());
            div.setLayoutParams(para);
            div.setBackgroundDrawable(dividerDrawable);
            tabContainer.addView(div);
        }

        // 添加tabView
        LinearLayout.LayoutParams para;
        para = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        para.setMargins(0, 0, 0, 0);
        para.gravity = Gravity.BOTTOM;
        // Weight 1 shares the bar's width equally among all tabs.
        para.weight = 1;

        TextView tv = (TextView) View.inflate(getContext(),
                R.layout.item_tabview_element, null);
        tv.setLayoutParams(para);
        // setTextSize(float) is in sp and is used only when a positive size is set.
        if (0 < tabTextSize) {
            tv.setTextSize(tabTextSize);
        }
        tv.setText(indicator);
        tv.setBackgroundResource(tabBackgroundRes);
        // Makes the bar visible again after clearTabs has hidden it.
        tabContainer.setVisibility(View.VISIBLE);
        tabContainer.addView(tv);

        // Child count minus one is this tab's own child index. For example, the third tab is at 4
        // because of the two dividers before it.
        tv.setOnClickListener(new HsTabClickListener(this, tabContainer.getChildCount() - 1, position, indicator, titleRI));

        // 默认设置第一个tab为选中索引
        if (selectedIndex == -1) {
            // When nothing is selected yet, the first tab added is clicked to select it.
            selectTab(0);
        }
    }

    /**
     * 指定索引选中一个tab
     * 
     * @param index
     *            tab的索引
     */
    public final void selectTab(int index) {
        // Checks the child position mapped from the logical index against the raw child count.
        if (index < 0 || (dividerDrawable != null ? index * 2 : index) >= tabContainer.getChildCount()) {
            // Out-of-range indexes are ignored. For example, with three tabs (five children),
            // selectTab(3) maps to child 6 and returns.
            return;
        }
        // 有分隔符时tab与分隔符交替排列
        View tabView = dividerDrawable != null ? tabContainer.getChildAt(index * 2) : tabContainer.getChildAt(index);
        // A simulated click runs the same listener as a user tap, so selecting in code and by
        // touch follow one path.
        tabView.performClick();
    }

    /**
     * 根据子控件位置获取到tab
     * 
     */
    final View getTabView(int index) {
        // Takes a raw child index, so callers must skip divider positions.
        return tabContainer.getChildAt(index);
    }

    /**
     * 清空tab
     */
    public final void clearTabs() {
        // Removes dividers as well as tabs, and the reset index makes the next added tab select
        // itself.
        tabContainer.removeAllViews();
        selectedIndex = -1;

        // After clearing, the tab bar is GONE until a tab is added again.
        tabContainer.setVisibility(View.GONE);
    }

    /**
     * 设置Tab键的高度
     * 
     * @param height
     *            Tab键的高度
     * 
     */
    public final void setTabHeight(int height) {
        // The bar's height is converted from dp to px, while the field keeps the dp argument.
        tabContainer.getLayoutParams().height = StringUtils.dipToPx((float) height);
        this.tabHeight = height;
        requestLayout();
        invalidate();
    }

    /**
     * 设置索引选择事件监听
     *
     */
    public final void setOnTabSelectedListener(OnIndexSelectedListener listener) {
        // Stored here for the tab click listeners to use.
        this.listener = listener;
    }
}
