/*
 * Fills the fund detail screen from one fund record. It copies descriptive fields and formats the
 * date and scale. It stores the fund name and status on the view. It also shows two values chosen
 * by the profit mode, with their labels, units and colors. The stored status is what
 * FundDetailClickListener reads when the submit button is tapped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

final class FundDetailUpdater implements Runnable {

    FundDetailUpdater(FundDetailView view, RecordPacket data) {
        this.view = view;
        this.data = data;
    }

    public final void run() {
        view.fundName = data.getField("prod_abbrname");
        view.riskLevelText.setText(StringUtils.wrapText(StringUtils.getRiskLevelName(data
                .getField("prod_risk_level")), "", "\u98CE\u9669"));
        view.typeText.setText(StringUtils.fundTypeName(data.getField("prod_type")));
        // The start amount is passed only through safeText, without money formatting.
        view.beginMoneyText.setText((new StringBuilder()).append(
                StringUtils.safeText(data.getField("prod_start_balance"))).toString());
        String lastDate = StringUtils.safeText(data.getField("data_date"));
        lastDate = StringUtils.formatDate(lastDate);
        view.navTimeText.setText(lastDate);
        view.explainText.setText(data.getField("prod_desc"));
        view.msg1Text.setText(data.getField("advisor_name"));
        String scaleRange = data.getField("prod_scale");
        // An empty or missing scale shows a dash; otherwise the scale is formatted to two
        // decimals.
        if (TextUtils.isEmpty(scaleRange))
            view.msg4Text.setText("--");
        else
            view.msg4Text.setText(StringUtils.formatDecimal(scaleRange, 2));
        view.productStatus = data.getField("prod_status");
        String submitText = StringUtils.statusButtonText(data.getField("prod_status"));
        view.submitButton.setText(submitText);
        // Putting the constant first means a null status simply fails the test. Only statuses 0
        // and 1 enable the button.
        if ("0".equals(view.productStatus) || "1".equals(view.productStatus))
            view.submitButton.setEnabled(true);
        String profitMode = data.getField("prod_profit_mode");
        // The profit mode picks both record field names. Each key then also decides that value's
        // decimals, unit suffix and color.
        String safeValueKey = StringUtils.getValueField(profitMode);
        String incomeValueKey = StringUtils.getSecondValueField(profitMode);
        String safeValue = null;
        String incomeValue = null;
        int valueDecimals = StringUtils.getDecimals(safeValueKey);
        int incomeDecimals = StringUtils.getDecimals(incomeValueKey);
        safeValue = data.getField(safeValueKey);
        safeValue = NumberFormatUtils.formatDecimal(safeValue, valueDecimals);
        incomeValue = data.getField(incomeValueKey);
        incomeValue = NumberFormatUtils.formatDecimal(incomeValue, incomeDecimals);
        // The unit suffix is chosen from the formatted number alone, whereas the color on the
        // following lines sees the final text with the suffix.
        safeValue = StringUtils.safeText(safeValue) + StringUtils.getUnitSuffix(safeValueKey, safeValue);
        incomeValue = StringUtils.safeText(incomeValue) + StringUtils.getUnitSuffix(incomeValueKey, incomeValue);
        view.sevenDayText.setText(safeValue);
        view.sevenDayText.setTextColor(StringUtils.getValueColor(safeValueKey, safeValue));
        view.tenThousandValueText.setText(incomeValue);
        view.tenThousandValueText.setTextColor(StringUtils.getValueColor(incomeValueKey, incomeValue));
        // Both labels come from the same profit mode, so they stay paired with the values chosen
        // above.
        view.expectRateText.setText(StringUtils.profitModeName(profitMode));
        view.tenThousandText.setText(StringUtils.profitModeDescription(profitMode));
    }

    final FundDetailView view;
    final RecordPacket data;
}
