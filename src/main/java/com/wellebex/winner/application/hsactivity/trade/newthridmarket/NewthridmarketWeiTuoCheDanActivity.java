/*
 * Lists cancellable third-market entrusts and submits withdrawals for them. A refresh sends a
 * ConferQueryRequest with action "1", where the view-only list uses "0". Row taps go to
 * WithdrawClickListener, and the confirmation dialog's buttons go to WithdrawConfirmListener and
 * EmptyDialogClickListener. When a function-334 cancel reply arrives, a toast reports the result,
 * the selected row is removed from tradeData and the list is queried again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.request4.BatchCancelRequest;
import com.wellebex.trade.request4.ConferQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class NewthridmarketWeiTuoCheDanActivity extends TradeListActivity<NewThridmarketTradeView> {
    /**
     * Index of the row removed from tradeData after a successful cancel; it starts at -1 until
     * set.
     */
    int selectedPosition = -1;
    private View.OnClickListener operateClickListener;

    @Override
    protected final void onResponseData(byte[] data, int functionId) {
        // Only cancel replies (334) are handled here; other function ids are ignored by this
        // override.
        if (functionId == 334) {
            BatchCancelRequest request = new BatchCancelRequest(data);
            String message = "撤单委托提交成功！";
            String entrustno = request.getEntrustNo().trim();
            // The entrust number is appended only when it is not blank after trimming, giving for
            // example "撤单委托提交成功！委托号：123".
            if (!StringUtils.isBlank(entrustno)) {
                message = message + "委托号：" + request.getEntrustNo();
            }
            this.showToast(message);
            // Removes the cancelled row locally, then sends the query again so the list is rebuilt
            // from the server's reply.
            tradeData.removeRow(this.selectedPosition);
            shouldRefreshOnResume();
        }
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new EmptyDialogClickListener(this);
    }


    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new WithdrawConfirmListener(this);
    }

    @Override
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    protected final boolean shouldRefreshOnResume() {
        ConferQueryRequest request = new ConferQueryRequest();
        request.setActionIn("1");
        request.setSortDirection("1");
        request.setMarketFlag("1");
        TradeRequests.sendRequest(request, responseListener, true);
        return true;
    }


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        listPosition = 333;
        emptyMessage = "今天没有可以撤单委托！";
        setContentView(R.layout.trade_newthridmarket_quotequery_activity);
        TextView operateTitle = (TextView) findViewById(R.id.operate);
        operateTitle.setText("操作");
        super.onWellebexCreate(savedInstanceState);
        activityTitle = "1-21-8-9";
    }


    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Built once and reused for every row.
        if (operateClickListener == null) {
            operateClickListener = new WithdrawClickListener(this);
        }
        return operateClickListener;
    }
}
