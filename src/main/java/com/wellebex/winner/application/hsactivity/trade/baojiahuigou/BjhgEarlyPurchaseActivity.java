/*
 * Screen for early repurchase of one record picked on a list page. The record is fetched by the
 * "dataset_index" extra, and its fields fill the read-only views. The user enters an amount in
 * purchaseMoneyInput. validateAmount checks it against the record's entrust_balance.
 * showConfirmDialog builds a summary from the on-screen values, and its positive button goes to
 * BjhgConfirmDialogClickListener. requestPurchase sends request 103/7721 with the record's
 * serial_no, and BjhgResultCallback gets the reply through handler.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class BjhgEarlyPurchaseActivity extends TradeAbstractActivity {
    TextView earlyRateView;
    TextView entrustMoneyView;
    EditText purchaseMoneyInput;
    private CheckBox allPurchaseCheckBox;
    private Button confirmButton;
    /**
     * The record passed from the list page; onWellebexCreate must have set it before
     * validateAmount or requestPurchase run.
     */
    RecordPacket dataSet;
    TextView stockNameView;
    TextView stockCodeView;
    TextView dateView;
    TextView expireRateView;
    /**
     * Both are field initializers, so they exist before onWellebexCreate attaches or uses them.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new BjhgCheckedChangeListener(this);
    Handler handler = new BjhgResultCallback(this);

    /**
     * Builds the confirm dialog from the values currently shown on screen; the positive button
     * goes to BjhgConfirmDialogClickListener.
     */
    static void showConfirmDialog(BjhgEarlyPurchaseActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new BjhgConfirmDialogClickListener(activity)).setNegativeButton("取消", null)
                .setIcon(android.R.drawable.ic_menu_agenda);
        // Built from the TextViews' current text rather than from dataSet, so the dialog shows
        // whatever the views display.
        String message = "买卖方向：买入\n证券名称：" + activity.stockNameView.getText();
        message = message + "\n品种代码：" + activity.stockCodeView.getText();
        message = message + "\n到期时间：" + activity.dateView.getText();
        message = message + "\n到期收益：" + activity.expireRateView.getText();
        message = message + "\n提前购回收率：" + activity.earlyRateView.getText();
        message = message + "\n可回购金额：" + activity.entrustMoneyView.getText();
        message = message + "\n确定要发出该委托吗?";
        LinearLayout layout = new LinearLayout(activity);
        // -1 is MATCH_PARENT for width and height, with weight 1.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
        params.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView view = new TextView(activity);
        view.setText(message);
        view.setPadding(20, 10, 10, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        view.setTextColor(-460552);
        layout.addView(view);
        builder.setView(layout);
        builder.show();
    }

    /**
     * Returns false after showing a message when the text is empty, zero or negative, or above
     * entrust_balance; otherwise true. Example: with entrust_balance "1000", input "1000" passes
     * and "1000.01" fails. Text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    public final boolean validateAmount() {
        String amountText = this.purchaseMoneyInput.getText().toString();
        if (StringUtils.isEmpty(amountText)) {
            StringUtils.showMessage("回购金额不能为空");
            return false;
        } else if (Double.parseDouble(amountText) <= 0.0d) {
            StringUtils.showMessage("回购金额应该大于0");
            return false;
        } else if (Double.parseDouble(amountText) > Double.parseDouble(this.dataSet.getField("entrust_balance"))) {
            StringUtils.showMessage("回购金额大于最大可购金额");
            return false;
        } else {
            return true;
        }
    }

    public final void requestPurchase() {
        // The request carries only the record's serial_no, and its reply is handled by handler.
        RecordPacket recordPacket = new RecordPacket(103, 7721);
        recordPacket.setField("serial_no", this.dataSet.getField("serial_no"));
        TradeRequests.sendBusinessDefaultD(recordPacket, this.handler);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "提前回购";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        setContentView(R.layout.bjhg_early_purchase_layout);
        // Without the extra, index 0 is used to fetch the record.
        this.dataSet = ActivityNavigator.getCallback(getIntent().getIntExtra("dataset_index", 0));
        this.stockNameView = (TextView) findViewById(R.id.stock_name);
        this.stockCodeView = (TextView) findViewById(R.id.stock_code);
        this.dateView = (TextView) findViewById(R.id.att_date);
        this.expireRateView = (TextView) findViewById(R.id.att_radio);
        this.earlyRateView = (TextView) findViewById(R.id.ear_puchase_radio);
        this.entrustMoneyView = (TextView) findViewById(R.id.entrust_money);
        this.purchaseMoneyInput = (EditText) findViewById(R.id.purchase_money);
        this.allPurchaseCheckBox = (CheckBox) findViewById(R.id.is_all_purchase);
        // The custom keyboard is bound to the amount field before the listeners are attached.
        this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        this.auxSoftKeyBoard.bindEditText(this.purchaseMoneyInput);
        this.allPurchaseCheckBox.setOnCheckedChangeListener(this.checkedChangeListener);
        this.confirmButton = (Button) findViewById(R.id.comfrim_btn);
        this.confirmButton.setOnClickListener(new BjhgEarlyPurchaseClickListener(this));
        // The views are filled only once here, from the record's fields.
        this.stockNameView.setText(this.dataSet.getField("stock_name"));
        this.stockCodeView.setText(this.dataSet.getField("stock_code"));
        this.expireRateView.setText(this.dataSet.getField("expire_year_rate"));
        this.earlyRateView.setText(this.dataSet.getField("preend_year_rate"));
        this.entrustMoneyView.setText(this.dataSet.getField("entrust_balance"));
        this.dateView.setText(this.dataSet.getField("date_back"));
    }
}
