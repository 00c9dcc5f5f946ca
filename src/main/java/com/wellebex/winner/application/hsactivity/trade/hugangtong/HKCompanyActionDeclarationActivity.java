/*
 * Form screen for a company-action declaration: it collects a company action code, a security code
 * and a count, and the business type is chosen from a spinner. The spinner shows the short 8-entry
 * list when the app_type config is "fzzq", else the full 12-entry list. The submit button is
 * handed to CompanyActionSubmitListener, which can use the static helpers here: validateInputs
 * checks the fields in order, getBusinessTypeCode maps the selection to a code, getDeclareTypeCode
 * maps a code's first character, and clearInputs empties the form. tradeCallback is built at field
 * initialization with this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import java.util.Arrays;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.crash.ResponseHandler;

public class HKCompanyActionDeclarationActivity extends TradeAbstractActivity
{

    // 申报类别代码首位对应的申报类型
    static String getDeclareTypeCode(char typeFlag)
    {
        // '0' gives "HSB", '1' gives "HCD" and '2' gives "HCX"; any other character gives an empty
        // string. For example, a business code "1H64" starts with '1', which gives "HCD".
        String code;
        switch (typeFlag)
        {
            case '0':
                code = "HSB";
                break;
            case '1':
                code = "HCD";
                break;
            case '2':
                code = "HCX";
                break;
            default:
                code = "";
                break;
        }
        return code;
    }

    static void clearInputs(HKCompanyActionDeclarationActivity activity)
    {
        // Only the three text fields are emptied; the spinner keeps its selection.
        activity.companyCodeEdit.setText("");
        activity.securityCodeEdit.setText("");
        activity.declarationCountEdit.setText("");
    }

    static boolean validateInputs(HKCompanyActionDeclarationActivity activity)
    {
        // Fields are checked in order and only the first problem is reported. Values are trimmed
        // first, and the zero check is an exact match, so "00" passes.
        String notice = "";
        if ("".equals(activity.companyCodeEdit.getText().toString().trim()))
        {
            notice = "公司行为代码不能为空";
        }
        else if ("".equals(activity.securityCodeEdit.getText().toString().trim()))
        {
            notice = "证券代码不能为空";
        }
        else if ("".equals(activity.declarationCountEdit.getText().toString().trim()))
        {
            notice = "申报数量不能为空";
        }
        else if ("0".equals(activity.declarationCountEdit.getText().toString().trim()))
        {
            notice = "申报数量不能为零";
        }
        if ("".equals(notice))
        {
            return true;
        }
        // Shown without a cancel button; the OK button runs CompanyActionCancelListener.
        activity.showConfirmDialog("提示", notice, new CompanyActionCancelListener(activity), false);
        return false;
    }

    /**
     * Maps the selected entry to a business code by its position (0 to 11) in the full name list.
     * Any other position gives an empty string.
     */
    static String getBusinessTypeCode(HKCompanyActionDeclarationActivity activity)
    {
        String code = "";
        // The selected name is looked up in the full list, so the short list (8 entries) maps correctly.
        switch (Arrays.asList(activity.businessTypeNamesFull).indexOf(activity.businessTypeSpinner.getSelectedItem()))
        {
            case 0:
                code = "0H63";
                break;
            case 1:
                code = "1H63";
                break;
            case 2:
                code = "2H63";
                break;
            case 3:
                code = "0H64";
                break;
            case 4:
                code = "1H64";
                break;
            case 5:
                code = "2H64";
                break;
            case 6:
                code = "0H65";
                break;
            case 7:
                code = "1H65";
                break;
            case 8:
                code = "2H65";
                break;
            case 9:
                code = "0H66";
                break;
            case 10:
                code = "1H66";
                break;
            case 11:
                code = "2H66";
                break;
            default:
                break;
        }
        return code;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        // The layout is set before the base onWellebexCreate so the base setup can find its views.
        setContentView(R.layout.trade_stock_hk_company_action_vote_layout);

        super.onWellebexCreate(savedInstanceState);
        accountCode = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFirstAccount("G");
        if (accountCode == null)
        {
            // Falls back to an empty string when the current account has no "G" account, so
            // accountCode is never null after creation.
            accountCode = "";
        }
        // The soft keyboard is tied to the scroll view and to all three inputs so typing goes
        // through it.
        this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
        auxSoftKeyBoard.setScrollView((ScrollView) findViewById(R.id.sv));

        companyCodeEdit = (EditText) findViewById(R.id.trade_hk_company_code_et);
        securityCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);
        declarationCountEdit = (EditText) findViewById(R.id.trade_hk_declaration_count_et);
        auxSoftKeyBoard.bindEditText(companyCodeEdit);
        auxSoftKeyBoard.bindEditText(securityCodeEdit);
        auxSoftKeyBoard.bindEditText(declarationCountEdit);

        businessTypeSpinner = (Spinner) findViewById(R.id.business_type);
        ArrayAdapter adapter = null;
        // The short list omits the revoke entries, and getBusinessTypeCode still maps its entries
        // correctly by name.
        if (WinnerApplication.getInstance().getConfigStore().getString("app_type").equals("fzzq"))
        {
            adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, businessTypeNamesShort);
        }
        else
        {
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, businessTypeNamesFull);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        businessTypeSpinner.setAdapter(adapter);

        declareButton = (Button) findViewById(R.id.declaration);
        declareButton.setOnClickListener(new CompanyActionSubmitListener(this));
    }

    final void showConfirmDialog(String title, String notice, DialogInterface.OnClickListener btnOkListener, boolean showCancel)
    {
        // With showCancel the dialog adds a "取消" button that only dismisses; either way "确定" runs
        // btnOkListener, which may be null.
        if (showCancel)
        {
            new AlertDialog.Builder(this).setTitle(title).setMessage(notice).setPositiveButton("确定", btnOkListener)
                    .setNegativeButton("取消", null).create().show();
        }
        else
        {
            new AlertDialog.Builder(this).setTitle(title).setMessage(notice).setPositiveButton("确定", btnOkListener).create()
                    .show();
        }
    }

    EditText companyCodeEdit;
    EditText securityCodeEdit;
    EditText declarationCountEdit;
    Spinner businessTypeSpinner;
    Button declareButton;
    String accountCode;
    private String[] businessTypeNamesFull = { "公司收购申报业务", "公司收购撤销申报", "公司收购查询申报", "公司招股申报业务", "公司招股撤销申报", "公司招股查询申报",
            "供股行权申报业务", "供股行权撤销申报", "供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报", "红利现金选择权查询申报" };

    private String[] businessTypeNamesShort = { "公司收购申报业务", "公司收购查询申报", "公司招股申报业务", "公司招股查询申报", "供股行权申报业务",
            "供股行权查询业务", "红利现金选择权申报", "红利现金选择权查询申报" };

    ResponseHandler tradeCallback = new CompanyActionCallback(this);

}
