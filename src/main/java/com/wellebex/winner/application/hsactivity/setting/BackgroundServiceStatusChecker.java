/*
 * Polls whether the background message service is still running. Once it is reported stopped, it
 * enables the "disable_message_service" preference and sets that preference's summary. While the
 * service still runs, the task posts itself again on the activity's messageHandler every 5000 ms.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.crash.StringUtils;

final class BackgroundServiceStatusChecker implements Runnable {
    final UserSetActivity activity;

    BackgroundServiceStatusChecker(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!StringUtils.isServiceRunning(StringUtils.getMessageServiceName(), this.activity)) {
            this.activity.findPreference("disable_message_service").setEnabled(true);
            this.activity.findPreference("disable_message_service").setSummary("是否禁用后台消息中心服务");
        } else {
            // check again later until the service has stopped
            this.activity.messageHandler.postDelayed(this, 5000L);
        }
    }
}
