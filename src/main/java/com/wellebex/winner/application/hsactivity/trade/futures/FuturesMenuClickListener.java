/*
 * Routes taps on the futures trade menu to other screens. The tapped view's id is matched against
 * string resource ids. Most entries open a page by a code string through ActivityNavigator; the
 * contract-order, bill and transfer-flow entries instead start an activity with an explicit
 * Intent. The FuturesTradeActivity passed to the constructor serves as the context for every
 * navigation.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.BankHisFlowActivity;
import com.wellebex.winner.crash.ActivityNavigator;

final class FuturesMenuClickListener implements View.OnClickListener
{
    public final void onClick(View view)
    {
        Intent intent;
        int view_id = view.getId();
        intent = new Intent();
        // View ids are compared with R.string constants, so a menu view is routed only if its id
        // was set to one of these values. Any other id matches no case, and the tap does nothing.
        switch(view_id)
        {
        case R.string.ftt_putongweituo:
       		ActivityNavigator.openPage(activity, "2-8-3");
			break;

        case R.string.ftt_kuaisuweituo:
        	// The application context is given to setClass, but startActivity is called on the
        	// activity itself, so the new screen starts from the activity's task.
        	intent.setClass(activity.getApplicationContext(), FuturesKuaiSuWeiTuoActivity.class);
            activity.startActivity(intent);
    		break;
    		
        case R.string.ftt_dangriweituo:
       		ActivityNavigator.openPage(activity, "2-8-5");
			break;
			
		case R.string.ftt_dangrichengjiao:
	   		ActivityNavigator.openPage(activity, "2-8-6");
			break;
			
		case R.string.ftt_chaxunchicang:
	   		ActivityNavigator.openPage(activity, "2-8-8");
			break;
			
		case R.string.ftt_chaxunzijin:
	   		ActivityNavigator.openPage(activity, "2-8-7");
			break;
			
		case R.string.ftt_chacheweituo:
	   		ActivityNavigator.openPage(activity, "2-8-4");
			break;
			
		case R.string.ftt_lishiweituo:
	   		ActivityNavigator.openPage(activity, "2-8-9");
			break;
			
		case R.string.ftt_lishichengjiao:
	   		ActivityNavigator.openPage(activity, "2-8-10");
			break;

		case R.string.ftt_zhangdan:
			intent.setClass(activity.getApplicationContext(), BillActivity.class);
		    activity.startActivity(intent);
			break;
        case R.string.fft_banktofutures:
        	intent.putExtra("key_bank", true);
		    ActivityNavigator.openPage(activity, "1-21-6-1");
			break;
        case R.string.fft_futurestobank:
        	intent.putExtra("key_bank", false);
		    ActivityNavigator.openPage(activity, "1-21-6-2");
			break;
        case R.string.fft_bankbalance:
        	ActivityNavigator.openPage(activity, "2-8-13");
			break;
        case R.string.fft_turnflow:
			intent.setClass(activity.getApplicationContext(), BankHisFlowActivity.class);
		    activity.startActivity(intent);
			break;
        }

    }

    /**
     * Set once in the constructor and read on every click.
     */
    final FuturesTradeActivity activity;

    FuturesMenuClickListener(FuturesTradeActivity activity)
    {
        this.activity = activity;
    }
}
