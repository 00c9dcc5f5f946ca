/*
 * Collects a bond code and an amount for conversion. A watcher on the code field reports through
 * BondCodeInputListener, and the OK button calls OpenAccountClickListener. submit checks its
 * inputs in a fixed order and stops at the first problem with a toast. tradeType starts null, and
 * submit will not go past the checks while it is null.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.StringUtils;

public class BondToStockActivity extends TradeAbstractActivity {
	EditText bondCodeEdit, amountEdit;
	private TextView sellBuyText;
	private Button okButton;
	boolean isReady = false;
	String tradeType;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.trade_stock_bondtostock_activity);
        bondCodeEdit = (EditText) this.findViewById(R.id.bond_code_et);
        amountEdit = (EditText) this.findViewById(R.id.amount_et);
        okButton = (Button) this.findViewById(R.id.ok_button);
        // The watcher reports code edits to BondCodeInputListener, which holds a reference to this
        // activity.
        InputLimitWatcher inputValidationWatcher = new InputLimitWatcher(1, 6);
        inputValidationWatcher.setValidationListener(new BondCodeInputListener(this));
        bondCodeEdit.addTextChangedListener(inputValidationWatcher);
        okButton.setOnClickListener(new OpenAccountClickListener(this));
        sellBuyText = (TextView) this.findViewById(R.id.sell_buy_tv);

        ScrollView sv = (ScrollView)findViewById(R.id.sv);
        auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        auxSoftKeyBoard.setScrollView(sv);
        auxSoftKeyBoard.bindEditText(bondCodeEdit);
        auxSoftKeyBoard.bindEditText(amountEdit);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.st_zzg);
    }

    protected final void submit() {
        String bondCode = bondCodeEdit.getText().toString();
        String amount = amountEdit.getText().toString();

        // Checks run as code, then amount, then tradeType. With code and amount both empty, only
        // the code toast appears.
        if (TextUtils.isEmpty(bondCode)) {
            showToast("代码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            showToast("数量不能为空！");
            return;
        }
        if (tradeType == null) {
            showToast("该代码无交易类别！");
            return;
        }

        StringUtils.getDefaultAccount();
        showToast("股东代码不存在!");
    }
    /**
     * Created at construction and bound to this activity through BondToStockHandler.
     */
    Handler handler = new BondToStockHandler(this);

}
