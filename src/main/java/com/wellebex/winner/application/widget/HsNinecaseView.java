/*
 * A four-column grid whose cells are separated by 1 px gaps over a grey background, so the gaps
 * appear as grid lines. setNinecaseAdapter gives the adapter its cell background before attaching
 * it. A plain setAdapter attaches without setting that background.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.wellebex.stockwinner.hazq.R;

/**
 * @description 创建HsNinecaseView控件
 */
public class HsNinecaseView extends GridView {


    // 九宫格视图的背景
    private int backgroundColor = R.color._fafafa;

    public HsNinecaseView(Context context) {
        super(context);
        init();
    }

    public HsNinecaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HsNinecaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        // A transparent selector means taps draw no highlight over the cells.
        this.setSelector(android.R.color.transparent);
        setNumColumns(4);
        this.setBackgroundColor(getResources().getColor(R.color._cbcbcb));

        setHorizontalSpacing(1);
        setVerticalSpacing(1);
    }

    public final void setNinecaseAdapter(NineCaseAdapter adapter) {
        // Must come before the adapter is attached, so cells are built with the light background
        // over the grey lines.
        adapter.setBackgroundRes(backgroundColor);

        super.setAdapter(adapter);
    }

     @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }
}
