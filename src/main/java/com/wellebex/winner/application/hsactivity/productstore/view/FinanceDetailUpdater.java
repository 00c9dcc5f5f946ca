/*
 * Fills the finance detail screen from one product record. As a Runnable, it reads named fields
 * from the RecordPacket and formats them through StringUtils and NumberFormatUtils. It then writes
 * the resulting text, colors and visibility into the FinanceDetailView widgets. It also stores the
 * TA code and status back on the view, where FinanceDetailClickListener reads them when the submit
 * button is tapped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

final class FinanceDetailUpdater implements Runnable {

    FinanceDetailUpdater(FinanceDetailView view, RecordPacket data) {
        this.view = view;
        this.data = data;
    }

    public final void run() {
        // This is stored before any display work, so the click listener can send it as the
        // fund_company extra.
        view.productKind = data.getField("prod_ta_code");
        String riskName = StringUtils.getRiskLevelName(data.getField("prod_risk_level"));
        riskName = StringUtils.wrapText(riskName, "", "\u98CE\u9669");
        view.riskLevel.setText(riskName);
        String term = StringUtils.wrapText(data.getField("prod_term"), "\u9650\u671F", "\u5929");
        view.timeText.setText(term);
        String profitMode = data.getField("prod_profit_mode");
        // The profit mode selects which two record fields hold the headline and secondary values.
        // Each returned key then also decides its own decimals, unit suffix and color.
        String safeValueKey = StringUtils.getValueField(profitMode);
        String incomeValueKey = StringUtils.getSecondValueField(profitMode);
        int valueDecimals = StringUtils.getDecimals(safeValueKey);
        int incomeDecimals = StringUtils.getDecimals(incomeValueKey);
        // Only modes 0 and 1 make the NAV row visible. No branch here hides it, so other modes
        // keep whatever visibility the row already had.
        if (!TextUtils.isEmpty(profitMode) && (profitMode.equals("0") || profitMode.equals("1")))
            view.navLayout.setVisibility(View.VISIBLE);
        String safeTitle = StringUtils.profitModeName(profitMode);
        view.rateName.setText(safeTitle);
        String safeValue = data.getField(safeValueKey);
        safeValue = NumberFormatUtils.formatDecimal(safeValue, valueDecimals);
        // The unit suffix is chosen from the formatted number alone. The color on the next line is
        // chosen from the full text, suffix included.
        String valueText = StringUtils.safeText(safeValue) + StringUtils.getUnitSuffix(safeValueKey, safeValue);
        view.rateValue.setText(valueText);
        view.rateValue.setTextColor(StringUtils.getValueColor(safeValueKey, valueText));
        String incomeTitle = StringUtils.profitModeDescription(profitMode);
        view.tenThousandLabel.setText(incomeTitle);
        String incomeValue = data.getField(incomeValueKey);
        incomeValue = NumberFormatUtils.formatDecimal(incomeValue, incomeDecimals);
        incomeValue = StringUtils.safeText(incomeValue) + StringUtils.getUnitSuffix(incomeValueKey, incomeValue);
        view.tenThousandEarnings.setText(incomeValue);
        view.tenThousandEarnings.setTextColor(StringUtils.getValueColor(incomeValueKey, incomeValue));
        String lastDate = StringUtils.safeText(data.getField("data_date"));
        lastDate = StringUtils.formatDate(lastDate);
        view.navTime.setText(lastDate);
        String scaleRange = data.getField("prod_start_balance");
        // If formatMoney throws, scaleRange keeps its raw prod_start_balance text, and that text
        // is shown unchanged.
        try {
            scaleRange = StringUtils.formatMoney(scaleRange);
        } catch (Exception e) {
        }
        view.beginMoney.setText(scaleRange);
        scaleRange = data.getField("prod_scale");
        // An empty or missing scale shows a dash instead of a two-decimal number.
        if (TextUtils.isEmpty(scaleRange))
            view.msg1.setText("--");
        else
            view.msg1.setText(StringUtils.formatDecimal(scaleRange, 2));
        view.msg2.setText(StringUtils.fundTypeName(data.getField("prod_type")));
        view.msg3.setText(StringUtils.getStatusName(data.getField("prod_status")));
        view.productExplain.setText(data.getField("prod_desc"));
        // The status is kept for the submit click. The button is enabled only for statuses 0 and
        // 1, the same two values the click listener maps to a page.
        view.extraText = data.getField("prod_status");
        String submitText = StringUtils.statusButtonText(data.getField("prod_status"));
        view.submitButton.setText(submitText);
        if (view.extraText.equals("0") || view.extraText.equals("1"))
            view.submitButton.setEnabled(true);
    }

    final FinanceDetailView view;
    final RecordPacket data;
}
