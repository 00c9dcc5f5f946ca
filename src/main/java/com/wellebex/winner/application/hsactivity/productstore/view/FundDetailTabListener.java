/*
 * Reacts to tab changes on the fund detail screen. It records the checked tab, resets paging,
 * restyles the tab buttons and shows the content that matches the tab.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;

final class FundDetailTabListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    FundDetailTabListener(FundDetailView view) {
        this.view = view;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedTab and offset are shared with FundDetailPageListener, so each tab change
        // restarts paging at the first page.
        view.checkedTab = checkedId;
        view.offset = 0;
        for(int i=0,n=view.tabGroup.getChildCount(); i < n; i++)
        {
        	// The highlight is chosen from each child's pressed state rather than from checkedId.
        	if(!view.tabGroup.getChildAt(i).isPressed())
        		view.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.transparent);
        	else
        		view.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.jijin_btn_bg);
        }
        
        if (checkedId == R.id.product_msg) {
            view.showMsgPanel();
        } else
        if (checkedId == R.id.product_fenhong) {
            FundDetailView.requestInfoList101111(view, view.offset);
        } else
        if (checkedId == R.id.product_notice) {
            FundDetailView.requestInfoList101110(view, view.offset);
        }
    }

    final FundDetailView view;
}
