/*
 * Confirms a traffic reset. It reconnects the trade connection, sets the stored history traffic to
 * "0", records the current time as the reset time and shows a short toast.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;

final class FlowResetClickListener implements
        DialogInterface.OnClickListener {
    FlowResetClickListener(final ResetTrafficClickListener resetFluxClickListener) {
        super();
        owner = resetFluxClickListener;
    }

    @Override
	public void onClick(final DialogInterface dialog,
            final int which) {
        TradeConnection.reconnect();
        // 上次流量恢复到初始
        WinnerApplication.getInstance().getCacheStore().setValue(
                "flow_history", "0");
        // FlowQueryClickListener trims this value and shows it as the last reset time.
        WinnerApplication.getInstance().getCacheStore().setValue(
                "flow_reset_time", StringUtils.getCurrentTime());
        Toast.makeText(owner.activity.getApplicationContext(),
                "流量重置成功", Toast.LENGTH_SHORT).show();
    }
    final ResetTrafficClickListener owner;
    
    
}
