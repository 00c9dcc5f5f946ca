/*
 * Lets the user move money between a bank and a securities account, in the direction chosen by the
 * launching intent's activity id. onWellebexCreate sets bankToStock and fromActivity first. Only
 * then does it call loadBankTypes, because getBusinessType reads fromActivity. loadBankTypes takes
 * the bank list from the current account, or starts a request through callback when the list is
 * missing. updatePwdRows uses the selected bank to decide which password rows are visible. Submit
 * and confirm go through listener objects that hold this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.client.IndicatorConfig;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.List;

public class BankSecuritiesActivity extends TradeAbstractActivity {
	Button submitButton;
	EditText bankPwd;
	EditText securitiesPwd;
	EditText balance;
	Spinner bankTypeSpinner;
    Spinner moneyTypeSpinner;
	boolean bankToStock = false;
	List<String> bankNames = null;
	LinearLayout moneyTypeRow;
	LinearLayout bankPwdRow;
    LinearLayout securitiesPwdRow;
    /**
     * Bank entries for the current business type; updatePwdRows indexes this array by the bank
     * spinner's position.
     */
    IndicatorConfig[] bankTypes;
    /**
     * Account type from the current account, defaulting to 1. It is separate from
     * getBusinessType(), which comes from fromActivity.
     */
    int businessType;
    /**
     * Filled by getCustomeTitle and reused as the title of the no-banks alert.
     */
    String title;
    private String fromActivity;
    
	ResponseHandler callback = new StockTradeActivity2(this);

    private String nextActivityId;
    
    /**
     * Maps the launching screen id to a branch-list key: null, 1-21-6-2 or 1-21-6-1 give 1;
     * 1-21-7-3 or 1-21-7-2 give 2; anything else gives 0. For example, fromActivity "1-21-7-2"
     * returns 2. It is recomputed on each call.
     */
    private int getBusinessType() {
    	if(fromActivity == null || (fromActivity.equals("1-21-6-2") || fromActivity.equals("1-21-6-1"))){
    		return 1;
    	}else if(fromActivity.equals("1-21-7-3") || fromActivity.equals("1-21-7-2")){
    	    return  2;
    	}else{
    		return 0;
    	}
    }

    // 按所选银行要求的密码类型显示银行密码、资金密码输入行
    void updatePwdRows() {
        // Relies on the spinner's entries lining up index for index with bankTypes. The
        // bank-to-stock direction reads lineStyle1 and the other direction reads lineStyle2. Value
        // 2 shows only the bank row, 1 only the securities row, 3 both, and 4 neither. Any other
        // value leaves the rows as they were.
        IndicatorConfig bankType = bankTypes[bankTypeSpinner.getSelectedItemPosition()];
        if (bankToStock) {
            if (bankType.getLineStyle1() == 2) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.GONE);
            } else if (bankType.getLineStyle1() == 1) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (bankType.getLineStyle1() == 3) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (bankType.getLineStyle1() == 4) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.GONE);
            }
        } else if (bankType.getLineStyle2() == 2) {
            bankPwdRow.setVisibility(View.VISIBLE);
            securitiesPwdRow.setVisibility(View.GONE);
        } else if (bankType.getLineStyle2() == 1) {
            bankPwdRow.setVisibility(View.GONE);
            securitiesPwdRow.setVisibility(View.VISIBLE);
        } else if (bankType.getLineStyle2() == 3) {
            bankPwdRow.setVisibility(View.VISIBLE);
            securitiesPwdRow.setVisibility(View.VISIBLE);
        } else if (bankType.getLineStyle2() == 4) {
            bankPwdRow.setVisibility(View.GONE);
            securitiesPwdRow.setVisibility(View.GONE);
        }
    }

	final void loadBankTypes() {
		bankTypes = getWinnerApplication().getAccountStore().getCurrentAccount().getBranches(getBusinessType());
		// There are three cases. A null list means it is not cached yet, so a request is sent and
		// the reply goes to callback. An empty list means no banks, so an alert is shown.
		// Otherwise the bank codes fill the spinner.
		if (bankTypes == null) {
			showProgressDialog();
			if (getBusinessType() == 1) {
				// This passes the account type field, not getBusinessType(), to the switch
				// request.
				TradeRequests.sendSwitchRequest(businessType, callback);
			} else {
				if (getBusinessType() == 2) {
					TradeRequests.queryPendingOrders(callback);
				}
			}
		} else if (bankTypes.length == 0) {
			WaringDialogMessage = "您没有银证转账相关银行！请确认";
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new BankCloseDialogListener(this)).setTitle(title).setMessage(WaringDialogMessage).show();
		} else {
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getWinnerApplication().getAccountStore().getCurrentAccount().getBranchCodes(getBusinessType()));
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bankTypeSpinner.setAdapter(adapter2);
		}
	}

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Appending "" turns a missing extra into the text "null", so the equals checks below
        // never see null. An id not listed here leaves bankToStock false.
        nextActivityId = intent.getStringExtra("activity_id") + "";
        if (nextActivityId.equals("1-21-7-2") || nextActivityId.equals("1-21-6-1")) {
            bankToStock = true;
        } else if (nextActivityId.equals("1-21-7-3") || nextActivityId.equals("1-21-6-2")) {
            bankToStock = false;
        }
        fromActivity = intent.getStringExtra("fromActivity");
        super.setContentView(R.layout.trade_bank_activity);
        businessType = 1;
        // Without a current account, businessType stays 1.
        if(WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null){
         businessType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
        }
        moneyTypeSpinner = (Spinner) this.findViewById(R.id.moneytypespinner);
        bankPwd = (EditText) this.findViewById(R.id.bankpwd);
        securitiesPwd = (EditText) this.findViewById(R.id.securitiespwd);
        bankPwdRow= (LinearLayout) this.findViewById(R.id.bankpwdRow);
        securitiesPwdRow = (LinearLayout) this.findViewById(R.id.securitiespwdRow);
        balance = (EditText) this.findViewById(R.id.balance);
        moneyTypeRow = (LinearLayout) this.findViewById(R.id.moneyTypeRow);
        bankTypeSpinner = (Spinner) this.findViewById(R.id.bankTypeSpinner);
		moneyTypeRow.setVisibility(View.GONE);
		bankTypeSpinner.setOnItemSelectedListener(new BankTypeSelectedListener(this));
        submitButton = (Button) this.findViewById(R.id.submit_ok_button);
        submitButton.setOnClickListener(new BankSubmitClickListener(this));

	    // Runs after bankTypeSpinner is found, because the else branch of loadBankTypes sets its
	    // adapter.
	    loadBankTypes();
        ScrollView sv = (ScrollView)findViewById(R.id.sv);
        auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        auxSoftKeyBoard.setScrollView(sv);
        auxSoftKeyBoard.bindEditText(bankPwd);
        auxSoftKeyBoard.bindEditText(securitiesPwd);
        auxSoftKeyBoard.bindEditText(balance);
    }

    @Override
    public CharSequence getCustomeTitle() {
        if (bankToStock) {
        	// Account type 4 gets a fixed title; every other type takes the string resource for
        	// the current direction.
        	title =  businessType == 4 ? "   银行转券商" : getResources().getString(R.string.st_banktostock);
        } else {
        	title =  businessType == 4 ? "   期权转银行" : getResources().getString(R.string.st_stocktobank);
        }
    	return title;
    }

    public final void clearInputs() {
        bankPwd.setText("");
        securitiesPwd.setText("");
        balance.setText("");
    }

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		// A new BankConfirmClickListener is built on each call.
		return new BankConfirmClickListener(this);
	}
}
