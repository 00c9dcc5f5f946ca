/*
 * Runs an agency bank-transfer entrust screen in three modes held in entrustMode: register a new
 * plan (0), modify a selected one (1) or cancel it (2). View actions reach onEntrustViewAction,
 * and onSubmit starts a send. In register mode onSubmit first shows a protocol dialog whose
 * confirm button works only while its checkbox is ticked. sendPacket then builds a request for the
 * current mode and sends it through TradeRequests with the shared handler. Replies come back to
 * handleEvent, which sets the available balance, reports entrust results and refreshes the page,
 * or turns a bank-list reply into bankList, which loadBank binds to the bank spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.session.BankTransferQueryRequest;
import com.wellebex.a.c.a.a.k.trade.BankTransferRequest;
import com.wellebex.a.c.a.a.k.session.MoneyTypeRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.a.c.a.a.k.trade.DeprecatedBankRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.OrderItemData;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.IndicatorConfig;

import java.util.ArrayList;

public class BjhgAgencyTransferBusiness extends BjhgAgencyBusiness implements TradeQueryParams {

    /**
     * Bank entries from the latest bank-list reply or from the current account. sendPacket indexes
     * this array by the spinner's selected position, so its order must match the names shown in
     * the bank spinner.
     */
    private IndicatorConfig[] bankList;
    // 0: 登记, 1: 修改, 2: 取消
    protected int             entrustMode = 0;
    /**
     * A field so that the checkbox and button listeners created in onSubmit can reach the dialog
     * that is built after them. It is replaced on each register-mode submit.
     */
    AlertDialog confirmDialog;
    
    public BjhgAgencyTransferBusiness(BjhgAgencyPage entrustPage) {
        super(entrustPage);
        entrustTitle = "泉银通";
    }

    /**
     * Dispatches on the reply's function id and ignores ids not listed. The bank-list branch posts
     * loadBank to the UI thread because loadBank touches the spinner and may show a dialog.
     */
    @Override
    public void handleEvent(ResponseMessage event) {
        if (405 == event.getFunctionId()) {// 可用资金
            AssetBalanceRequest assetBalanceRequest = new AssetBalanceRequest(event.getMessageBody());
            getEntrustPage().setFieldText(FieldName.enable_balance, assetBalanceRequest.getEnableBalance());

        } else if (9873 == event.getFunctionId()
                || 9874 == event.getFunctionId()
                || 9875 == event.getFunctionId()) { // 委托应答
            BizPacket bp = new BizPacket(event.getMessageBody());
            // An empty error number counts as success, the same as "0". Any other value, e.g.
            // "-1", shows the error info in a toast and leaves the input and table untouched.
            if (!StringUtils.isEmpty(bp.getErrorNo()) && !"0".equals(bp.getErrorNo())) {// 业务返回错误信息
                StringUtils.showToast(getContext(), "委托失败。" + bp.getErrorInfo());

            } else {
                // The serial number is added to the message only when the reply carries a
                // non-empty one.
                String entrustStr = "委托成功";
                if (!StringUtils.isEmpty(bp.getString("serial_no"))) {
                    entrustStr = "委托成功，委托序号：" + bp.getString("serial_no");
                }
                StringUtils.showToast(getContext(), entrustStr);
                // After a success the input is cleared, fund assets are requested again and the
                // table is rebuilt before any follow-up request is sent.
                getEntrustPage().clearEntrustInput();
                TradeRequests.queryFundAsset(getHandler());
                getEntrustPage().initTable();
                // Replies with id 9875 and 9873 each send one follow-up request with
                // account_data_char "Q"; they differ only in the packet constructor arguments. Id
                // 9874 sends none.
                if(9875 == event.getFunctionId()) {
                    BizPacket _bp = new BizPacket(103, 226);
                    _bp.setString("account_data_char", "Q");
                    TradeRequests.sendRequest(_bp, getHandler());
                }
                if(9873 == event.getFunctionId()) {   
                    BizPacket _bp = new BizPacket(225);
                    _bp.setString("account_data_char", "Q");
                    TradeRequests.sendRequest(_bp, getHandler());
                }
            }

        } else if (452 == event.getFunctionId()) {// 列出银行列表
            DeprecatedBankRequest bankRequest = new DeprecatedBankRequest(event.getMessageBody());
            int totalCount = bankRequest.getRowCount();
            // Zero rows or a missing data set show a warning and return early, leaving bankList
            // and the account's banks as they were.
            if (totalCount == 0 || bankRequest.getDataSet() == null) {
                // 没有可转账银行
                AlertDialog alert = new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setTitle("泉银通").setMessage("您没有银证转账相关银行！请确认").show();
                return;
            }
            
            // beforeFirst resets the cursor so that each nextRow in the loop moves to row i. The
            // array is sized by the row count, giving one entry per row.
            bankRequest.beforeFirst();
            bankList = new IndicatorConfig[totalCount];
            for (int i = 0; i < totalCount; i++) {
                bankRequest.nextRow();
                bankList[i] = new IndicatorConfig();
                bankList[i].setMoneyType(bankRequest.getMoneyType());
                bankList[i].setBankAccount(bankRequest.getBankAccount());
                bankList[i].setBankNo(bankRequest.getBankNo());
                bankList[i].setTransferType(bankRequest.getTransferType());
                bankList[i].setPasswordFlag(bankRequest.getPasswordFlag());
                // 银行名称
                String bankName = bankRequest.getBankName();
                // Falls back to the full bank name when the short name is null or blank; e.g. "  "
                // trims to length 0, so the full name is used.
                if(bankName == null || bankName.trim().length() <= 0){
                    bankName = bankRequest.getBankFullName();
                }
                bankList[i].setBankName(bankName);
            }
            // Stores the list on the current account before loadBank runs, because loadBank reads
            // its bank list back from the account, not from this field.
            WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPrimaryBranches(bankList);
            getEntrustPage().runOnUiThread(new Runnable() {
                public void run() {
                    loadBank();
                }
            });

        }
    }
    
    /**
     * 加载转账银行列表
     */
    final void loadBank() {
        // Overwrites bankList from the account's branches, with three outcomes: null sends a
        // switch request and leaves the spinner alone, an empty array shows a warning dialog, and
        // any other value binds the spinner to the account's branch names.
        bankList = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranches(1);
        
        if (bankList == null) {
            TradeRequests.sendSwitchRequest(1, getHandler());
        } else if (bankList.length == 0) {
            AlertDialog alert = new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setTitle("查询余额").setMessage("您没有转账相关银行！请确认").show();

        } else {
        	// Spinner items come from getBranchNames, a separate call from getBranches. Spinner
        	// positions therefore have to line up with the bankList indexes that sendPacket uses.
        	ArrayAdapter<String> adapterbank = new ArrayAdapter<String>(getContext(),
					android.R.layout.simple_spinner_item,WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranchNames());
			adapterbank.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().getSpinner(FieldName.bankno).setAdapter(adapterbank);
        }

    }


    @Override
    public String getListParam() {
        return "stock_code";
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public void onSubmit() {
        // Only a new registration shows the protocol dialog; modify and cancel send at once.
        if (entrustMode == 0) {// 新增

            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout mlayout = (LinearLayout) inflater.inflate(R.layout.bjhg_qly_dialog, null);
            TextView text = (TextView) mlayout.findViewById(R.id.bjhg_qly_content);
            // The protocol text is loaded by key through AgencyProtocolManager and shown above the
            // agreement checkbox.
            text.setText(AgencyProtocolManager.readFileText("url_agency_business_protocol"));
            final CheckBox checkBox = (CheckBox) mlayout.findViewById(R.id.qly_check);
            // Makes the dialog's confirm button follow the checkbox state. It dereferences
            // confirmDialog, which is assigned and shown before the user can tick the box.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    }else {
                        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    }
                    
                    
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("泉银通");
            builder.setView(mlayout);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends before dismissing, while the form fields that sendPacket reads are
                    // still filled.
                    sendPacket();
                    confirmDialog.dismiss();
                }
            });
            // Not cancelable, so the back key or a tap outside cannot close it; only the two
            // buttons end the dialog.
            builder.setCancelable(false);
            confirmDialog = builder.create();
            // The positive button exists only after show(), so disabling it has to come after this
            // call. Until the box is ticked the user can only cancel.
            confirmDialog.show();
            // 勾选协议后才能确定
            confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            
        } else {
            // 非新增无需弹协议框
            sendPacket();
        }
    }

    @Override
    public RecordPacket onListQuery() {
        // Builds the list query packet whose rows fill the table that modify and cancel read
        // through getTableData.
        return new TableRow2(103, 9607);
    }

    @Override
    public void onEntrustViewAction(int viewId) {
        // Requests fund assets again and rebinds the bank spinner, which may instead send a switch
        // request when the account has no bank list yet.
        if (viewId == EntrustAction.LOAD_BANK) {// 列出银行列表信息
            TradeRequests.queryFundAsset(getHandler());
            loadBank();

        } else if (viewId == EntrustAction.SWITCH_TAB) {// 切换页签
            // The mode comes from the view-tab's tag, so the tag must be an Integer. Values other
            // than 0, 1 or 2 keep the label "登记", and sendPacket then matches no branch.
            entrustMode = (Integer) getEntrustPage().getValueView(FieldName.viewtab).getTag();
            String entrustmode = "登记";
            if (entrustMode == 0) {// 登记
                entrustmode = "登记";
                // Going back to register rebinds the bank spinner with the account's bank names.
                ArrayAdapter<String> adapterbank = new ArrayAdapter<String>(getContext(),
						android.R.layout.simple_spinner_item,WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranchNames());
				adapterbank.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				getEntrustPage().getSpinner(FieldName.bankno).setAdapter(adapterbank);
            } else if (entrustMode == 1) {// 修改
                entrustmode = "修改";
            } else if (entrustMode == 2) {// 取消
                entrustmode = "取消";
            }

            getEntrustPage().submitButton.setText(entrustmode);

        }
    }

    @Override
    public String getEntrustConfirmMsg() {
        // Builds the confirm text from the form fields. For cancel (mode 2) the amount and
        // available-balance lines are left out, so only account, transfer type, bank, currency,
        // dates and state are shown.
        StringBuffer sb = new StringBuffer();

        sb.append("资金账号:" + getEntrustPage().getFieldValue(FieldName.fundaccount));
        sb.append("\n");
        sb.append("转账类型:" + getEntrustPage().getFieldValue(FieldName.tranfer));
        sb.append("\n");
        sb.append("银行账号:" + getEntrustPage().getSelectedValue(FieldName.bankno));
        sb.append("\n");
        sb.append("币种:" + getEntrustPage().getFieldValue(FieldName.moneytype));
        sb.append("\n");
        
        if (entrustMode != 2) {
            sb.append("预留金额:" + getEntrustPage().getFieldValue(FieldName.amount));
            sb.append("\n");
            sb.append("可用资金:" + getEntrustPage().getFieldValue(FieldName.enable_balance));
            sb.append("\n");
        }
        
        sb.append("起始日期:" + getEntrustPage().getFieldValue(FieldName.begindate)).append("\n");
        sb.append("结束日期:" + getEntrustPage().getFieldValue(FieldName.enddate)).append("\n");
        sb.append("触发状态:" + getEntrustPage().getFieldValue(FieldName.state)).append("\n");
        sb.append("确定委托？");
        return sb.toString();
    }

    @Override
    public void sendPacket() {
        // The bank number is taken from bankList at the spinner's selected position, e.g. position
        // "1" picks bankList[1]; with no banks loaded it is not set. Currency and the plan fields
        // are fixed values, and the form amount is sent as both amount and occur_balance.
        if (entrustMode == 0) { // 新增
            BankTransferQueryRequest request = new BankTransferQueryRequest();
            
            if (bankList != null && bankList.length > 0) {
                String bankno = getEntrustPage().getSelectedPosition(FieldName.bankno);
                request.setBankNo(bankList[Integer.parseInt(bankno)].getBankNo());
            }
            request.setAmount(getEntrustPage().getFieldValue(FieldName.amount));
            request.setMoneyType("0");
            request.setBankPassword(getEntrustPage().getFieldValue(FieldName.bankpas));
            request.setBeginDate(getEntrustPage().getFieldValue(FieldName.begindate));
            request.setEndDate(getEntrustPage().getFieldValue(FieldName.enddate));
            request.setPlanStatus("0");
            request.setString("plan_period", "9");
            request.setString("plan_date", "0");
            request.setString("trans_type", "1");
            request.setString("deputy_flag", "1"); // 代理标志
            request.setString("exec_type", "2");
            request.setString("message_flag", "0");
            request.setString("action_in", "1");
            request.setString("identity_type", "");
            request.setString("remark", "批量代理转账");
            request.setString("fund_account_src",getEntrustPage().getFieldValue(FieldName.fundaccount));
            request.setString("occur_balance",getEntrustPage().getFieldValue(FieldName.amount));
            TradeRequests.sendRequest(request, getHandler());
        } else if (entrustMode == 1) { // 修改
            // Modify copies the plan's identity and schedule (accounts, serial_no, init_date, plan
            // fields, exec type) from the selected table row. From the form it takes only the
            // amount, password and dates.
            BankTransferRequest request = new BankTransferRequest();
            request.setBankNo(getEntrustPage().getTableData().getString("bank_no"));
            request.setAmount(getEntrustPage().getFieldValue(FieldName.amount));
            request.setMoneyType("0");
            request.setBankPassword(getEntrustPage().getFieldValue(FieldName.bankpas));
            request.setBeginDate(getEntrustPage().getFieldValue(FieldName.begindate));
            request.setEndDate(getEntrustPage().getFieldValue(FieldName.enddate));
            request.setPlanStatus(getEntrustPage().getTableData().getString("plan_status"));
            request.setString("fund_account_src",
                    getEntrustPage().getTableData().getString("fund_account_s"));
            request.setString("fund_account_dest",
                    getEntrustPage().getTableData().getString("fund_account_d"));
            request.setString("plan_period",
                    getEntrustPage().getTableData().getString("plan_period"));
            request.setString("plan_date",
                    getEntrustPage().getTableData().getString("plan_date"));
            request.setString("occur_balance", getEntrustPage().getFieldValue(FieldName.amount));
            request.setString("deputy_flag", "1");
            request.setString("serial_no",
                    getEntrustPage().getTableData().getString("serial_no"));
            request.setString("init_date",
                    getEntrustPage().getTableData().getString("init_date"));
            request.setString("exec_type",
                    getEntrustPage().getTableData().getString("exec_type"));
            // trans_type is filled from the row's plan_type column, not from a field of the same
            // name.
            request.setString("trans_type",
                    getEntrustPage().getTableData().getString("plan_type"));
            TradeRequests.sendRequest(request, getHandler());

        } else if (entrustMode == 2) { // 取消
            // Cancel names the plan by the row's serial_no and init_date, together with the row's
            // currency and the form's fund account.
            MoneyTypeRequest request = new MoneyTypeRequest();
            request.setMoneyType(getEntrustPage().getTableData().getString("money_type"));
            request.setFundAccount(getEntrustPage().getFieldValue(FieldName.fundaccount));
            request.setString("serial_no",
                    getEntrustPage().getTableData().getString("serial_no"));
            request.setString("init_date",
                    getEntrustPage().getTableData().getString("init_date"));
            TradeRequests.sendRequest(request, getHandler());
        }

    }

    @Override
    public ArrayList<OrderItemData> getListParams() {

        // Register mode returns an empty list. Modify and cancel map form fields to table row
        // columns, and cancel also maps the amount field to occur_balance.
        ArrayList<OrderItemData> data = new ArrayList<OrderItemData>();
        if (entrustMode == 1) {
            data.add(new OrderItemData(FieldName.begindate, "begin_date"));
            data.add(new OrderItemData(FieldName.enddate, "end_date"));
            data.add(new OrderItemData(FieldName.tranfer, "plan_type_name"));
            data.add(new OrderItemData(FieldName.bankno, "bank_no"));
            data.add(new OrderItemData(FieldName.state, "plan_status_name"));
            data.add(new OrderItemData(FieldName.moneytype, "money_type"));
            data.add(new OrderItemData(FieldName.fundaccount,"fund_account_s"));

        } else if (entrustMode == 2) {
            data.add(new OrderItemData(FieldName.begindate, "begin_date"));
            data.add(new OrderItemData(FieldName.enddate, "end_date"));
            data.add(new OrderItemData(FieldName.tranfer, "plan_type_name"));
            data.add(new OrderItemData(FieldName.bankno, "bank_no"));
            data.add(new OrderItemData(FieldName.amount, "occur_balance"));
            data.add(new OrderItemData(FieldName.state, "plan_status_name"));
            data.add(new OrderItemData(FieldName.moneytype, "money_type"));
            data.add(new OrderItemData(FieldName.fundaccount,"fund_account_s"));
        } 
        return data;
    }

    /**
     * 获取单选模式选项Id数组，默认返回空列表
     */
    @Override
    public ArrayList<Integer> getRadioQuery() {
        return new ArrayList<Integer>();
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // Supplies the entrust form view that the page builds for this business.
        return new BjhgAgencyTransferView(getContext());
    }
}
