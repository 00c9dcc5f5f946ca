/*
 * Starts the questionnaire page from the agreement view's own context, through the app's page
 * navigator rather than an Intent.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Opens the risk assessment questionnaire ("1-21-33-0-0") from the agreement form.
 */
final class RiskQuestionnaireClickListener implements View.OnClickListener {
    final XYRAgreementSignEntrustView view;

    RiskQuestionnaireClickListener(XYRAgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The tapped view is ignored; only the form's context is used to open the page.
        ActivityNavigator.openPage(this.view.getContext(), "1-21-33-0-0");
    }
}
