/*
 * Runs the reserve-funds entrust screen. It reacts to view actions, sends requests through
 * TradeRequests with its own handler, and turns replies into field updates, toasts and dialogs.
 * The tabIndex field is copied from the current tab's tag on TAB_CHANGED, and it chooses three
 * things: which request sendPacket builds (0 reserve balance, 1 account status, 2 cancel), which
 * list columns and list query are used, and which lines the confirm text gets. On tab 0,
 * submitting first shows a protocol dialog whose confirm button starts disabled; the other tabs
 * send at once. The exchange type saved from a code lookup reply (7700) goes into later tab 0 and
 * 1 requests, so it is null until a lookup has answered.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.session.AccountStatusRequest;
import com.wellebex.a.c.a.a.k.session.ClientLogonRequest;
import com.wellebex.a.c.a.a.k.session.ReserveBalanceRequest;
import com.wellebex.a.c.a.a.k.session.ReserveCancelRequest;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.OrderItemData;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.ArrayList;

/**
 * 委托页的业务
 */
public class BjhgAgencyEntrustBusiness extends BjhgAgencyBusiness implements
        TradeQueryParams {

    /**
     * 0：代签预留资金1：修改待签预留资金2：取消待签预留资金
     */
    protected int tabIndex = 0;
    /**
     * Keeps the protocol dialog built in onSubmit reachable from this object after show returns.
     */
    AlertDialog confirmDialog;
    /**
     * Written only by processBjhgCodery7700 when exactly one record comes back, and read by
     * sendPacket for tabs 0 and 1.
     */
    private String exchangeTypeString;// 交易所类型

    public BjhgAgencyEntrustBusiness(BjhgAgencyPage p) {
        super(p);
        // Set after super(p) so the parent constructor has already run when the title is assigned.
        entrustTitle = "泉购通";
    }

    /**
     * Handles code lookup replies. Only a reply with exactly one record fills the name and selects
     * an account. More than one record shows a "not unique" toast, and zero records changes
     * nothing.
     */
    private void processBjhgCodery7700(ResponseMessage message) {

        // 查股票代码返回
        StockQueryRequest resultBjhg = new StockQueryRequest(message.getData());

        int count = resultBjhg.getRecordCount();

        if (count > 0) {

            if (count == 1) {

                // The value is stored before the emptiness check, so a record that is rejected
                // below still replaces the previous exchange type.
                exchangeTypeString = resultBjhg.getExchangeType();// 交易所类型

                // The name and the exchange type must both be non-blank. For example, a record
                // with a name but a blank exchange type shows the "no such code" toast and leaves
                // the name field unchanged.
                if (resultBjhg.getStockName().trim().length() > 0
                        && exchangeTypeString.trim().length() > 0) {

                    getEntrustPage().setFieldText(FieldName.name,
                            resultBjhg.getStockName());

                    // The spinner position comes from TradeConfigHelper.indexOfCode for this
                    // exchange type, so the account that matches the code's market is selected.
                    getEntrustPage().setSpinnerPosition(
                            FieldName.stockaccount,
                            TradeConfigHelper
                                    .indexOfCode(exchangeTypeString));

                } else {
                    StringUtils.showToast("无此证券代码");
                }

            } else if (resultBjhg.getRecordCount() <= 0) {

                StringUtils.showToast("输入的股票代码不存在！");
            } else {
                StringUtils.showToast("输入的股票代码不唯一！");
            }

        }
    }

    @Override
    public String getListParam() {
        return "stock_code";
    }

    /**
     * The columns depend on the tab: tab 0 shows code, name and amount; tab 1 shows code, name and
     * state; tab 2 shows all four. Any other index gives an empty list.
     */
    @Override
    public ArrayList<OrderItemData> getListParams() {
        ArrayList<OrderItemData> pars = new ArrayList<OrderItemData>();
        if (tabIndex == 0) {
            pars.add(new OrderItemData(FieldName.code,
                    "stock_code"));
            pars.add(new OrderItemData(FieldName.name,
                    "stock_name"));
            pars.add(new OrderItemData(FieldName.amount,
                    "reserve_balance"));
        } else if (tabIndex == 1) {
            pars.add(new OrderItemData(FieldName.code,
                    "stock_code"));
            pars.add(new OrderItemData(FieldName.name,
                    "stock_name"));
            pars.add(new OrderItemData(FieldName.state,
                    "cbpagentacct_status"));
        } else if (tabIndex == 2) {
            pars.add(new OrderItemData(FieldName.code,
                    "stock_code"));
            pars.add(new OrderItemData(FieldName.name,
                    "stock_name"));
            pars.add(new OrderItemData(FieldName.amount,
                    "reserve_balance"));
            pars.add(new OrderItemData(FieldName.state,
                    "cbpagentacct_status"));
        }
        return pars;
    }

    /**
     * Labels for the query radio buttons that BjhgAgencyPage.initTable builds. Their order sets
     * the button tags 0 and 1, so this list's size limits the child index that onEntrustViewAction
     * clamps to.
     */
    @Override
    public ArrayList<Integer> getRadioQuery() {
        ArrayList<Integer> items = new ArrayList<Integer>();
        items.add(R.string.bjhg_agency_product_query);
        items.add(R.string.bjhg_agency_apply_query);
        return items;
    }

    /**
     * Picks a branch by function id: 405 is the funds balance, 7700 is the code lookup, and 255,
     * 256 and 257 are entrust replies. Any other id is ignored.
     */
    @Override
    public void handleEvent(ResponseMessage message) {

        if (405 == message.getFunctionId()) {
            // 资金余额查询
            AssetBalanceRequest result = new AssetBalanceRequest(
                    message.getData());
            getEntrustPage().setFieldText(FieldName.enable_balance,
                    result.getEnableBalance());
        } else if (7700 == message.getFunctionId()) {
            processBjhgCodery7700(message);
        } else if (255 == message.getFunctionId()
                || 257 == message.getFunctionId()
                || 256 == message.getFunctionId()) {
            BizPacket result = new BizPacket(message.getData());

            String errorNo = result.getReturnCode();

            // An empty return code counts as success, the same as "0".
            if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
                StringUtils.showDialog(getContext(), "委托成功，委托序号："
                        + result.getFieldValue("serial_no"));
                // After a success the input is cleared, funds are queried again and the table is
                // rebuilt, in that order.
                getEntrustPage().clearEntrustInput();

                TradeRequests.queryFundAsset(getHandler());

                getEntrustPage().initTable();

                // A 256 reply also sends packet 103/226 and a 255 reply sends packet 225, each
                // with account_data_char "P". A 257 reply sends nothing more.
                if (256 == message.getFunctionId()) {
                    BizPacket p = new BizPacket(103,
                            226);
                    p.setField("account_data_char", "P");
                    TradeRequests.sendRequest(p, getHandler());
                }

                if (255 == message.getFunctionId()) {
                    BizPacket p = new BizPacket(225);
                    p.setField("account_data_char", "P");
                    TradeRequests.sendRequest(p, getHandler());
                }

            } else {
                StringUtils.showDialog(getContext(),
                        "委托失败。" + result.getErrorInfo());
            }
        }

    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new BjhgAgencyEntrustView(getContext());
    }

    @Override
    public void onEntrustViewAction(int action) {
        if (action == EntrustAction.REFRESH) {
            TradeRequests.queryFundAsset(getHandler());
        } else if (action == EntrustAction.CODE_ENTERED) {
            // 查股票代码输入
            if (tabIndex != 2) {
                StockQueryRequest req = new StockQueryRequest();
                req.setStockCode(getEntrustPage().getValueView(
                        FieldName.code).getText().toString());
                TradeRequests.sendRequest(req, getHandler());
            }
        } else if (action == EntrustAction.TAB_CHANGED) {
            // 点击tabGroup的响应事件
            TradeRequests.queryFundAsset(getHandler());
            // The viewtab field maps to the view's currentTab, whose Integer tag was set when the
            // tab button was created.
            tabIndex = (Integer) getEntrustPage().getValueView(
                    FieldName.viewtab).getTag();
            String text = "登记";
            if (tabIndex == 0) {
                text = "登记";
            } else if (tabIndex == 1) {
                text = "修改";
            } else if (tabIndex == 2) {
                text = "取消";
            }
            getEntrustPage().submitButton.setText(text);
            BjhgAgencyPage page = getEntrustPage();
            // Clamps to the last query button. With two query buttons, tabIndex 2 gives child
            // min(2, 1) = 1, so the cancel tab selects the second query.
            int child = tabIndex > page.queryTabGroup.getChildCount() - 1 ? page.queryTabGroup
                    .getChildCount() - 1 : tabIndex;
            page.queryTabGroup.getChildAt(child).performClick();
        }
    }

    /**
     * Tab 0 lists with a StockQueryRequest; tabs 1 and 2 both use a ClientLogonRequest.
     */
    @Override
    public RecordPacket onListQuery() {
        if (tabIndex == 0) {
            return new StockQueryRequest();
        } else {
            return new ClientLogonRequest();
        }

    }

    @Override
    public void onSubmit() {
        if (tabIndex == 0) {
            // On tab 0 the protocol text must be shown and its checkbox handled by
            // ProtocolCheckListener before ConfirmClickListener can go on.
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout qly = (LinearLayout) inflater.inflate(
                    R.layout.bjhg_qly_dialog, null);
            TextView content = (TextView) qly
                    .findViewById(R.id.bjhg_qly_content);
            content.setText(AgencyProtocolManager
                    .readFileText("url_agency_business_protocol"));
            CheckBox checkBox = (CheckBox) qly.findViewById(R.id.qly_check);
            checkBox.setOnCheckedChangeListener(new ProtocolCheckListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("泉购通");
            builder.setView(qly);
            builder.setNegativeButton("取消", new CancelClickListener(this));
            builder.setPositiveButton("确定",
                    new ConfirmClickListener(this, checkBox));
            // Not cancelable, so the dialog can only be closed through its two buttons.
            builder.setCancelable(false);
            confirmDialog = builder.create();
            confirmDialog.show();
            // getButton is called after show because AlertDialog's buttons only exist once the
            // dialog has been shown.
            confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        } else {
            // Tabs 1 and 2 send straight away, without the protocol dialog.
            sendPacket();

        }
    }

    @Override
    protected void sendPacket() {
        if (tabIndex == 0) {
            ReserveBalanceRequest balnceReq = new ReserveBalanceRequest();
            // The view builds spinner entries from two parts joined by "-". stripMarketPrefix
            // reduces the selected entry before it is sent.
            balnceReq.setStockAccount(StringUtils.stripMarketPrefix(getEntrustPage().getSelectedValue(FieldName.stockaccount)));
            balnceReq.setStockCode(getEntrustPage().getFieldValue(
                    FieldName.code));// 证券代码
            balnceReq.setReserveBalance(getEntrustPage().getFieldValue(
                    FieldName.amount));// 预留余额
            // 交易所类型
            balnceReq.setExchangeType(exchangeTypeString);
            TradeRequests.sendRequest(balnceReq, getHandler());

        } else if (tabIndex == 1) {
            AccountStatusRequest jbReq = new AccountStatusRequest();
            jbReq.setStockAccount(StringUtils.stripMarketPrefix(getEntrustPage().getSelectedValue(FieldName.stockaccount)));
            jbReq.setStockCode(getEntrustPage().getFieldValue(
                    FieldName.code));// 证券代码
            // The state text goes through StringUtils.toDecimalString before it is sent.
            jbReq.setCbpagentacctStatus(StringUtils.toDecimalString(
                    getEntrustPage().getFieldValue(FieldName.state)));// 状态
            jbReq.setReserveBalance(getEntrustPage().getFieldValue(
                    FieldName.amount));// 预留余额
            // 交易所类型
            jbReq.setExchangeType(exchangeTypeString);
            TradeRequests.sendRequest(jbReq, getHandler());

        } else if (tabIndex == 2) {
            // The cancel request is sent with no fields set from the page.
            ReserveCancelRequest jaReq = new ReserveCancelRequest();
            TradeRequests.sendRequest(jaReq, getHandler());

        }
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    /**
     * Code, name and available funds always appear. The amount line is added only on tab 2 and the
     * state line only on tab 1, so tab 0 gets neither. Every line ends with a newline before the
     * closing question.
     */
    @Override
    public String getEntrustConfirmMsg() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("证券代码:"
                + getEntrustPage().getFieldValue(FieldName.code));
        buffer.append("\n");
        buffer.append("证券名称:"
                + getEntrustPage().getFieldValue(FieldName.name));
        buffer.append("\n");
        buffer.append("可用资金:"
                + getEntrustPage()
                .getFieldValue(FieldName.enable_balance));
        buffer.append("\n");

        if (tabIndex == 2) {
            buffer.append("预留金额:"
                    + getEntrustPage().getFieldValue(FieldName.amount));
            buffer.append("\n");
        }
        if (tabIndex == 1) {
            buffer.append("触发状态:"
                    + getEntrustPage().getFieldValue(FieldName.state));
            buffer.append("\n");
        }
        buffer.append("确定委托？");
        return buffer.toString();
    }

}
