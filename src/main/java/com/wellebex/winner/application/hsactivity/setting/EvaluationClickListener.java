/*
 * Opens the evaluation-feedback web page when its preference is clicked. The URL is read again
 * from web_evaluation_url on each click and passed with a fixed title to page 1-90.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class EvaluationClickListener implements Preference.OnPreferenceClickListener {
    EvaluationClickListener(final UserSetActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
	public boolean onPreferenceClick(final Preference preference) {
        final Intent intent = new Intent();
 
        final String nologinWeb = WinnerApplication.getInstance()
                .getConfigStore().getString("web_evaluation_url");
        if (nologinWeb != null) {
            intent.putExtra("key_url", nologinWeb);
            intent.putExtra("activity_title_key", "评价反馈");
            ActivityNavigator.openPageWithIntent(activity, "1-90", intent);
        } else {
            StringUtils.showMessage("评价反馈地址未配置！");
        }

        return true;
    }
    
    final UserSetActivity activity;
}
