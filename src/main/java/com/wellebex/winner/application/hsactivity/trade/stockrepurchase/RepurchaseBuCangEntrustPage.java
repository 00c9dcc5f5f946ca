/*
 * Drives the entrust step for the 补仓 page of a repurchase contract. On create it reads
 * "contract_id" from the intent, loads that contract into a RepurchaseBuchangView and hands the
 * view's clicks to a BuCangEntrustClickListener. Typed amounts live in the inherited applyAmounts
 * map, keyed by row index of the shared tableRow. onActivityResult takes the total picked in the
 * add screen and sends one fee query per positive row. submit sends either one stock entrust per
 * positive row or a single cash entrust, depending on the view's mode spinner, and onPacketResult
 * gathers the replies, reports them and clears the entries.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.packet.base.trade.repurchase.RepurchaseSupplementCashEntrust;
import com.wellebex.sdk.common.packet.base.trade.repurchase.RepurchaseSupplementFeeQuery;
import com.wellebex.sdk.common.packet.base.trade.repurchase.RepurchaseSupplementStockEntrust;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RepurchaseBuCangEntrustPage extends RepurchaseNormalEntrustPage {
    /**
     * Contract id from the launching intent; it is queried on create and queried again once every
     * per-row entrust reply has come back.
     */
    private String contractId;

    @Override
    protected final boolean handleErrorEvent(ResponseMessage msg) {
        dismissProgressDialog();
        StringUtils.showMessage(this, msg.getErrorInfo());
        return true;
    }

    @Override
    protected final void onPacketResult(ResponseMessage msg) {
        // Function ids 7789 and 28538 are the replies to the two entrust kinds that submit sends;
        // any other id goes to the parent page.
        switch (msg.getFunctionId()) {
            case 7789:
                // Each per-row reply lowers pendingCount and appends the stock name that submit
                // stored under the reply's request id. Example: two rows sent give pendingCount 2;
                // the first reply leaves 1 and shows nothing yet, and the second reaches 0 and
                // shows both lines at once.
                pendingCount = pendingCount - 1;
                resultMessage = resultMessage + pendingOrders.get(msg.getRequestId()) + ":委托成功\n";
                // Only the last outstanding reply closes the dialog, shows the gathered text,
                // drops the request map and reloads the contract by contractId.
                if (pendingCount <= 0) {
                    dismissProgressDialog();
                    StringUtils.showMessage(this, resultMessage);
                    pendingOrders = null;
                    ((RepurchaseBuchangView) mainView).queryByCode(contractId);
                }
                // The entries are cleared and the table rebuilt on every 7789 reply, not just the
                // last one.
                applyAmounts = new HashMap<>();
                initTable();
                return;
            case 28538:
                // The single cash entrust gets one reply, so that reply closes the dialog at once
                // and clears the entries in the same way.
                dismissProgressDialog();
                StringUtils.showMessage(this, "委托成功");
                applyAmounts = new HashMap<>();
                initTable();
                return;
            default:
                super.onPacketResult(msg);
                return;
        }
    }

    @Override
    public final RecordPacket getListPacket() {
        return null;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "补仓 ";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 300 with result code 0 is handled; the add screen's submitResult
        // finishes with result code 0 and puts the summed amount in the "total" extra.
        if (300 == requestCode && resultCode == 0) {
            // Old fee texts are blanked before new fee queries go out, so earlier figures are not
            // left beside the new total.
            mainView.setRegistrationFeeText("");
            mainView.setTradeFeeText("");
            if (data != null) {
                mainView.setApplyText(data.getStringExtra("total"));
            }
            // A missing result or a total of zero or less blanks the apply field and sends no fee
            // query.
            if (data == null || mainView.getApplyValue() <= 0.0d) {
                mainView.setApplyText("");
                return;
            }
            int id;
            // The counters restart for this round; pendingRequestCount rises by one for each fee
            // query sent.
            this.pendingRequestCount = 0;
            this.totalInterest = 0.0f;
            this.totalPrincipal = 0.0f;
            Iterator<Map.Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                id = entry.getKey().intValue();
                String value = entry.getValue();
                // Only rows with a positive amount are queried. For example, entries {0:"100",
                // 2:"", 5:"0"} send one query, for row 0.
                if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d) {
                    showProgressDialog();
                    // setIndex moves the shared tableRow to the entry's row, so stock_code below
                    // is read from the row the amount was typed for.
                    tableRow.setIndex(id);
                    RepurchaseSupplementFeeQuery request = new RepurchaseSupplementFeeQuery();
                    request.setExchangeType(((RepurchaseBuchangView) this.mainView).initLayout().getExchangeType());
                    request.setContractId(((RepurchaseBuchangView) this.mainView).initLayout().getContractId());
                    request.setStockCode(tableRow.getString("stock_code"));
                    request.setStockAccount(((RepurchaseBuchangView) this.mainView).initLayout().getStockAccount());
                    request.setEntrustAmount(value);
                    request.setEntrustDate(((RepurchaseBuchangView) this.mainView).initLayout().getEntrustDate());
                    request.setDateBack(((RepurchaseBuchangView) this.mainView).initLayout().getDateBack());
                    request.setFunderNo(((RepurchaseBuchangView) this.mainView).initLayout().getFunderNo());
                    request.setSerialNo(((RepurchaseBuchangView) this.mainView).initLayout().getSerialNo());
                    TradeRequests.sendTradeRequest(request, getHandler());
                    this.pendingRequestCount++;
                }
            }
        }
    }

    @Override
    protected final TradeEntrustMainView createEntrustMain() {
        this.mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
        this.mainView = new RepurchaseBuchangView(this);
        this.contractId = getIntent().getStringExtra("contract_id");
        ((RepurchaseBuchangView) this.mainView).queryByCode(this.contractId);
        this.mainView.setOnClickListener(new BuCangEntrustClickListener(this));
        return this.mainView;
    }

    @Override
    protected final void submit() {
        // A missing map or a total of zero or less stops the submit with a prompt and sends
        // nothing.
        if (applyAmounts == null || mainView.getApplyValue() <= 0.0d) {
            showToast("请输入补仓股数");
        } else if (((RepurchaseBuchangView) this.mainView).modeSpinner.getSelectedItemPosition() == 0) {
            // One entrust per selected stock; results are collected by request id
            this.pendingCount = 0;
            this.pendingOrders = new HashMap<>();
            this.resultMessage = "";
            Iterator<Map.Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
            // The dialog is shown once before the loop. If no row is positive, no request is sent
            // and the dialog is dismissed after the loop.
            showProgressDialog();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                int id = entry.getKey().intValue();
                String value = entry.getValue();
                if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d) {
                    // As in the fee query, the cursor must point at the entry's row before
                    // stock_code and stock_name are read.
                    tableRow.setIndex(id);
                    RepurchaseSupplementStockEntrust request = new RepurchaseSupplementStockEntrust();
                    request.setExchangeType(((RepurchaseBuchangView) this.mainView).initLayout().getExchangeType());
                    request.setContractId(((RepurchaseBuchangView) this.mainView).initLayout().getContractId());
                    request.setStockCode(tableRow.getString("stock_code"));
                    request.setStockAccount(((RepurchaseBuchangView) this.mainView).initLayout().getStockAccount());
                    request.setEntrustProp("0");
                    request.setEntrustAmount(value);
                    request.setEntrustDate(((RepurchaseBuchangView) this.mainView).initLayout().getEntrustDate());
                    request.setDateBack(((RepurchaseBuchangView) this.mainView).initLayout().getDateBack());
                    request.setSerialNo(((RepurchaseBuchangView) this.mainView).initLayout().getSerialNo());
                    request.setSrpKind(((RepurchaseBuchangView) this.mainView).initLayout().getSrpKind());
                    request.setRemark("");
                    request.setSrpKindCode(((RepurchaseBuchangView) this.mainView).initLayout().getSrpKindCode());
                    request.setFunderNo(((RepurchaseBuchangView) this.mainView).initLayout().getFunderNo());
                    // The request id returned by sendTradeRequest is the key onPacketResult uses
                    // to find this row's stock name; the variable id is reused to hold it.
                    id = TradeRequests.sendTradeRequest(request, getHandler());
                    this.pendingOrders.put(Integer.valueOf(id), tableRow.getString("stock_name"));
                    this.pendingCount++;
                }
            }
            if (this.pendingCount == 0) {
                dismissProgressDialog();
            }
        } else {
            // Spinner positions other than 0 send one cash entrust for the whole total instead of
            // per-row orders. For example, a total of 5000 goes out as entrust balance "5000.0".
            showProgressDialog();
            RepurchaseSupplementCashEntrust cashRequest = new RepurchaseSupplementCashEntrust();
            cashRequest.setExchangeType(((RepurchaseBuchangView) this.mainView).initLayout().getExchangeType());
            cashRequest.setFundAccount(((RepurchaseBuchangView) this.mainView).initLayout().getFundAccount());
            cashRequest.setEntrustBalance(String.valueOf(((RepurchaseBuchangView) this.mainView).getApplyValue()));
            cashRequest.setSerialNo(((RepurchaseBuchangView) this.mainView).initLayout().getSerialNo());
            cashRequest.setEntrustNo(((RepurchaseBuchangView) this.mainView).initLayout().getEntrustNo());
            cashRequest.setFunderNo(((RepurchaseBuchangView) this.mainView).initLayout().getFunderNo());
            TradeRequests.sendTradeRequest(cashRequest, getHandler());
        }
    }

    @Override
    protected final String getConfirmMessage() {
        String content = "";
        // Returns an empty message under the same condition that makes submit refuse, so no
        // confirmation text is built for an empty order.
        if (applyAmounts == null || mainView.getApplyValue() <= 0.0d) {
            return "";
        }
        String header;
        if (((RepurchaseBuchangView) mainView).modeSpinner.getSelectedItemPosition() == 0) {
            // The market value total is shown with two decimals, so 1234.5 becomes "1234.50".
            DecimalFormat dhf = new DecimalFormat("0.00");
            header = ("协议编号:" + ((RepurchaseBuchangView) mainView).getAgreementText() + "\n") + "股票代码:" + ((RepurchaseBuchangView) mainView).getCodeText() + "\n";
            content = (header + "股票名称:" + ((RepurchaseBuchangView) mainView).getNameText() + "\n") + "市值合计:" + dhf.format(mainView.getApplyValue()) + "\n";
            for (Map.Entry<Integer, String> entry : applyAmounts.entrySet()) {
                int id = entry.getKey().intValue();
                String value = entry.getValue();
                // The cursor is moved before the amount is checked, and only positive rows add a
                // name and quantity line.
                tableRow.setIndex(id);
                if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d) {
                    content = content + tableRow.getString("stock_name") + "   补仓股数:" + value + "\n";
                }
            }
        } else {
            // Cash mode prints the raw double, without the two-decimal format.
            content = "补仓金额:" + mainView.getApplyValue() + "\n";
        }
        return content + "确认委托？";
    }
}
