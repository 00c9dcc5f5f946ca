/*
 * Click listener that closes the owning detail-list activity when the title-bar back button is
 * clicked; the activity attaches it in initTitleBar.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class BackButtonListener implements View.OnClickListener
{
    
    /**
     * 所属界面的引用.
     */
    private final StockOptionDetailListActivity activity;
    
    /**
     * 构造函数.
     * @param activity StockOptionDetailListActivity
     */
    BackButtonListener(final StockOptionDetailListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v)
    {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId())
        {
            case R.id.left_back_button:
                activity.finish();
                break;
            default :
                break;
        }
    }
    
}
