/*
 * Routes taps on views with ids left_back_button, search_button and set_button to
 * handleLeftHomeButton, handleRightHomeButton and handlesetButton; any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class HeaderButtonListener implements View.OnClickListener
{
    final AbstractActivity activity;
    
    HeaderButtonListener(final AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(final View v)
    {
        switch (v.getId())
        {
        case R.id.left_back_button:
        	activity.handleLeftHomeButton();
            break;
            
        case R.id.search_button:
        	activity.handleRightHomeButton();
            break;


            
        case R.id.set_button:
            activity.handlesetButton();
            break;


            

        default:
            break;
        }
    }
    
}
