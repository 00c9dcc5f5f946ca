/*
 * Keeps the agreement checkbox from staying ticked until every agreement link has been opened and
 * a risk-assessment score exists. If either check fails, it shows a message and unticks the box.
 * Unticking runs neither check.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.widget.CompoundButton;

import com.wellebex.winner.crash.StringUtils;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final XYRAgreementSignEntrustView view;

    AgreementCheckListener(XYRAgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
        int index;
        if (isCheck) {
            index = 0;
            // agreeStates is indexed in step with agreementItems; AgreementLinkClickListener sets
            // an entry to true when its link is tapped. The first unread item is the one reported.
            while (index < this.view.agreementItems.size()) {
                if (!this.view.agreeStates.get(index).booleanValue()) {
                    StringUtils.showMessage(((String[]) this.view.agreementItems.get(index))[0] + "未阅读");
                    // Unticking calls this listener again with isCheck false, which does nothing,
                    // so there is no loop.
                    this.view.agreeCheckBox.setChecked(false);
                    return;
                }
                index++;
            }
            // QuestionnaireResultRunnable sets paperTitle to the returned total score, so a
            // non-empty value means the questionnaire was scored.
            if (RZDXQuestionnaireActivity.paperTitle.length() > 0) {
                return;
            }
            StringUtils.showMessage("请进行风险评估答题");
            this.view.agreeCheckBox.setChecked(false);
            return;
        }
    }
}
